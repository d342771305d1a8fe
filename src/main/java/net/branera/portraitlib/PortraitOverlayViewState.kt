/*
 * View saved state that stores a transform Matrix and a crop RectF after the superclass state. The
 * matrix is written as its nine values through the reused matrixValues array. The Parcel
 * constructor reads the superclass state, then the nine floats, then the rect, in the same order
 * as writeToParcel.
 */
package net.branera.portraitlib

import android.graphics.Matrix
import android.graphics.RectF
import android.os.Parcel
import android.os.Parcelable
import android.view.View

class PortraitOverlayViewState : View.BaseSavedState {

  private val matrixValues = FloatArray(9)
  var matrix: Matrix = Matrix()
  var cropRect: RectF = RectF()

  companion object CREATOR : Parcelable.Creator<PortraitOverlayViewState> {

    override fun createFromParcel(source: Parcel): PortraitOverlayViewState {
      return PortraitOverlayViewState(source)
    }

    override fun newArray(size: Int): Array<PortraitOverlayViewState?> {
      return arrayOfNulls(size)
    }
  }

  constructor(source: Parcel) : super(source) {
    // matrixValues has nine elements to match the nine floats that writeToParcel writes;
    // readFloatArray needs the lengths to agree.
    source.readFloatArray(matrixValues)
    matrix.setValues(matrixValues)
    cropRect.readFromParcel(source)
  }

  /**
   * The matrix stays identity and the rect empty until the caller assigns them.
   */
  constructor(superState: Parcelable) : super(superState)

  override fun writeToParcel(out: Parcel, flags: Int) {
    super.writeToParcel(out, flags)
    matrix.getValues(matrixValues)
    out.writeFloatArray(matrixValues)
    cropRect.writeToParcel(out, flags)
  }
}
