/*
 * Records whether the previous and next history buttons are enabled, maps each flag to an active
 * or passive color resource, and can be passed through a Parcel. create() gives the starting state
 * with both buttons off.
 */
package net.branera.photoeditorlib.main

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.core.content.ContextCompat as ColorCompat
import app.photo2.PhotoEditorColors

data class HistoryViewState(
    val isPrevBtnActive: Boolean,
    val isNextBtnActive: Boolean
) : Parcelable {

    fun getNextButtonColor(context: Context): Int {
        return if (isNextBtnActive) {
            ColorCompat.getColor(context, PhotoEditorColors.historyBtnActiveColor)
        } else {
            ColorCompat.getColor(context, PhotoEditorColors.historyBtnPassiveColor)
        }
    }

    fun getPrevButtonColor(context: Context): Int {
        return if (isPrevBtnActive) {
            ColorCompat.getColor(context, PhotoEditorColors.historyBtnActiveColor)
        } else {
            ColorCompat.getColor(context, PhotoEditorColors.historyBtnPassiveColor)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Booleans are written as ints 1 or 0, previous before next, and createFromParcel reads
        // them back in that order, treating any nonzero value as true.
        dest.writeInt(if (isPrevBtnActive) 1 else 0)
        dest.writeInt(if (isNextBtnActive) 1 else 0)
    }

    companion object {
        fun create(): HistoryViewState {
            return HistoryViewState(
                false, false
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<HistoryViewState> = object : Parcelable.Creator<HistoryViewState> {
            override fun createFromParcel(parcel: Parcel): HistoryViewState {
                return HistoryViewState(parcel.readInt() != 0, parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<HistoryViewState?> {
                return arrayOfNulls(size)
            }
        }
    }
}
