package ui.onboarding

import app.draw.Renderer

/**
 * A hint animation drawn over a view, started and stopped by name. It is an app.draw [Renderer], so a host view
 * can show it beside the app.draw animations: reset starts it and release stops it.
 */
abstract class AnimatedOverlayHint : Renderer() {

    abstract fun start()

    abstract fun stop()

    override fun reset() = start()

    override fun release() = stop()
}
