package net.branera.texteditorlib.sticker.shader

import android.graphics.Bitmap
import android.graphics.drawable.GradientDrawable
import android.os.Parcel
import android.os.Parcelable

/**
 * What paints a part of the text: a gradient of colour strings (one colour is written twice) or
 * a tiled pattern bitmap. Parcelled with a leading type marker, so it can be read back inline.
 */
sealed class ShaderData : Parcelable {

    abstract fun summarize(): String

    /**
     * The id a deep link names this shader by: the pattern's name, or the hex of a plain colour.
     */
    val id: String
        get() = when (this) {
            is Color -> colors.firstOrNull().orEmpty()
            is Pattern -> patternName
        }

    override fun describeContents(): Int = 0

    data class Color(
        val colors: List<String>,
        val orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT
    ) : ShaderData() {
        override fun summarize() = "${colors.joinToString(",")}$orientation"

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(TYPE_COLOR)
            dest.writeStringList(colors)
            dest.writeInt(orientation.ordinal)
        }
    }

    /**
     * Equality and the summary go by patternName only, so two loads of the same pattern match.
     */
    class Pattern(val patternName: String, val image: Bitmap?) : ShaderData() {
        override fun summarize() = patternName

        override fun equals(other: Any?) = other is Pattern && other.patternName == patternName

        override fun hashCode() = patternName.hashCode()

        override fun toString() = "Pattern(patternName=$patternName)"

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(TYPE_PATTERN)
            dest.writeString(patternName)
            dest.writeParcelable(image, flags)
        }
    }

    class ShaderDataCreator : Parcelable.Creator<ShaderData> {
        override fun createFromParcel(parcel: Parcel): ShaderData {
            return when (val type = parcel.readInt()) {
                TYPE_COLOR -> {
                    val colors = ArrayList<String>()
                    parcel.readStringList(colors)
                    Color(colors, GradientDrawable.Orientation.values()[parcel.readInt()])
                }
                TYPE_PATTERN -> Pattern(
                    parcel.readString() ?: "",
                    parcel.readParcelable(Bitmap::class.java.classLoader)
                )
                else -> throw IllegalArgumentException("Unknown shader type $type")
            }
        }

        override fun newArray(size: Int): Array<ShaderData?> = arrayOfNulls(size)
    }

    companion object {
        private const val TYPE_COLOR = 0
        private const val TYPE_PATTERN = 1

        @JvmField
        val CREATOR = ShaderDataCreator()

        /**
         * Writes a nullable shader inline: a presence flag, then the shader.
         */
        fun write(dest: Parcel, shader: ShaderData?, flags: Int) {
            dest.writeInt(if (shader == null) 0 else 1)
            shader?.writeToParcel(dest, flags)
        }

        fun read(parcel: Parcel): ShaderData? =
            if (parcel.readInt() == 0) null else CREATOR.createFromParcel(parcel)
    }
}
