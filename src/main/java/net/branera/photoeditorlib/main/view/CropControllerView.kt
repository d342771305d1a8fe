/*
 * A LinearLayout panel of four crop buttons that reports each click as a CropDetailAction through
 * onCropControllerChildClicked and slides vertically in and out of view. onSizeChanged stores the
 * view's height in slideHeight, which is the translationY of the slid-out position; the slid-in
 * position is translationY 0. slideOut and toggleSlide switch slideState and clickability at once,
 * then animate from currentTranslationY, which the animator's updates keep current, so reversing
 * mid-animation continues from where the view is. Both do nothing until a size change has given a
 * nonzero height.
 */
package net.branera.photoeditorlib.main.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import app.ui.binding5.LinearLayoutsBinding
import net.branera.photoeditorlib.main.action.CropDetailAction
import app.photo2.PhotoEditorLayouts
import net.branera.segmentationuilib.ViewSlideState

class CropControllerView : LinearLayout {

  private val binding: LinearLayoutsBinding =
      DataBindingUtil.inflate(LayoutInflater.from(context), PhotoEditorLayouts.view_crop_controller, this, true)

  // Translation used when the view is slid out, i.e. its own height.
  private var slideHeight: Float = 0f
  /**
   * This is the last translationY written by the animator or onSizeChanged, and it is the start
   * point of the next animation.
   */
  private var currentTranslationY: Float = 0f
  /**
   * The view starts slid out, so the first size change pushes it down by its own height.
   */
  private var slideState = ViewSlideState.SLIDED_OUT
  // Animates translationY between the slid-in and slid-out positions.
  private val animator = ValueAnimator.ofFloat()
  var onCropControllerChildClicked: ((CropDetailAction) -> Unit)? = null

  constructor(
      context: Context,
      attrs: AttributeSet?,
      defStyleAttr: Int
  ) : super(context, attrs, defStyleAttr)

  constructor(
      context: Context,
      attrs: AttributeSet?
  ) : super(context, attrs)

  constructor(context: Context) : super(context)

  init {
    // Each slide lasts 200 ms.
    animator.duration = 200L
    animator.addUpdateListener {
      onAnimationUpdate(it)
    }
    binding.layoutActionCrop.setOnClickListener {
      onCropButtonClicked(it)
    }
    binding.layoutActionTransform.setOnClickListener {
      onTransformButtonClicked(it)
    }
    binding.layoutActionRotate.setOnClickListener {
      onRotateButtonClicked(it)
    }
    binding.layoutActionFlip.setOnClickListener {
      onFlipButtonClicked(it)
    }
  }

  private fun onCropButtonClicked(v: View) {
    onCropControllerChildClicked?.invoke(CropDetailAction.CROP)
  }

  private fun onTransformButtonClicked(v: View) {
    onCropControllerChildClicked?.invoke(CropDetailAction.TRANSFORM)
  }

  private fun onRotateButtonClicked(v: View) {
    onCropControllerChildClicked?.invoke(CropDetailAction.ROTATE)
  }

  private fun onFlipButtonClicked(v: View) {
    onCropControllerChildClicked?.invoke(CropDetailAction.FLIP)
  }

  private fun onAnimationUpdate(valueAnimator: ValueAnimator) {
    currentTranslationY = (valueAnimator.animatedValue as Float)
    translationY = (valueAnimator.animatedValue as Float)
  }

  fun isSlidedIn(): Boolean {
    return slideState == ViewSlideState.SLIDED_IN
  }

  fun slideOut() {
    // Before layout the height is 0, so the request is ignored and slideState stays unchanged.
    if (slideHeight == 0f) return

    // This only acts when the view is slid in; unlike toggleSlide, a call while it is already out
    // does nothing.
    if (slideState == ViewSlideState.SLIDED_IN) {
      slideState = ViewSlideState.SLIDED_OUT
      // Clicks are disabled immediately, while the view is still animating away.
      isClickable = false
      animator.setFloatValues(currentTranslationY, slideHeight)
      animator.start()
    }
  }

  fun toggleSlide() {
    if (slideHeight == 0f) return

    if (slideState == ViewSlideState.SLIDED_OUT) {
      slideState = ViewSlideState.SLIDED_IN
      isClickable = true
      // The target 0 is the view's resting, fully visible position.
      animator.setFloatValues(currentTranslationY, 0f)
      animator.start()
    } else {
      slideState = ViewSlideState.SLIDED_OUT
      isClickable = false
      animator.setFloatValues(currentTranslationY, slideHeight)
      animator.start()
    }
  }

  override fun onSizeChanged(
      w: Int,
      h: Int,
      oldw: Int,
      oldh: Int
  ) {
    super.onSizeChanged(w, h, oldw, oldh)
    slideHeight = h.toFloat()

    // The view is repositioned only while slid out; for example, a new height of 120 gives
    // translationY 120. When slid in, it stays at 0.
    if (slideState == ViewSlideState.SLIDED_OUT) {
      translationY = slideHeight
      currentTranslationY = slideHeight
    }
  }
}
