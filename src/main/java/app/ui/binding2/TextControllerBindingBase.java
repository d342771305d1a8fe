/*
 * Holds final references to the text controller's tab layout and its five panel views, plus the
 * current TextControllerType. The subclass passes the views in from its mapping. It also
 * implements setControllerType, which writes controllerType and schedules the rebind that hands
 * the type to the tab setup.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import net.branera.texteditorlib.ui.util.view.SelectableTabLayout;
import net.branera.texteditorlib.ui.view.TextControllerType;
import net.branera.texteditorlib.ui.view.alignment.AlignmentControllerView;
import net.branera.texteditorlib.ui.view.color.ColorControllerView;
import net.branera.texteditorlib.ui.view.fonts.FontSelectionView;
import net.branera.texteditorlib.ui.view.preset.PresetSelectionView;
import net.branera.texteditorlib.ui.view.shadow.ShadowControllerView;

public abstract class TextControllerBindingBase extends ViewDataBinding {

	public final AlignmentControllerView alignmentView;
	public final ColorControllerView colorView;
	public final FontSelectionView fontSelectionView;
	public final PresetSelectionView presetSelectionView;
	public final ShadowControllerView shadowView;
	public final SelectableTabLayout tabLayoutTextController;

	/**
	 * Public and not final. Writing it directly skips the dirty bit, so the tabs are not refreshed
	 * until another rebind runs. setControllerType changes it and schedules that rebind.
	 */
	public TextControllerType controllerType;

	/**
	 * Stores each view as given. The argument order must match the subclass's slot casts.
	 */
	public TextControllerBindingBase(Object bindingComponent, View root, int bindingComponentIndex, AlignmentControllerView alignmentView, ColorControllerView colorView, FontSelectionView fontSelectionView, PresetSelectionView presetSelectionView, ShadowControllerView shadowView, SelectableTabLayout tabLayoutTextController) {
		super(bindingComponent, root, bindingComponentIndex);
		this.alignmentView = alignmentView;
		this.colorView = colorView;
		this.fontSelectionView = fontSelectionView;
		this.presetSelectionView = presetSelectionView;
		this.shadowView = shadowView;
		this.tabLayoutTextController = tabLayoutTextController;
	}

	/**
	 * The subclass implementation stores the type, marks it dirty and requests a rebind.
	 */
	public abstract void setControllerType(TextControllerType controllerType);

}
