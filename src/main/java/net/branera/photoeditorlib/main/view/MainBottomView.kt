/*
 * Bottom bar of the photo editor that holds a TabLayout and a CropControllerView and forwards tab
 * choices and crop-detail clicks to callbacks set by the host. A tab whose tag is an Action drives
 * the crop controller (SHOW_CROP_CONTROLLER toggles it, any other action slides it out) and is
 * then passed to onActionSelected. The listeners are wired in the three-argument constructor, and
 * the other two constructors delegate to it, so every construction path gets them.
 */
package net.branera.photoeditorlib.main.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.android.material.tabs.TabLayout
import app.ui.binding5.CropBinding
import app.editor.MainBottomViewState
import app.editor.isFromUserLock
import net.branera.photoeditorlib.main.action.Action
import net.branera.photoeditorlib.main.action.CropDetailAction
import app.photo2.PhotoEditorLayouts
import app.support.inflateBindingAttached

class MainBottomView : FrameLayout {
  private val binding: CropBinding = inflateBindingAttached(PhotoEditorLayouts.view_main_bottom) as CropBinding

  /**
   * This stays null until setOnActionSelected is called, and events before that are dropped.
   */
  private var onActionSelected: ((Action) -> Unit)? = null
  private var onCropDetailActionSelected: ((CropDetailAction) -> Unit)? = null

  constructor(
      context: Context,
      attrs: AttributeSet?,
      defStyleAttr: Int
  ) : super(context, attrs, defStyleAttr) {

    initTabLayout()

    binding.cropControllerView.onCropControllerChildClicked = { cropDetailAction ->
      onCropDetailAction(cropDetailAction)
    }
  }

  constructor(
      context: Context,
      attrs: AttributeSet?
  ) : this(context, attrs, 0)

  constructor(context: Context) : this(context, null, 0)

  private fun onCropDetailAction(cropDetailAction: CropDetailAction) {
    onCropDetailActionSelected?.invoke(cropDetailAction)
  }

  fun setOnActionSelected(onActionSelected: (Action) -> Unit) {
    this.onActionSelected = onActionSelected
  }

  fun setOnCropDetailActionSelected(onCropDetailActionSelected: (CropDetailAction) -> Unit) {
    this.onCropDetailActionSelected = onCropDetailActionSelected
  }

  fun toggleCropController() {
    binding.cropControllerView.toggleSlide()
  }

  fun isCropControllerSlidedIn(): Boolean {
    return binding.cropControllerView.isSlidedIn()
  }

  fun setInitialViewState(initialViewState: MainBottomViewState) {
    binding.viewModel = initialViewState
  }

  private fun initTabLayout() {
    binding.tabLayoutPhotoEditor.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
      override fun onTabSelected(tab: TabLayout.Tab?) {
        val tag = tab?.tag
        // A tab whose tag is null or not an Action is ignored by both the crop controller and the
        // callback.
        tag?.takeIf { it is Action }?.let {
          updateCropController(it as Action)
          onActionSelected?.invoke(it)
        }
        binding.tabLayoutPhotoEditor.isFromUserLock()
      }

      override fun onTabUnselected(tab: TabLayout.Tab?) {}

      // Reselection runs the same handling, so tapping the crop tab again toggles the controller
      // back.
      override fun onTabReselected(tab: TabLayout.Tab?) {
        val tag = tab?.tag
        tag?.takeIf { it is Action }?.let {
          updateCropController(it as Action)
          onActionSelected?.invoke(it)
        }
      }
    })
  }

  private fun updateCropController(action: Action) {
    when (action) {
      // Repeated selections of this action alternate in and out; slideOut is a no-op when the
      // controller is already out.
      Action.SHOW_CROP_CONTROLLER -> binding.cropControllerView.toggleSlide()
      else -> binding.cropControllerView.slideOut()
    }
  }
}
