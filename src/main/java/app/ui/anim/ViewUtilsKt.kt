/*
 * Sets an image view's enabled and clickable flags together so both always end up equal.
 */
@file:JvmName("ViewUtilsKt")

package app.ui.anim

import androidx.appcompat.widget.AppCompatImageView

internal fun AppCompatImageView.setEnabledAndClickable(enabled:Boolean){
    this.isEnabled = enabled
    this.isClickable = enabled
}
