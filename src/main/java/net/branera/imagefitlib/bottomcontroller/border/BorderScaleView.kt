/*
 * Shows a seek bar whose 0..200 range is centred at 100 and displays the offset from that centre.
 * Each change is reported to the registered listener as a BorderScaleData holding the offset and a
 * scale factor. The factor is measured against lastProgress, the previously reported progress. The
 * init block seeds lastProgress before the first updateScale call, so the first report has factor
 * 1.0.
 */
package net.branera.imagefitlib.bottomcontroller.border

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.SeekBar
import app.background.LayoutIds
import app.databinding3.BorderScaleBinding
import app.seekbar.SeekBarChangeAdapter
import app.support.inflateBindingAttached
import border.BorderScaleData

class BorderScaleView @JvmOverloads constructor(

        context: Context,

        attrs: AttributeSet? = null,

        defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        private fun notifyProgressChanged(view: BorderScaleView, progress: Int, fromUser: Boolean) {
            view.updateScale(progress, fromUser)
        }
    }

    val binding: BorderScaleBinding = inflateBindingAttached(LayoutIds.view_border_scale) as BorderScaleBinding

    private var lastProgress: Int = 0

    init {
        binding.borderSeekBar.max = 200
        binding.borderSeekBar.progress = 100
        lastProgress = binding.borderSeekBar.progress

        // Runs before any listener can be set, so it only updates the text and lastProgress.
        updateScale(binding.borderSeekBar.progress, false)

        binding.borderSeekBar.setOnSeekBarChangeListener(object : SeekBarChangeAdapter() {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                super.onProgressChanged(seekBar, progress, fromUser)
                notifyProgressChanged(this@BorderScaleView, progress, true)
            }
        })
    }

    /**
     * If the bar was elsewhere, assigning progress fires the change listener first, which reports
     * the move and sets lastProgress to 100. The explicit call then reports offset 0 with factor
     * 1.0.
     */
    fun resetProgress() {
        binding.borderSeekBar.progress = 100
        updateScale(100, false)
    }

    fun updateScale(progress: Int, fromUser: Boolean) {
        // Maps 0..200 to -100..100; for example, progress 130 shows 30.
        val correctProgress = progress - 100
        binding.scaleTextView.text = correctProgress.toString()
        // Scale factor relative to the previously reported progress
        val newScale: Float = 1.0f + (progress - lastProgress).toFloat() / 1000
        scaleChangeListener?.invoke(BorderScaleData(correctProgress, newScale))
        // Must follow the report so that the next factor is measured from this value.
        lastProgress = progress
    }

    private var scaleChangeListener: ((BorderScaleData) -> Unit)? = null

    fun setScaleChangeListener(onScaleChangeListener: (BorderScaleData) -> Unit) {
        scaleChangeListener = onScaleChangeListener
    }

}
