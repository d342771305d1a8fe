/*
 * Sets a view's own visibility from two other visibility values.
 */
package app.imageview

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView

/**
 * The group is VISIBLE unless both values are GONE, and INVISIBLE counts as shown. For example,
 * (INVISIBLE, GONE) gives VISIBLE.
 */
fun ViewGroup.setGroupVisibility(visibility1: Int, visibility2: Int) {
    visibility = if (visibility1 == View.GONE && visibility2 == View.GONE) View.GONE else View.VISIBLE
}

// Visible only while neither of the given visibilities is VISIBLE
fun AppCompatImageView.setImageVisibility(visibility1: Int, visibility2: Int) {
    // Uses INVISIBLE rather than GONE, so the image keeps its layout space while hidden.
    visibility = if (visibility1 == View.VISIBLE || visibility2 == View.VISIBLE) View.INVISIBLE else View.VISIBLE
}
