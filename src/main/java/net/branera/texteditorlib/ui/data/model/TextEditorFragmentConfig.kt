/*
 * Bundles a list of per-item text configs with an optional controller type so they can travel
 * through a Parcel. writeToParcel writes the list size, then each item, then a 0/1 flag, and then
 * the enum name only when the flag is 1. The creator reads the same fields in the same order, so
 * both sides must change together.
 */
package net.branera.texteditorlib.ui.data.model

import android.os.Parcel
import android.os.Parcelable
import net.branera.texteditorlib.ui.view.TextControllerType

data class TextEditorFragmentConfig(
    val textItemConfigList: List<TextItemConfig>,
    val textControllerType: TextControllerType?
) : Parcelable {

    class TextEditorFragmentConfigCreator : Parcelable.Creator<TextEditorFragmentConfig> {
        override fun createFromParcel(parcel: Parcel): TextEditorFragmentConfig {
            // The count written first tells how many item records follow; each item is read in
            // place by TextItemConfig's creator.
            val size = parcel.readInt()

            val textItemConfigList = ArrayList<TextItemConfig>(size)

            (0 until size).forEach { _ ->
                textItemConfigList.add(TextItemConfig.CREATOR.createFromParcel(parcel))
            }

            // A 0 flag means null and no string follows; any other value reads the name, and
            // valueOf throws if it matches no constant.
            val textControllerType =
                if (parcel.readInt() == 0) null else TextControllerType.valueOf(
                    parcel.readString()!!
                )

            return TextEditorFragmentConfig(
                textItemConfigList,
                textControllerType
            )
        }

        override fun newArray(size: Int): Array<TextEditorFragmentConfig?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = TextEditorFragmentConfigCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(textItemConfigList.size)

        textItemConfigList.forEach {
            it.writeToParcel(dest, flags)
        }

        if (textControllerType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(textControllerType.name)
        }
    }
}
