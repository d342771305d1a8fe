/*
 * A CardView whose width is worked out from its height instead of from the width its parent
 * offers.
 */
package net.branera.billinguilib.featurelist

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.cardview.widget.CardView

class FeatureSquareCardView(context: Context, set: AttributeSet?) : CardView(context, set) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The width spec keeps the height's mode and half its size. For example, a 400px height
        // spec becomes a 200px width spec, whatever width the parent asked for.
        super.onMeasure(
            View.MeasureSpec.makeMeasureSpec(
                View.MeasureSpec.getSize(heightMeasureSpec) / 2,
                View.MeasureSpec.getMode(heightMeasureSpec)
            ),
            heightMeasureSpec
        )
    }
}
