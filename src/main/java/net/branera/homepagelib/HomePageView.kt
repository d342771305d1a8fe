package net.branera.homepagelib

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.deeplink.StoryAnalytics
import app.hints.feed.HintFeedAdapter
import app.hints.feed.HintsMapper
import app.homepage.state.HomePageConfig
import app.homepage.state.HomePageViewState
import app.homepage.state.IdRes
import app.homepage.state.LayoutRes
import app.promo.PromoIconRotator
import app.promo.PromotedAppProvider
import app.story.StoryListMapper
import app.story.ui.StoryFeedItemViewState
import app.storydetail.StoryDetailHelper
import app.ui.binding.SingleFrameBinding
import app.ui.binding.StoriesFragmentBinding
import app.ui.binding.StoryItemBinding
import app.view.ViewInflater
import buttons.ButtonList
import deeplink.DeepLinkHandler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import net.branera.deeplinklib.model.DeepLinkResult
import net.branera.homepagelib.hints.HintsData
import net.branera.homepagelib.stories.detail.StoryData
import net.branera.homepagelib.stories.detail.StoryDataWithDeeplink
import net.branera.homepagelib.stories.detail.StoryDetailFragment
import net.branera.homepagelib.stories.detail.StoryItem
import scrollablenbutton.ButtonsModel
import singlebutton.ButtonModel

/**
 * The home screen: the data-bound view_home_page (StoriesFragmentBinding) with its toolbar and Pro
 * button, the promoted app, the popular stories, the feature buttons, the stories, the hints and the
 * bar buttons. A story tap opens the story viewer in storyContainer; a tap on a button is only
 * reported to the listeners, and what it opens is up to the host.
 */
class HomePageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var deepLinkCallback: ((DeepLinkResult) -> Unit)? = null
    private var buttonClickedCallback: ((ButtonType) -> Unit)? = null
    private var nButtonClickedCallback: ((Int) -> Unit)? = null
    private var storyClickedCallback: (() -> Unit)? = null

    /**
     * Set by the first requestPermissionOrExit that asks, so the next back press exits even when
     * the permission was refused.
     */
    private var permissionRequested = false
    private var promoRotator: PromoIconRotator? = null

    private var mode = Mode.DARK
    private var popularStories: List<StoryDataWithDeeplink> = emptyList()
    private var stories: List<StoryDataWithDeeplink> = emptyList()

    val binding: StoriesFragmentBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), LayoutRes.view_home_page, this, true)

    private val popularStoriesAdapter = StoryFeedAdapter { onStoryClicked(popularStories, it) }
    private val storiesAdapter = StoryFeedAdapter { onStoryClicked(stories, it) }
    private val nButtonAdapter = NButtonAdapter()
    private val hintFeedAdapter = HintFeedAdapter()

    init {
        binding.recyclerViewStoriesWithAd.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerViewStoriesWithAd.adapter = popularStoriesAdapter
        binding.recyclerViewStories.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerViewStories.adapter = storiesAdapter
        (binding.includeScrollableNButtons.root as RecyclerView).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = nButtonAdapter
        }
        binding.recyclerViewTips.layoutManager = LinearLayoutManager(context)
        binding.recyclerViewTips.adapter = hintFeedAdapter
        binding.hintsContainer.visibility = View.GONE
        findViewById<View>(IdRes.layoutPro).setOnClickListener { buttonClickedCallback?.invoke(ButtonType.BUTTON_PRO) }
        binding.layoutTips.setOnClickListener { buttonClickedCallback?.invoke(ButtonType.BOTTOM_BUTTON_ONE) }
        binding.layoutCategories.setOnClickListener { buttonClickedCallback?.invoke(ButtonType.BOTTOM_BUTTON_TWO) }
        binding.layoutStoryRow.setOnClickListener { buttonClickedCallback?.invoke(ButtonType.BOTTOM_BUTTON_THREE) }
        showPromotedApps()
    }

    /**
     * Binds the config's colours, texts, bar buttons and feature buttons. Only a ButtonList is
     * drawn as feature buttons; the fixed two to six button configs show none.
     */
    fun setConfig(config: HomePageConfig) {
        val state = HomePageViewState(
            scrollableNButtonLayoutViewState = (config.buttonConfig as? ButtonList)?.let { ButtonsModel(it) },
            scrollableSixButtonLayoutViewState = null,
            fiveButtonLayoutViewState = null,
            fourButtonLayoutViewState = null,
            scrollableFourButtonLayoutViewState = null,
            threeButtonLayoutViewState = null,
            twoButtonLayoutViewState = null,
            bottomButtonConfig = config.bottomButtonConfig,
            mode = config.mode
        )
        mode = config.mode
        binding.setViewModel(state)
        binding.executePendingBindings()
        nButtonAdapter.buttons = state.scrollableNButtonLayoutViewState?.buttonModels ?: emptyList()
        nButtonAdapter.notifyDataSetChanged()
        popularStoriesAdapter.items = StoryListMapper.mapStories(mode, popularStories)
        storiesAdapter.items = StoryListMapper.mapStories(mode, stories)
    }

    /** Stories of the first section. */
    fun setStoryDataWithAds(stories: List<StoryDataWithDeeplink>) {
        popularStories = stories
        popularStoriesAdapter.items = StoryListMapper.mapStories(mode, stories)
    }

    /** Stories of the third section. */
    fun setStoryData(stories: List<StoryDataWithDeeplink>) {
        this.stories = stories
        storiesAdapter.items = StoryListMapper.mapStories(mode, stories)
    }

    /** Shows one row per hint; an empty list hides the hints. */
    fun setHintData(hints: List<HintsData>) {
        hintFeedAdapter.setItems(HintsMapper.toViewStates(hints))
        binding.hintsContainer.visibility = if (hints.isEmpty()) View.GONE else View.VISIBLE
    }

    /** Redraws the feature buttons from the last config. */
    fun refreshNButtons() {
        nButtonAdapter.notifyDataSetChanged()
    }

    /** Called with the resolved link of a story that is tried from the story viewer. */
    fun setDeepLinkListener(listener: (DeepLinkResult) -> Unit) {
        deepLinkCallback = listener
    }

    /** Called when the Pro button or a bar button is tapped. */
    fun setOnButtonClickedListener(listener: (ButtonType) -> Unit) {
        buttonClickedCallback = listener
    }

    /** Called with the list index of a tapped feature button. */
    fun setOnNButtonClickedListener(listener: (Int) -> Unit) {
        nButtonClickedCallback = listener
    }

    /** Called when a story is tried, before its link is resolved and passed to the deep link listener. */
    fun setOnStoryClickedListener(listener: () -> Unit) {
        storyClickedCallback = listener
    }

    /**
     * On back at home: asks once for the permission to read images if it is not granted yet, and
     * otherwise finishes the activity.
     */
    fun requestPermissionOrExit() {
        val activity = findActivity() ?: return
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.READ_MEDIA_IMAGES
        } else {
            Manifest.permission.READ_EXTERNAL_STORAGE
        }
        if (!permissionRequested && ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
            permissionRequested = true
            ActivityCompat.requestPermissions(activity, arrayOf(permission), REQUEST_CODE_READ_IMAGES)
        } else {
            activity.finish()
        }
    }

    /** Opens the story viewer in storyContainer: one page per story of the list, from the tapped one. */
    private fun onStoryClicked(list: List<StoryDataWithDeeplink>, position: Int) {
        val activity = findActivity() as? FragmentActivity ?: return
        val data = list.map { story ->
            val picture = story.lottieFileRes ?: story.previewFallbackIcon ?: 0
            StoryData(story.storyName.orEmpty(), listOf(StoryItem(picture, story.deepLink)), picture)
        }
        val fragment = StoryDetailFragment.newInstance(ArrayList(data), position)
        fragment.onNavigate = ::onStoryNavigate
        activity.supportFragmentManager.beginTransaction()
            .add(IdRes.storyContainer, fragment, StoryDetailFragment.TAG)
            .addToBackStack(StoryDetailFragment.TAG)
            .commit()
    }

    /** "Try now" in the story viewer: closes it and routes the story's link. */
    private fun onStoryNavigate(item: StoryItem) {
        StoryDetailHelper.closeStoryDetail(context)
        storyClickedCallback?.invoke()
        // A link outside the app's link prefix resolves to null and reaches no listener.
        val result = DeepLinkHandler.getSharedInstance().resolveDeepLink(item.deepLinkUrl)
        StoryAnalytics.trackStoryNavigate(result)
        result?.let { deepLinkCallback?.invoke(it) }
    }

    /** The promoted apps, where PromotedAppProvider gives any, rotate in layoutPromoted; a tap opens the store. */
    private fun showPromotedApps() {
        if (isInEditMode) return
        val rotator = PromoIconRotator(context).also { promoRotator = it }
        PromotedAppProvider(context).createPromoObservable()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ apps ->
                if (apps.isEmpty()) return@subscribe
                binding.imageViewPromotedApp.visibility = View.VISIBLE
                binding.imageViewPromotedApp.setImageBitmap(apps[0].appIconBitmap)
                rotator.container = binding.layoutPromoted
                rotator.start(binding.imageViewPromotedApp, apps)
                binding.layoutPromoted.setOnClickListener {
                    val app = rotator.getCurrentItem() ?: return@setOnClickListener
                    StoryAnalytics.trackHomePromo(app.appName)
                    try {
                        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app.packageName)))
                    } catch (e: ActivityNotFoundException) {
                    }
                }
            }, {})
    }

    override fun onDetachedFromWindow() {
        // The view leaves its window when the home screen is destroyed.
        promoRotator?.stop()
        super.onDetachedFromWindow()
    }

    private fun findActivity(): Activity? {
        var current: Context? = context
        while (current is ContextWrapper) {
            if (current is Activity) return current
            current = current.baseContext
        }
        return null
    }

    private inner class StoryFeedAdapter(private val onClick: (Int) -> Unit) : RecyclerView.Adapter<StoryFeedViewHolder>() {
        var items: List<StoryFeedItemViewState> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoryFeedViewHolder {
            val holder = StoryFeedViewHolder(ViewInflater.inflate(parent, LayoutRes.item_story_feed))
            holder.itemView.setOnClickListener {
                val position = holder.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) onClick(position)
            }
            return holder
        }

        override fun onBindViewHolder(holder: StoryFeedViewHolder, position: Int) {
            val item = items[position]
            holder.binding.item = item
            holder.binding.executePendingBindings()
            val imageRes = item.storyData.lottieFileRes ?: item.storyData.previewFallbackIcon
            holder.binding.imageView.setImageDrawable(if (imageRes != null && imageRes != 0) ContextCompat.getDrawable(context, imageRes) else null)
        }
    }

    private class StoryFeedViewHolder(val binding: StoryItemBinding) : RecyclerView.ViewHolder(binding.root)

    private inner class NButtonAdapter : RecyclerView.Adapter<NButtonViewHolder>() {
        var buttons: List<ButtonModel> = emptyList()

        override fun getItemCount(): Int = buttons.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NButtonViewHolder {
            val holder = NButtonViewHolder(ViewInflater.inflate(parent, LayoutRes.item_scrollable_n_button))
            holder.itemView.setOnClickListener {
                val position = holder.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) nButtonClickedCallback?.invoke(position)
            }
            return holder
        }

        override fun onBindViewHolder(holder: NButtonViewHolder, position: Int) {
            holder.binding.setModel(buttons[position])
            holder.binding.executePendingBindings()
        }
    }

    private class NButtonViewHolder(val binding: SingleFrameBinding) : RecyclerView.ViewHolder(binding.root)

    private companion object {
        const val REQUEST_CODE_READ_IMAGES = 4101
    }
}
