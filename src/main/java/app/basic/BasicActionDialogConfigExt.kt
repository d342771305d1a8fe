package app.basic

import net.branera.dialogslib.basic.BasicActionDialogConfig

/**
 * The native ad layout the config asks for, or null for the dialog's default one.
 */
fun BasicActionDialogConfig.getLayoutIdOrNull(): Int? = nativeAdLayoutId

/**
 * Whether back and outside touches may close the dialog.
 */
val BasicActionDialogConfig.isConfigCancelable: Boolean
    get() = isCancelable
