package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of a colour panel for the glyph fill or the stroke: two mini tabs (colours and patterns),
 * each a clickable layout with a label and an indicator dot, the list of shaders, and a seek bar
 * with an icon and a value label. The fields are final and assigned once, in parameter order.
 */
public abstract class ColorShaderControllerBindingBase extends ViewDataBinding {

	public final LinearLayout colorTab;
	public final View colorTabIndicator;
	public final AppCompatImageView icon;
	public final LinearLayout patternTab;
	public final View patternTabIndicator;
	public final RecyclerView rvItems;
	public final AppCompatSeekBar seekBar;
	public final AppCompatTextView tvColorTab;
	public final AppCompatTextView tvPatternTab;
	public final AppCompatTextView tvValue;

	public ColorShaderControllerBindingBase(Object bindingComponent, View root, int bindingComponentIndex, LinearLayout colorTab, View colorTabIndicator, AppCompatImageView icon, LinearLayout patternTab, View patternTabIndicator, RecyclerView rvItems, AppCompatSeekBar seekBar, AppCompatTextView tvColorTab, AppCompatTextView tvPatternTab, AppCompatTextView tvValue) {
		super(bindingComponent, root, bindingComponentIndex);
		this.colorTab = colorTab;
		this.colorTabIndicator = colorTabIndicator;
		this.icon = icon;
		this.patternTab = patternTab;
		this.patternTabIndicator = patternTabIndicator;
		this.rvItems = rvItems;
		this.seekBar = seekBar;
		this.tvColorTab = tvColorTab;
		this.tvPatternTab = tvPatternTab;
		this.tvValue = tvValue;
	}
}
