package net.branera.imageposterlib.ui

import android.os.Parcel
import android.os.Parcelable

/**
 * What the poster fragment keeps across recreation: the id of the poster last shown. Its request
 * data asks for that poster again, so a restored screen reselects it.
 */
data class ImagePosterFragmentSavedState(
    var itemId: String? = null
) : Parcelable {

    val requestData: ImagePosterRequestData?
        get() = itemId?.let { ImagePosterRequestData(it) }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(itemId)
    }

    class ImagePosterFragmentSavedStateCreator : Parcelable.Creator<ImagePosterFragmentSavedState> {
        override fun createFromParcel(source: Parcel): ImagePosterFragmentSavedState {
            return ImagePosterFragmentSavedState(
                source.readString()
            )
        }

        override fun newArray(size: Int): Array<ImagePosterFragmentSavedState?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImagePosterFragmentSavedState> =
            ImagePosterFragmentSavedStateCreator()
    }
}
