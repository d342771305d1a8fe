/*
 * Holds the editor screen's views (background and spiral selection views, blur and motion
 * controller views, an outline edit view and a tab layout) together with the
 * SegmentationFragmentInitialViewState a subclass binds to them. The constructor stores the view
 * references it is given and does nothing else. setSettings is abstract, so storing the state and
 * scheduling a rebind is left to the subclass.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import app.editor.res.SegmentationFragmentInitialViewState;

import net.branera.segmentationuilib.views.background.selection.ImageBackgroundSelectionView;
import net.branera.segmentationuilib.views.blur.ImageBlurControllerView;
import net.branera.segmentationuilib.views.motion.ImageMotionControllerView;
import net.branera.segmentationuilib.views.outline.view.OutlineEditView;
import net.branera.segmentationuilib.views.spiral.selection.ImageSpiralSelectionView;

public abstract class EditorBinding extends ViewDataBinding {

  /**
   * Public and non-final: it stays null until a subclass's setSettings stores a value, and it can
   * be read directly as well as through getSettings.
   */
  public SegmentationFragmentInitialViewState mSettings;
  public final ImageBackgroundSelectionView backgroundSelectionView;
  public final ImageBlurControllerView blurControllerView;
  public final ImageMotionControllerView motionControllerView;
  public final ImageSpiralSelectionView spiralSelectionView;
  public final TabLayout tabLayout;
  public final OutlineEditView outlineEditView;

  /**
   * localFieldCount goes to ViewDataBinding as the number of observable fields the subclass
   * tracks. Each view is stored as received with no null check, so a missing view only shows up
   * when its field is used.
   */
  public EditorBinding(Object bindingComponent, View root, int localFieldCount, ImageBackgroundSelectionView backgroundSelectionView, ImageBlurControllerView blurControllerView, ImageMotionControllerView motionControllerView, ImageSpiralSelectionView spiralSelectionView, TabLayout tabLayout, OutlineEditView outlineEditView) {
    super(bindingComponent, root, localFieldCount);
    this.backgroundSelectionView = backgroundSelectionView;
    this.blurControllerView = blurControllerView;
    this.motionControllerView = motionControllerView;
    this.spiralSelectionView = spiralSelectionView;
    this.tabLayout = tabLayout;
    this.outlineEditView = outlineEditView;
  }

  public SegmentationFragmentInitialViewState getSettings() {
    return mSettings;
  }

  public abstract void setSettings(SegmentationFragmentInitialViewState Settings);
}
