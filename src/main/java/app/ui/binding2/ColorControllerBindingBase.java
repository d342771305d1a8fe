/*
 * Holds the colour editor's tab bar and its font, stroke and background panels for subclasses such
 * as ViewColorControllerBinding. Its constructor takes the panels in background, font, stroke,
 * tabs order, which differs from slot order, so that subclass passes bindings 4, 2, 3 and then 1.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import net.branera.texteditorlib.ui.view.color.background.ColorBackgroundControllerView;
import net.branera.texteditorlib.ui.view.color.font.ColorFontControllerView;
import net.branera.texteditorlib.ui.view.color.stroke.ColorStrokeControllerView;

/**
 * Views of the colour editor: a tab bar over the font, stroke and background panels, each
 * assigned once in the constructor.
 */
public abstract class ColorControllerBindingBase extends ViewDataBinding {

	public final ColorBackgroundControllerView backgroundPanel;
	public final ColorFontControllerView fontPanel;
	public final ColorStrokeControllerView strokePanel;
	public final TabLayout tabLayout;

	public ColorControllerBindingBase(Object bindingComponent, View root, int bindingComponentIndex, ColorBackgroundControllerView backgroundPanel, ColorFontControllerView fontPanel, ColorStrokeControllerView strokePanel, TabLayout tabLayout) {
		// ViewColorControllerBinding passes 0 here, as it observes no fields.
		super(bindingComponent, root, bindingComponentIndex);
		this.backgroundPanel = backgroundPanel;
		this.fontPanel = fontPanel;
		this.strokePanel = strokePanel;
		this.tabLayout = tabLayout;
	}
}
