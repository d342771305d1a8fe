/*
 * Carries a TransformView's mode, last degree, warp arrays, translation, rotation and scale
 * through a Parcel as part of saved view state. The Parcel constructor must read the fields in
 * exactly the order writeToParcel writes them, because a Parcel holds no field names.
 */
package net.branera.imagetransformlib.ui.view

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import net.branera.imagetransformlib.ui.TransformationType

class TransformViewState : View.BaseSavedState {
    constructor(superState: Parcelable) : super(superState)
    constructor(source: Parcel) : super(source) {
        // A null name falls back to HORIZONTAL, while an unknown name makes valueOf throw.
        transformationType = TransformationType.valueOf(source.readString() ?: "HORIZONTAL")
        lastDegree = source.readFloat()
        // Reads into the existing 8-element arrays, so the written arrays must have the same
        // length.
        source.readFloatArray(horizontalWarp)
        source.readFloatArray(verticalWarp)
        translateX = source.readFloat()
        translateY = source.readFloat()
        rotation = source.readFloat()
        scale = source.readFloat()
    }

    var transformationType = TransformationType.HORIZONTAL
    var horizontalWarp = floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)
    var verticalWarp = floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)
    var scale = 1f
    var lastDegree = 0f
    var translateX = 0f
    var translateY = 0f
    var rotation = 0f
    /**
     * The write order must match the reads in the Parcel constructor.
     */
    public override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        out.writeString(transformationType.name)
        out.writeFloat(lastDegree)
        out.writeFloatArray(horizontalWarp)
        out.writeFloatArray(verticalWarp)
        out.writeFloat(translateX)
        out.writeFloat(translateY)
        out.writeFloat(rotation)
        out.writeFloat(scale)
    }

    companion object {
        /**
         * The Android framework finds this static field by name to rebuild the state from a
         * Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TransformViewState> = object : Parcelable.Creator<TransformViewState> {
            public override fun createFromParcel(source: Parcel): TransformViewState {
                return TransformViewState(source)
            }

            public override fun newArray(size: Int): Array<TransformViewState?> {
                return arrayOfNulls(size)
            }
        }
    }
}
