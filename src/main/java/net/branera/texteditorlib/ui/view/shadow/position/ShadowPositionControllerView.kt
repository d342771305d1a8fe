/*
 * Shows horizontal and vertical seek bars with labels that edit a text shadow's offset.
 * setShadowPositionData stores a snapshot and places each bar on a 0 to 100 scale from that axis's
 * range. A user drag maps the position back into the range, replaces the snapshot with an updated
 * copy and passes it to that axis's listener. Labels use a centered scale for ranges starting
 * below zero, so the bar's midpoint reads 0. Drags before the first setShadowPositionData call
 * change nothing.
 */
package net.branera.texteditorlib.ui.view.shadow.position

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.databinding.DataBindingUtil
import app.ui.binding2.SeekBarControllerBindingBase
import net.branera.texteditorlib.ui.data.Range
import net.branera.texteditorlib.ui.data.model.shadow.TextStyleShadowPositionData
import res.R
import app.seekbar.SeekBarChangeAdapter

class ShadowPositionControllerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding: SeekBarControllerBindingBase

    /**
     * Holds both axes together: a horizontal drag keeps the vertical value from earlier drags and
     * the other way round.
     */
    private var shadowPositionData: TextStyleShadowPositionData? = null

    init {
        val inflater = LayoutInflater.from(context)

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.view_shadow_position_controller,
            this,
            true
        )
        binding.seekBarHorizontal.setOnSeekBarChangeListener(object : SeekBarChangeAdapter() {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                super.onProgressChanged(seekBar, progress, fromUser)
                // Progress set from setShadowPositionData also arrives here with fromUser false
                // and is skipped, so setting data never calls the listeners.
                if (fromUser) {
                    shadowPositionData?.let {
                        val value = it.horizontalRange.fromProgress(progress.toFloat())
                        shadowPositionData = it.copy(horizontalValue = value)
                        horizontalChangeListener?.invoke(shadowPositionData!!)
                        binding.textViewHorizontalValue.text =
                            shadowPositionData!!.horizontalRange.toCenteredProgress(shadowPositionData!!.horizontalValue)
                                .toInt()
                                .toString()
                    }
                }
            }
        })
        binding.seekBarVertical.setOnSeekBarChangeListener(object : SeekBarChangeAdapter() {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                super.onProgressChanged(seekBar, progress, fromUser)
                if (fromUser) {
                    shadowPositionData?.let {
                        val value = it.verticalRange.fromProgress(progress.toFloat())
                        shadowPositionData = it.copy(verticalValue = value)
                        verticalChangeListener?.invoke(shadowPositionData!!)
                        binding.textViewVerticalValue.text =
                            shadowPositionData!!.verticalRange.toCenteredProgress(shadowPositionData!!.verticalValue)
                                .toInt()
                                .toString()
                    }
                }
            }
        })
    }

    /**
     * Bar position for a value: a range from 0 to 40 with value 10 gives 25. An equal start and
     * end divides by zero and yields NaN or infinity.
     */
    private fun Range.toProgress(value: Float): Float {
        return 100 * (value - start) / (end - start)
    }

    // Ranges that start below zero are shifted so that their middle reads as zero
    private fun Range.toCenteredProgress(value: Float): Float {
        // For a range from -10 to 10, value 0 gives 50 - 50 = 0 and value 10 gives 50; a range
        // from 0 to 40 with value 10 reads 25, the same as the bar position.
        return if (start < 0) {
            100 * (value - start) / (end - start) - 50
        } else {
            100 * (value - start) / (end - start)
        }
    }

    /**
     * Inverse of toProgress: position 75 on a range from -10 to 10 gives 20 * 75 / 100 - 10 = 5.
     */
    private fun Range.fromProgress(value: Float): Float {
        return (end - start) * value / 100 + start
    }

    fun setShadowPositionData(shadowPositionData: TextStyleShadowPositionData) {
        this.shadowPositionData = shadowPositionData

        // Each max is set before its progress so the position is checked against 100; the float
        // position is truncated, so 49.6 becomes 49.
        binding.seekBarVertical.max = 100
        binding.seekBarVertical.progress =
            shadowPositionData.verticalRange.toProgress(shadowPositionData.verticalValue).toInt()
        binding.textViewVerticalValue.text =
            shadowPositionData.verticalRange.toCenteredProgress(shadowPositionData.verticalValue).toInt().toString()

        binding.seekBarHorizontal.max = 100
        binding.seekBarHorizontal.progress =
            shadowPositionData.horizontalRange.toProgress(shadowPositionData.horizontalValue).toInt()
        binding.textViewHorizontalValue.text =
            shadowPositionData.horizontalRange.toCenteredProgress(shadowPositionData.horizontalValue).toInt()
                .toString()
    }

    private var horizontalChangeListener: ((TextStyleShadowPositionData) -> Unit)? = null
    fun setShadowPositionHorizontalChangeListener(
        shadowPositionHorizontalChangeListener: (TextStyleShadowPositionData) -> Unit
    ) {
        this.horizontalChangeListener = shadowPositionHorizontalChangeListener
    }

    private var verticalChangeListener: ((TextStyleShadowPositionData) -> Unit)? = null
    fun setShadowPositionVerticalChangeListener(
        shadowPositionVerticalChangeListener: (TextStyleShadowPositionData) -> Unit
    ) {
        this.verticalChangeListener = shadowPositionVerticalChangeListener
    }

    companion object
}
