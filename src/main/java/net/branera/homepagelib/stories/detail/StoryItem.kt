package net.branera.homepagelib.stories.detail

import android.os.Parcel
import android.os.Parcelable

/**
 * A data model for story item
 * which encapsulate the story resource (image)
 * and deeplink URl to be navigated to
 */
data class StoryItem(
    val storyItemRes: Int,
    val deepLinkUrl: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * No type header is written, so StoryData nests items by calling this directly and reads them
     * back with createFromParcel in the same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(storyItemRes)
        dest.writeString(deepLinkUrl)
    }

    companion object CREATOR : Parcelable.Creator<StoryItem> {
        override fun createFromParcel(parcel: Parcel): StoryItem {
            return StoryItem(
                storyItemRes = parcel.readInt(),
                deepLinkUrl = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<StoryItem?> {
            return arrayOfNulls(size)
        }
    }
}
