/*
 * Carries the mask edit result: an optional file path and bitmap, the last brush type and brush
 * percent, and the current and redo drawing lists. It parcels the same way as
 * MaskEditFragmentRequestData, except that the second field is a parcelled Bitmap instead of a
 * path string. ResultDataParcelCreator must read the fields in the exact order that writeToParcel
 * writes them.
 */
package net.branera.maskeditlib.ui

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable
import net.branera.maskeditlib.ui.view.data.BrushType
import net.branera.maskeditlib.ui.view.data.DrawingData

data class MaskEditFragmentResultData(
        val filePath: String?,
        val bitmap: Bitmap?,
        val lastBrushType: BrushType,
        val brushPercent: Float,
        val currentDrawingDataList: List<DrawingData>,
        val currentRedoDrawingDataList: List<DrawingData>
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MaskEditFragmentResultData> = ResultDataParcelCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(filePath)
        // writeParcelable accepts null and readParcelable then yields null, so a result without a
        // bitmap survives the round trip.
        dest.writeParcelable(bitmap, flags)
        dest.writeString(lastBrushType.name)
        dest.writeFloat(brushPercent)
        dest.writeInt(currentDrawingDataList.size)
        for (drawingData in currentDrawingDataList) {
            drawingData.writeToParcel(dest, flags)
        }
        dest.writeInt(currentRedoDrawingDataList.size)
        for (drawingData in currentRedoDrawingDataList) {
            drawingData.writeToParcel(dest, flags)
        }
    }

    class ResultDataParcelCreator : Parcelable.Creator<MaskEditFragmentResultData> {
        override fun createFromParcel(parcel: Parcel): MaskEditFragmentResultData {
            val filePath = parcel.readString()
            // The class loader passed here is used to resolve the parcelled Bitmap class.
            val bitmapImage: Bitmap? = parcel.readParcelable(MaskEditFragmentResultData::class.java.classLoader)

            // The !! holds because writeToParcel always writes a non-null enum name in this slot.
            val lastBrushType = BrushType.valueOf(parcel.readString()!!)
            val brushPercent = parcel.readFloat()
            val currentDrawingDataSize = parcel.readInt()
            val currentDrawingDataList = ArrayList<DrawingData>(currentDrawingDataSize)
            repeat(currentDrawingDataSize) {
                currentDrawingDataList.add(DrawingData.CREATOR.createFromParcel(parcel))
            }
            // This is read only after every current entry, since the redo count sits right behind
            // them in the parcel.
            val currentRedoDrawingDataSize = parcel.readInt()
            val currentRedoDrawingDataList = ArrayList<DrawingData>(currentRedoDrawingDataSize)
            repeat(currentRedoDrawingDataSize) {
                currentRedoDrawingDataList.add(DrawingData.CREATOR.createFromParcel(parcel))
            }

            return MaskEditFragmentResultData(
                    filePath = filePath,
                    bitmap = bitmapImage,
                    lastBrushType = lastBrushType,
                    brushPercent = brushPercent,
                    currentDrawingDataList = currentDrawingDataList,
                    currentRedoDrawingDataList = currentRedoDrawingDataList
            )
        }

        override fun newArray(size: Int): Array<MaskEditFragmentResultData?> = arrayOfNulls(size)
    }
}
