/*
 * Carries the arguments for opening the editor (a file path, the tab configuration and an optional
 * deep-link result) through a Parcel, so they can travel in an Intent extra.
 */
package net.branera.photoeditorlib.main

import android.os.Parcel
import android.os.Parcelable
import net.branera.deeplinklib.model.DeepLinkResult

data class PhotoEditorFragmentBundle(
    val filePath: String,
    val tabConfig: PhotoEditorTabConfig,
    val deepLinkResult: DeepLinkResult?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(filePath)
        // tabConfig is written inline, not through writeParcelable, so createFromParcel must read
        // it with PhotoEditorTabConfig.CREATOR at the same position, between the path and the deep
        // link.
        tabConfig.writeToParcel(parcel, flags)
        parcel.writeParcelable(deepLinkResult, flags)
    }

    companion object CREATOR : Parcelable.Creator<PhotoEditorFragmentBundle> {
        override fun createFromParcel(parcel: Parcel): PhotoEditorFragmentBundle {
            return PhotoEditorFragmentBundle(
                parcel.readString()!!,
                PhotoEditorTabConfig.CREATOR.createFromParcel(parcel),
                parcel.readParcelable(PhotoEditorFragmentBundle::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<PhotoEditorFragmentBundle?> {
            return arrayOfNulls(size)
        }
    }

}
