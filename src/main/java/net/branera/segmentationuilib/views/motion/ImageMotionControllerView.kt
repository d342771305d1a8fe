/*
 * Reports user drags of the two seek bars to listeners set after construction, and moves the panel
 * by animating its own alpha and translationY. The slide animator and the fade animator both write
 * alpha: sliding ties it to the distance moved, fading sets it directly, so whichever updates last
 * wins. Each fade or slide call flips its state before starting, which makes a repeated call do
 * nothing. Each animation starts from the last stored value, so reversing midway continues from
 * there. Slides need the height that onSizeChanged records.
 */
package net.branera.segmentationuilib.views.motion

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.databinding.DataBindingUtil
import app.databinding2.SeekBarPairBinding
import app.editor.res.EditorLayoutRes
import app.seekbar.SeekBarChangeAdapter
import net.branera.segmentationuilib.ViewFadeState
import net.branera.segmentationuilib.ViewSlideState

/**
 * The motion tab's panel: two seek bars, the density of the motion trail (first) and its
 * opacity (second). Only user drags are reported. Like the blur panel it can fade, and slide
 * down out of view; repeating a fade or slide in the same direction does nothing.
 */
class ImageMotionControllerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Null until its setter is called; user drags before that are dropped.
     */
    private var densityProgressListener: ((Int) -> Unit)? = null
    private var alphaProgressListener: ((Int) -> Unit)? = null

    private val binding: SeekBarPairBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), EditorLayoutRes.layout_motion, this, true)

    /**
     * slideOffset is the current translationY in pixels: 0 when shown, viewHeight when fully down.
     * viewHeight stays 0 until the first size change.
     */
    private var slideOffset = 0f
    private var viewHeight = 0f
    private var slideState = ViewSlideState.SLIDED_OUT
    private val slideAnimator = ValueAnimator.ofFloat().apply {
        duration = 200
        addUpdateListener {
            slideOffset = it.animatedValue as Float
            translationY = slideOffset
            // Alpha falls with distance: with a height of 400 and an offset of 100, alpha is 0.75;
            // at offset 0 it is 1 and at full height 0.
            alpha = 1f - slideOffset / viewHeight
        }
    }

    /**
     * Holds the last animated value, so a reversed fade starts where the previous one stopped,
     * e.g. from 0.4 back to 1 instead of jumping.
     */
    private var fadeAlpha = 1f
    private var fadeState = ViewFadeState.FADED_IN
    private val fadeAnimator = ValueAnimator.ofFloat().apply {
        addUpdateListener {
            fadeAlpha = it.animatedValue as Float
            alpha = fadeAlpha
        }
    }

    /**
     * Read from the seek bar, so progress set by code shows here even though the listeners are
     * never told of it.
     */
    val currentMotionDensity: Int
        get() = binding.seekBarStart.progress

    val currentMotionAlpha: Int
        get() = binding.seekBarEnd.progress

    init {
        binding.seekBarStart.setOnSeekBarChangeListener(object : SeekBarChangeAdapter() {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) densityProgressListener?.invoke(progress)
            }
        })
        binding.seekBarEnd.setOnSeekBarChangeListener(object : SeekBarChangeAdapter() {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) alphaProgressListener?.invoke(progress)
            }
        })
    }

    fun setDensityProgressListener(listener: (Int) -> Unit) {
        densityProgressListener = listener
    }

    fun setAlphaProgressListener(listener: (Int) -> Unit) {
        alphaProgressListener = listener
    }

    fun fadeIn() {
        if (fadeState == ViewFadeState.FADED_OUT) {
            fadeState = ViewFadeState.FADED_IN
            isClickable = true
            // Starting at fadeAlpha rather than 0 lets a fade-in that interrupts a fade-out carry
            // on smoothly; start() runs the animator again with the new range.
            fadeAnimator.setFloatValues(fadeAlpha, 1f)
            fadeAnimator.start()
        }
    }

    fun fadeOut() {
        if (fadeState == ViewFadeState.FADED_IN) {
            fadeState = ViewFadeState.FADED_OUT
            isClickable = false
            fadeAnimator.setFloatValues(fadeAlpha, 0f)
            fadeAnimator.start()
        }
    }

    fun slideIn() {
        // Before the first layout there is no height to slide from, so the call is dropped.
        if (viewHeight == 0f) return
        if (slideState == ViewSlideState.SLIDED_OUT) {
            slideState = ViewSlideState.SLIDED_IN
            isClickable = true
            slideAnimator.setFloatValues(slideOffset, 0f)
            slideAnimator.start()
        }
    }

    fun slideOut() {
        if (viewHeight == 0f) return
        if (slideState == ViewSlideState.SLIDED_IN) {
            slideState = ViewSlideState.SLIDED_OUT
            // Moves down by the whole height from wherever the panel is now.
            slideAnimator.setFloatValues(slideOffset, viewHeight)
            slideAnimator.start()
        }
    }

    /**
     * Sets the slide state without animating; a slided-out panel is moved down at the next
     * size change.
     */
    fun setSlideIn(slidedIn: Boolean) {
        slideState = if (slidedIn) ViewSlideState.SLIDED_IN else ViewSlideState.SLIDED_OUT
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewHeight = h.toFloat()
        // After a resize, keeps a hidden panel exactly one height below its place and gives the
        // next slideIn its starting offset.
        if (slideState == ViewSlideState.SLIDED_OUT) {
            translationY = viewHeight
            slideOffset = viewHeight
        }
    }
}
