/*
 * Holds one market pack as read from the sticker_market table and carries it across Parcel
 * boundaries. The hand-written Parcel constructor and writeToParcel must keep the same field
 * order. The four alias getters expose fields under the names RemoteStickerMarketItem uses, and
 * stickerCategoryEntity builds a category entity from the pack's category fields.
 */
package net.branera.stickerlibdata.data.db.market

import android.os.Parcel
import android.os.Parcelable
import net.branera.stickerlibdata.data.common.model.CollectionMetadata
import net.branera.stickerlibdata.data.db.category.StickerCategoryEntity

/**
 * A sticker market pack as stored on the device. availableType holds an AvailableType name.
 * isDownloaded is not stored; it is filled in from the downloaded collection ids when read.
 */
data class StickerMarketEntity(
        val groupId: String,
        val collectionMetadataList: MutableList<CollectionMetadata>,
        val previewImageUrl: String,
        val collectionDetailImageUrl: String,
        val availableType: String,
        val categoryId: String,
        val collectionId: Int,
        val name: String,
        val iconUrl: String,
        val categoryIndex: Int,
        val displayType: String,
        val span: Int,
        val abTestGroup: MutableList<String>,
        val availableAppTypes: MutableList<String>,
        var isDownloaded: Boolean = false
) : Parcelable {

    /**
     * This and the next three getters are read-only aliases; they return the same value as the
     * field they wrap, with no copy.
     */
    val marketGroupId: String
        get() = groupId

    val marketGroupPreviewImage: String
        get() = previewImageUrl

    val marketDetailCoverImage: String
        get() = collectionDetailImageUrl

    val categoryName: String
        get() = name

    /**
     * The pack's category, as stored once the pack is downloaded.
     */
    val stickerCategoryEntity: StickerCategoryEntity
        get() = StickerCategoryEntity(categoryId, collectionMetadataList, name, iconUrl, categoryIndex,
                displayType, span, availableAppTypes, abTestGroup)

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString() ?: "",
            parcel.createTypedArrayList(CollectionMetadata.CREATOR) ?: arrayListOf(),
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readInt(),
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readInt(),
            parcel.readString() ?: "",
            parcel.readInt(),
            parcel.createStringArrayList() ?: arrayListOf(),
            parcel.createStringArrayList() ?: arrayListOf(),
            parcel.readInt() == 1)

    /**
     * Field order must match the Parcel constructor exactly. isDownloaded goes as 1 or 0 because
     * the reader turns it back with == 1, so a true value round-trips as true.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(groupId)
        parcel.writeTypedList(collectionMetadataList)
        parcel.writeString(previewImageUrl)
        parcel.writeString(collectionDetailImageUrl)
        parcel.writeString(availableType)
        parcel.writeString(categoryId)
        parcel.writeInt(collectionId)
        parcel.writeString(name)
        parcel.writeString(iconUrl)
        parcel.writeInt(categoryIndex)
        parcel.writeString(displayType)
        parcel.writeInt(span)
        parcel.writeStringList(abTestGroup)
        parcel.writeStringList(availableAppTypes)
        parcel.writeInt(if (isDownloaded) 1 else 0)
    }

    /**
     * No file descriptors are written, so the content flags are 0.
     */
    override fun describeContents(): Int = 0

    /**
     * A companion named CREATOR compiles to a static CREATOR field on the class, which is where
     * Android's Parcel looks for the creator.
     */
    companion object CREATOR : Parcelable.Creator<StickerMarketEntity> {
        /**
         * Delegates to the Parcel constructor, which turns a null string or list into an empty
         * one.
         */
        override fun createFromParcel(parcel: Parcel): StickerMarketEntity = StickerMarketEntity(parcel)

        /**
         * Array slots start null and are filled by the caller.
         */
        override fun newArray(size: Int): Array<StickerMarketEntity?> = arrayOfNulls(size)
    }
}
