/*
 * Moves a named story, its ordered items and a preview icon through a Parcel. Writing puts the
 * name, an item count, each item via StoryItem, then the icon, and reading must follow that same
 * order.
 */
package net.branera.homepagelib.stories.detail

import android.os.Parcel
import android.os.Parcelable

/**
 * A data model to hold list of story image items
 * for a group of images in regards to a story.
 */
data class StoryData(
    val storyName: String,
    val storyItemList: List<StoryItem>,
    val previewIcon: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(storyName)
        // The reader uses this count to know how many item records follow, e.g. 3 items write 3
        // then three records.
        dest.writeInt(storyItemList.size)
        for (item in storyItemList) {
            item.writeToParcel(dest, flags)
        }
        dest.writeInt(previewIcon)
    }

    companion object CREATOR : Parcelable.Creator<StoryData> {
        override fun createFromParcel(parcel: Parcel): StoryData {
            val name = parcel.readString()!!
            val itemCount = parcel.readInt()
            val storyItems = ArrayList<StoryItem>(itemCount)
            for (i in 0 until itemCount) {
                // Each call consumes one item record, so after the loop the parcel is at the icon.
                storyItems.add(StoryItem.createFromParcel(parcel))
            }
            val icon = parcel.readInt()
            return StoryData(name, storyItems, icon)
        }

        override fun newArray(size: Int): Array<StoryData?> {
            return arrayOfNulls(size)
        }
    }
}
