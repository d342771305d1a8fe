package analytics

import net.branera.analyticslib.EventType

/**
 * An event name with its parameters. Events made by the Builder are CUSTOM events.
 */
class AnalyticsEvent(
    val name: String,
    val data: Data,
    val type: EventType = EventType.CUSTOM
) {

    /**
     * The parameters, by key. The trackers may take entries out while they send the event.
     */
    class Data(val params: MutableMap<String, Any>)

    class Builder {
        private val params = mutableMapOf<String, Any>()

        /**
         * A later value for the same key replaces the earlier one.
         */
        fun put(key: String, value: Any): Builder {
            params[key] = value
            return this
        }

        fun build(name: String): AnalyticsEvent = AnalyticsEvent(name, Data(params))

        /**
         * Builds the event with value as its "value" parameter, e.g. the name of what was clicked.
         */
        fun buildWithValue(name: String, value: String): AnalyticsEvent = put(KEY_VALUE, value).build(name)

        companion object {
            const val KEY_VALUE = "value"
        }
    }
}
