/*
 * Returns the smallest of the given floats by a linear scan.
 */
package math

object MathUtils {
    @JvmStatic
    fun min(vararg numbers: Float): Float {
        // Calling with no arguments throws ArrayIndexOutOfBoundsException, and any NaN makes the
        // result NaN.
        var min = numbers[0]
        for (number in numbers) {
            min = Math.min(min, number)
        }
        return min
    }
}
