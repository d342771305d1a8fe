/*
 * Loads a resource into an image view with Picasso, skipping id 0, which is never a valid
 * resource.
 */
package app.ext

import androidx.appcompat.widget.AppCompatImageView
import com.squareup.picasso.Picasso

fun loadImageRes(imageView: AppCompatImageView, res: Int) {
    if (res == 0) {
        return
    }

    Picasso.get()
            .load(res)
            .into(imageView)
}
