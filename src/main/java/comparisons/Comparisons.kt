/*
 * Comparison helpers that handle null. compareValues orders null before any value, compareBy
 * returns the first non-zero result across its selectors, and naturalOrder returns the shared
 * NaturalOrder comparator.
 */
package comparisons

@Suppress("UNCHECKED_CAST")
fun <T : Comparable<*>> compareValues(a: T?, b: T?): Int  {
    if (a === b) return 0
    if (a == null) return -1
    if (b == null) return 1
    return (a as Comparable<Any>).compareTo(b)
}

public fun <T> compareBy(o1: T, o2: T, vararg selectors: (T) -> Comparable<*>?): Int {
        // Passing no selectors throws IllegalArgumentException.
        require(selectors.size > 0)
        return compareByImpl(o1, o2, selectors)
    }

fun <T> compareByImpl(o1: T, o2: T, selectors: Array<out (T) -> Comparable<*>?>): Int {
        for (fn in selectors) {
            val v1 = fn(o1)
            val v2 = fn(o2)
            val diff = compareValues(v1, v2)
            if (diff != 0) return diff
        }
        return 0
    }

@Suppress("UNCHECKED_CAST")
public fun <T : Comparable<T>> naturalOrder(): Comparator<T> = NaturalOrder as Comparator<T>
