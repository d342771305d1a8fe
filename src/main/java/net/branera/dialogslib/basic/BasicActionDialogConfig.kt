package net.branera.dialogslib.basic

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes

/**
 * What a basic action dialog shows: a title, an optional description, a confirm button drawn in
 * confirmButtonColor with textColor text, and an optional cancel button. nativeAdLayoutId picks
 * the native ad layout; null keeps the default one. isDismissOnClick closes the dialog on either
 * button, isCancelable lets back and outside touches close it.
 */
data class BasicActionDialogConfig(
    @StringRes val titleId: Int,
    @StringRes val descriptionId: Int? = null,
    @StringRes val confirmTextId: Int,
    @ColorRes val confirmButtonColor: Int,
    @ColorRes val textColor: Int,
    @StringRes val cancelTextId: Int? = null,
    @LayoutRes val nativeAdLayoutId: Int? = null,
    val isDismissOnClick: Boolean = true,
    val isCancelable: Boolean = true
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * A missing optional id is written as 0, which is never a resource id.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(titleId)
        dest.writeInt(descriptionId ?: 0)
        dest.writeInt(confirmTextId)
        dest.writeInt(confirmButtonColor)
        dest.writeInt(textColor)
        dest.writeInt(cancelTextId ?: 0)
        dest.writeInt(nativeAdLayoutId ?: 0)
        dest.writeInt(if (isDismissOnClick) 1 else 0)
        dest.writeInt(if (isCancelable) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<BasicActionDialogConfig> {
        override fun createFromParcel(parcel: Parcel): BasicActionDialogConfig =
            BasicActionDialogConfig(
                titleId = parcel.readInt(),
                descriptionId = parcel.readInt().takeIf { it != 0 },
                confirmTextId = parcel.readInt(),
                confirmButtonColor = parcel.readInt(),
                textColor = parcel.readInt(),
                cancelTextId = parcel.readInt().takeIf { it != 0 },
                nativeAdLayoutId = parcel.readInt().takeIf { it != 0 },
                isDismissOnClick = parcel.readInt() != 0,
                isCancelable = parcel.readInt() != 0
            )

        override fun newArray(size: Int): Array<BasicActionDialogConfig?> = arrayOfNulls(size)
    }
}
