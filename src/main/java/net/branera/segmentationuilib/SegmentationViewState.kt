/*
 * Saved view state that carries three matrices, the minimum and maximum scale, and a configuration
 * across a parcel. writeToParcel writes the superclass state, then three arrays of nine floats
 * (base, touch, display), the two scales and the configuration. The Parcel constructor reads them
 * back in exactly that order.
 */
package net.branera.segmentationuilib

import android.graphics.Matrix
import android.os.Parcel
import android.os.Parcelable
import android.view.View

import net.branera.segmentationuilib.data.SegmentationViewConfiguration

class SegmentationViewState : View.BaseSavedState {

    /**
     * One scratch buffer of nine values, a full 3x3 matrix, is shared by every matrix; it is
     * filled just before each write or setValues, so its contents never outlive one step.
     */
    private val matrixValues = FloatArray(9)

    var minScale = 1f
    var maxScale = 1f
    var baseMatrix = Matrix()
    var touchMatrix = Matrix()
    var displayMatrix = Matrix()
    var configuration = SegmentationViewConfiguration()

    constructor(superState: Parcelable) : super(superState)

    constructor(source: Parcel) : super(source) {
        // readFloatArray into an existing array requires the stored length to match nine,
        // otherwise the read throws.
        source.readFloatArray(matrixValues)
        baseMatrix.setValues(matrixValues)
        source.readFloatArray(matrixValues)
        touchMatrix.setValues(matrixValues)
        source.readFloatArray(matrixValues)
        displayMatrix.setValues(matrixValues)
        minScale = source.readFloat()
        maxScale = source.readFloat()
        // The class loader comes from the class of the constructor reference; the non-null
        // assertion throws if the parcel holds no configuration.
        configuration = source.readParcelable<SegmentationViewConfiguration>(
            (::SegmentationViewConfiguration).javaClass.classLoader
        )!!
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        baseMatrix.getValues(matrixValues)
        out.writeFloatArray(matrixValues)
        touchMatrix.getValues(matrixValues)
        out.writeFloatArray(matrixValues)
        displayMatrix.getValues(matrixValues)
        out.writeFloatArray(matrixValues)
        out.writeFloat(minScale)
        out.writeFloat(maxScale)
        out.writeParcelable(configuration, 0)
    }

    companion object SegmentationViewStateCompanion {
       @JvmField val CREATOR = object : Parcelable.Creator<SegmentationViewState> {
            override fun createFromParcel(source: Parcel) =
                SegmentationViewState(source)

            override fun newArray(size: Int): Array<SegmentationViewState?> {
                return arrayOfNulls(size)
            }
        }
    }
}
