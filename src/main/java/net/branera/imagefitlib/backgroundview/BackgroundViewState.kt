/*
 * Saves and restores a view's bounds, transform matrix, aspect ratio and double-tap mode as part
 * of its saved instance state. The parcel constructor must read the fields in the same order that
 * writeToParcel writes them, and CREATOR lets the framework rebuild the state.
 */
package net.branera.imagefitlib.backgroundview

import android.graphics.Matrix
import android.graphics.RectF
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import net.branera.aspectratiorecyclerviewlib.aspectratio.model.AspectRatio

class BackgroundViewState : View.BaseSavedState {

    /**
     * Scratch buffer for the nine matrix entries, reused on each read and write.
     */
    val matrixValues = FloatArray(9)
    var bounds: RectF = RectF()
    var matrix: Matrix = Matrix()
    var aspectRatio: AspectRatio = AspectRatio.ASPECT_INS_1_1
    var doubleTapStatus: DoubleTapStatus = DoubleTapStatus.FIT
  
    constructor(superState: Parcelable) : super(superState)

    /**
     * Reads in the order writeToParcel writes: bounds, matrix entries, aspect-ratio name, then
     * double-tap name; changing only one side breaks restore.
     */
    constructor(source: Parcel) : super(source) {
        bounds.readFromParcel(source)
        source.readFloatArray(matrixValues)
        matrix.setValues(matrixValues)
      // A null string falls back to the default, but a name missing from the enum makes valueOf
      // throw IllegalArgumentException.
      aspectRatio = AspectRatio.valueOf(source.readString() ?: "ASPECT_INS_1_1")
        doubleTapStatus = DoubleTapStatus.valueOf(source.readString() ?: "FIT")
    }

  override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
      bounds.writeToParcel( out, flags)
      matrix.getValues(matrixValues)
      out.writeFloatArray( matrixValues)
        out.writeString(aspectRatio.name)
        out.writeString(doubleTapStatus.name)
    }

    companion object {
        @JvmField
       val CREATOR = object : Parcelable.Creator<BackgroundViewState> {
            override fun createFromParcel(source: Parcel) = BackgroundViewState(source)
            override fun newArray(size: Int) = arrayOfNulls<BackgroundViewState>(size)
        }
    }
}
