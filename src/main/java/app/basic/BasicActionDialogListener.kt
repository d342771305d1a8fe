package app.basic

/**
 * Answers of a basic action dialog: onConfirm for the confirm (left) button, onCancel for the
 * cancel (right) button.
 */
interface BasicActionDialogListener {
    fun onConfirm()
    fun onCancel()
}
