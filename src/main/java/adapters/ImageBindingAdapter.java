package adapters;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

// Binding adapters that put a drawable or a loaded image on a view.
public class ImageBindingAdapter {

    /**
     * An ImageView shows the drawable as its image; any other view takes it as its background.
     */
    public static void setImageDrawable(View view, Drawable drawable) {
        if (view instanceof ImageView) {
            ((ImageView) view).setImageDrawable(drawable);
        } else {
            view.setBackground(drawable);
        }
    }

    public static void setDrawable(View view, Drawable drawable) {
        setImageDrawable(view, drawable);
    }

    /**
     * A null or empty url clears the image instead of starting a Picasso load.
     */
    public static void loadImage(ImageView imageView, String url) {
        if (url == null || url.isEmpty()) {
            Picasso.get().cancelRequest(imageView);
            imageView.setImageDrawable(null);
        } else {
            Picasso.get().load(url).into(imageView);
        }
    }

    public static void loadIcon(ImageView imageView, String url) {
        loadImage(imageView, url);
    }
}
