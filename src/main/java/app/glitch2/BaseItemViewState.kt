package app.glitch2

/**
 * A row of the glitch list: either the "none" entry (GlitchItem) or a glitch filter
 * (GlitchItemViewState). isSelected marks the one row that is chosen.
 */
abstract class BaseItemViewState(var isSelected: Boolean) {

    abstract fun isPremium(): Boolean
}
