package utf8

/**
 * Counts the number of bytes required to encode this string using UTF-8.
 *
 * @param beginIndex the index to start from (inclusive).
 * @param endIndex the index to stop at (exclusive).
 */
fun String.utf8Length(beginIndex: Int = 0, endIndex: Int = length): Long {
    // The bounds must satisfy 0 <= beginIndex <= endIndex <= length. A breach throws
    // IllegalArgumentException.
    require(beginIndex >= 0) { "beginIndex < 0: $beginIndex" }
    require(endIndex >= beginIndex) { "endIndex < beginIndex: $endIndex < $beginIndex" }
    require(endIndex <= length) { "endIndex > string.length: $endIndex > $length" }

    var result = 0L
    var index = beginIndex
    while (index < endIndex) {
        val high = this[index].toInt()
        index++

        if (high < 0x80) {
            // ASCII takes a single byte.
            result++
            continue
        }

        when {
            // "é" (0xE9) counts 2, "€" (0x20AC) counts 3, and a surrogate pair counts 4.
            high < 0x800 -> result += 2
            high < 0xd800 || high > 0xdfff -> {
                // Non-surrogate UTF-16 code units are three UTF-8 bytes.
                result += 3
            }
            else -> {
                // A surrogate: either a valid high/low pair, or a lone or misordered
                // surrogate that is counted as a one-byte replacement character.
                val low = if (index < endIndex) this[index].toInt() else 0
                // A high surrogate just before endIndex reads low as 0, so a pair cut by endIndex
                // counts one byte.
                if (high > 0xdbff || low < 0xdc00 || low > 0xdfff) {
                    result++ // Count a one-byte replacement character.
                } else {
                    // A valid surrogate pair encodes to four UTF-8 bytes; skip the low surrogate.
                    result += 4
                    index++
                }
            }
        }
    }
    // The result is a Long because up to three bytes per char can exceed the Int range.
    return result
}
