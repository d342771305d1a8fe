/*
 * Inflates the spiral settings layout into a linear layout and wires its hue and saturation seek
 * bars, its item list and its category tabs to caller callbacks. Clicks on spiral items pass from
 * the adapter to every registered listener. Two animators change the view's visibility: one fades
 * alpha, and one slides the view down by its own height while lowering alpha. Each animator keeps
 * its own state flag, so repeated calls do nothing. Sliding needs the measured height from
 * onSizeChanged, so slide calls before layout are ignored. Category tabs are rebuilt from new
 * data, and their titles are localized from the default locale.
 */
package net.branera.segmentationuilib.views.spiral.selection

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.SimpleItemAnimator
import com.google.android.material.tabs.TabLayout
import app.editor.res.EditorColorRes
import app.editor.res.EditorLayoutRes
import app.databinding2.SpiralSettingsBinding
import tabs.CategoryTabMediator
import tabs.SimpleTabSelectedListener
import viewmodel.CategoryViewState
import viewmodel.ImageSpiralViewState
import app.spiral.SpiralItemAdapter
import app.spiral.SpiralItemViewState
import logging.Logger
import events.SpiralSettings
import androidx.core.content.ContextCompat as ColorCompat
import shapes.ShapeCategory
import app.seekbar.SeekBarChangeAdapter
import java.util.ArrayList
import java.util.Locale
import net.branera.segmentationuilib.ViewFadeState.FADED_IN
import net.branera.segmentationuilib.ViewFadeState.FADED_OUT
import net.branera.segmentationuilib.ViewSlideState.SLIDED_IN
import net.branera.segmentationuilib.ViewSlideState.SLIDED_OUT
import net.branera.segmentationuilib.views.spiral.japper.ShapeCategoryTitle

class ImageSpiralSelectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: SpiralSettingsBinding =
        DataBindingUtil.inflate(
            LayoutInflater.from(context),
            EditorLayoutRes.layout_spiral_selection,
            this,
            true
        )

    /**
     * Listeners are kept in the order they are added; addItemClickedListener drops a lambda that
     * equals one already stored.
     */
    private val itemClickedListeners = ArrayList<(Int, SpiralItemViewState) -> Unit>()

    private val adapter = SpiralItemAdapter(
        spiralItemViewConfiguration = SpiralItemViewConfiguration(
            spiralSelectionMode = SpiralSelectionMode.FixedSize(
                ColorCompat.getColor(context, EditorColorRes.segmentationUIColor)
            ),
        )
    )

    /**
     * Read once at construction, so a locale change after that does not affect the tab titles.
     */
    private val languageCode: String
    private val countryCode: String

    private var categoryMediator: CategoryTabMediator? = null
    var hueProgressListener: ((Int) -> Unit)? = null
    var spiralSaturationProgressListener: ((Float) -> Unit)? = null

    /**
     * Returns the raw seek bar progress, not the inverted 0..1 value sent to
     * spiralSaturationProgressListener.
     */
    val currentSpiralSaturation: Int get() = binding.secondSeekBar.progress

    init {
        languageCode = Locale.getDefault().language
        countryCode = Locale.getDefault().country
        binding.setSettings(SpiralSettings.Default.create())
        binding.spiralRecyclerView.adapter = adapter
        // The adapter reports clicks here, and notifyItemClicked sends each click to every
        // listener.
        adapter.itemClickListener = this::notifyItemClicked

        val recyclerViewItemAnimator = binding.spiralRecyclerView.itemAnimator
        (recyclerViewItemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        binding.seekBar.setOnSeekBarChangeListener(
            object : SeekBarChangeAdapter() {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    if (fromUser) {
                        hueProgressListener?.invoke(progress)
                    }
                }
            }
        )

        binding.secondSeekBar.setOnSeekBarChangeListener(
            object : SeekBarChangeAdapter() {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    // Only user drags are forwarded. For example, max 100 and progress 25 give
                    // (100 - 25) / 100 = 0.75.
                    if (fromUser) {
                        // Inverted: the highest progress maps to 0, no progress to 1
                        val processedValue = (binding.secondSeekBar.max - progress).toFloat() / binding.secondSeekBar.max
                        spiralSaturationProgressListener?.invoke(processedValue)
                    }
                }
            }
        )

        binding.spiralCategoriesTabLayout.addOnTabSelectedListener(
            object : SimpleTabSelectedListener() {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    super.onTabSelected(tab)
                    // The selected tab's text is only logged; moving the list to match the tab is
                    // left to the category mediator.
                    tab?.text?.toString()?.let(Logger::log)
                }
            }
        )
    }

    /**
     * fadeAlpha follows the last animated value, so a fade that reverses midway starts from the
     * current alpha instead of jumping.
     */
    private var fadeAlpha = 1.0f
    private var fadeState = FADED_IN
    private var fadeAnimator = ValueAnimator.ofFloat().apply {
        addUpdateListener(this@ImageSpiralSelectionView::onFadeAnimationUpdate)
    }

    /**
     * slideOffset is the current downward translation: 0 when fully shown and viewHeight when
     * hidden. It starts hidden.
     */
    private var slideOffset: Float = 0f
    private var viewHeight: Float = 0f
    private var slideState = SLIDED_OUT
    private var slideAnimator = ValueAnimator.ofFloat().apply {
        duration = 200L
        addUpdateListener(this@ImageSpiralSelectionView::onSlideAnimationUpdate)
    }

    private fun onFadeAnimationUpdate(animator: ValueAnimator) {
        fadeAlpha = animator.animatedValue as Float
        alpha = animator.animatedValue as Float
    }

    /**
     * Alpha falls as the view moves down. For example, with height 400 and offset 100, alpha is 1
     * - 100/400 = 0.75. This also overwrites any alpha set by the fade animator.
     */
    private fun onSlideAnimationUpdate(animator: ValueAnimator) {
        slideOffset = animator.animatedValue as Float
        translationY = animator.animatedValue as Float
        alpha = 1.0f - (animator.animatedValue as Float).div(viewHeight)
    }

    fun addItemClickedListener(itemClickedListener: (Int, SpiralItemViewState) -> Unit) {
        if (!itemClickedListeners.contains(itemClickedListener)) {
            itemClickedListeners.add(itemClickedListener)
        }
    }

    /**
     * While slid out, the view is kept pushed down by its full new height, so a resize does not
     * reveal it partly.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewHeight = h.toFloat()
        if (slideState == SLIDED_OUT) {
            translationY = viewHeight
            slideOffset = viewHeight
        }
    }

    /**
     * Only acts from FADED_OUT, so repeated calls do nothing. The view becomes clickable before
     * the animation starts.
     */
    fun fadeIn() {
        if (fadeState != FADED_OUT) {
            return
        }
        fadeState = FADED_IN
        isClickable = true
        fadeAnimator.setFloatValues(fadeAlpha, 1.0f)
        fadeAnimator.start()
    }

    /**
     * Only acts from FADED_IN. Clicks are turned off at once, while the alpha still animates down
     * to 0.
     */
    fun fadeOut() {
        if (fadeState != FADED_IN) {
            return
        }
        fadeState = FADED_OUT
        isClickable = false
        fadeAnimator.setFloatValues(fadeAlpha, 0.0f)
        fadeAnimator.start()
    }

    /**
     * Does nothing until onSizeChanged has given a height, because the slide distance depends on
     * it. The slide starts from the current offset, so it can reverse a slide-out that is still
     * running.
     */
    fun slideIn() {
        if (viewHeight == 0f) {
            return
        }
        if (slideState != SLIDED_OUT) {
            return
        }
        slideState = SLIDED_IN
        isClickable = true
        slideAnimator.setFloatValues(slideOffset, 0.0f)
        slideAnimator.start()
    }

    /**
     * Animates from the current offset down to viewHeight, where onSlideAnimationUpdate makes
     * alpha 0.
     */
    fun slideOut() {
        if (viewHeight == 0f) {
            return
        }
        if (slideState != SLIDED_IN) {
            return
        }
        slideState = SLIDED_OUT
        isClickable = false
        slideAnimator.setFloatValues(slideOffset, viewHeight)
        slideAnimator.start()
    }

    /**
     * Only sets the flag, with no animation or translation. onSizeChanged reads it later to decide
     * whether to push the view off-screen.
     */
    fun setSlidedIn(isSlidedIn: Boolean) {
        slideState = if (isSlidedIn) {
            SLIDED_IN
        } else {
            SLIDED_OUT
        }
    }

    /**
     * The old mediator is detached before the tabs are removed and re-added, so it does not react
     * to tabs it no longer owns.
     */
    fun bindCategories(categoryViewState: CategoryViewState) {
        categoryMediator?.detach()

        populateCategoryTabs(categoryViewState.categoryData.categories)

        categoryMediator =
            CategoryTabMediator(
                binding.spiralCategoriesTabLayout,
                binding.spiralRecyclerView,
                categoryViewState.categoryData.tabItems
            ).apply {
                attach()
            }
    }

    /**
     * Passes the selected and previous indices to the adapter so it can refresh those rows, then
     * scrolls only when the event asks for it.
     */
    fun onSelectedSpiralItemChanged(selectedSpiralItemChangedEvent: SpiralSettings) {
        binding.setSettings(selectedSpiralItemChangedEvent)
        adapter.setItemsAndNotify(
            selectedSpiralItemChangedEvent.spiralViewState.viewStateListSpiral,
            selectedSpiralItemChangedEvent.selectedIndex,
            selectedSpiralItemChangedEvent.previousIndex
        )
        if (selectedSpiralItemChangedEvent.shouldScroll) {
            binding.spiralRecyclerView.smoothScrollToPosition(selectedSpiralItemChangedEvent.selectedIndex)
        }
    }

    /**
     * Adds one tab per category in list order. A category without a default title and without a
     * matching localized title gets empty text.
     */
    private fun populateCategoryTabs(categories: List<ShapeCategory>) {
        binding.spiralCategoriesTabLayout.removeAllTabs()
        for (category in categories) {
            val tab = binding.spiralCategoriesTabLayout.newTab()
            tab.text = resolveCategoryTitle(category.titles, category.title ?: "")
            binding.spiralCategoriesTabLayout.addTab(tab)
        }
    }

    /**
     * For example, language "zh" with country "HK" looks up "zh-TW", and "en" looks up "en". The
     * first title with that exact code wins, otherwise the default is used.
     */
    private fun resolveCategoryTitle(titles: List<ShapeCategoryTitle>?, default: String): String {
        // Chinese titles are keyed by region: mainland China or traditional
        val code = if (languageCode == "zh") {
            if (countryCode == "CN") {
                "zh" + "-" + "CN"
            } else {
                "zh" + "-" + "TW"
            }
        } else {
            languageCode
        }
        if (titles == null) {
            return default
        }
        return titles.firstOrNull { it.code == code }?.name ?: default
    }

    fun updateSpiralViewState(spiralViewState: ImageSpiralViewState) {
        adapter.setItems(spiralViewState.viewStateListSpiral, spiralViewState.changedPosition)
    }

    fun setItemViewConfiguration(spiralItemViewConfiguration: SpiralItemViewConfiguration) {
        adapter.configuration = spiralItemViewConfiguration
    }

    private fun notifyItemClicked(position: Int, data: SpiralItemViewState) {
        itemClickedListeners.forEach { listener ->
            listener(position, data)
        }
    }

    fun clearItems() {
        adapter.clear()
    }
}
