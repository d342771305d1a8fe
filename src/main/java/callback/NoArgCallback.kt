package callback

/**
 * A callback without arguments, called as `invoke()`; the finger hint animations in app.draw use it to ask
 * their host view for a redraw.
 */
fun interface NoArgCallback {
    fun invoke()
}
