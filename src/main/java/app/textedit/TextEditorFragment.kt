/*
 * Hosts a photo text editor whose host must call setSourceBitmap and the listener setters before
 * the view is created, because the bitmap is read only in onViewCreated. onCreate turns the
 * deep-link arguments into editorConfig, which picks the first controller tab and the texts placed
 * once the canvas is laid out. Each text gets an int id that both the canvas and
 * textStyleViewModel use, and controller changes go to both, keyed by the canvas's active id. This
 * lets a text's style be restored when it becomes active again. Font downloads run as Rx
 * subscriptions in disposables, which onDestroyView clears before the view goes.
 */
package app.textedit

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.doOnLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.resources4.PromoUtils
import app.textpreset.PresetItemState
import app.texteditor.deeplink.TextDeepLinkMapper
import app.ui.binding2.TextEditorBindingBase
import io.reactivex.disposables.CompositeDisposable
import net.branera.adlib.BannerHelper
import net.branera.deeplinklib.model.DeepLinkResult
import net.branera.fontslib.model.FontDetailRequest
import net.branera.fontslib.model.FontDetailResponse
import net.branera.marketlibrary.ui.MarketFragment
import net.branera.marketlibrary.ui.MarketFragmentConfiguration
import net.branera.marketlibrary.ui.MarketType
import net.branera.marketlibrary.ui.model.MarketDetailModel
import net.branera.texteditorlib.ui.data.model.TextEditorFragmentConfig
import net.branera.texteditorlib.ui.data.model.TextStyleData
import net.branera.texteditorlib.ui.data.model.font.TextStyleFontData
import net.branera.texteditorlib.ui.view.TextControllerType
import net.branera.texteditorlib.ui.view.alignment.AlignmentType
import text.editor.res.TextEditorIdRes
import text.editor.res.TextEditorLayoutRes
import texteditor.TextEditorResultData

/**
 * The text tool: texts are placed on the photo in a StyleableTextView and styled with the
 * controller below it (presets, fonts, colours, shadow, alignment). Apply draws them into the
 * photo and hands the bitmap to the host; a pro style asks for the subscription first.
 */
class TextEditorFragment : Fragment() {

    /**
     * Assigned in onCreateView, so any use before the view exists throws.
     */
    private lateinit var binding: TextEditorBindingBase

    /**
     * Fetched in onViewCreated with ViewModelProvider(this), so they are scoped to this fragment.
     */
    private lateinit var textStyleViewModel: TextStyleViewModel
    private lateinit var fontPickerViewModel: FontPickerViewModel
    private lateinit var fontPresetViewModel: FontPresetViewModel

    /**
     * Used for two things: it is shown in the canvas in onViewCreated, and onApplyClicked returns
     * it when the canvas gives no bitmap.
     */
    private var sourceBitmap: Bitmap? = null

    /**
     * Null when the fragment was created without deep-link arguments; the editor then opens on the
     * preset tab with the text input showing.
     */
    private var editorConfig: TextEditorFragmentConfig? = null

    /**
     * Every callback is optional, and an event with no listener set is dropped.
     */
    private var resultListener: ((TextEditorResultData) -> Unit)? = null
    private var closeListener: ((Boolean) -> Unit)? = null
    private var subscriptionListener: (() -> Unit)? = null
    private var purchaseCompletedListener: (() -> Unit)? = null

    /**
     * Set when the paywall was opened from here, so a purchase made there is noticed on return.
     */
    private var subscriptionRequested = false

    /**
     * Ids of the texts on the canvas; a new text takes the next one.
     */
    private var nextTextId = 0

    /**
     * Stays null for ad-free users; onDestroyView destroys and clears it.
     */
    private var bannerAd: BannerHelper? = null

    /**
     * Holds the font-detail fetches, so clearing it stops their callbacks from touching the
     * binding after the view is destroyed.
     */
    private val disposables = CompositeDisposable()

    /**
     * Starts enabled and is registered against the view lifecycle; onHiddenChanged turns it off
     * and on.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // The font market opened over the editor is closed first.
            val fragmentManager = requireActivity().supportFragmentManager
            // openFontMarket adds the market to this container with addToBackStack, so popping the
            // back stack removes it.
            if (fragmentManager.findFragmentById(TextEditorIdRes.containerFontMarket) != null) {
                fragmentManager.popBackStack()
            } else {
                onBackPressed()
            }
        }
    }

    fun setSourceBitmap(bitmap: Bitmap?) {
        sourceBitmap = bitmap
    }

    fun setResultListener(listener: ((TextEditorResultData) -> Unit)?) {
        resultListener = listener
    }

    /**
     * Called with true when there are texts that closing would discard, so the host can ask first.
     */
    fun setCloseListener(listener: ((Boolean) -> Unit)?) {
        closeListener = listener
    }

    fun setSubscriptionListener(listener: (() -> Unit)?) {
        subscriptionListener = listener
    }

    fun setPurchaseCompletedListener(listener: (() -> Unit)?) {
        purchaseCompletedListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument gives null, so editorConfig stays null.
        val deepLinkData = arguments?.getParcelable<DeepLinkResult.TextDeepLinkData>(KEY_TEXT_DEEP_LINK_DATA)
        editorConfig = deepLinkData?.let { TextDeepLinkMapper.buildTextEditorConfig(requireContext(), it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, TextEditorLayoutRes.fragment_text_edittor, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val factory = ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
        textStyleViewModel = ViewModelProvider(this, factory).get(TextStyleViewModel::class.java)
        fontPickerViewModel = ViewModelProvider(this, factory).get(FontPickerViewModel::class.java)
        fontPresetViewModel = ViewModelProvider(this, factory).get(FontPresetViewModel::class.java)
        // The config has to reach the view model before the texts are added and before any style
        // is read.
        textStyleViewModel.setEditorConfig(editorConfig)

        sourceBitmap?.let { binding.styleableTextView.setImageBitmap(it) }

        // With no config, the toolbar title falls back to PRESET, while the controller's
        // segmentation receives the null unchanged.
        val controllerType = editorConfig?.textControllerType
        // Starts with false, the same value the style observer uses when isPro is not true.
        binding.setTextModel(TextEditorFragmentViewState(false))
        binding.setStyleModel(TextToolbarTitleViewState(controllerType ?: TextControllerType.PRESET))
        binding.textControllerView.setupInitialSegmentation(controllerType)

        setupToolbar()
        setupCanvas()
        setupAddText()
        setupController()
        observeViewModels()
        // The texts are placed in the fitted photo, which the canvas knows once it has its size.
        binding.styleableTextView.doOnLayout { addConfiguredTexts() }

        // With nothing configured the editor opens on the text input.
        if (editorConfig?.textItemConfigList.isNullOrEmpty()) {
            binding.addTextControllerView.show(null)
        }

        // Tied to viewLifecycleOwner, so the callback is removed along with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback)
        loadBannerAd()
    }

    override fun onResume() {
        super.onResume()
        // A purchase made on the paywall opened from here is reported once the user is back.
        if (subscriptionRequested && PromoUtils.isPremiumUser(context)) {
            // Clearing the flag means a purchase is reported only once, even across later resumes.
            subscriptionRequested = false
            binding.setTextModel(TextEditorFragmentViewState(false))
            purchaseCompletedListener?.invoke()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Hidden under the paywall, the editor must not take back presses from it.
        backCallback.isEnabled = !hidden
    }

    override fun onDestroyView() {
        // Runs before super so that pending fetch callbacks are disposed while the binding still
        // exists.
        disposables.clear()
        bannerAd?.destroy()
        bannerAd = null
        super.onDestroyView()
    }

    private fun loadBannerAd() {
        if (PromoUtils.isAdFree(context)) return
        (activity as? AppCompatActivity)?.let {
            bannerAd = BannerHelper(it, TextEditorIdRes.bannerTextEditorAd)
        }
    }

    private fun setupToolbar() {
        binding.imageViewCancelButton.setOnClickListener { onBackPressed() }
        // Tapping backgroundLayout applies the texts; it can open the paywall instead, as
        // onApplyClicked explains.
        binding.backgroundLayout.setOnClickListener { onApplyClicked() }
        binding.cardViewProBinding.root.setOnClickListener { requestSubscription() }
    }

    private fun setupCanvas() {
        binding.styleableTextView.setActiveTextModelChangeListener { id -> onActiveTextChanged(id) }
        // The style is removed from the view model first, then the canvas deletes its active text,
        // which is the text whose remove button was tapped.
        binding.styleableTextView.setActiveTextRemoveClickedListener { id ->
            textStyleViewModel.removeStyle(id)
            binding.styleableTextView.deleteActiveText()
        }
        // Opens the input prefilled with the active text's string, so onTextApplied treats the
        // result as an edit.
        binding.styleableTextView.setTextDoubleTapListener {
            binding.addTextControllerView.show(binding.styleableTextView.activeTextString)
        }
        binding.styleableTextView.setTextSingleTapListener { id -> onActiveTextChanged(id) }
    }

    private fun setupAddText() {
        binding.addTextControllerView.setTextAppliedListener { text -> onTextApplied(text) }
        binding.addTextControllerView.setCancelListener { binding.addTextControllerView.hide() }
    }

    private fun setupController() {
        val controller = binding.textControllerView
        val canvas = binding.styleableTextView

        controller.setControllerTypeChangedListener { type ->
            binding.setStyleModel(TextToolbarTitleViewState(type))
        }
        controller.setAddTextSelectionListener {
            // Passes null when nothing is active, which opens an empty input.
            binding.addTextControllerView.show(canvas.activeTextString.takeIf { !canvas.hasNoActiveText() })
        }

        controller.setPresetSelectionListener { item, _ -> onPresetSelected(item) }
        controller.setFontSelectionListener { item ->
            fontPickerViewModel.selectItem(item)
            applyFont(item.textStyleFontData)
        }
        controller.setFontMarketClickedListener { openFontMarket() }

        // In each colour and shadow pair below, the canvas shows the change at once and the view
        // model stores it under the active id, so the change survives switching texts.
        controller.setColorFontSelectionListener { data, _ ->
            canvas.setFontColorData(data)
            textStyleViewModel.setFontColor(canvas.activeTextId, data)
        }
        controller.setColorFontOpacityChangeListener { data ->
            canvas.setFontColorData(data)
            textStyleViewModel.setFontColor(canvas.activeTextId, data)
        }
        controller.setColorStrokeSelectionListener { data, _ ->
            canvas.setStrokeColorData(data)
            textStyleViewModel.setStrokeColor(canvas.activeTextId, data)
        }
        controller.setColorStrokeWidthChangeListener { data ->
            canvas.setStrokeColorData(data)
            textStyleViewModel.setStrokeColor(canvas.activeTextId, data)
        }
        controller.setColorBackgroundSelectionListener { data, _ ->
            canvas.setBackgroundColorData(data)
            textStyleViewModel.setBackgroundColor(canvas.activeTextId, data)
        }
        controller.setColorBackgroundOpacityChangeListener { data ->
            canvas.setBackgroundColorData(data)
            textStyleViewModel.setBackgroundColor(canvas.activeTextId, data)
        }

        controller.setShadowAdjustBlurChangeListener { data ->
            canvas.setShadowAdjustData(data)
            textStyleViewModel.setShadowAdjust(canvas.activeTextId, data)
        }
        controller.setShadowAdjustOpacityChangeListener { data ->
            canvas.setShadowAdjustData(data)
            textStyleViewModel.setShadowAdjust(canvas.activeTextId, data)
        }
        controller.setShadowColorSelectionListener { item ->
            canvas.setShadowColorData(item.shadowColorData)
            textStyleViewModel.setShadowColor(canvas.activeTextId, item.shadowColorData)
        }
        controller.setShadowPositionHorizontalChangeListener { data ->
            canvas.setShadowPositionData(data)
            textStyleViewModel.setShadowPosition(canvas.activeTextId, data)
        }
        controller.setShadowPositionVerticalChangeListener { data ->
            canvas.setShadowPositionData(data)
            textStyleViewModel.setShadowPosition(canvas.activeTextId, data)
        }

        controller.setAlignmentChangedListener { value ->
            val alignment = AlignmentType.values().firstOrNull { it.value == value } ?: AlignmentType.CENTER
            updateAlignment { it.copy(alignment = alignment) }
        }
        controller.setAlignmentCharacterSpaceChangedListener { spacing ->
            updateAlignment { it.copy(letterSpacing = spacing) }
        }
        controller.setAlignmentLineSpaceChangedListener { spacing ->
            updateAlignment { it.copy(lineSpacing = spacing) }
        }
    }

    private fun observeViewModels() {
        // The observers use the view lifecycle, so they stop when the view is destroyed.
        fontPickerViewModel.fontItemsLiveData().observe(viewLifecycleOwner, Observer { items ->
            binding.textControllerView.getFontSelectionView().setItemViewStates(items)
        })
        fontPresetViewModel.getItems().observe(viewLifecycleOwner, Observer { items ->
            binding.textControllerView.getPresetSelectionView().setPresetItemViewStates(items)
        })
        // A null value counts as false.
        textStyleViewModel.getStyleLiveData().observe(viewLifecycleOwner, Observer { isPro ->
            binding.setTextModel(TextEditorFragmentViewState(isPro == true))
        })
    }

    /**
     * Puts the texts of the config (a deep link's text) on the canvas; the last one is active.
     * Their fonts are resolved afterwards and applied as they arrive.
     */
    private fun addConfiguredTexts() {
        // Ids are post-incremented from nextTextId, so two configured texts on a fresh editor get
        // ids 0 and 1. Text 1 stays active because it is added last.
        editorConfig?.textItemConfigList?.forEach { item ->
            val id = nextTextId++
            val style = item.textStyleData
            textStyleViewModel.putStyle(id, style)
            binding.styleableTextView.addText(id, style, item.textStateData, false)
            binding.styleableTextView.applyTextStyle(style)
            binding.textControllerView.setInitialData(style)
            style.textStyleFontData.fontDetailRequest?.let { request ->
                disposables.add(fontPickerViewModel.fetchFontDetail(request).subscribe({ response ->
                    val fontItem = response.data?.fontItem ?: return@subscribe
                    val fontData = style.textStyleFontData.copy(fontItem = fontItem)
                    textStyleViewModel.setFont(id, fontData)
                    // The fetched font is always stored, but it is drawn only if this text is
                    // still the active one when the response arrives.
                    if (binding.styleableTextView.activeTextId == id) {
                        binding.styleableTextView.setTypeface(fontItem.typeFace)
                    }
                }, { /* the text keeps the default typeface */ }))
            }
        }
    }

    private fun onTextApplied(text: String) {
        binding.addTextControllerView.hide()
        val canvas = binding.styleableTextView
        // Blank input only closes the panel; nothing is added or changed.
        if (text.isBlank()) return
        val activeId = canvas.activeTextId
        // Editing an existing text only replaces its string; otherwise a new text is added with
        // the style of the active one, or the default style for the first text.
        if (!canvas.hasNoActiveText() && binding.textControllerView.isAddingText.not() && textStyleViewModel.getStyle(activeId) != null) {
            canvas.updateText(activeId, text)
            textStyleViewModel.setText(activeId, text)
            return
        }
        // A new text copies the active text's style with the new string. For example, if active
        // text 2 is red, the new text 3 is red too. With no active style, the default
        // TextStyleData is used.
        val id = nextTextId++
        val style = (textStyleViewModel.getStyle(activeId) ?: TextStyleData()).copy(text = text)
        textStyleViewModel.putStyle(id, style)
        canvas.addText(id, style, null, true)
        canvas.applyTextStyle(style)
        binding.textControllerView.setInitialData(style)
    }

    /**
     * Brings the controller and the font list in line with the style of the newly active text.
     */
    private fun onActiveTextChanged(id: Int) {
        // Ids with no stored style are ignored.
        val style = textStyleViewModel.getStyle(id) ?: return
        binding.textControllerView.setInitialData(style)
        // The font list is synced only after its items have loaded.
        if (fontPickerViewModel.fontItemsLiveData().value != null) {
            fontPickerViewModel.selectByFontData(style.textStyleFontData)
        }
    }

    private fun onPresetSelected(item: PresetItemState) {
        fontPresetViewModel.onPresetSelected(item)
        val canvas = binding.styleableTextView
        // With no active text, the preset is only marked as selected in the list.
        if (canvas.hasNoActiveText()) return
        val id = canvas.activeTextId
        // The active text keeps its string, and every other style field is replaced by the
        // preset's.
        val text = textStyleViewModel.getStyle(id)?.text
        val style = item.getStyleData().copy(text = text)
        textStyleViewModel.applyStyle(id, style)
        canvas.applyTextStyle(style)
        binding.textControllerView.setInitialData(style)
    }

    /**
     * A font without its typeface yet is loaded first; the canvas keeps its typeface until then.
     */
    private fun applyFont(fontData: TextStyleFontData) {
        val canvas = binding.styleableTextView
        if (canvas.hasNoActiveText()) return
        val id = canvas.activeTextId
        val typeface = fontData.fontItem?.typeFace
        // A typeface already loaded is applied. A font with neither a typeface nor a request is
        // applied as a null typeface. Only a request without a typeface is fetched first.
        if (typeface != null || fontData.fontDetailRequest == null) {
            canvas.setTypeface(typeface)
            textStyleViewModel.setFont(id, fontData)
            return
        }
        disposables.add(fontPickerViewModel.fetchFontDetail(fontData.fontDetailRequest).subscribe({ response ->
            val fontItem = (response.data as FontDetailResponse?)?.fontItem ?: return@subscribe
            textStyleViewModel.setFont(id, fontData.copy(fontItem = fontItem))
            // As with configured texts, the typeface is drawn only if this text is still active
            // once the fetch returns.
            if (canvas.activeTextId == id) canvas.setTypeface(fontItem.typeFace)
        }, { /* the text keeps its typeface */ }))
    }

    /**
     * The font market opens over the editor; its downloaded fonts join the font list, and a font
     * group used there gives its first font to the active text.
     */
    private fun openFontMarket() {
        // The market is configured to show fonts only.
        val market = MarketFragment.newInstance(MarketFragmentConfiguration(listOf(MarketType.FONTS)))
        market.setDetailCallback { model -> if (model is MarketDetailModel.Font) onMarketFontUsed(model) }
        // Pops immediately, which removes the market added below.
        market.setOnButtonClick { activity?.supportFragmentManager?.popBackStackImmediate() }
        // Added to the back stack so that both backCallback and the market's button can pop it.
        requireActivity().supportFragmentManager.beginTransaction()
            .add(TextEditorIdRes.containerFontMarket, market).addToBackStack(null).commit()
    }

    /** As a pick from the font list: the list's item when it holds the font, else the font itself. */
    private fun onMarketFontUsed(model: MarketDetailModel.Font) {
        // A font group with no fonts does nothing.
        val fontItem = model.marketItem.fontItemList.firstOrNull() ?: return
        // Looked up only once the font list has loaded; before that listItem is null.
        val listItem = fontPickerViewModel.fontItemsLiveData().value?.let { fontPickerViewModel.findItemByFontId(fontItem.fontId) }
        listItem?.let { fontPickerViewModel.selectItem(it) }
        // The fallback builds font data from the market font's id and item, and applyFont then
        // either draws its typeface or fetches it.
        applyFont(listItem?.textStyleFontData ?: TextStyleFontData(FontDetailRequest(fontItem.fontId), fontItem))
    }

    private fun updateAlignment(
        change: (net.branera.texteditorlib.ui.data.model.alignment.TextStyleAlignmentData) ->
        net.branera.texteditorlib.ui.data.model.alignment.TextStyleAlignmentData
    ) {
        val canvas = binding.styleableTextView
        // Does nothing when the active id has no stored style.
        val style = textStyleViewModel.getStyle(canvas.activeTextId) ?: return
        val data = change(style.textStyleAlignmentData)
        canvas.setAlignmentData(data)
        textStyleViewModel.setAlignment(canvas.activeTextId, data)
    }

    /**
     * A pro style needs the subscription unless the user already has it; otherwise the texts are
     * drawn into the photo and handed back.
     */
    private fun onApplyClicked() {
        // A non-premium user is sent to the paywall whenever isSaveEnabled reports true, and
        // nothing is returned to the host.
        if (!PromoUtils.isPremiumUser(context) && textStyleViewModel.isSaveEnabled()) {
            requestSubscription()
            return
        }
        // Falls back to the unedited source; when both are null, no result is delivered.
        val result = binding.styleableTextView.getResultBitmap() ?: sourceBitmap ?: return
        resultListener?.invoke(TextEditorResultData(result))
    }

    private fun requestSubscription() {
        // The flag is set before the host is called, so onResume can detect a purchase made on the
        // paywall.
        subscriptionRequested = true
        subscriptionListener?.invoke()
    }

    private fun onBackPressed() {
        // An open input panel takes the back press before any close request.
        if (binding.addTextControllerView.isShowing()) {
            binding.addTextControllerView.hide()
            return
        }
        // Only texts on the canvas are worth a discard question.
        closeListener?.invoke(textStyleViewModel.getStyleKeys().isNotEmpty())
    }

    companion object {
        private const val KEY_TEXT_DEEP_LINK_DATA = "KEY_TEXT_DEEP_LINK_DATA"

        /**
         * The deep-link data travels as a parcelable argument, which onCreate reads back under the
         * same key.
         */
        fun newInstance(textDeepLinkData: DeepLinkResult.TextDeepLinkData): TextEditorFragment {
            return TextEditorFragment().apply {
                arguments = Bundle().apply { putParcelable(KEY_TEXT_DEEP_LINK_DATA, textDeepLinkData) }
            }
        }
    }
}
