/*
 * A LinearLayout panel that lists textures under category tabs, opens and closes with a circular
 * reveal, and reports texture choices through a callback. updateViewState starts a session by
 * storing the model from before the panel opened and the model being edited. Item clicks then turn
 * the edited model into a new TextureSelection and send it out right away as a preview. Confirm
 * either keeps the panel open for a premium texture the user may not use, or closes it, and cancel
 * sends the earlier model back. bindCategoryViewState rebuilds the tabs and their mediator, and
 * bindTextureViewState fills the adapter. The reveal centre saved by revealFrom is reused by
 * animateHide, so the panel closes toward the point it opened from.
 */
package net.branera.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.selection

import android.animation.Animator
import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewAnimationUtils
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.SimpleItemAnimator
import app.background.ColorIds
import app.background.LayoutIds
import backgrounditem.BackgroundDetailVisibilityListener
import backgrounditem.BackgroundItemModel
import androidx.core.content.ContextCompat as ColorCompat
import app.config.ImageTextureViewState
import app.config.TextureCategoryViewState
import app.config.TextureSelection
import app.databinding3.TabsBaseBinding
import filter.adjustitem.PositionedViewState
import app.graphics.locationInWindow
import java.util.Locale
import kotlin.math.hypot
import net.branera.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.model.TextureCategoryDataInfo
import app.resources4.PromoUtils
import tabs.CategoryTabMediator
import texture.viewstate.TextureAdapter
import app.support.hide
import app.support.show

class ImageTextureSelectionView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr) {

    /**
     * attachToRoot is true, so the inflated layout becomes the children of this LinearLayout.
     */
    private val binding: TabsBaseBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        LayoutIds.layout_background_texture_selection,
        this,
        true
    )

    /**
     * Items are drawn in size mode, with the icon tint taken from a colour resource.
     */
    private val textureAdapter = TextureAdapter(
        TextureItemViewConfiguration(
            textureSelectionMode = TextureSelectionMode.SizeMode(
                iconTint = ColorCompat.getColor(context, ColorIds.imagefitColor)
            )
        )
    )

    private var tabMediator: CategoryTabMediator? = null

    private var visibilityListener: BackgroundDetailVisibilityListener? = null
    private var onTextureSelected: ((value: BackgroundItemModel?) -> Unit)? = null

    /**
     * Set only by revealFrom when an anchor is given. While it is null, both animations centre on
     * (0, 0).
     */
    private var revealCenter: Point? = null
    private var lastHeight = 0f
    /**
     * Read once when the view is built, so a locale change after that does not update the tab
     * titles.
     */
    private val languageCode = Locale.getDefault().language

    private var currentViewState: BackgroundItemModel? = null
    private var newViewState: BackgroundItemModel? = null
    /**
     * Cleared by updateViewState and set by an item click. It decides whether confirm sends
     * newViewState again.
     */
    private var hasUserSelection: Boolean = false
    private var textureViewState: ImageTextureViewState? = null

    init {
        binding.itemList.adapter = textureAdapter

        textureAdapter.setItemClickedListener { position, textureItemViewState ->
            hasUserSelection = true
            // If updateViewState has not run yet, newViewState stays null and the callback
            // receives null.
            newViewState = newViewState?.withModel(TextureSelection(position, textureItemViewState))

            onTextureSelected?.invoke(newViewState)
        }

        (binding.itemList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        // The prev button confirms and the next button cancels.
        binding.prevButton.setOnClickListener {
            onConfirmClicked()
        }

        binding.nextButton.setOnClickListener {
            onCancelClicked()
        }
    }

    fun animateHide() {
        // The view's diagonal is the largest distance from any point inside it to a corner, so the
        // circle covers the whole view. For example, a 300x400 view gives a radius of 500.
        val endRadius = hypot(
            measuredWidth.toDouble(),
            measuredHeight.toDouble()
        ).toFloat()

        val animator = ViewAnimationUtils.createCircularReveal(
            this,
            revealCenter?.x ?: 0,
            revealCenter?.y ?: 0,
            endRadius,
            0f
        ).setDuration(300L)

        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {
                // no-op
            }

            // The view is hidden only after the circle has shrunk to radius 0, so the close
            // animation stays visible.
            override fun onAnimationEnd(animation: Animator?) {
                hide()
            }

            override fun onAnimationCancel(animation: Animator?) {
                // no-op
            }

            override fun onAnimationStart(animation: Animator?) {
                // no-op
            }
        })

        animator.start()
    }

    fun updateCategoryTabs(categoryItemList: List<TextureCategoryDataInfo>) {
        // Old tabs are removed first, so calling this again does not add duplicates.
        binding.tabLayout.removeAllTabs()

        for (textureCategoryItem in categoryItemList) {
            var nameOfCategory = textureCategoryItem.categoryName
            // The last translation whose code matches the language wins. If none match,
            // categoryName is used, and it may be null.
            textureCategoryItem.translate?.let { translate ->
                for (value in translate) {
                    if (value.code == languageCode) {
                        nameOfCategory = value.name
                    }
                }
            }
            binding.tabLayout.addTab(
                binding.tabLayout.newTab().setText(nameOfCategory)
            )
        }
    }

    fun clearTextures() {
        textureAdapter.clearItems()
    }

    fun onConfirmClicked() {
        // The edited model is sent again only if an item was clicked since the last
        // updateViewState.
        if (hasUserSelection) {
            onTextureSelected?.invoke(newViewState)
        }

        // A premium texture keeps the panel open for users without premium access
        (newViewState?.model as TextureSelection?)?.let {
            if (it.isPremium() && !PromoUtils.isPremiumUser(context)) {
                return
            }
        }

        animateHide()
        visibilityListener?.onDetailHidden()
    }

    fun onCancelClicked() {
        // Sending back the model from before the panel opened undoes any preview made by item
        // clicks.
        onTextureSelected?.invoke(currentViewState)
        animateHide()
        visibilityListener?.onDetailHidden()
    }

    fun scrollToTop() {
        binding.itemList.layoutManager?.scrollToPosition(0)
    }

    fun resetItemStates() {
        // Does nothing until bindTextureViewState has stored a state. It clears isSelected on the
        // stored items themselves, then hands them to the adapter with position -1.
        textureViewState?.let { viewState ->
            for (item in viewState.getTextures()) {
                item.isSelected = false
            }
            textureAdapter.replaceItemsAndScroll(viewState.getTextures(), -1)
        }
    }

    fun updateViewState(
        currentViewState: BackgroundItemModel,
        newViewState: BackgroundItemModel,
        anchorView: View?,
        shouldReveal: Boolean
    ) {
        // Each session starts with no user choice, so confirm does not send anything again until
        // an item is clicked.
        hasUserSelection = false

        this.currentViewState = currentViewState
        this.newViewState = newViewState

        val sc = currentViewState.model
        // If the earlier model already holds a texture, it is sent out again. Otherwise the list
        // loses its selection and scrolls back to the top.
        if (sc is TextureSelection) {
            onTextureSelected?.invoke(currentViewState)
        } else {
            resetItemStates()
            scrollToTop()
        }

        if (shouldReveal) {
            revealFrom(anchorView)
            visibilityListener?.onDetailShown()

            isFocusableInTouchMode = true
            requestFocus()
        }
    }

    fun revealFrom(anchorView: View?) {
        // With no anchor, the panel shows without animation and revealCenter keeps its old value.
        if (anchorView == null) {
            show()
            return
        }

        val endRadius = hypot(
            measuredWidth.toDouble(),
            measuredHeight.toDouble()
        ).toFloat()

        val anchorViewLocation = anchorView.locationInWindow()
        val thisViewLocation = this.locationInWindow()

        // The anchor's centre is moved into this view's coordinates. For example, an anchor at
        // window x=100 with width 40 and this view at x=20 give 100+20-20=100.
        val revealX =
            anchorViewLocation.x + (anchorView.measuredWidth / 2) - thisViewLocation.x
        val revealY =
            anchorViewLocation.y + (anchorView.measuredHeight / 2) - thisViewLocation.y

        revealCenter = Point(revealX, revealY)

        val animator = ViewAnimationUtils.createCircularReveal(
            this,
            revealCenter?.x ?: 0,
            revealCenter?.y ?: 0,
            0f,
            endRadius
        ).setDuration(300L)

        // The view is shown before the animation starts, so the growing circle is visible.
        // endRadius uses the size from the last measure pass.
        show()
        requestLayout()
        animator.start()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        lastHeight = h.toFloat()
    }

    fun onTextureItemChanged(selectedTextureItemChangedEvent: PositionedViewState) {
        binding.setTabModel(selectedTextureItemChangedEvent)
        textureAdapter.replaceItems(
            selectedTextureItemChangedEvent.viewState.getTextures(),
            selectedTextureItemChangedEvent.total,
            selectedTextureItemChangedEvent.index
        )
    }

    fun bindCategoryViewState(categoryViewState: TextureCategoryViewState) {
        updateCategoryTabs(categoryViewState.textureDataWrapper.categoryItemList)

        // The old mediator is detached first, so it stops linking the tabs to the list before a
        // new one is attached.
        tabMediator?.detach()

        // The index map turns each tab position into a list position.
        val mediator = CategoryTabMediator(
            binding.tabLayout,
            binding.itemList,
            categoryViewState.textureDataWrapper.categoryTextureIndexMap
        )

        tabMediator = mediator

        mediator.attach()
    }

    fun bindTextureViewState(textureViewState: ImageTextureViewState) {
        this.textureViewState = textureViewState

        // The changed position from the state tells the adapter where to scroll.
        textureAdapter.replaceItemsAndScroll(textureViewState.getTextures(), textureViewState.getChangedPosition())
    }

    fun setBackgroundDetailVisibilityListener(backgroundDetailVisibilityListener: BackgroundDetailVisibilityListener) {
        visibilityListener = backgroundDetailVisibilityListener
    }

    fun setOnTextureSelectedListener(onTextureSelected: (value: BackgroundItemModel?) -> Unit) {
        this.onTextureSelected = onTextureSelected
    }
}
