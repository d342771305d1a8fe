/*
 * hide uses INVISIBLE, so a hidden view still takes up its layout space.
 */
package app.support

import android.view.View

fun View.hide() { visibility = View.INVISIBLE }

fun View.show() { visibility = View.VISIBLE }
