/*
 * Loads a drawable resource into an ImageView through Picasso's shared instance.
 */
package app.imageload

import android.widget.ImageView
import app.background.ColorIds
import com.squareup.picasso.Picasso

object ImageLoader {

    @JvmStatic
    fun loadPlaceholder(imageView: ImageView, placeholderResId: Int) {
        Picasso.get()
                .load(placeholderResId)
                .resize(100, 0)
                .placeholder(ColorIds.placeholder_gray)
                .into(imageView)
    }
}
