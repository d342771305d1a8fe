/*
 * Reset and Cancel carry no data; Select, Remove and Flip name a list index; Crop carries x, y and
 * a clockwise flag.
 */
package app.action

sealed class AdjustListUpdateEvent {

    object Reset : AdjustListUpdateEvent()

    object Cancel : AdjustListUpdateEvent()

    class Select(val index: Int) : AdjustListUpdateEvent()

    class Remove(val index: Int) : AdjustListUpdateEvent()

    class Crop(val x: Int, val y: Int, val clockwise: Boolean) : AdjustListUpdateEvent()

    class Flip(val index: Int, val vertical: Boolean) : AdjustListUpdateEvent()
}
