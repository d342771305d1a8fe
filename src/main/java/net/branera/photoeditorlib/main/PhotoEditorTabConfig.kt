/*
 * Carries an ordered list of Action tabs through a Parcel by writing the tab count and then each
 * enum constant's name. createFromParcel reads the count and maps each name back with valueOf. The
 * read order in createFromParcel must mirror writeToParcel exactly.
 */
package net.branera.photoeditorlib.main

import android.os.Parcel
import android.os.Parcelable
import net.branera.photoeditorlib.main.action.Action

data class PhotoEditorTabConfig(val tabs: List<Action>) : Parcelable {

    companion object CREATOR : Parcelable.Creator<PhotoEditorTabConfig> {

        // Method to recreate an Object from a parcel.
        override fun createFromParcel(source: Parcel): PhotoEditorTabConfig {
            val tabsSize = source.readInt()
            val tabs = arrayListOf<Action>()
            (0 until tabsSize).forEach {
                // valueOf throws if a stored name matches no Action constant, and the !! throws on
                // a null string.
                tabs.add(Action.valueOf(source.readString()!!))
            }
            return PhotoEditorTabConfig(tabs)
        }

        //Method to create an array of PhotoEditorTabConfig
        override fun newArray(size: Int): Array<PhotoEditorTabConfig?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(destination: Parcel, flags: Int) {
        // The count goes first so that createFromParcel knows how many names to read back.
        destination.writeInt(tabs.size)
        tabs.forEach {
            destination.writeString(it.name)
        }
    }

}
