/*
 * Saves a drip overlay view's image and draw matrices when the view's state is saved. In the
 * parcel they come after the parent state, each as nine floats, image matrix first.
 */
package net.branera.imagedriplib

import android.graphics.Matrix
import android.os.Parcel
import android.os.Parcelable
import android.view.View

class DripOverlayViewState : View.BaseSavedState {

    /**
     * One nine-float scratch buffer serves both matrices in turn, since getValues and setValues
     * copy the values.
     */
    private val matrixValues = FloatArray(9)
    var imageMatrix = Matrix()
    var drawMatrix = Matrix()

    constructor(source: Parcel) : super(source) {
        // readFloatArray needs the stored length to match this buffer, so both writes must stay at
        // nine floats.
        source.readFloatArray(this.matrixValues)
        this.imageMatrix.setValues(this.matrixValues)

        source.readFloatArray(this.matrixValues)
        this.drawMatrix.setValues(this.matrixValues)
    }

    constructor(superState: Parcelable) : super(superState)


    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        this.imageMatrix.getValues(matrixValues)
        out.writeFloatArray(this.matrixValues)
        this.drawMatrix.getValues(matrixValues)
        out.writeFloatArray(this.matrixValues)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DripOverlayViewState> =
            object : Parcelable.Creator<DripOverlayViewState> {
                override fun createFromParcel(source: Parcel): DripOverlayViewState {
                    return DripOverlayViewState(source)
                }

                override fun newArray(size: Int): Array<DripOverlayViewState?> {
                    return arrayOfNulls(size)
                }
            }
    }


}
