/*
 * Closed set of editor states that FilterGroupViewState and FilterViewFactory switch on. Because
 * the class is sealed, the when expressions in FilterGroupViewState must name every subclass, so
 * adding a state means extending both of them. Objects carry no data, the classes carry a Boolean,
 * and the two adjust states also carry an index into the adjust list.
 */
package net.branera.imagefilterlib

sealed class FilterState {

    object IdleState : FilterState()

    class SelectedState(val value: Boolean) : FilterState()

    object ClearedState : FilterState()

    class ModifiedState(val value: Boolean) : FilterState()

    object ResetState : FilterState()

    class ChangedState(val value: Boolean) : FilterState()

    object DisabledState : FilterState()

    class ActiveState(val value: Boolean) : FilterState()

    class EnabledState(val value: Boolean) : FilterState()

    class ToggleState(val value: Boolean) : FilterState()

    class AdjustItemChangedState(val index: Int, val value: Boolean) : FilterState()

    class AdjustItemSelectedState(val index: Int, val value: Boolean) : FilterState()
}
