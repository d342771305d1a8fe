/*
 * Holds one mutable on/off flag that subclasses read through getEnabled to derive view state.
 */
package app.filter4;

public abstract class ToggleState {
	public boolean enabled;

	public ToggleState(boolean enabled) {
		this.enabled = enabled;
	}

	public final boolean getEnabled() {
		return enabled;
	}

	public final void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
}
