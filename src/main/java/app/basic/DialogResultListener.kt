package app.basic

import app.basic.BasicActionDialogListener

/**
 * A dialog listener for callers that only act on the confirm button (the primary action). The
 * cancel button just closes the dialog.
 */
abstract class DialogResultListener : BasicActionDialogListener {

    abstract fun onPrimaryAction()

    open fun onSecondaryAction() {}

    override fun onConfirm() = onPrimaryAction()

    override fun onCancel() = onSecondaryAction()
}
