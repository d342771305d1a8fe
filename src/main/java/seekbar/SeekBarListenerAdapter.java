/*
 * Provides empty start and stop tracking callbacks, so subclasses need to implement only
 * onProgressChanged.
 */
package seekbar;

import android.widget.SeekBar;

public abstract class SeekBarListenerAdapter implements SeekBar.OnSeekBarChangeListener {
    @Override public void onStartTrackingTouch(SeekBar seekBar) {}
    @Override public void onStopTrackingTouch(SeekBar seekBar) {}
}
