/*
 * Panel for choosing an image background: category tabs, a scrolling list of background items
 * shown through BackgroundItemAdapter, and a saturation seek bar. Callers push state in through
 * setCategoryViewState, setBackgroundViewState and onSelectedBackgroundItemChanged. Item clicks
 * are forwarded to the registered listeners, and user seek bar moves go to
 * backgroundSaturationProgressListener. Two independent animations, a fade and a vertical slide,
 * both drive the view's alpha. The slide needs the measured height from onSizeChanged before
 * slideIn or slideOut do anything.
 */
package net.branera.segmentationuilib.views.background.selection

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.SimpleItemAnimator
import com.google.android.material.tabs.TabLayout
import app.background2.BackgroundCategoryDataInfo
import app.background3.BackgroundItemAdapter
import app.background3.BackgroundItemViewState
import app.databinding2.BackgroundSettingsBinding
import app.editor.res.EditorColorRes
import app.editor.res.EditorDimenRes
import app.editor.res.EditorDrawableRes
import app.editor.res.EditorLayoutRes
import tabs.CategoryTabMediator
import tabs.SimpleTabSelectedListener
import categoryevents.CategoryTabEvents
import app.seekbar.SeekBarChangeAdapter
import net.branera.segmentationuilib.ViewFadeState
import net.branera.segmentationuilib.ViewSlideState
import net.branera.segmentationuilib.views.background.japper.BackgroundCategoryTitle
import app.backgrounditem.BackgroundItemState
import segmentation.CategoryViewState
import segmentation.ImageBackgroundViewState
import java.util.Locale

class ImageBackgroundSelectionView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attributeSet, defStyleAttr) {

    /**
     * Inflated and attached to this layout at construction, so every binding field used below
     * exists from the init block on.
     */
    private val binding: BackgroundSettingsBinding = DataBindingUtil.inflate(LayoutInflater.from(context), EditorLayoutRes.layout_background_selection, this, true)

    /**
     * Kept in registration order; notifyItemClicked calls them in that order.
     */
    private val itemClickedListeners = arrayListOf<(Int, BackgroundItemViewState) -> Unit>()
    var backgroundSaturationProgressListener: ((Float) -> Unit)? = null

    /**
     * These values match the configuration's own defaults; setItemViewConfiguration can replace
     * them later.
     */
    private val adapter = BackgroundItemAdapter(
            BackgroundItemViewConfiguration(
                    itemWidth = EditorDimenRes.backgroundSizeItem,
                    itemHeight = EditorDimenRes.backgroundSizeItem,
                    itemRadius = EditorDimenRes.backgroundItemRadius,
                    failedIconRes = EditorDrawableRes.ic_error_24px,
                    backgroundSelectionMode = BackgroundSelectionMode.SolidColor(
                            color = EditorColorRes.segmentationUIColor,
                            strokeWidth = 6
                    ),
                    iconTint = Color.WHITE
            )
    )

    /**
     * Read once at construction, so a locale change later does not relabel tabs.
     */
    private val language = Locale.getDefault().language
    private val country = Locale.getDefault().country

    private var categoryMediator: CategoryTabMediator? = null

    /**
     * Current fade value, so a fade started midway continues from where the previous one stopped.
     */
    private var fadeAlpha: Float = 1f
    private var fadeState: ViewFadeState = ViewFadeState.FADED_IN
    /**
     * No duration is set, so ValueAnimator's default duration applies.
     */
    private val fadeAnimator: ValueAnimator = ValueAnimator.ofFloat().apply {
        addUpdateListener(this@ImageBackgroundSelectionView::onFadeUpdate)
    }

    private var slideState: ViewSlideState = ViewSlideState.SLIDED_OUT
    private var viewHeight: Float = 0f
    private val slideAnimator: ValueAnimator = ValueAnimator.ofFloat().apply {
        duration = 200
        addUpdateListener(this@ImageBackgroundSelectionView::onSlideUpdate)
    }
    /**
     * Current vertical offset, so a reversed slide starts from the view's present position.
     */
    private var slideTranslation: Float = 0f

    /**
     * Returns the raw seek bar progress, which runs opposite to saturation, not the 0 to 1 value
     * sent to the listener.
     */
    val currentBackgroundSaturation: Int
        get() = binding.seekBar.progress

    init {
        binding.backgroundRecyclerView.adapter = adapter
        adapter.setItemClickedListener(this::notifyItemClicked)
        (binding.backgroundRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        binding.backgroundCategoriesTabLayout.addOnTabSelectedListener(TabSelectedListener())
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBarChangeAdapter() {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Only user drags report, so setSaturation does not echo back to the listener.
                // With max 100 and progress 25, the listener receives 0.75.
                if (fromUser) {
                    // The seek bar is inverted: full progress means no saturation
                    backgroundSaturationProgressListener?.invoke((binding.seekBar.max - progress).toFloat() / binding.seekBar.max)
                }
            }
        })
    }

    private fun onFadeUpdate(animation: ValueAnimator) {
        fadeAlpha = animation.animatedValue as Float
        alpha = animation.animatedValue as Float
    }

    private fun onSlideUpdate(animation: ValueAnimator) {
        slideTranslation = animation.animatedValue as Float
        translationY = animation.animatedValue as Float
        // Alpha follows how far the view has slid. With a height of 400 and a translation of 100,
        // alpha is 0.75, and it reaches 0 when the view is fully out.
        alpha = 1 - (animation.animatedValue as Float).div(viewHeight)
    }

    fun addItemClickedListener(itemClickedListener: (Int, BackgroundItemViewState) -> Unit) {
        // A listener equal to one already registered is ignored, so it is not called twice per
        // click.
        if (!itemClickedListeners.contains(itemClickedListener)) {
            itemClickedListeners.add(itemClickedListener)
        }
    }

    fun fadeIn() {
        // Does nothing when already faded in, and the same applies to fadeOut when already out. A
        // view that is fading out also stops taking clicks.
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
            fadeAnimator.setFloatValues(fadeAlpha, 0f)
            fadeAnimator.start()
        }
    }

    private fun getLocalizedCategoryName(title: List<BackgroundCategoryTitle>?, defaultName: String): String {
        // For Chinese, any country other than CN maps to "zh-TW". Other languages match on the
        // bare language code, such as "en". A null title list or no match falls back to
        // defaultName.
        return if (language == "zh") {
            val targetCode = if (country == "CN") {
                "zh-CN"
            } else {
                "zh-TW"
            }

            title
                    ?.find { it.code == targetCode }
                    ?.name
                    ?: defaultName
        } else {
            title
                    ?.find { it.code == language }
                    ?.name
                    ?: defaultName
        }
    }

    private fun populateCategoryTabs(categories: List<BackgroundCategoryDataInfo>) {
        // Tabs are rebuilt from scratch, and their order follows the category list. A null
        // category name becomes an empty label unless a translation matches.
        binding.backgroundCategoriesTabLayout.removeAllTabs()

        categories.forEach { category ->
            val tab = binding.backgroundCategoriesTabLayout.newTab()
            tab.text = getLocalizedCategoryName(category.translate, category.categoryName ?: "")
            binding.backgroundCategoriesTabLayout.addTab(tab)
        }
    }

    fun clearSelection() {
        adapter.clearSelection()
    }

    private fun notifyItemClicked(index: Int, item: BackgroundItemViewState) {
        itemClickedListeners.forEach { listener ->
            listener.invoke(index, item)
        }
    }

    /**
     * Only records the state without moving the view. Called before layout, it decides whether
     * onSizeChanged parks the view off-screen.
     */
    fun setSlidedIn(isSlidedIn: Boolean) {
        this.slideState = if (isSlidedIn) {
            ViewSlideState.SLIDED_IN
        } else {
            ViewSlideState.SLIDED_OUT
        }
    }

    fun slideIn() {
        // Before the first layout the height is unknown, and sliding would also divide by zero in
        // onSlideUpdate.
        if (viewHeight == 0f) return

        if (slideState == ViewSlideState.SLIDED_OUT) {
            slideState = ViewSlideState.SLIDED_IN
            isClickable = true
            slideAnimator.setFloatValues(slideTranslation, 0f)
            slideAnimator.start()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewHeight = h.toFloat()

        // While slid out, the view is kept pushed down by its full height, and slideTranslation is
        // synced so that the next slideIn animates from there.
        if (slideState == ViewSlideState.SLIDED_OUT) {
            translationY = viewHeight
            slideTranslation = viewHeight
        }
    }

    fun slideOut() {
        if (viewHeight == 0f) return

        if (slideState == ViewSlideState.SLIDED_IN) {
            slideState = ViewSlideState.SLIDED_OUT
            isClickable = false
            slideAnimator.setFloatValues(slideTranslation, viewHeight)
            slideAnimator.start()
        }
    }

    fun setCategoryViewState(viewState: CategoryViewState) {
        // The old mediator is detached before the tabs are replaced. A new one is then built over
        // the new tabs, the list and the category-to-index map.
        categoryMediator?.detach()
        populateCategoryTabs(viewState.viewState.categoryItemList)

        categoryMediator = CategoryTabMediator(
                binding.backgroundCategoriesTabLayout,
                binding.backgroundRecyclerView,
                viewState.viewState.categoryBackgroundIndexMap
        ).apply {
            attach()
        }
    }

    fun setSaturation(saturation: Float) {
        // Inverse of the listener mapping. With max 100, a saturation of 0.75 gives progress 25,
        // and the fraction is truncated toward zero.
        binding.seekBar.progress = (binding.seekBar.max * (1 - saturation)).toInt()
    }

    fun onSelectedBackgroundItemChanged(selectedBackgroundItemChangedEvent: BackgroundItemState) {
        // The whole state is handed to the layout binding as well as to the adapter.
        binding.settings = selectedBackgroundItemChangedEvent
        adapter.updateItemsWithIndices(
                selectedBackgroundItemChangedEvent.viewState.viewStateListBackground,
                selectedBackgroundItemChangedEvent.position,
                selectedBackgroundItemChangedEvent.index
        )

        // The list scrolls only when the event marks the item as selected.
        if (selectedBackgroundItemChangedEvent.selected) {
            binding.backgroundRecyclerView.smoothScrollToPosition(selectedBackgroundItemChangedEvent.position)
        }
    }

    fun setItemViewConfiguration(backgroundItemViewConfiguration: BackgroundItemViewConfiguration) {
        adapter.setBackgroundItemViewConfiguration(backgroundItemViewConfiguration)
    }

    fun setBackgroundViewState(viewState: ImageBackgroundViewState) {
        adapter.updateItems(
                viewState.viewStateListBackground,
                viewState.changedPosition
        )
    }

    class TabSelectedListener : SimpleTabSelectedListener() {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            super.onTabSelected(tab)
            // The tab's displayed text, which may be a localized name, is what gets reported. A
            // null tab or null text reports nothing.
            tab?.text
                    ?.toString()
                    ?.let(CategoryTabEvents::onCategorySelected)
        }
    }
}
