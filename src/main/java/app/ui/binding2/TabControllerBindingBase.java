/*
 * Holds final references to the alignment tab layout, the character spacing container, the
 * horizontal and vertical seek bars, and the character and line label/value text views. The
 * subclass passes each one in from its mapped slots. Only the seek bars get further work, their
 * thumbs, in the subclass.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

public abstract class TabControllerBindingBase extends ViewDataBinding {

	public final RelativeLayout layoutCharacterSpacing;
	public final AppCompatSeekBar horizontalSeekBar;
	public final AppCompatSeekBar verticalSeekBar;
	public final TabLayout tabLayout;
	public final AppCompatTextView characterLabel;
	public final AppCompatTextView characterValue;
	public final AppCompatTextView lineLabel;
	public final AppCompatTextView lineValue;

	/**
	 * Arguments are stored as given. Their order must match the subclass's slot casts: spacing
	 * layout, two seek bars, tab layout, then the four text views.
	 */
	public TabControllerBindingBase(Object bindingComponent, View root, int bindingComponentIndex, RelativeLayout layoutCharacterSpacing, AppCompatSeekBar horizontalSeekBar, AppCompatSeekBar verticalSeekBar, TabLayout tabLayout, AppCompatTextView characterLabel, AppCompatTextView characterValue, AppCompatTextView lineLabel, AppCompatTextView lineValue) {
		super(bindingComponent, root, bindingComponentIndex);
		this.layoutCharacterSpacing = layoutCharacterSpacing;
		this.horizontalSeekBar = horizontalSeekBar;
		this.verticalSeekBar = verticalSeekBar;
		this.tabLayout = tabLayout;
		this.characterLabel = characterLabel;
		this.characterValue = characterValue;
		this.lineLabel = lineLabel;
		this.lineValue = lineValue;
	}
}
