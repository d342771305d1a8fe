/*
 * A closed set of states: two singleton markers and six classes carrying integers. One class holds
 * a start and end with an enabled flag, and another holds a value with a boolean flag.
 */
package drip.state

sealed class FitState {

    object FitStateFirst : FitState()

    object FitStateSecond : FitState()

    class FitStateValue(val value: Int) : FitState()

    class FitStateSize(val size: Int) : FitState()

    class FitStateRadius(val radius: Int) : FitState()

    class FitStateOffset(val offset: Int) : FitState()

    class FitStateRange(
        val start: Int,
        val end: Int,
        val isEnabled: Boolean
    ) : FitState()

    class FitStateFlag(
        val value: Int,
        val isFlag: Boolean
    ) : FitState()
}
