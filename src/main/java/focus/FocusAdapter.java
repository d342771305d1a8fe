/*
 * Implements FocusListener with empty methods, so subclasses override only the callbacks they
 * need.
 */
package focus;

public class FocusAdapter implements FocusListener {
    @Override
    public void onFocus(boolean isFirstTime) {

    }

    @Override
    public void onUnfocused() {

    }
}
