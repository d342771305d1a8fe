/*
 * A closed set of view states: two stateless singletons, four holders of a single int, a holder of
 * width, height and visibility, and a holder of size and an enabled flag. Being plain classes,
 * they compare by identity.
 */
package app.viewstate

sealed class ViewState {

    object EmptyViewState: ViewState()
    object HiddenViewState: ViewState()
    class WidthViewState(val value: Int): ViewState()
    class SizeViewState(val value: Int): ViewState()
    class CountViewState(val value: Int): ViewState()
    class CodeViewState(val value: Int): ViewState()
    class RectViewState(val width: Int, val height: Int, val visible: Boolean): ViewState()
    class FlagViewState(val size: Int, val enabled: Boolean): ViewState()
}
