/*
 * A single shared ascending comparator; reversed gives ReverseOrder, and reversing that returns
 * here.
 */
package comparisons

object NaturalOrder : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = a.compareTo(b)
    override fun reversed(): Comparator<Comparable<Any>> = ReverseOrder
}
