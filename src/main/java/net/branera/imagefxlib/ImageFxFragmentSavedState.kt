/*
 * Parcelable state of an image effect: an optional alpha, an effect id and a matrix array.
 * createRequestData turns it into an ImageFxRequestData. writeToParcel and createFromParcel must
 * keep the same field order: presence flag, alpha if present, id, then array. equals and hashCode
 * compare the array by content, so two states with equal values match.
 */
package net.branera.imagefxlib

import android.os.Parcel
import android.os.Parcelable
import java.util.Arrays

class ImageFxFragmentSavedState(
		var alpha: Int? = null,
		var fxId: String? = null,
		var matrixValues: FloatArray? = null) : Parcelable {

	/**
	 * Passes the same array reference, so the request and this state share one FloatArray.
	 */
	fun createRequestData(): ImageFxRequestData {
		return ImageFxRequestData(alpha, fxId, matrixValues)
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// The local copy lets the mutable property smart-cast to Int in the else branch.
		val alpha = this.alpha
		// A presence flag precedes the optional alpha value
		if (alpha == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(alpha)
		}
		parcel.writeString(fxId)
		parcel.writeFloatArray(matrixValues)
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is ImageFxFragmentSavedState) return false

		if (alpha != other.alpha) return false
		if (fxId != other.fxId) return false
		// Compares element by element; two null arrays count as equal.
		if (!matrixValues.contentEquals(other.matrixValues)) return false

		return true
	}

	override fun hashCode(): Int {
		var result = alpha?.hashCode() ?: 0
		result = 31 * result + (fxId?.hashCode() ?: 0)
		// Uses content hashing to stay consistent with equals.
		result = 31 * result + (matrixValues?.contentHashCode() ?: 0)
		return result
	}

	override fun toString(): String {
		return "ImageFxFragmentSavedState(alpha=$alpha, fxId=$fxId, matrixValues=${Arrays.toString(matrixValues)})"
	}

	companion object CREATOR : Parcelable.Creator<ImageFxFragmentSavedState> {
		override fun createFromParcel(parcel: Parcel): ImageFxFragmentSavedState {

			// A 0 flag means alpha was null and no value follows, so the second readInt is
			// skipped; alpha 5 is written as 1 then 5.
			val alpha = if (parcel.readInt() == 0) null else parcel.readInt()

			val fxId = parcel.readString()
			val matrixValues = parcel.createFloatArray()

			return ImageFxFragmentSavedState(
					alpha = alpha,
					fxId = fxId,
					matrixValues = matrixValues)
		}

		override fun newArray(size: Int): Array<ImageFxFragmentSavedState?> {
			return arrayOfNulls(size)
		}
	}

}
