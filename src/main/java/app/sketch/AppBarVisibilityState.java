/*
 * Holds whether edit mode is active and maps that flag to an app bar visibility: View.GONE while
 * editing, View.VISIBLE otherwise. Equality and hash code depend only on the flag, so two
 * instances with the same flag compare equal.
 */
package app.sketch;

import android.view.View;

public final class AppBarVisibilityState {

    public boolean editModeActive;

    public AppBarVisibilityState(boolean editModeActive) { this.editModeActive = editModeActive; }

    public final int getVisibility() { return this.editModeActive ? View.GONE : View.VISIBLE; }

    public final boolean getEditModeActive() { return this.editModeActive; }

    @Override
    public boolean equals(Object other) {
        // The same reference is equal at once; any other object must be this class and carry the
        // same flag.
        if(this != other) {
            if(other instanceof AppBarVisibilityState) {
                AppBarVisibilityState state = (AppBarVisibilityState) other;
                if(this.editModeActive == state.editModeActive) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() { return Boolean.hashCode(this.editModeActive); }

    @Override
    public String toString() {
        return "AppBarLayoutVisibilityState(isEditModeActive=" + this.editModeActive + ")";
    }
}
