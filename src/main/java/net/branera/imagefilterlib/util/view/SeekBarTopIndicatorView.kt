/*
 * Shows a progress label that follows a SeekBar thumb. Callers pass the seek bar, progress and
 * direction to updateIndicatorPosition, which sets the text through formatProgress and moves the
 * label with a margin on its leading side. fadeIn and fadeOut animate the label's alpha over 300
 * ms. The inset and extra margin are read from dimension resources once, at construction.
 */
package net.branera.imagefilterlib.util.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.SeekBar
import app.imagefilter.databinding.ProgressBinding
import net.branera.filterdatalib.japper.model.FilterProgressDirection
import app.filter.state.DimenRes
import app.filter.state.LayoutRes
import app.support.inflateBindingAttached

class SeekBarTopIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    RelativeLayout(context, attrs, defStyleAttr) {

    val binding = inflateBindingAttached<ProgressBinding>(
        LayoutRes.view_seekbar_top_indicator
    )

    private var paddingInset = resources.getDimensionPixelSize(DimenRes.paddingInsetSeekbar)
    private var indicatorMarginExtra = resources.getDimensionPixelSize(DimenRes.seekbarIndicatorMarginExtra)

   /**
    * Max falls back to 1 with no seek bar. Unidirectional gives a percent of max: max 200,
    * progress 50 gives 25. Bidirectional gives the offset from the centre scaled to ±50: max 200,
    * progress 150 gives (150-100)*50/100 = 25, and progress 0 gives -50. toInt truncates toward
    * zero.
    */
   private fun formatProgress(
        seekBar: SeekBar?,
        progressValue: Int,
        progressDirection: FilterProgressDirection
    ): String =
        with(seekBar?.max?.toFloat() ?: 1f) {
            val half = this / 2F
            when (progressDirection) {
                FilterProgressDirection.UNIDIRECTIONAL -> (progressValue * 100F / this).toInt()
                FilterProgressDirection.BIDIRECTIONAL -> ((progressValue - half) * 50F / half).toInt()
            }
        }.toString()

    fun fadeOut() {
        binding.progressLayout.animate().alpha(0F).setDuration(300).start()
    }

    fun updateIndicatorPosition(
        seekBar: SeekBar?,
        progress: Int,
        direction: FilterProgressDirection
    ) {
        // Track width without the inset on both sides, times progress/max. Width 500, inset 20,
        // progress 100 of 200 gives 460*100/200 = 230.
        val progX: Float =
            ((seekBar?.measuredWidth ?: 0) - (paddingInset * 2)).toFloat() * progress / (seekBar?.max
                ?: 0)
        binding.progressText.text = formatProgress(seekBar, progress, direction)
        val lp = binding.progressLayout.layoutParams
        // The margin is set on the start edge: left for LTR and right for RTL. With the numbers
        // above it is 230 + 10 - indicatorMarginExtra.
        when (layoutDirection) {
            View.LAYOUT_DIRECTION_LTR -> (lp as ViewGroup.MarginLayoutParams).leftMargin =
                progX.toInt() + (paddingInset / 2F).toInt() - indicatorMarginExtra
            View.LAYOUT_DIRECTION_RTL -> (lp as ViewGroup.MarginLayoutParams).rightMargin =
                progX.toInt() + (paddingInset / 2F).toInt() - indicatorMarginExtra
        }
        // Setting layoutParams again makes the view request a new layout, so the changed margin
        // takes effect.
        binding.progressLayout.layoutParams = lp
    }

    fun fadeIn() {
        binding.progressLayout.animate().alpha(1F).setDuration(300).start()
    }

    companion object
}
