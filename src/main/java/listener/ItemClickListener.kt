package listener

/**
 * Called with the adapter position and the state of the item that was tapped.
 */
typealias ItemClickListener<T> = (Int, T) -> Unit
