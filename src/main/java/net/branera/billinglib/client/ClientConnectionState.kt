package net.branera.billinglib.client

/**
 * The connection of one billing client to the Play billing service.
 */
enum class ClientConnectionState {
    CONNECTING,
    CONNECTED,
    SERVICE_UNAVAILABLE,
    DISCONNECTED,
    ERROR
}
