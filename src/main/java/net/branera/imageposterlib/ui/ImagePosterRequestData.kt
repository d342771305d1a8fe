package net.branera.imageposterlib.ui

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelable data naming the poster to select first, e.g. from a deep link.
 */
data class ImagePosterRequestData(
    /**
     * The itemId of the poster; null selects the first one.
     */
    var itemId: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(itemId)
    }

    /**
     * Creates [ImagePosterRequestData] instances from a parcel
     */
    class ImagePosterRequestDataCreator : Parcelable.Creator<ImagePosterRequestData> {
        override fun createFromParcel(source: Parcel): ImagePosterRequestData {
            return ImagePosterRequestData(
                source.readString()
            )
        }

        override fun newArray(size: Int): Array<ImagePosterRequestData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImagePosterRequestData> = ImagePosterRequestDataCreator()
    }
}
