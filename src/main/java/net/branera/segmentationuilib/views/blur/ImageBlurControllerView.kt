/*
 * A seek bar panel that reports blur level changes and can be hidden in two ways: by sliding down
 * out of its own bottom edge or by fading. Slide and fade each keep a state flag, so a repeated
 * request is ignored. Each animation starts from the last animated value (slideOffset, fadeAlpha),
 * so a reversed request carries on from the current position. Sliding needs the height that
 * onSizeChanged records, so both slide methods do nothing before the first layout pass.
 */
package net.branera.segmentationuilib.views.blur

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.databinding.DataBindingUtil
import app.databinding2.SeekBarBinding
import app.seekbar.SeekBarChangeAdapter
import net.branera.segmentationuilib.ViewFadeState
import net.branera.segmentationuilib.ViewSlideState
import app.editor.res.EditorLayoutRes

class ImageBlurControllerView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Called only for user drags and for resetBlurLevel, not when setInitialBlurLevel sets the
     * progress.
     */
    var blurProgressListener: ((blurLevel: Int) -> Unit)? = null

    private val binding: SeekBarBinding

    /**
     * Mirrors translationY as last set by the slide animator or onSizeChanged, and is the start
     * value of the next slide.
     */
    private var slideOffset = 0f
    /**
     * Stays 0 until the first onSizeChanged, which makes slideIn and slideOut return early and
     * keeps the alpha formula from dividing by zero.
     */
    private var height = 0f
    private var slideState = ViewSlideState.SLIDED_OUT

    private lateinit var slideAnimator: ValueAnimator

    /**
     * Mirrors the alpha last set by the fade animator, used as the start value of the next fade.
     */
    private var fadeAlpha = 0f

    private var fadeState = ViewFadeState.FADED_IN
    private lateinit var fadeAnimator: ValueAnimator

    val currentBlurLevel: Int
        get() = binding.seekBar.progress

    init {
        val inflater = LayoutInflater.from(context)

        // attachToRoot is true, so the layout's views become children of this LinearLayout.
        binding = DataBindingUtil.inflate(inflater, EditorLayoutRes.layout_blur, this, true)

        fadeAlpha = 1f
        fadeState = ViewFadeState.FADED_IN
        // Created with no values: fadeIn and fadeOut set the start and end values before each
        // start. No duration is set, so the ValueAnimator default applies.
        fadeAnimator = ValueAnimator.ofFloat().apply {
            addUpdateListener {
                fadeAlpha = it.animatedValue as Float
                alpha = it.animatedValue as Float
            }
        }

        slideState = ViewSlideState.SLIDED_OUT
        slideAnimator = ValueAnimator.ofFloat().apply {
            duration = 200
            // Example with height 300: an animated value of 150 gives translationY 150 and alpha 1
            // - 150/300 = 0.5, and a value of 300 gives alpha 0.
            addUpdateListener {
                slideOffset = it.animatedValue as Float
                translationY = it.animatedValue as Float
                // Fades out while sliding down towards the view's own height
                alpha = 1f - (it.animatedValue as Float / height)
            }
        }

        binding.seekBar.setOnSeekBarChangeListener(object : SeekBarChangeAdapter() {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Programmatic progress changes arrive with fromUser false, so they are not
                // reported here.
                if (fromUser) {
                    blurProgressListener?.invoke(progress)
                }
            }
        })
    }

    fun setInitialBlurLevel() {
        // This does not reach blurProgressListener, because the change is not made by the user.
        binding.seekBar.progress = 5
    }

    fun resetBlurLevel() {
        binding.seekBar.progress = 0
        // The listener is called by hand because the progress change above is filtered out as not
        // made by the user.
        blurProgressListener?.invoke(0)
    }

    fun fadeIn() {
        // A no-op unless the panel is currently faded out; clickability is restored before the
        // animation runs.
        if (fadeState == ViewFadeState.FADED_OUT) {
            fadeState = ViewFadeState.FADED_IN
            isClickable = true
            fadeAnimator.setFloatValues(fadeAlpha, 1f)
            fadeAnimator.start()
        }
    }

    fun fadeOut() {
        if (fadeState == ViewFadeState.FADED_IN) {
            fadeState = ViewFadeState.FADED_OUT
            isClickable = false
            fadeAnimator.setFloatValues(fadeAlpha, .0f)
            fadeAnimator.start()
        }
    }

    fun slideIn() {
        if (height == 0f) {
            return
        }

        // Example: if a slideOut stopped at offset 120, this animates from 120 to 0 rather than
        // from the full height.
        if (slideState == ViewSlideState.SLIDED_OUT) {
            slideState = ViewSlideState.SLIDED_IN
            isClickable = true
            slideAnimator.setFloatValues(slideOffset, .0f)
            slideAnimator.start()
        }
    }

    fun slideOut() {
        if (height == 0f) {
            return
        }

        if (slideState == ViewSlideState.SLIDED_IN) {
            slideState = ViewSlideState.SLIDED_OUT
            isClickable = false
            // The end value is the full height, which moves the panel completely below its own top
            // position.
            slideAnimator.setFloatValues(slideOffset, height)
            slideAnimator.start()
        }
    }

    /**
     * Only sets the flag, with no animation; the position follows at the next onSizeChanged (for
     * SLIDED_OUT) or at the next slide call.
     */
    fun setSlidedIn(slidedIn: Boolean) {
        slideState = if (slidedIn) ViewSlideState.SLIDED_IN else ViewSlideState.SLIDED_OUT
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // Recorded on every size change, so a later slideOut targets the new height.
        height = h.toFloat()

        // A slided out view stays moved down by its full height
        if (slideState == ViewSlideState.SLIDED_OUT) {
            translationY = height
            slideOffset = height
        }
    }
}
