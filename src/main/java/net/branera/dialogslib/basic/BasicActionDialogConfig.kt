package net.branera.dialogslib.basic

import android.os.Parcel
import android.os.Parcelable

/**
 * What the basic action bottom dialog shows: a title, a confirm button (left) and a cancel button
 * (right), all as resource ids. Colours are colour resource ids. layoutId is the native ad layout;
 * null or 0 means the dialog's default ad layout. The dialog reads it back from its arguments, so
 * it is parcelled by hand.
 */
data class BasicActionDialogConfig(
    val titleTextId: Int,
    val layoutId: Int? = null,
    val confirmTextId: Int = 0,
    val confirmButtonColor: Int = 0,
    val textColor: Int = 0,
    val cancelTextId: Int = 0,
    val isDismissOnClick: Boolean = true,
    val isConfigCancelable: Boolean = true
) : Parcelable {

    fun getLayoutIdOrNull(): Int? = layoutId?.takeIf { it != 0 }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(titleTextId)
        // 0 stands for "no layout", which getLayoutIdOrNull also treats as null.
        dest.writeInt(layoutId ?: 0)
        dest.writeInt(confirmTextId)
        dest.writeInt(confirmButtonColor)
        dest.writeInt(textColor)
        dest.writeInt(cancelTextId)
        dest.writeInt(if (isDismissOnClick) 1 else 0)
        dest.writeInt(if (isConfigCancelable) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<BasicActionDialogConfig> {
        override fun createFromParcel(parcel: Parcel): BasicActionDialogConfig {
            return BasicActionDialogConfig(
                parcel.readInt(),
                parcel.readInt().takeIf { it != 0 },
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<BasicActionDialogConfig?> = arrayOfNulls(size)
    }
}
