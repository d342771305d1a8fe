/*
 * Loads a drawable resource into an ImageView through Picasso's shared instance, rounding its
 * corners.
 */
package app.imageloader

import android.widget.ImageView
import app.imagetransform.RoundedCornersTransform
import com.squareup.picasso.Picasso

fun loadResource(imageView: ImageView, resourceId: Int) {
    Picasso
        .get()
        .load(resourceId)
        .transform(RoundedCornersTransform())
        .into(imageView)
}
