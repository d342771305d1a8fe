package app.font3

import android.graphics.Typeface
import java.util.HashMap

class TypefaceCache {

    /**
     * Hashmap to store fontId as key and typeface as value
     */
    private val cache = HashMap<String, Typeface>()

    @Synchronized
    fun putTypeface(fontId: String, typeface: Typeface?) {
        // A null typeface is never stored, so a failed load leaves hasTypeface false and the next
        // call downloads again.
        typeface ?: return
        cache[fontId] = typeface
    }

    @Synchronized
    fun getTypeface(fontId: String): Typeface? = cache[fontId]

    /**
     * Like get and put, this read is synchronized.
     */
    @Synchronized
    fun hasTypeface(fontId: String): Boolean = cache[fontId] != null
}
