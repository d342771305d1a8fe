package app.util2

/**
 * Same check as ListUtils.isValidIndex, called on the list.
 */
fun List<*>?.isValidIndex(index: Int): Boolean = ListUtils.isValidIndex(this, index)
