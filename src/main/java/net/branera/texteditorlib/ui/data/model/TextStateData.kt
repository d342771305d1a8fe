/*
 * Captures a text item's on-screen state and moves it through a Parcel: its width, a background
 * rectangle, three transformation matrices and a mode. Each Matrix is stored as its nine values
 * and rebuilt with setValues, and the mode is stored as its enum ordinal. The Parcel constructor
 * reads the fields in exactly the order writeToParcel writes them.
 */
package net.branera.texteditorlib.ui.data.model

import android.graphics.Matrix
import android.graphics.RectF
import android.os.Parcel
import android.os.Parcelable
import net.branera.texteditorlib.sticker.Mode

data class TextStateData(
    var width: Float,
    var backgroundRectF: RectF,
    var backgroundMatrix: Matrix,
    var textMatrix: Matrix,
    var snapBackgroundMatrix: Matrix,
    val mode: Mode
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readFloat(),
        parcel.readParcelable<RectF>(RectF::class.java.classLoader)!!,
        readMatrix(parcel),
        readMatrix(parcel),
        readMatrix(parcel),
        Mode.values()[parcel.readInt()]
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(width)
        parcel.writeParcelable(backgroundRectF, flags)

        val backgroundValues = FloatArray(9)
        backgroundMatrix.getValues(backgroundValues)
        parcel.writeFloatArray(backgroundValues)

        val textValues = FloatArray(9)
        textMatrix.getValues(textValues)
        parcel.writeFloatArray(textValues)

        val snapBackgroundValues = FloatArray(9)
        snapBackgroundMatrix.getValues(snapBackgroundValues)
        parcel.writeFloatArray(snapBackgroundValues)

        parcel.writeInt(mode.ordinal)
    }

    class TextStateDataCreator : Parcelable.Creator<TextStateData> {
        override fun createFromParcel(parcel: Parcel): TextStateData {
            return TextStateData(parcel)
        }

        override fun newArray(size: Int): Array<TextStateData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = TextStateDataCreator()

        private fun readMatrix(parcel: Parcel): Matrix {
            // readFloatArray needs an array of the written length, which is nine here, matching
            // each array in writeToParcel.
            val matrix = FloatArray(9)
            parcel.readFloatArray(matrix)
            return Matrix().apply {
                setValues(matrix)
            }
        }
    }
}
