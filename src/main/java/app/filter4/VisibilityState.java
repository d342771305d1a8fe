/*
 * Maps the inherited flag to a View visibility constant, INVISIBLE when off, so the view keeps its
 * layout space.
 */
package app.filter4;

import android.view.View;

public final class VisibilityState extends ToggleState {

	public VisibilityState(boolean enabled) {
		super(enabled);
	}

	public final int getVisibility() {
		return getEnabled() ? View.VISIBLE : View.INVISIBLE;
	}
}
