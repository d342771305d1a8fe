package app.collections

/**
 * Set of map entries whose membership checks and removals are delegated to entry-specific hooks.
 */
abstract class MapEntrySet : AbstractMutableSet<Map.Entry<*, *>>() {
    abstract fun removeEntry(element: Map.Entry<*, *>): Boolean

    abstract fun matchesEntry(element: Map.Entry<*, *>): Boolean

    fun containsEntry(element: Map.Entry<*, *>): Boolean = matchesEntry(element)

    /**
     * Both overrides are final, so subclasses change membership and removal only through
     * matchesEntry and removeEntry.
     */
    final override fun remove(element: Map.Entry<*, *>): Boolean = removeEntry(element)

    final override fun contains(element: Map.Entry<*, *>): Boolean = containsEntry(element)
}
