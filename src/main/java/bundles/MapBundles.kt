/*
 * Copies every entry of a map into an Android Bundle, choosing the typed put method from the
 * runtime type of each value. Entries whose value matches none of the listed types, including null
 * values, are left out.
 */
package bundles

import android.os.Bundle
import android.os.Parcelable

/**
 * By default a new Bundle is filled; passing an existing one adds to it and replaces values under
 * equal keys.
 */
fun Map<*, *>.fillBundle(bundle: Bundle = Bundle()): Bundle {
	forEach {
		// The cast throws for any key that is not a String.
		val key = it.key as String
		// The first matching branch wins, so a Bundle value is stored with putBundle rather than
		// putParcelable.
		when (val value = it.value) {
			is Bundle -> bundle.putBundle(key, value)
			is Byte -> bundle.putByte(key, value)
			is ByteArray -> bundle.putByteArray(key, value)
			is Char -> bundle.putChar(key, value)
			is CharArray -> bundle.putCharArray(key, value)
			is CharSequence -> bundle.putCharSequence(key, value)
			is Float -> bundle.putFloat(key, value)
			is FloatArray -> bundle.putFloatArray(key, value)
			is Parcelable -> bundle.putParcelable(key, value)
			is Short -> bundle.putShort(key, value)
			is ShortArray -> bundle.putShortArray(key, value)
			is String -> bundle.putString(key, value)
			is Int -> bundle.putInt(key, value)
			is IntArray -> bundle.putIntArray(key, value)
			is Long -> bundle.putLong(key, value)
			is LongArray -> bundle.putLongArray(key, value)
			is Double -> bundle.putDouble(key, value)
			is DoubleArray -> bundle.putDoubleArray(key, value)
			is Boolean -> bundle.putBoolean(key, value)
			is BooleanArray -> bundle.putBooleanArray(key, value)
		}
	}
	// The same Bundle that was filled is returned.
	return bundle
}
