@file:JvmName("ImageViewUtils")

package ui.imageutil

import android.content.res.ColorStateList
import android.net.Uri
import android.widget.ImageView
import androidx.core.widget.ImageViewCompat
import app.filter.state.DrawableRes
import com.squareup.picasso.Picasso

/**
 * A null Uri or Uri.EMPTY clears the ImageView with resource 0 instead of starting a Picasso load.
 */
fun loadImage(imageView: ImageView, bitmapUri: Uri?) = if (bitmapUri != null && bitmapUri != Uri.EMPTY) Picasso.get().load(bitmapUri).placeholder(
    DrawableRes.placeholder_gray).into(imageView) else imageView.setImageResource(0)

fun setTint(imageView: ImageView, color: Int) {
    // valueOf gives the same color for every view state.
    ImageViewCompat.setImageTintList(imageView, ColorStateList.valueOf(color))
}

fun setImageResource(imageView: ImageView, resId: Int) {
    imageView.setImageResource(resId)
}
