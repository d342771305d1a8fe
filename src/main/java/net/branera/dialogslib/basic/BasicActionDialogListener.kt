package net.branera.dialogslib.basic

/**
 * Answers of the basic action dialog: onConfirm for the left (confirm) button, onCancel for the
 * right (cancel) button.
 */
interface BasicActionDialogListener {
    fun onConfirm()
    fun onCancel()
}
