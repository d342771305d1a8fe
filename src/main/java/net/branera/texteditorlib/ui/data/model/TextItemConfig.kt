/*
 * Pairs required style data with optional state data and flattens both into a Parcel: style is
 * written inline, and state is written as a nullable Parcelable.
 */
package net.branera.texteditorlib.ui.data.model

import android.os.Parcel
import android.os.Parcelable

data class TextItemConfig constructor(
    val textStyleData: TextStyleData,
    val textStateData: TextStateData?
) : Parcelable {

    class TextItemConfigCreator : Parcelable.Creator<TextItemConfig> {
        override fun createFromParcel(parcel: Parcel): TextItemConfig {

            // Style is read inline with no marker, so it must come first, matching writeToParcel;
            // readParcelable gives null when null state was written.
            return TextItemConfig(
                TextStyleData.CREATOR.createFromParcel(parcel),
                parcel.readParcelable(TextItemConfig::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<TextItemConfig?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = TextItemConfigCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        textStyleData.writeToParcel(dest, flags)
        dest.writeParcelable(textStateData, flags)
    }
}
