/*
 * Hosts a tab strip and one shared slider that together edit a single ProgressViewState, with one
 * tab per ProgressControlMode. setTabItems builds the tabs and stores each item's mode as the tab
 * tag. Selecting a tab sets up the slider from the state's max, progress and start-point mode for
 * that tag, and remembers the tab. Moving the slider writes back into the state under the
 * remembered tab's mode, then hands the same state object to onProgressViewStateChangeListener.
 * update rebuilds the tabs first, and only then does applyMode load the sketch preset and set up
 * the slider again.
 */
package net.branera.imagesketchlib.progresscontroller

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import binding.OptionsBinding
import com.google.android.material.tabs.TabLayout
import app.sketch.LayoutRes
import app.sketch.SelectedSketchModeState
import net.branera.imagesketchlib.SketchMode
import app.progress.ProgressControllerTabItem
import app.progress.ProgressViewState

class ProgressControllerLayout
@JvmOverloads
constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: OptionsBinding
    // One mutable instance for the layout's lifetime. Every listener call and every applyMode
    // return hand out this same object.
    private val state: ProgressViewState = ProgressViewState()
    // Last tab reported by onTabSelected. Its tag decides which mode slider changes are written
    // under.
    private var selectedTab: TabLayout.Tab? = null
    var onProgressViewStateChangeListener: ((ProgressViewState) -> Unit)? = null

    init {
        val inflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate<OptionsBinding>(inflater,
                LayoutRes.layout_sketch_progress_controller, this, true)

        binding.tabLayout.addOnTabSelectedListener(object : TabSelectedAdapter() {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // The tag is the ProgressControlMode that setTabItems attached to the tab.
                val mode = tab?.tag as ProgressControlMode

                // Switching tabs loads that mode's own range and value into the one shared slider.
                binding.startPointSlider.configure(
                        max = state.getMaxProgress(mode),
                        initialProgress = state.getProgress(mode),
                        mode = state.getStartPointMode(mode))

                selectedTab = tab
            }
        })

        // Slider changes go to handleProgressChange, which reads the mode from selectedTab.
        binding.startPointSlider.onProgressChangeListener = this::handleProgressChange
    }

    private fun handleProgressChange(progress: Float) {
        val mode = selectedTab?.tag as ProgressControlMode
        state.setProgress(progress, mode)
        onProgressViewStateChangeListener?.invoke(state)
    }

    // Loads the preset for the sketch mode into the shared state and refreshes the slider. If a
    // tab is selected, the slider gets that tab's max, progress and start-point mode. If no tab is
    // selected yet, only the horizontal progress value is set. Returns the shared state.
    fun applyMode(mode: SketchMode): ProgressViewState {
        state.applySketchPreset(mode)
        // as? yields null when no tab has been selected yet, which picks the else branch.
        val selectedMode = selectedTab?.tag as? ProgressControlMode
        if (selectedMode != null) {
            binding.startPointSlider.configure(
                    max = state.getMaxProgress(selectedMode),
                    initialProgress = state.getProgress(selectedMode),
                    mode = state.getStartPointMode(selectedMode))
        } else {
            binding.startPointSlider.setInitialProgress(state.getHorizontalProgressValue())
        }
        return state
    }

    // Replaces every tab with one per item, carrying the item's mode as its tag. selectedIndex
    // ends on the last HORIZONTAL item, or stays 0 if there is none. For example, with modes A,
    // HORIZONTAL, B the second tab is selected. With an empty list, getTabAt(0) finds no tab and
    // the result is null.
    fun setTabItems(items: List<ProgressControllerTabItem>): Unit? {
        val layout = binding.tabLayout
        layout.removeAllTabs()
        var selectedIndex = 0
        items.forEachIndexed { index, item ->
            val tab = layout.newTab()
            tab.setText(item.tabName)
            tab.setIcon(item.tabIcon)
            tab.setTag(item.tabMode)
            if (item.tabMode == ProgressControlMode.HORIZONTAL) {
                selectedIndex = index
            }
            layout.addTab(tab)
        }
        // Selects the horizontal tab, or the first one if there is none
        return layout.getTabAt(selectedIndex)?.select()
    }

    // Gives onTabReselected and onTabUnselected empty bodies so subclasses only implement onTabSelected.
    abstract class TabSelectedAdapter : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab?) {}

        override fun onTabUnselected(tab: TabLayout.Tab?) {}
    }

    // Order matters here. The tabs are rebuilt first, so applyMode sees the newly selected tab and
    // sets up the slider with the preset values.
    fun update(selectedSketchModeState: SelectedSketchModeState,
               progressControllerTabItemList: List<ProgressControllerTabItem>) {
        setTabItems(progressControllerTabItemList)
        applyMode(selectedSketchModeState.sketchMode)
    }
}
