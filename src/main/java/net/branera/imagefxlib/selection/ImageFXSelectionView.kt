/*
 * Hosts an effect item list and two tab rows, one for blend modes and one for effect categories.
 * Blend-mode tabs are built once in init, and tabIndexByMode remembers each name's position so
 * setSelection can select the tab for an item's mode. A tab selection routes its name to
 * onBlendModeChanged or onFXBlendModeChanged. Adapter clicks reach every registered listener
 * through notifyItemClicked, and renderCategories rebuilds the category tabs along with the
 * mediator that links them to the list.
 */
package net.branera.imagefxlib.selection

import android.content.Context
import android.graphics.BlendMode
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.SimpleItemAnimator
import bindings.FxCategoriesBinding
import com.google.android.material.tabs.TabLayout
import androidx.core.content.ContextCompat as ColorCompat
import app.fxselection.FxListViewState
import app.fxselection.SelectedItemLoadingStatus
import java.util.Locale
import net.branera.imagefxlib.japper.FXBlendMode
import net.branera.imagefxlib.japper.NewBlendModesProvider
import net.branera.imagefxlib.model.FXCategoryDataInfo
import app.filter.res.FxDataWrapperState
import app.filter.res.FxColorRes
import app.filter.res.FxLayoutRes
import app.filter.res.ImageFxViewState
import tabs.CategoryTabMediator
import app.selection.ui.FxItemAdapter
import app.selection.ui.FxItemViewState

class ImageFXSelectionView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr) {


    /**
     * Inflated and attached during property initialization, so it already exists when the init
     * block below runs.
     */
    val binding: FxCategoriesBinding =
        DataBindingUtil.inflate(
            LayoutInflater.from(context),
            FxLayoutRes.layout_fx_selection,
            this,
            true
        )

    val itemClickedListeners = ArrayList<(Int, FxItemViewState) -> Unit>()

    val adapter = FxItemAdapter(
        FXItemViewConfiguration(
            fxSelectionMode = FXSelectionMode.Sized(ColorCompat.getColor(context, FxColorRes.imagefxColor))
        )
    )
    var categoryTabMediator: CategoryTabMediator? = null
    /**
     * Read once at construction, so a later locale change does not alter the category tab titles.
     */
    val language: String = Locale.getDefault().language
    var onFXBlendModeChanged: ((FXBlendMode) -> Unit)? = null
    var onBlendModeChanged: ((BlendMode) -> Unit)? = null
    /**
     * Set before either blend callback fires, and null until the listener sees a selection.
     */
    var selectedBlendModeName: String? = null
        private set

    /**
     * When a name occurs in both tab sources, the later tab's index overwrites the earlier one.
     */
    val tabIndexByMode = HashMap<String, Int>()

    init {
        binding.viewModel = SelectedItemLoadingStatus.empty()
        binding.fxRecyclerView.adapter = adapter
        adapter.setItemClickedListener { position, fxItemViewState ->
            notifyItemClicked(position, fxItemViewState)
        }
        (binding.fxRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false
        // Clears any tabs present in the layout, so recorded indices start at zero and follow the
        // order added below.
        binding.tabLayout.removeAllTabs()
        FXBlendMode.values().forEach {
            binding.tabLayout.apply {
                val tab = newTab()
                tab.text = it.name
                addTab(tab)
                // Right after addTab the new tab is last, so the third tab added is stored as 2.
                tabIndexByMode[it.name] = binding.tabLayout.tabCount - 1
            }
        }
        // The platform BlendMode type needs API 29, so these tabs exist only there and always
        // follow every FXBlendMode tab.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            NewBlendModesProvider.getNewBlendModes().forEach {
                binding.tabLayout.apply {
                    val tab = newTab()
                    tab.text = it.name
                    addTab(tab)
                    tabIndexByMode[it.name] = binding.tabLayout.tabCount - 1
                }
            }
        }



        // Registered after all tabs exist, so no selection made while tabs were added reaches this
        // listener.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                selectedBlendModeName = tab?.text?.toString()
                // Platform blend modes win; otherwise the tab is one of the library's own modes.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // A name BlendMode.valueOf rejects becomes null through runCatching and falls
                    // to the FXBlendMode lookup. A match returns early, so only one callback
                    // fires.
                    tab?.text?.toString()
                        ?.let { runCatching { BlendMode.valueOf(it) }.getOrNull() }
                        ?.let {
                            onBlendModeChanged?.invoke(it)
                            return
                        }
                }
                // If this lookup also fails, neither callback is invoked.
                tab?.text?.toString()
                    ?.let { runCatching { FXBlendMode.valueOf(it) }.getOrNull() }
                    ?.also {
                        onFXBlendModeChanged?.invoke(it)
                    }
            }

        })

    }

    /**
     * Equality is instance equality for lambdas, so re-adding the same instance is ignored while
     * an identical new lambda is added.
     */
    fun addItemClickedListener(itemClickedListener: (Int, FxItemViewState) -> Unit) {
        if (itemClickedListeners.contains(itemClickedListener).not())
            itemClickedListeners.add(itemClickedListener)
    }

    /**
     * Adds one tab per category in list order. The title is the last translation whose code equals
     * language, otherwise categoryName, which may be null.
     */
    private fun populateCategoryTabs(categories: List<FXCategoryDataInfo>) {
        binding.categoriesTabLayout.removeAllTabs()
        categories.forEach {
            var modeName = it.categoryName
            it.translate?.forEach { hach ->
                if (hach.code == language)
                    modeName = hach.name
            }
            binding.categoriesTabLayout.apply {
                val tab = newTab()
                tab.text = modeName
                addTab(tab)
            }
        }
    }

    fun resetAdapter() {
        adapter.reset()
    }

    private fun notifyItemClicked(
        position: Int,
        fxItemViewState: FxItemViewState
    ) {
        itemClickedListeners.forEach { it.invoke(position, fxItemViewState) }
    }

    fun renderCategories(categoryViewState: FxDataWrapperState) {
        // The old mediator is detached before its tabs are removed, then a new one is attached
        // over the fresh tabs and index list.
        categoryTabMediator?.detach()
        populateCategoryTabs(categoryViewState.fxDataWrapper.categoryItemList)
        categoryTabMediator =
            CategoryTabMediator(
                binding.categoriesTabLayout,
                binding.fxRecyclerView,
                categoryViewState.fxDataWrapper.categoryBackgroundIndexMap
            ).apply {
                attach()
            }

    }

    /**
     * Passes position and total to the adapter, and scrolls smoothly to position only when the
     * event is marked selected.
     */
    fun onSelectedFxItemChanged(selectedFxItemChangedEvent: FxListViewState) {
        adapter.replaceItemsWithScroll(
            selectedFxItemChangedEvent.viewState.viewStateListFx,
            selectedFxItemChangedEvent.position,
            selectedFxItemChangedEvent.total
        )
        if (selectedFxItemChangedEvent.selected) {
            binding.fxRecyclerView.smoothScrollToPosition(selectedFxItemChangedEvent.position)
        }
    }

    /**
     * Unlike onSelectedFxItemChanged, this never scrolls the list.
     */
    fun bindFxViewState(fxViewState: ImageFxViewState) {
        adapter.replaceItems(
            fxViewState.viewStateListFx,
            fxViewState.changedPosition
        )
    }

    /**
     * A null status falls back to the empty status. Pending bindings run at once so the layout
     * shows it before the tab changes.
     */
    fun setSelection(loadingStatus: SelectedItemLoadingStatus?) {
        val status = loadingStatus ?: SelectedItemLoadingStatus.empty()
        binding.viewModel = status
        binding.executePendingBindings()
        // An unknown mode name selects tab 0. Selecting a tab that is not already selected fires
        // onTabSelected and so a blend callback.
        status.fxItemViewState?.fxDataModel?.fx?.blendMode?.let {
            binding.tabLayout.getTabAt(tabIndexByMode[it.name] ?: 0)
                ?.select()
        }
    }
  

    fun setItemViewConfiguration(FXItemViewConfiguration: FXItemViewConfiguration) {
        adapter.setFxItemViewConfiguration(FXItemViewConfiguration)
    }
}
