package events

/** Asks the spiral list to scroll to position. */
class SpiralScrollRequest(val position: Int)
