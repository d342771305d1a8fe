package net.branera.homepagelib.stories.detail

import android.os.Parcel
import android.os.Parcelable

/**
 * A story entry carrying a deep link URL
 * and optional preview icon data
 */
data class StoryDataWithDeeplink(
    val storyId: String,
    val storyName: String? = null,
    val deepLink : String,
    val eventItemId: String = "story", //Default is story
    val lottieFileRes: Int? = null,
    val thumbnailImageName: String? = null,
    val previewFallbackIcon: Int? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must match the read order in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(storyId)
        parcel.writeString(storyName)
        parcel.writeString(deepLink)
        parcel.writeString(eventItemId)


        // Handle the nullable lottieFileRes
        if (lottieFileRes == null) {
            parcel.writeInt(0) // 0 will mean null
        } else {
            // A flag comes before each value. For example, lottieFileRes 5 writes 1 then 5, while
            // null writes only 0. Readers must check the flag before reading a value.
            parcel.writeInt(1) // 1 will mean not null
            parcel.writeInt(lottieFileRes)
        }


        parcel.writeString(thumbnailImageName)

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
            // write order. storyName and thumbnailImageName may be null.
            return StoryDataWithDeeplink(
                storyId = parcel.readString()!!,
                storyName = parcel.readString(),
                deepLink = parcel.readString()!!,
                eventItemId = parcel.readString()!!,
                lottieFileRes = if (parcel.readInt() == 0) null else parcel.readInt(),
                thumbnailImageName = parcel.readString(),
                previewFallbackIcon = if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<StoryDataWithDeeplink?> {
            return arrayOfNulls(size)
        }
    }
}
