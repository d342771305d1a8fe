package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import app.editor.res.SegmentationFragmentInitialViewState;

import net.branera.segmentationuilib.views.background.selection.ImageBackgroundSelectionView;
import net.branera.segmentationuilib.views.blur.ImageBlurControllerView;
import net.branera.segmentationuilib.views.motion.ImageMotionControllerView;
import net.branera.segmentationuilib.views.spiral.selection.ImageSpiralSelectionView;

/**
 * Holds the background, blur, motion and spiral controller views and the tab bar. The settings
 * value lives in mSettings.
 */
public abstract class EditorBinding extends ViewDataBinding {

  /**
   * This field is public and not final. Writing it directly bypasses setSettings and any rebind
   * that setSettings requests.
   */
  public SegmentationFragmentInitialViewState mSettings;
  public final ImageBackgroundSelectionView imageBackgroundSelection;
  public final ImageBlurControllerView blurController;
  public final ImageMotionControllerView motionController;
  public final ImageSpiralSelectionView spiralSelection;
  public final TabLayout tabLayout;

  /**
   * Every view is final and assigned once here. localFieldCount goes straight to the base class.
   */
  public EditorBinding(Object bindingComponent, View root, int localFieldCount, ImageBackgroundSelectionView imageBackgroundSelection, ImageBlurControllerView blurController, ImageMotionControllerView motionController, ImageSpiralSelectionView spiralSelection, TabLayout tabLayout) {
    super(bindingComponent, root, localFieldCount);
    this.imageBackgroundSelection = imageBackgroundSelection;
    this.blurController = blurController;
    this.motionController = motionController;
    this.spiralSelection = spiralSelection;
    this.tabLayout = tabLayout;
  }

  public abstract void setSettings(SegmentationFragmentInitialViewState Settings);
}
