/*
 * Carries the inputs for the mask edit screen: optional image and mask paths, the last brush type
 * and brush percent, and the current and redo drawing lists. writeToParcel and
 * RequestDataParcelCreator.createFromParcel must handle the fields in the same order, with each
 * list written as a count followed by its entries.
 */
package net.branera.maskeditlib.ui

import android.os.Parcel
import android.os.Parcelable
import net.branera.maskeditlib.ui.view.data.BrushType
import net.branera.maskeditlib.ui.view.data.DrawingData

data class MaskEditFragmentRequestData(
        val bitmapPath: String?,
        val maskPath: String?,
        val lastBrushType: BrushType,
        val brushPercent: Float,
        val currentDrawingDataList: List<DrawingData>,
        val currentRedoDrawingDataList: List<DrawingData>
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MaskEditFragmentRequestData> = RequestDataParcelCreator()

        /**
         * A start state with no paths, the CLEAR brush at 0.3, and both drawing lists empty.
         */
        @Suppress("unused")
        fun createDefault(): MaskEditFragmentRequestData {
            return MaskEditFragmentRequestData(
                    null,
                    null,
                    BrushType.CLEAR,
                    0.3f,
                    listOf(),
                    listOf()
            )
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(bitmapPath)
        dest.writeString(maskPath)
        // The brush type travels as its enum name and is turned back into a constant with
        // BrushType.valueOf.
        dest.writeString(lastBrushType.name)
        dest.writeFloat(brushPercent)
        // The count tells the reader how many DrawingData entries follow; with two entries the
        // parcel holds 2 and then both entries.
        dest.writeInt(currentDrawingDataList.size)
        for (drawingData in currentDrawingDataList) {
            // Entries are written directly rather than through writeParcelable, so the reader must
            // call DrawingData.CREATOR itself instead of readParcelable.
            drawingData.writeToParcel(dest, flags)
        }
        dest.writeInt(currentRedoDrawingDataList.size)
        for (drawingData in currentRedoDrawingDataList) {
            drawingData.writeToParcel(dest, flags)
        }
    }

    class RequestDataParcelCreator : Parcelable.Creator<MaskEditFragmentRequestData> {
        override fun createFromParcel(parcel: Parcel): MaskEditFragmentRequestData {
            val bitmapPath = parcel.readString()
            val maskPath = parcel.readString()
            // valueOf throws IllegalArgumentException when the name matches no BrushType constant.
            val lastBrushType = BrushType.valueOf(parcel.readString())
            val brushPercent = parcel.readFloat()
            val currentDrawingDataSize = parcel.readInt()
            // The capacity is preset from the count read; the repeat must consume exactly that
            // many entries so that the redo count is read at the right offset.
            val currentDrawingDataList = ArrayList<DrawingData>(currentDrawingDataSize)
            repeat(currentDrawingDataSize) {
                currentDrawingDataList.add(DrawingData.CREATOR.createFromParcel(parcel))
            }
            val currentRedoDrawingDataSize = parcel.readInt()
            val currentRedoDrawingDataList = ArrayList<DrawingData>(currentRedoDrawingDataSize)
            repeat(currentRedoDrawingDataSize) {
                currentRedoDrawingDataList.add(DrawingData.CREATOR.createFromParcel(parcel))
            }

            return MaskEditFragmentRequestData(
                    bitmapPath = bitmapPath,
                    maskPath = maskPath,
                    lastBrushType = lastBrushType,
                    brushPercent = brushPercent,
                    currentDrawingDataList = currentDrawingDataList,
                    currentRedoDrawingDataList = currentRedoDrawingDataList
            )
        }

        override fun newArray(size: Int): Array<MaskEditFragmentRequestData?> = arrayOfNulls(size)
    }
}
