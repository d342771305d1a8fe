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
         * The name that build() without an argument gives the event; empty until eventName is set.
         */
        var name: String = ""
            private set

        fun eventName(name: String): Builder {
            this.name = name
            return this
        }

        fun build(): AnalyticsEvent = build(name)

        /**
         * A later value for the same key replaces the earlier one.
         */
        fun put(key: String, value: Any): Builder {
            params[key] = value
            return this
        }

        fun build(name: String): AnalyticsEvent = AnalyticsEvent(name, Data(params))

        /**
         * Builds the event with value stored under "value", the parameter the reporting service
         * reads as the event's value.
         */
        fun buildWithValue(name: String, value: Any): AnalyticsEvent = put("value", value).build(name)

        /**
         * Names the event and, when a value is given, stores it under "value" as buildWithValue
         * does.
         */
        @JvmOverloads
        fun event(name: String, value: Any? = null): Builder {
            eventName(name)
            if (value != null) put("value", value)
            return this
        }

        /** The event of that name with the action as its value, as the continue-editing dialog logs its choices. */
        fun withAction(name: String, action: String): AnalyticsEvent = buildWithValue(name, action)

        fun withName(name: String): AnalyticsEvent = build(name)
    }
}
