/*
 * Shows two seek bars with value labels that edit the blur and opacity of a text shadow.
 * setShadowAdjustData stores a snapshot and places each bar on a 0 to 100 scale taken from that
 * value's own range. A user drag maps the bar position back into the range, replaces the stored
 * snapshot with an updated copy and passes it to the blur or opacity listener. Drags made before
 * the first setShadowAdjustData call change nothing.
 */
package net.branera.texteditorlib.ui.view.shadow.adjust

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.databinding.DataBindingUtil
import app.ui.binding2.BlurOpacityBindingBase
import net.branera.texteditorlib.ui.data.Range
import net.branera.texteditorlib.ui.data.model.shadow.TextStyleShadowAdjustData
import res.R
import app.seekbar.SeekBarChangeAdapter

class ShadowAdjustControllerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding: BlurOpacityBindingBase

    /**
     * Latest shadow settings; each user drag replaces it, so blur and opacity edits add up in one
     * snapshot instead of each starting from the data first passed in.
     */
    private var shadowAdjustData: TextStyleShadowAdjustData? = null

    init {
        val inflater = LayoutInflater.from(context)

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.view_shadow_adjust_controller,
            this,
            true
        )
        binding.seekBarBlur.setOnSeekBarChangeListener(object : SeekBarChangeAdapter() {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                super.onProgressChanged(seekBar, progress, fromUser)
                // Progress set from setShadowAdjustData also arrives here with fromUser false, so
                // that path neither rewrites the snapshot nor calls the listeners.
                if (fromUser) {
                    shadowAdjustData?.let {
                        shadowAdjustData = it.copy(
                            blurValue = it.blurRange.fromProgress(progress.toFloat())
                        )
                        blurChangeListener?.invoke(shadowAdjustData!!)
                        // The label shows the value as a whole percent of its range, so it follows
                        // the bar position up to truncation.
                        binding.textViewBlurValue.text =
                            shadowAdjustData!!.blurRange.toPercentValue(shadowAdjustData!!.blurValue).toInt()
                                .toString()
                    }
                }
            }
        })
        binding.seekBarOpacity.setOnSeekBarChangeListener(object : SeekBarChangeAdapter() {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                super.onProgressChanged(seekBar, progress, fromUser)
                if (fromUser) {
                    shadowAdjustData?.let {
                        shadowAdjustData = it.copy(
                            opacityValue = it.opacityRange.fromProgress(progress.toFloat())
                        )
                        opacityChangeListener?.invoke(shadowAdjustData!!)
                        binding.textViewOpacityValue.text =
                            shadowAdjustData!!.opacityRange.toPercentValue(shadowAdjustData!!.opacityValue).toInt()
                                .toString()
                    }
                }
            }
        })
    }

    /**
     * Maps a value onto the 0 to 100 bar scale: with start 0 and end 20, a value of 5 gives 25.
     * Values outside the range give positions outside 0 to 100, and a range whose end equals its
     * start divides by zero, which in float math yields NaN or infinity rather than an exception.
     */
    private fun Range.toProgress(value: Float): Float {
        return 100 * (value - start) / (end - start)
    }

    private fun Range.toPercentValue(value: Float): Float {
        return 100 * (value - start) / (end - start)
    }

    /**
     * Inverse of toProgress: bar position 25 on a range from 0 to 20 gives back 5.
     */
    private fun Range.fromProgress(value: Float): Float {
        return (end - start) * value / 100 + start
    }

    private var blurChangeListener: ((TextStyleShadowAdjustData) -> Unit)? = null
    fun setShadowAdjustBlurChangeListener(shadowAdjustBlurChangeListener: (TextStyleShadowAdjustData) -> Unit) {
        this.blurChangeListener = shadowAdjustBlurChangeListener
    }

    fun setShadowAdjustData(shadowAdjustData: TextStyleShadowAdjustData) {
        this.shadowAdjustData = shadowAdjustData
        // The maximum is set before the progress so the new position is checked against 100; the
        // fractional position is truncated, so 62.9 becomes 62.
        binding.seekBarBlur.max = 100
        binding.seekBarBlur.progress = shadowAdjustData.blurRange.toProgress(shadowAdjustData.blurValue).toInt()
        binding.textViewBlurValue.text =
            shadowAdjustData.blurRange.toPercentValue(shadowAdjustData.blurValue).toInt().toString()

        binding.seekBarOpacity.max = 100
        binding.seekBarOpacity.progress =
            shadowAdjustData.opacityRange.toProgress(shadowAdjustData.opacityValue).toInt()
        binding.textViewOpacityValue.text =
            shadowAdjustData.opacityRange.toPercentValue(shadowAdjustData.opacityValue).toInt().toString()
    }

    private var opacityChangeListener: ((TextStyleShadowAdjustData) -> Unit)? = null
    fun setShadowAdjustOpacityChangeListener(shadowAdjustOpacityChangeListener: (TextStyleShadowAdjustData) -> Unit) {
        this.opacityChangeListener = shadowAdjustOpacityChangeListener
    }

    companion object
}
