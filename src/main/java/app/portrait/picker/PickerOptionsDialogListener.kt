package app.portrait.picker

/**
 * Receives the option tapped in PickerOptionsDialog; the dialog dismisses itself after either
 * call.
 */
interface PickerOptionsDialogListener {

    fun onOptionOne()

    fun onOptionTwo()
}
