package net.branera.homepagelib.stories.detail

import android.os.Parcel
import android.os.Parcelable

/**
 * A story entry carrying a deep link URL
 * and optional preview icon data
 */
data class StoryDataWithDeeplink(
    val id: String,
    val storyName: String? = null,
    val deepLinkUrl : String,
    val eventItemId: String = "story", //Default is story
    val previewIcon: Int? = null,
    val previewIconUrl: String? = null, // URL for preview icon
    val previewFallbackIcon: Int? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must match the read order in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(storyName)
        parcel.writeString(deepLinkUrl)
        parcel.writeString(eventItemId)


        // Handle the nullable previewIcon
        if (previewIcon == null) {
            parcel.writeInt(0) // 0 will mean null
        } else {
            // A flag comes before each value. For example, previewIcon 5 writes 1 then 5, while
            // null writes only 0. Readers must check the flag before reading a value.
            parcel.writeInt(1) // 1 will mean not null
            parcel.writeInt(previewIcon)
        }


        parcel.writeString(previewIconUrl) // Serialize the preview icon URL

        if (previewFallbackIcon == null) {
            parcel.writeInt(0) // 0 will mean null
        } else {
            parcel.writeInt(1) // 1 will mean not null
            parcel.writeInt(previewFallbackIcon)
        }
    }

    companion object CREATOR : Parcelable.Creator<StoryDataWithDeeplink> {
        override fun createFromParcel(parcel: Parcel): StoryDataWithDeeplink {
            // Named arguments are evaluated in the order they appear, so the reads follow the
            // write order. storyName and previewIconUrl may be null.
            return StoryDataWithDeeplink(
                id = parcel.readString()!!,
                storyName = parcel.readString(),
                deepLinkUrl = parcel.readString()!!,
                eventItemId = parcel.readString()!!,
                previewIcon = if (parcel.readInt() == 0) null else parcel.readInt(),
                previewIconUrl = parcel.readString(),
                previewFallbackIcon = if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<StoryDataWithDeeplink?> {
            return arrayOfNulls(size)
        }
    }
}
