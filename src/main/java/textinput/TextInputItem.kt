package textinput

/**
 * What the add-text panel's input shows: the text being added or edited, or null for empty.
 */
data class TextInputItem(val text: String?)
