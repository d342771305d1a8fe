/*
 * Declares one result type per tool a deep link can open. Tools without parameters are Kotlin
 * objects whose CREATOR is a SingleCreator that hands back the object itself, and they inherit the
 * empty base writeToParcel. Tools with parameters are data classes that override writeToParcel and
 * read the fields back in a companion CREATOR. Enum fields are written by constant name and
 * rebuilt with valueOf, and nullable flags go through the two file-level helpers at the end, which
 * must stay paired.
 */
package net.branera.deeplinklib.model

import android.os.Parcel
import android.os.Parcelable
import net.branera.deeplinklib.model.drip.DeepLinkDripType
import net.branera.deeplinklib.model.segmentation.DeepLinkSegmentationType

/**
 * What a deep link resolves to: the tool to open, with the link's parameters for it.
 *
 * Every result is Parcelable, so it can travel in a Bundle or an Intent. A subtype with fields
 * writes them in order and its CREATOR reads them back in the same order; a subtype without
 * fields writes nothing and reads back as its single instance.
 */
sealed class DeepLinkResult : Parcelable {

    /**
     * Every subtype writes only strings and ints, so this single 0 serves them all.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The empty body is what every object subtype uses: there is no state to write, and the
     * matching read consumes nothing.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    /**
     * The creator of a subtype without fields.
     */
    private class SingleCreator<T : DeepLinkResult>(
        private val instance: T,
        private val arrayFactory: (Int) -> Array<T?>
    ) : Parcelable.Creator<T> {
        /**
         * Reads nothing, matching the empty write, and returns the same object, so identity checks
         * and when branches on the object still hold after unparcelling.
         */
        override fun createFromParcel(parcel: Parcel): T {
            return instance
        }

        override fun newArray(size: Int): Array<T?> {
            // A typed array cannot be built from the generic T without a reified type, so each
            // object passes in its own arrayOfNulls factory.
            return arrayFactory(size)
        }
    }

    /**
     * Field-less results are objects, so there is one instance per process and equality is
     * identity; the same CREATOR pattern repeats for each object below.
     */
    object AdjustDeepLinkData : DeepLinkResult() {
        @JvmField
        val CREATOR: Parcelable.Creator<AdjustDeepLinkData> =
            SingleCreator(this) { arrayOfNulls<AdjustDeepLinkData>(it) }
    }

    object BlurDeepLinkData : DeepLinkResult() {
        @JvmField
        val CREATOR: Parcelable.Creator<BlurDeepLinkData> =
            SingleCreator(this) { arrayOfNulls<BlurDeepLinkData>(it) }
    }

    object BorderDeepLinkData : DeepLinkResult() {
        @JvmField
        val CREATOR: Parcelable.Creator<BorderDeepLinkData> =
            SingleCreator(this) { arrayOfNulls<BorderDeepLinkData>(it) }
    }

    object BrushDeepLinkData : DeepLinkResult() {
        @JvmField
        val CREATOR: Parcelable.Creator<BrushDeepLinkData> =
            SingleCreator(this) { arrayOfNulls<BrushDeepLinkData>(it) }
    }

    object CollageDeepLinkData : DeepLinkResult() {
        @JvmField
        val CREATOR: Parcelable.Creator<CollageDeepLinkData> =
            SingleCreator(this) { arrayOfNulls<CollageDeepLinkData>(it) }
    }

    object ContrastDeepLinkData : DeepLinkResult() {
        @JvmField
        val CREATOR: Parcelable.Creator<ContrastDeepLinkData> =
            SingleCreator(this) { arrayOfNulls<ContrastDeepLinkData>(it) }
    }

    object CropDeepLinkData : DeepLinkResult() {
        @JvmField
        val CREATOR: Parcelable.Creator<CropDeepLinkData> =
            SingleCreator(this) { arrayOfNulls<CropDeepLinkData>(it) }
    }

    object CurveDeepLinkData : DeepLinkResult() {
        @JvmField
        val CREATOR: Parcelable.Creator<CurveDeepLinkData> =
            SingleCreator(this) { arrayOfNulls<CurveDeepLinkData>(it) }
    }

    object DoubleExposureDeepLinkData : DeepLinkResult() {
        @JvmField
        val CREATOR: Parcelable.Creator<DoubleExposureDeepLinkData> =
            SingleCreator(this) { arrayOfNulls<DoubleExposureDeepLinkData>(it) }
    }

    object EditDeepLinkData : DeepLinkResult() {
        @JvmField
        val CREATOR: Parcelable.Creator<EditDeepLinkData> =
            SingleCreator(this) { arrayOfNulls<EditDeepLinkData>(it) }
    }

    object FitDeepLinkData : DeepLinkResult() {
        @JvmField
        val CREATOR: Parcelable.Creator<FitDeepLinkData> =
            SingleCreator(this) { arrayOfNulls<FitDeepLinkData>(it) }
    }

    object GlitchDeepLinkData : DeepLinkResult() {
        @JvmField
        val CREATOR: Parcelable.Creator<GlitchDeepLinkData> =
            SingleCreator(this) { arrayOfNulls<GlitchDeepLinkData>(it) }
    }

    object MirrorDeepLinkData : DeepLinkResult() {
        @JvmField
        val CREATOR: Parcelable.Creator<MirrorDeepLinkData> =
            SingleCreator(this) { arrayOfNulls<MirrorDeepLinkData>(it) }
    }

    object PIPDeepLinkData : DeepLinkResult() {
        @JvmField
        val CREATOR: Parcelable.Creator<PIPDeepLinkData> =
            SingleCreator(this) { arrayOfNulls<PIPDeepLinkData>(it) }
    }

    object PortraitDeepLinkData : DeepLinkResult() {
        @JvmField
        val CREATOR: Parcelable.Creator<PortraitDeepLinkData> =
            SingleCreator(this) { arrayOfNulls<PortraitDeepLinkData>(it) }
    }

    object ShapeDeepLinkData : DeepLinkResult() {
        @JvmField
        val CREATOR: Parcelable.Creator<ShapeDeepLinkData> =
            SingleCreator(this) { arrayOfNulls<ShapeDeepLinkData>(it) }
    }

    object SharpenDeepLinkData : DeepLinkResult() {
        @JvmField
        val CREATOR: Parcelable.Creator<SharpenDeepLinkData> =
            SingleCreator(this) { arrayOfNulls<SharpenDeepLinkData>(it) }
    }

    object SketchDeepLinkData : DeepLinkResult() {
        @JvmField
        val CREATOR: Parcelable.Creator<SketchDeepLinkData> =
            SingleCreator(this) { arrayOfNulls<SketchDeepLinkData>(it) }
    }

    object StickerDeepLinkData : DeepLinkResult() {
        @JvmField
        val CREATOR: Parcelable.Creator<StickerDeepLinkData> =
            SingleCreator(this) { arrayOfNulls<StickerDeepLinkData>(it) }
    }

    object TransformDeepLinkData : DeepLinkResult() {
        @JvmField
        val CREATOR: Parcelable.Creator<TransformDeepLinkData> =
            SingleCreator(this) { arrayOfNulls<TransformDeepLinkData>(it) }
    }

    /**
     * dripType picks the drip tab; the ids stay null when the link does not carry them.
     */
    data class DripDeepLinkData(
        val dripType: DeepLinkDripType = DeepLinkDripType.OVERLAY,
        val dripId: String? = null,
        val backgroundId: String? = null,
        val colorId: String? = null
    ) : DeepLinkResult() {
        /**
         * The write order (type name, drip id, background id, colour id) is the contract with
         * createFromParcel below.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The enum goes by name, so reordering DeepLinkDripType constants keeps parcels
            // readable, while renaming one makes valueOf throw on read.
            parcel.writeString(dripType.name)
            parcel.writeString(dripId)
            parcel.writeString(backgroundId)
            parcel.writeString(colorId)
        }

        companion object CREATOR : Parcelable.Creator<DripDeepLinkData> {
            override fun createFromParcel(parcel: Parcel): DripDeepLinkData {
                // The type name is always written, hence the !!; the three ids may be null and are
                // passed through as read.
                return DripDeepLinkData(
                    DeepLinkDripType.valueOf(parcel.readString()!!),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            /**
             * The Parcel machinery calls this for arrays of this type; the slots start as null and
             * are filled by createFromParcel.
             */
            override fun newArray(size: Int): Array<DripDeepLinkData?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class DuotoneDeepLinkData(
        val itemId: String
    ) : DeepLinkResult() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // itemId is non-null, so the read side asserts with !!.
            parcel.writeString(itemId)
        }

        companion object CREATOR : Parcelable.Creator<DuotoneDeepLinkData> {
            override fun createFromParcel(parcel: Parcel): DuotoneDeepLinkData {
                // A parcel holding a null here would throw rather than build an item without an
                // id.
                return DuotoneDeepLinkData(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<DuotoneDeepLinkData?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Each id is "" when the link does not carry it.
     */
    data class FilterDeepLinkData(
        val filterId: String,
        val glitchId: String,
        val overlayId: String
    ) : DeepLinkResult() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // All three ids are non-null, so each read below asserts !!. Because all three are
            // strings, swapping two writes would compile and silently swap the ids.
            parcel.writeString(filterId)
            parcel.writeString(glitchId)
            parcel.writeString(overlayId)
        }

        companion object CREATOR : Parcelable.Creator<FilterDeepLinkData> {
            override fun createFromParcel(parcel: Parcel): FilterDeepLinkData {
                // The reads are positional: filter, glitch, overlay, in the order the constructor
                // takes them.
                return FilterDeepLinkData(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<FilterDeepLinkData?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class LightFxDeepLinkData(
        val filterId: String? = null
    ) : DeepLinkResult() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // A null filterId is written as a null string and read back as null, so the default
            // survives the round trip.
            parcel.writeString(filterId)
        }

        companion object CREATOR : Parcelable.Creator<LightFxDeepLinkData> {
            override fun createFromParcel(parcel: Parcel): LightFxDeepLinkData {
                return LightFxDeepLinkData(parcel.readString())
            }

            override fun newArray(size: Int): Array<LightFxDeepLinkData?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class MagicDeepLinkData(
        val styleId: String?
    ) : DeepLinkResult() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Unlike LightFxDeepLinkData, styleId has no default, so every caller passes it, null
            // included; the round trip keeps null.
            parcel.writeString(styleId)
        }

        companion object CREATOR : Parcelable.Creator<MagicDeepLinkData> {
            override fun createFromParcel(parcel: Parcel): MagicDeepLinkData {
                return MagicDeepLinkData(parcel.readString())
            }

            override fun newArray(size: Int): Array<MagicDeepLinkData?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class PopArtDeepLinkData(
        val filterId: String
    ) : DeepLinkResult() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // filterId is non-null here, unlike the nullable filterId of LightFxDeepLinkData.
            parcel.writeString(filterId)
        }

        companion object CREATOR : Parcelable.Creator<PopArtDeepLinkData> {
            override fun createFromParcel(parcel: Parcel): PopArtDeepLinkData {
                // The !! matches the non-null write above.
                return PopArtDeepLinkData(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<PopArtDeepLinkData?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class PosterDeepLinkData(
        val posterId: String? = null
    ) : DeepLinkResult() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // posterId may be null, and the read passes null back unchanged.
            parcel.writeString(posterId)
        }

        companion object CREATOR : Parcelable.Creator<PosterDeepLinkData> {
            override fun createFromParcel(parcel: Parcel): PosterDeepLinkData {
                return PosterDeepLinkData(parcel.readString())
            }

            override fun newArray(size: Int): Array<PosterDeepLinkData?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * backgroundId and spiralId select an item in the segmentation tool; hasBlur and hasMotion
     * stay null when the link does not set them.
     */
    data class SegmentationDeepLinkData(
        val segmentationType: DeepLinkSegmentationType = DeepLinkSegmentationType.SPIRAL,
        val backgroundId: String? = null,
        val spiralId: String? = null,
        val hasBlur: Boolean? = null,
        val hasMotion: Boolean? = null
    ) : DeepLinkResult() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Strings come first, then the two flags through writeNullableBoolean. Each flag takes
            // one or two ints, so the reader must call readNullableBoolean in the same order.
            parcel.writeString(segmentationType.name)
            parcel.writeString(backgroundId)
            parcel.writeString(spiralId)
            // e.g. hasBlur = true writes 1, 1, while null writes a single 0; that shifts where
            // hasMotion starts.
            writeNullableBoolean(parcel, hasBlur)
            writeNullableBoolean(parcel, hasMotion)
        }

        companion object CREATOR : Parcelable.Creator<SegmentationDeepLinkData> {
            override fun createFromParcel(parcel: Parcel): SegmentationDeepLinkData {
                // The segmentation type is always written, hence the !!; the ids and flags may
                // come back null.
                return SegmentationDeepLinkData(
                    DeepLinkSegmentationType.valueOf(parcel.readString()!!),
                    parcel.readString(),
                    parcel.readString(),
                    readNullableBoolean(parcel),
                    readNullableBoolean(parcel)
                )
            }

            override fun newArray(size: Int): Array<SegmentationDeepLinkData?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The text to add and its style, as the link gives them; every style value is kept as the
     * raw parameter string, or null when absent.
     */
    data class TextDeepLinkData(
        val text: String,
        val fontId: String? = null,
        val fontColorId: String? = null,
        val strokeColorId: String? = null,
        val backgroundColorId: String? = null,
        val shadowColorId: String? = null,
        val shadowAdjust: String? = null,
        val shadowX: String? = null,
        val shadowY: String? = null,
        val textAlign: String? = null
    ) : DeepLinkResult() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Writes ten strings in declaration order: text first and non-null, then nine style
            // values that may be null.
            parcel.writeString(text)
            parcel.writeString(fontId)
            parcel.writeString(fontColorId)
            parcel.writeString(strokeColorId)
            parcel.writeString(backgroundColorId)
            parcel.writeString(shadowColorId)
            parcel.writeString(shadowAdjust)
            parcel.writeString(shadowX)
            parcel.writeString(shadowY)
            parcel.writeString(textAlign)
        }

        companion object CREATOR : Parcelable.Creator<TextDeepLinkData> {
            override fun createFromParcel(parcel: Parcel): TextDeepLinkData {
                // The arguments are positional and all strings, so a swap compiles. The order must
                // match both the constructor's parameter list and the write order above.
                return TextDeepLinkData(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<TextDeepLinkData?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * A link under the accepted prefix that no handler took: the link itself and what it parsed
     * to.
     */
    data class UndefinedDeepLinkData(
        val deepLink: String,
        val deepLinkObject: DeepLinkObject
    ) : DeepLinkResult() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Only the type name and the map are written; the DeepLinkObject is rebuilt from them
            // on read.
            parcel.writeString(deepLink)
            parcel.writeString(deepLinkObject.type.name)
            // The map goes as a count followed by alternating keys and values, so the reader knows
            // how many pairs to consume.
            parcel.writeInt(deepLinkObject.data.size)
            deepLinkObject.data.forEach { (key, value) ->
                parcel.writeString(key)
                parcel.writeString(value)
            }
        }

        companion object CREATOR : Parcelable.Creator<UndefinedDeepLinkData> {
            override fun createFromParcel(parcel: Parcel): UndefinedDeepLinkData {
                val deepLink = parcel.readString()!!
                val type = DeepLinkType.valueOf(parcel.readString()!!)
                // The map is rebuilt as a HashMap, so the order of the written pairs is not kept.
                // Keys are unique because the source was a Map.
                val data = hashMapOf<String, String>()
                // A count of 0 reads no pairs and gives an empty map.
                repeat(parcel.readInt()) {
                    val key = parcel.readString()!!
                    // Values of a Map<String, String> are non-null, so the !! holds for parcels
                    // this class wrote.
                    data[key] = parcel.readString()!!
                }
                return UndefinedDeepLinkData(deepLink, DeepLinkObject(type, data))
            }

            override fun newArray(size: Int): Array<UndefinedDeepLinkData?> {
                return arrayOfNulls(size)
            }
        }
    }
}

/**
 * A nullable flag is written as a presence int, then the value as 1 or 0 when present.
 */
private fun writeNullableBoolean(parcel: Parcel, value: Boolean?) {
    // A present flag writes two ints and an absent one writes one: false gives 1, 0, true gives 1,
    // 1 and null gives 0.
    if (value == null) {
        parcel.writeInt(0)
    } else {
        parcel.writeInt(1)
        parcel.writeInt(if (value) 1 else 0)
    }
}

private fun readNullableBoolean(parcel: Parcel): Boolean? {
    // Reads the presence int first and only then the value, consuming exactly what
    // writeNullableBoolean wrote; any nonzero value reads as true.
    return if (parcel.readInt() == 0) null else parcel.readInt() != 0
}
