package net.branera.analyticslib

/**
 * SELECT_CONTENT events go to Firebase's select_content event; CUSTOM events keep their own name.
 */
enum class EventType {
    SELECT_CONTENT,
    CUSTOM
}
