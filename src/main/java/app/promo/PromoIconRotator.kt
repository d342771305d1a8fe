/*
 * Rotates a promo icon through a list of items with a shrink, swap and grow animation. start
 * stores the image view and items, then posts a runnable that starts the shrink animation and
 * reposts itself every 2000 ms. When the shrink ends, the listener moves to the next item's
 * bitmap, sets it on the image view, reports that item through callback and starts the grow
 * animation. Both animators scale container, not the image view, so container must be set for any
 * visible scaling. stop removes the pending runnable.
 */
package app.promo

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import app.homepage.state.DimenRes
import net.branera.homepagelib.promo.model.PromotedAppItem

class PromoIconRotator(context: Context) {

    /**
     * Animated values from 1 down to 0 and from 0 up to 1 are applied directly as the container's
     * X and Y scale factors.
     */
    private val scaleDownAnimation: ValueAnimator = ValueAnimator.ofFloat(1.0f, 0f)
    private val growAnimator: ValueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f)
    private val promoItems = mutableListOf<PromotedAppItem>()

    var imageView: AppCompatImageView? = null
    var container: ViewGroup? = null
    /**
     * Receives the newly shown item after every swap, or null when the list is empty.
     */
    var callback: ((PromotedAppItem?) -> Unit)? = null

    /**
     * -1 means rotation has not started: getCurrentItem returns null and advanceBitmap returns
     * null until start sets it to 0.
     */
    private var currentIndex = -1
    private val handler = Handler()
    private val iconSize = context.resources.getDimension(DimenRes.sizeMainBottomIcon)

    /**
     * Each run schedules the next one, so the cycle repeats until stop removes the pending post.
     */
    private val promotionRunnable = Runnable { startCycle() }

    init {
        // Once the icon has shrunk, swap in the next one and grow it back
        scaleDownAnimation.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {}
            override fun onAnimationEnd(animation: Animator?) {
                imageView?.setImageBitmap(advanceBitmap())
                callback?.invoke(getCurrentItem())
                growAnimator.start()
            }

            override fun onAnimationCancel(animation: Animator?) {}
            override fun onAnimationStart(animation: Animator?) {}
        })

        scaleDownAnimation.addUpdateListener { animator -> applyShrinkScale(animator) }
        growAnimator.addUpdateListener { animator -> applyGrowScale(animator) }
    }

    private fun startCycle() {
        scaleDownAnimation.start()
        // The delay is counted from the start of this shrink, not from the end of the grow.
        handler.postDelayed(promotionRunnable, 2000L)
    }

    private fun applyShrinkScale(animator: ValueAnimator) {
        container?.scaleX = animator.animatedValue as Float
        container?.scaleY = animator.animatedValue as Float
    }

    private fun applyGrowScale(animator: ValueAnimator) {
        container?.scaleX = animator.animatedValue as Float
        container?.scaleY = animator.animatedValue as Float
    }

    fun getCurrentItem(): PromotedAppItem? = promoItems.getOrNull(currentIndex)

    // Moves to the next item, wrapping around after the last one
    private fun advanceBitmap(): Bitmap? {
        if (currentIndex < 0 || promoItems.isEmpty()) return null

        return when {
            // With 3 items, index 2 wraps to 0 and shows item 0; index 0 moves to 1.
            currentIndex == promoItems.size - 1 -> {
                currentIndex = 0
                promoItems[0].appIconBitmap
            }
            else -> {
                currentIndex = (currentIndex + 1)
                promoItems[currentIndex].appIconBitmap
            }
        }
    }

    /**
     * Ends the rotation, so the reposting runnable no longer holds the views.
     */
    fun stop() {
        handler.removeCallbacks(promotionRunnable)
    }

    fun start(imageView: AppCompatImageView, promoItemList: List<PromotedAppItem>) {
        this.imageView = imageView
        promoItems.clear()
        promoItems.addAll(promoItemList)
        if (promoItems.isNotEmpty()) {
            currentIndex = 0
            // Removing first means a repeated start leaves a single pending runnable; an empty
            // list changes neither currentIndex nor the posted runnable.
            handler.removeCallbacks(promotionRunnable)
            handler.post(promotionRunnable)
        }
    }
}
