/*
 * Rewrites a view's layout params, then assigns them back so the change takes effect.
 */
@file:JvmName("ViewKt")

package app.ui.tint

import android.view.View
import android.view.ViewGroup
import app.sketch.DimenRes

fun setTopMarginForAppBar(view: View, offset: Int, apply: Boolean) {
    // The cast throws unless the view's params are MarginLayoutParams.
    val layoutParams: ViewGroup.MarginLayoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
    val heightOffset = view.context.applicationContext.resources.getDimensionPixelSize(DimenRes.appBarHeight)
    // The offset counts only when apply is true: with a 56px app bar height and offset 20 this
    // gives 76, otherwise 56.
    layoutParams.topMargin = (if (apply) offset else 0) + heightOffset
    view.layoutParams = layoutParams
}

fun setSize(viewGroup: ViewGroup, width: Int, height: Int) {
    val params = viewGroup.layoutParams
    params.height = height
    params.width = width
    viewGroup.layoutParams = params
}
