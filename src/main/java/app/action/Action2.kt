package app.action

/**
 * Select, Remove and Flip address their target by list index.
 */
sealed class Action2 {

    object Reset : Action2()

    object Cancel : Action2()

    class Select(val index: Int) : Action2()

    class Remove(val index: Int) : Action2()

    class Crop(val x: Int, val y: Int, val clockwise: Boolean) : Action2()

    class Flip(val index: Int, val vertical: Boolean) : Action2()
}
