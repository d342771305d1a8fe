package net.branera.imagedriplib.view.background.japper

import android.graphics.Bitmap
import com.google.gson.annotations.SerializedName

/**
 * One background of the drip background list: its id, the preview icon, the image, an optional
 * solid color id, and where it sits in the list row. An item without an id is the empty
 * background ("none").
 */
data class BackgroundItem(
    @SerializedName("id") var backgroundId: String? = null,
    @SerializedName("iconPath") var iconPath: String? = null,
    @SerializedName("backgroundUrl") var backgroundUrl: String? = null,
    @SerializedName("colorId") var backgroundColorId: String? = null,
    @SerializedName("premium") var premium: Boolean? = false,
    @SerializedName("new") var isNew: Boolean = false,
    @SerializedName("itemType") var itemType: BackgroundItemType = BackgroundItemType.CENTER
) {

    /** The picture a person picked from the gallery, for the custom background only. */
    @Transient
    var customBitmap: Bitmap? = null

    fun isEmpty() = backgroundId.isNullOrEmpty()

    companion object {
        /**
         * The placeholder background: no id and no image, so [isEmpty] is true.
         */
        fun empty() = BackgroundItem()

        /** Id of the custom (gallery) background, so its load results find their list item. */
        const val CUSTOM_ID = "custom"

        /**
         * The background made from a picture of the person's own; the bitmap may follow later
         * through [customBitmap].
         */
        fun custom(bitmap: Bitmap?) = BackgroundItem(backgroundId = CUSTOM_ID).apply { customBitmap = bitmap }
    }
}
