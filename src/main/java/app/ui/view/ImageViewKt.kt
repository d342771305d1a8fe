/*
 * Static helpers, exposed to Java as ImageViewKt, that set an image resource or a single-colour
 * tint on an AppCompatImageView.
 */
@file:JvmName("ImageViewKt")

package app.ui.view

import android.content.res.ColorStateList
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.widget.ImageViewCompat

@JvmName("setImageResourceId")
fun setImageResource(imageView: AppCompatImageView, id: Int) {
    imageView.setImageResource(id)
}

fun setImageTint(imageView: AppCompatImageView, color: Int) {
    ImageViewCompat.setImageTintList(imageView, ColorStateList.valueOf(color))
}

/**
 * An id of zero leaves the current image unchanged.
 */
fun setImageResourceIfNonZero(imageView: AppCompatImageView, id: Int) {
    if (id != 0) {
        imageView.setImageResource(id)
    }
}
