package net.branera.homepagelib

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.hints.feed.HintsMapper
import app.homepage.state.ColorRes
import app.homepage.state.DrawableRes
import app.homepage.state.HomePageConfig
import app.homepage.state.HomePageViewState
import app.homepage.state.IdRes
import buttons.ButtonList
import app.deeplink.StoryAnalytics
import deeplink.DeepLinkHandler
import net.branera.deeplinklib.model.DeepLinkResult
import net.branera.homepagelib.hints.HintsData
import net.branera.homepagelib.stories.detail.StoryDataWithDeeplink
import scrollablenbutton.ButtonsModel
import singlebutton.ButtonModel

/**
 * The home screen: toolbar with the Pro button, the bar buttons, the popular stories, the feature
 * buttons, the stories and the hints. All children are built here in code. A tap is only reported
 * to the listeners; what it opens is up to the host.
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

    /** Colour of the texts; replaced by the mode's text colour on every setConfig. */
    private var textColor: Int = Color.WHITE

    private val toolbarTitle = TextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
        setTypeface(typeface, Typeface.BOLD)
    }

    private val proButton = TextView(context).apply {
        id = IdRes.layoutPro
        gravity = Gravity.CENTER_VERTICAL
        setTextColor(Color.WHITE)
        setTypeface(typeface, Typeface.BOLD)
        setPadding(dp(12), dp(6), dp(12), dp(6))
        background = ContextCompat.getDrawable(context, DrawableRes.premium_background)
        setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, DrawableRes.ic_premium), null, null, null)
        compoundDrawablePadding = dp(6)
        setOnClickListener { buttonClickedCallback?.invoke(ButtonType.BUTTON_PRO) }
    }

    private val bottomButtonOne = BarButton(ButtonType.BOTTOM_BUTTON_ONE, IdRes.buttonBottomOne)
    private val bottomButtonTwo = BarButton(ButtonType.BOTTOM_BUTTON_TWO, IdRes.buttonBottomTwo)
    private val bottomButtonThree = BarButton(ButtonType.BOTTOM_BUTTON_THREE, IdRes.buttonBottomThree)

    /** The bar buttons. They sit in bottomBar, or in inlineBarSlot while the bar is hidden. */
    private val barButtons = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(bottomButtonOne.root, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        addView(bottomButtonTwo.root, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        addView(bottomButtonThree.root, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
    }

    private val inlineBarSlot = FrameLayout(context)
    private val bottomBar = FrameLayout(context).apply { setPadding(0, dp(8), 0, dp(8)) }

    private val firstHeader = createHeader()
    private val secondHeader = createHeader()
    private val thirdHeader = createHeader()

    private val popularStoriesAdapter = StoryAdapter()
    private val storiesAdapter = StoryAdapter()
    private val nButtonAdapter = NButtonAdapter()

    private val nButtonList = createHorizontalList(nButtonAdapter)

    private val hintsContainer = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        visibility = View.GONE
    }

    /** Found by the host through IdRes.layoutLoading; the host shows and hides it. */
    private val loadingView = FrameLayout(context).apply {
        id = IdRes.layoutLoading
        visibility = View.GONE
        isClickable = true
        setBackgroundColor(ContextCompat.getColor(context, ColorRes.color_black_alpha_50))
        addView(ProgressBar(context), LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    init {
        val toolbar = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            setPadding(dp(16), dp(12), dp(16), dp(12))
            addView(toolbarTitle, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            addView(proButton)
        }
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(0, 0, 0, dp(16))
            addView(toolbar)
            addView(inlineBarSlot)
            addView(firstHeader)
            addView(createHorizontalList(popularStoriesAdapter))
            addView(secondHeader)
            addView(nButtonList)
            addView(thirdHeader)
            addView(createHorizontalList(storiesAdapter))
            addView(hintsContainer)
        }
        val scrollView = NestedScrollView(context).apply {
            addView(content, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        val column = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(scrollView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(bottomBar, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        addView(column, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        addView(loadingView, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        bottomBar.addView(barButtons)
    }

    /**
     * Applies the colours, texts, bar buttons and feature buttons of the config. Only a ButtonList
     * is drawn as feature buttons; the fixed two to six button configs show none.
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
        textColor = state.getModeTextColor(context)
        val backgroundColor = state.getModeBackgroundColor(context)
        setBackgroundColor(backgroundColor)
        bottomBar.setBackgroundColor(backgroundColor)

        toolbarTitle.text = state.getBottomButtonHint(context)
        toolbarTitle.setTextColor(textColor)
        val proText = state.getBottomButtonTag(context)
        proButton.text = proText
        proButton.visibility = if (proText == null) View.GONE else View.VISIBLE

        bindHeader(firstHeader, state.getBottomButtonSecondaryText(context))
        bindHeader(secondHeader, state.getBottomButtonAccessibilityText(context))
        bindHeader(thirdHeader, state.getBottomButtonFooter(context))

        bottomButtonOne.bind(state.getBottomButtonIcon(context), state.getBottomButtonLabel(context))
        bottomButtonTwo.bind(state.getBottomButtonDrawable(context), state.getBottomButtonDescription(context))
        bottomButtonThree.bind(state.getBottomButtonIconTinted(context), state.getBottomButtonSubLabel(context))

        // On a phone whose config hides the bar, the bar buttons move to the top of the page.
        (barButtons.parent as? ViewGroup)?.removeView(barButtons)
        if (state.isBottomBarHidden(context)) inlineBarSlot.addView(barButtons) else bottomBar.addView(barButtons)
        bottomBar.visibility = state.getBottomBarHiddenVisibility(context)
        inlineBarSlot.visibility = state.getBottomBarShownVisibility(context)

        nButtonList.visibility = state.getScrollableNButtonLayoutVisibility()
        nButtonAdapter.buttons = state.scrollableNButtonLayoutViewState?.buttonModels ?: emptyList()
        nButtonAdapter.notifyDataSetChanged()
        popularStoriesAdapter.notifyDataSetChanged()
        storiesAdapter.notifyDataSetChanged()
    }

    /** Stories of the first section. */
    fun setStoryDataWithAds(stories: List<StoryDataWithDeeplink>) {
        popularStoriesAdapter.stories = stories
        popularStoriesAdapter.notifyDataSetChanged()
    }

    /** Stories of the third section. */
    fun setStoryData(stories: List<StoryDataWithDeeplink>) {
        storiesAdapter.stories = stories
        storiesAdapter.notifyDataSetChanged()
    }

    /** Shows one row per hint; an empty list hides the hints. */
    fun setHintData(hints: List<HintsData>) {
        hintsContainer.removeAllViews()
        HintsMapper.toViewStates(hints).forEach { hint ->
            val row = LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
                setPadding(dp(16), dp(8), dp(16), dp(8))
            }
            row.addView(ImageView(context).apply { setImageDrawable(hint.loadIcon(context)) }, LinearLayout.LayoutParams(dp(32), dp(32)))
            val texts = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                setPadding(dp(12), 0, 0, 0)
                addView(TextView(context).apply {
                    text = hint.getSubtitle()
                    setTextColor(textColor)
                    setTypeface(typeface, Typeface.BOLD)
                })
                addView(TextView(context).apply {
                    text = hint.getTitle()
                    setTextColor(textColor)
                })
            }
            row.addView(texts, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            hintsContainer.addView(row)
        }
        hintsContainer.visibility = if (hints.isEmpty()) View.GONE else View.VISIBLE
    }

    /** Redraws the feature buttons from the last config. */
    fun refreshNButtons() {
        nButtonAdapter.notifyDataSetChanged()
    }

    /** Called with the resolved link of a tapped story. */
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

    /** Called on a story tap, before its link is resolved and passed to the deep link listener. */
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

    private fun onStoryClicked(story: StoryDataWithDeeplink) {
        storyClickedCallback?.invoke()
        // A link outside the app's link prefix resolves to null and reaches no listener.
        val result = DeepLinkHandler.getSharedInstance().resolveDeepLink(story.deepLink)
        StoryAnalytics.trackStoryNavigate(result)
        result?.let { deepLinkCallback?.invoke(it) }
    }

    private fun findActivity(): Activity? {
        var current: Context? = context
        while (current is ContextWrapper) {
            if (current is Activity) return current
            current = current.baseContext
        }
        return null
    }

    private fun bindHeader(header: TextView, title: String?) {
        header.text = title
        header.setTextColor(textColor)
        header.visibility = if (title == null) View.GONE else View.VISIBLE
    }

    private fun createHeader(): TextView = TextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        setTypeface(typeface, Typeface.BOLD)
        setPadding(dp(16), dp(16), dp(16), dp(8))
        visibility = View.GONE
    }

    private fun createHorizontalList(listAdapter: RecyclerView.Adapter<*>): RecyclerView = RecyclerView(context).apply {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        adapter = listAdapter
        clipToPadding = false
        setPadding(dp(12), 0, dp(12), 0)
        isNestedScrollingEnabled = false
    }

    private fun dp(value: Int): Int = (value * resources.displayMetrics.density).toInt()

    /** One bar button: icon over label. It is hidden when it has neither. */
    private inner class BarButton(type: ButtonType, viewId: Int) {
        val icon = ImageView(context)
        val label = TextView(context).apply {
            gravity = Gravity.CENTER
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        }
        val root = LinearLayout(context).apply {
            id = viewId
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setPadding(0, dp(4), 0, dp(4))
            addView(icon, LinearLayout.LayoutParams(dp(32), dp(32)))
            addView(label)
            setOnClickListener { buttonClickedCallback?.invoke(type) }
        }

        fun bind(drawable: Drawable?, text: String?) {
            icon.setImageDrawable(drawable)
            icon.visibility = if (drawable == null) View.GONE else View.VISIBLE
            label.text = text
            label.setTextColor(textColor)
            label.visibility = if (text == null) View.GONE else View.VISIBLE
            root.visibility = if (drawable == null && text == null) View.GONE else View.VISIBLE
        }
    }

    private inner class StoryAdapter : RecyclerView.Adapter<StoryViewHolder>() {
        var stories: List<StoryDataWithDeeplink> = emptyList()

        override fun getItemCount(): Int = stories.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoryViewHolder {
            val image = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
            val name = TextView(context).apply {
                gravity = Gravity.CENTER
                maxLines = 1
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            }
            val item = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                setPadding(dp(4), 0, dp(4), 0)
                layoutParams = RecyclerView.LayoutParams(dp(96), ViewGroup.LayoutParams.WRAP_CONTENT)
                addView(image, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(128)))
                addView(name, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            }
            return StoryViewHolder(item, image, name)
        }

        override fun onBindViewHolder(holder: StoryViewHolder, position: Int) {
            holder.bind(stories[position])
        }
    }

    private inner class StoryViewHolder(
        item: View,
        private val image: ImageView,
        private val name: TextView
    ) : RecyclerView.ViewHolder(item) {
        private var story: StoryDataWithDeeplink? = null

        init {
            item.setOnClickListener { story?.let { onStoryClicked(it) } }
        }

        fun bind(story: StoryDataWithDeeplink) {
            this.story = story
            val imageRes = story.lottieFileRes ?: story.previewFallbackIcon
            image.setImageDrawable(if (imageRes != null && imageRes != 0) ContextCompat.getDrawable(context, imageRes) else null)
            name.text = story.storyName
            name.setTextColor(textColor)
        }
    }

    private inner class NButtonAdapter : RecyclerView.Adapter<NButtonViewHolder>() {
        var buttons: List<ButtonModel> = emptyList()

        override fun getItemCount(): Int = buttons.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NButtonViewHolder {
            val icon = ImageView(context)
            val label = TextView(context).apply {
                gravity = Gravity.CENTER
                maxLines = 2
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            }
            val frame = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER
                setPadding(dp(4), dp(8), dp(4), dp(8))
                addView(icon, LinearLayout.LayoutParams(dp(32), dp(32)))
                addView(label, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            }
            val item = FrameLayout(context).apply {
                setPadding(dp(4), dp(4), dp(4), dp(4))
                layoutParams = RecyclerView.LayoutParams(dp(88), ViewGroup.LayoutParams.WRAP_CONTENT)
                addView(frame, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(88)))
            }
            return NButtonViewHolder(item, frame, icon, label)
        }

        override fun onBindViewHolder(holder: NButtonViewHolder, position: Int) {
            holder.bind(buttons[position])
        }
    }

    private inner class NButtonViewHolder(
        item: View,
        private val frame: View,
        private val icon: ImageView,
        private val label: TextView
    ) : RecyclerView.ViewHolder(item) {

        init {
            frame.setOnClickListener {
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) nButtonClickedCallback?.invoke(position)
            }
        }

        fun bind(button: ButtonModel) {
            frame.background = button.getBackgroundDrawable(context)
            icon.setImageDrawable(button.getIconDrawable(context))
            label.text = button.getLabel(context)
            label.setTextColor(button.getTextColor(context) ?: textColor)
        }
    }

    private companion object {
        const val REQUEST_CODE_READ_IMAGES = 4101
    }
}
