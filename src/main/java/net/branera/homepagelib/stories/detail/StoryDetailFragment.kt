/*
 * Shows a list of stories in a pager, starting at a given index, and hands the shown story's first
 * item to a callback. newInstance packs the stories and the start index into the arguments, and
 * the stories property reads the list back from there for the adapter and for navigate.
 * onCreateView wires the pager's next, previous, navigate and swipe-down hooks and a back
 * callback. The host sets onNavigate; while it is null, taps on "try now" do nothing.
 */
package net.branera.homepagelib.stories.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.PagerAdapter
import app.homepage.state.LayoutRes
import app.storydetail.StoryDetailHelper
import app.ui.binding.ProgressBinding
import app.ui.binding.StoryDetailBinding
import app.ui.binding.StoryDetailBindingImpl
import app.ui.binding.ViewPagerBinding

/**
 * The story viewer: one page per story, its picture as the page. A tap on the right or left steps to
 * the next or previous story; back or a swipe down closes it; "try now" or the bottom strip hands the
 * shown story's item to onNavigate.
 */
class StoryDetailFragment : Fragment() {

    var onNavigate: ((StoryItem) -> Unit)? = null

    private lateinit var binding: ViewPagerBinding

    /**
     * Read again from the arguments on each access; a missing key gives an empty list, so the
     * pager then has no pages.
     */
    private val stories: List<StoryData>
        get() = requireArguments().getParcelableArrayList<StoryData>(KEY_STORIES).orEmpty()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, LayoutRes.fragment_story_pager, container, false)
        val pager = binding.viewPager
        pager.adapter = StoryPagerAdapter()
        // A missing position argument reads as 0, the first story.
        pager.currentItem = requireArguments().getInt(KEY_POSITION)
        pager.onNextClicked = { pager.currentItem = pager.currentItem + 1 }
        pager.onPreviousClicked = { pager.currentItem = pager.currentItem - 1 }
        pager.onNavigateClicked = { navigate() }
        pager.onSwipeDown = { StoryDetailHelper.closeStoryDetail(requireContext()) }
        // Tied to viewLifecycleOwner, so it is removed when the view is destroyed; while it is
        // registered, it takes back presses ahead of callbacks added earlier and closes the
        // viewer.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                StoryDetailHelper.closeStoryDetail(requireContext())
            }
        })
        return binding.root
    }

    private fun navigate() {
        // Does nothing when the current index has no story, the story has no items, or onNavigate
        // is unset. Only the first item is passed on.
        stories.getOrNull(binding.viewPager.currentItem)?.storyItemList?.firstOrNull()?.let { onNavigate?.invoke(it) }
    }

    private inner class StoryPagerAdapter : PagerAdapter() {

        override fun getCount(): Int = stories.size

        /**
         * instantiateItem returns the page root as its key, so a page matches only its own key, by
         * identity.
         */
        override fun isViewFromObject(view: View, item: Any): Boolean = view === item

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // Inflated unattached and then added to container below, so the returned root is the
            // same view destroyItem later removes.
            val page: StoryDetailBinding = DataBindingUtil.inflate(layoutInflater, LayoutRes.fragment_story_item, container, false)
            val story = stories[position]
            page.executePendingBindings()
            (page as StoryDetailBindingImpl).textViewTitle.text = story.storyName
            page.imageViewAvatar.setImageResource(story.previewIcon)
            story.storyItemList.firstOrNull()?.let { page.imageViewStory.setImageResource(it.storyItemRes) }
            // One indicator per item, each filled to its max, so every bar shows as full.
            story.storyItemList.forEach { _ ->
                val indicator: ProgressBinding = DataBindingUtil.inflate(layoutInflater, LayoutRes.view_item_story_indicator, page.layoutStoryProgress, true)
                indicator.progressBar.progress = indicator.progressBar.max
            }
            page.layoutClickToTry.setOnClickListener { navigate() }
            container.addView(page.root)
            return page.root
        }

        override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
            container.removeView(item as View)
        }
    }

    companion object {
        /** The tag StoryDetailHelper finds the viewer by. */
        const val TAG = "story_detail"
        private const val KEY_STORIES = "stories"
        private const val KEY_POSITION = "position"

        /**
         * Example: newInstance with 5 stories and position 2 opens the viewer on the third story.
         */
        fun newInstance(stories: ArrayList<StoryData>, position: Int) = StoryDetailFragment().apply {
            arguments = Bundle().apply {
                putParcelableArrayList(KEY_STORIES, stories)
                putInt(KEY_POSITION, position)
            }
        }
    }
}
