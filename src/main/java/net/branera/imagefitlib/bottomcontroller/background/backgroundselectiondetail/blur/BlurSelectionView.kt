/*
 * Provides a panel with a seek bar for the blur level and apply and cancel buttons. setViewStates
 * saves the state to restore on cancel and the state to build on, sets the seek bar, and can
 * reveal the panel from a clicked item. Each seek bar change puts a new BlurModel into
 * confirmState and reports it at once as a live preview. Confirm reports the latest state, and
 * cancel reports the saved one and resets the seek bar after the exit animation. The back key acts
 * as cancel while the panel is visible.
 */
package net.branera.imagefitlib.bottomcontroller.background.backgroundselectiondetail.blur

import android.animation.Animator
import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.ViewAnimationUtils
import android.widget.FrameLayout
import android.widget.SeekBar
import app.databinding3.BlurLevelBinding
import backgrounditem.BackgroundDetailVisibilityListener
import backgrounditem.BackgroundItemModel
import app.graphics.locationInWindow
import app.background.LayoutIds
import app.seekbar.SeekBarChangeAdapter
import app.support.hide
import app.support.inflateBindingAttached
import app.support.show
import kotlin.math.hypot

class BlurSelectionView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

  /**
   * Receives every preview, and also the final confirm or cancel state.
   */
  private var blurChangedCallback: ((BackgroundItemModel?) -> Unit)? = null
  private var visibilityListener: BackgroundDetailVisibilityListener? = null
  /**
   * Both stay null until setViewStates runs, so a seek bar change before then reports null.
   */
  private var cancelState: BackgroundItemModel? = null
  private var confirmState: BackgroundItemModel? = null
  /**
   * Set only when revealFromView gets an item; while it is null, animateExit collapses towards the
   * corner (0,0).
   */
  private var revealCenter: Point? = null

  private val binding = inflateBindingAttached(LayoutIds.view_blur_selection) as BlurLevelBinding

  init {
    val blurModel = BlurModel()
    // The default model gives a seek bar range of 0..4 with a starting position of 2.
    binding.blurLevelSeekBar.max = blurModel.blurLevelMax
    binding.blurLevelSeekBar.progress = blurModel.blurLevel
    binding.blurLevelSeekBar.setOnSeekBarChangeListener(object : SeekBarChangeAdapter() {
      override fun onProgressChanged(
        seekBar: SeekBar,
        progress: Int,
        fromUser: Boolean
      ) {
        super.onProgressChanged(seekBar, progress, fromUser)
        // SeekBar also calls this when the position is changed in code and the value differs, so
        // setViewStates can trigger it too. BlurModel(progress) uses the default maximum, which
        // matches the seek bar max set above.
        confirmState = confirmState?.withModel(BlurModel(progress))
        blurChangedCallback?.invoke(confirmState)
      }
    })
    binding.applyButton.setOnClickListener(this::onConfirmClick)
    binding.cancelButton.setOnClickListener(this::onCancelClick)
    // Key events arrive only while this view has focus, and setViewStates requests that focus.
    setOnKeyListener(this::onKeyBack)
  }

  /**
   * Read from the seek bar position, not from confirmState.
   */
  val blurModel: BlurModel
    get() = BlurModel(binding.blurLevelSeekBar.progress)

  private fun onConfirmClick(@Suppress("UNUSED_PARAMETER") view: View) {
    confirm()
  }

  private fun onCancelClick(@Suppress("UNUSED_PARAMETER") view: View) {
    cancel()
  }

  private fun onKeyBack(
    @Suppress("UNUSED_PARAMETER") view: View,
    keyCode: Int,
    event: KeyEvent
  ): Boolean {
    // Both the down and up back events are consumed, but only the down event cancels, and only
    // when the panel is visible.
    return if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
      if (visibility == View.VISIBLE) cancel()
      true
    } else {
      false
    }
  }

  // Collapses this view towards the reveal centre, then hides it and runs onEnd
  fun animateExit(onEnd: () -> Unit = {}) {
    // The end radius is the view's diagonal, so the circle covers the whole view; for example,
    // 300x400 gives 500.
    val endRadius = hypot(measuredWidth.toDouble(), measuredHeight.toDouble()).toFloat()
    ViewAnimationUtils.createCircularReveal(this, revealCenter?.x ?: 0, revealCenter?.y ?: 0, endRadius, 0f)
      .setDuration(300)
      .apply {
        // onEnd runs before the view is hidden.
        addListener(RevealEndListener(onEnd, this@BlurSelectionView))
      }.start()
  }

  /**
   * The callback is cleared while the position is reset so no preview is reported, but the seek
   * bar listener still rebuilds confirmState with the restored level.
   */
  private fun restoreCancelProgress() {
    val model = cancelState?.model
    val callback = blurChangedCallback
    blurChangedCallback = null
    if (model is BlurModel) binding.blurLevelSeekBar.progress = model.blurLevel
    blurChangedCallback = callback
  }

  /**
   * confirmState is reported again even if it was already sent as a preview, and the visibility
   * listener is told at once, without waiting for the animation.
   */
  fun confirm() {
    blurChangedCallback?.invoke(confirmState)
    animateExit()
    visibilityListener?.onDetailHidden()
  }

  fun cancel() {
    blurChangedCallback?.invoke(cancelState)
    // The seek bar is restored only after the collapse ends, while the panel is out of sight.
    animateExit {
      restoreCancelProgress()
    }
    visibilityListener?.onDetailHidden()
  }

  fun setOnBlurChangedListener(onBlurChanged: (BackgroundItemModel?) -> Unit) {
    this.blurChangedCallback = onBlurChanged
  }

  fun setBackgroundDetailVisibilityListener(backgroundDetailVisibilityListener: BackgroundDetailVisibilityListener) {
    this.visibilityListener = backgroundDetailVisibilityListener
  }

  fun setViewStates(
    currentViewState: BackgroundItemModel,
    newViewState: BackgroundItemModel,
    clickedItemView: View?,
    reveal: Boolean
  ) {
    // The states are assigned before the seek bar moves, so any change it triggers builds on
    // newViewState. When reveal is false, only the states and the seek bar are updated.
    cancelState = currentViewState
    confirmState = newViewState
    val model = currentViewState.model
    if (model is BlurModel) {
      binding.blurLevelSeekBar.progress = model.blurLevel
    }
    if (!reveal) return

    revealFromView(clickedItemView)

    visibilityListener?.onDetailShown()
    // Makes the view focusable so onKeyBack receives the back key.
    isFocusableInTouchMode = true
    requestFocus()
  }

  // Shows this view with a circular reveal centred on the clicked item, if any
  fun revealFromView(
    clickedItemView: View?
  ) {
    if (clickedItemView != null) {
      val endRadius = hypot(measuredWidth.toDouble(), measuredHeight.toDouble()).toFloat()

      val itemLocation = clickedItemView.locationInWindow()
      val selfLocation = this.locationInWindow()
      // This is the clicked item's centre in this view's coordinates; for example, an item at
      // (100,900) of size 80x80 with this view at (0,600) gives (140,340).
      val coordinates = Point(itemLocation.x + clickedItemView.measuredWidth / 2 - selfLocation.x,
        itemLocation.y + clickedItemView.measuredHeight / 2 - selfLocation.y)
      revealCenter = coordinates

      // Depends on the measured size, so the view must already have been measured. show() runs
      // inside apply, before start, so the view is visible when the circle begins to grow.
      ViewAnimationUtils.createCircularReveal(this, revealCenter!!.x, revealCenter!!.y, 0f, endRadius)
        .setDuration(300)
        .apply {
          show()
        }
        .start()
    } else {
      // When there is no item, the panel is shown at once without animation, and the previous
      // revealCenter is kept.
      show()
    }
  }

  class RevealEndListener(
    val onEnd: () -> Unit,
    val view: BlurSelectionView
  ) :
    Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator?) = Unit
    override fun onAnimationCancel(animation: Animator?) = Unit
    override fun onAnimationStart(animation: Animator?) = Unit

    /**
     * Only the end event does anything; it runs onEnd first and then hides the view.
     */
    override fun onAnimationEnd(animation: Animator?) {
      onEnd()
      view.hide()
    }
  }
}
