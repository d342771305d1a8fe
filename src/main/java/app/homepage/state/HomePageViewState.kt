/*
 * Holds the home page's per-layout button models and bottom bar settings, and turns them into
 * values a layout can bind directly: visibility constants, colours, drawables and strings. A
 * button layout is visible exactly when its model is non-null, so setting a field to null hides
 * that layout. The bottom button getters read resource ids from bottomButtonConfig and treat 0 as
 * absent, returning null or GONE. Colours and tints come from the current mode. Tablet checks go
 * through PromoUtils and decide whether the bottom bar is hidden.
 */
package app.homepage.state

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import app.buttons.FiveButtonResolver
import app.buttons2.ButtonResolver
import app.resources4.PromoUtils
import app.scrollbutton.ButtonConfigResolver
import buttons.ButtonDrawableResolver
import homepage.ButtonResourceProvider
import androidx.core.graphics.drawable.DrawableCompat
import net.branera.homepagelib.Mode
import homepage.BottomButtonConfig
import scrollablenbutton.ButtonsModel
import threebutton.ThreeButtonResolver

/**
 * The layout fields are var, so each visibility getter reflects whatever its field holds at call
 * time.
 */
data class HomePageViewState(
    // Button layouts below...
    var scrollableNButtonLayoutViewState: ButtonsModel?,
    var scrollableSixButtonLayoutViewState: ButtonConfigResolver?,
    var fiveButtonLayoutViewState: FiveButtonResolver?,
    var fourButtonLayoutViewState: ButtonResolver?,
    var scrollableFourButtonLayoutViewState: ButtonDrawableResolver?,
    var threeButtonLayoutViewState: ThreeButtonResolver?,
    var twoButtonLayoutViewState: ButtonResourceProvider?,
    // ---- Bottom bar config
    val bottomButtonConfig: BottomButtonConfig,
    val mode: Mode
) {
    /**
     * Returns GONE rather than INVISIBLE, so an absent layout takes no space.
     */
    fun getScrollableNButtonLayoutVisibility(): Int = if (scrollableNButtonLayoutViewState == null) View.GONE else View.VISIBLE

    fun getScrollableSixButtonLayoutVisibility(): Int = if (scrollableSixButtonLayoutViewState == null) View.GONE else View.VISIBLE

    /**
     * Resolved from the context on every call rather than stored in the state.
     */
    fun isTabletLayout(context: Context): Boolean = PromoUtils.isTablet(context)

    // The bottom bar is only hidden on non-tablet layouts when the config asks for it
    fun isBottomBarHidden(context: Context): Boolean = !PromoUtils.isTablet(context) && bottomButtonConfig.hideOnPhone()

    // Scrollable Four Button
    fun getScrollableFourButtonLayoutVisibility(): Int = if (scrollableFourButtonLayoutViewState == null) View.GONE else View.VISIBLE

    // Bottom Bar Visibility
    fun getBottomBarHiddenVisibility(context: Context): Int =
        if (isBottomBarHidden(context)) View.GONE else View.VISIBLE

    /**
     * Inverse of getBottomBarHiddenVisibility, so a view using it appears only when the bar is
     * hidden. A phone whose config returns true from hideOnPhone() gets VISIBLE; a tablet always
     * gets GONE.
     */
    fun getBottomBarShownVisibility(context: Context): Int =
        if (isBottomBarHidden(context)) View.VISIBLE else View.GONE

    // Three Button Layout
    fun getThreeButtonLayoutVisibility(): Int = if (threeButtonLayoutViewState == null) View.GONE else View.VISIBLE

    /**
     * Uses the same null check as the other layouts.
     */
    fun getTwoButtonLayoutVisibility(): Int {
        return if (twoButtonLayoutViewState == null) View.GONE else View.VISIBLE
    }

    // Five Button Layout
    fun getFiveButtonLayoutVisibility() =
        if (fiveButtonLayoutViewState == null) View.GONE else View.VISIBLE

    // Four Button Layout
    fun getFourButtonLayoutVisibility() =
        if (fourButtonLayoutViewState == null) View.GONE else View.VISIBLE

    // Colors
    @ColorInt
    fun getModeBackgroundColor(context: Context): Int = ContextCompat.getColor(context, mode.backgroundColorRes())

    /**
     * The resource id comes from mode, so a different mode changes the text colour on the next
     * call.
     */
    @ColorInt
    fun getModeTextColor(context: Context): Int = ContextCompat.getColor(context, mode.textColorRes())

    // Bottom Button Drawables
    fun getBottomButtonIconTinted(context: Context): Drawable? {
        // tintedIconRes() is read twice, once for the 0 check and once to load the drawable.
        return if (bottomButtonConfig.tintedIconRes() == 0) null
        else ContextCompat.getDrawable(context, bottomButtonConfig.tintedIconRes())?.apply {
            // The drawable is passed to DrawableCompat.setTint together with the current mode's icon tint colour.
            DrawableCompat.setTint(this, ContextCompat.getColor(context, mode.iconTintColorRes()))
        }
    }

    /**
     * A 0 id means there is no label, and the method returns null instead of calling getString.
     */
    fun getBottomButtonLabel(context: Context): String? =
        if (bottomButtonConfig.labelRes() == 0) null else context.getString(bottomButtonConfig.labelRes())

    fun getBottomButtonSubLabel(context: Context): String? =
        if (bottomButtonConfig.subLabelRes() == 0) null else context.getString(bottomButtonConfig.subLabelRes())

    /**
     * Returns null for id 0, and also when getDrawable returns null, since ?.apply then skips the
     * tint.
     */
    fun getBottomButtonDrawable(context: Context): Drawable? {
        return if (bottomButtonConfig.drawableRes() == 0) null
        else ContextCompat.getDrawable(context, bottomButtonConfig.drawableRes())?.apply {
            // Tinted on tablets and on phones with the bar shown; only a phone whose config asks
            // hideOnPhone() keeps the drawable's own colours.
            if (isTabletLayout(context) || !isBottomBarHidden(context))
                DrawableCompat.setTint(this, ContextCompat.getColor(context, mode.iconTintColorRes()))
        }
    }

    fun getBottomButtonDescription(context: Context): String? =
        if (bottomButtonConfig.descriptionRes() == 0) null else context.getString(bottomButtonConfig.descriptionRes())

    /**
     * Matches getBottomButtonDrawable: GONE exactly for the 0 id that makes it return null.
     */
    val bottomButtonDrawableVisibility: Int
        get() = if (bottomButtonConfig.drawableRes() == 0) View.GONE else View.VISIBLE

    /**
     * Returned untinted, unlike the drawable and the tinted icon.
     */
    fun getBottomButtonIcon(context: Context): Drawable? =
        if (bottomButtonConfig.iconRes() == 0) null else ContextCompat.getDrawable(
            context,
            bottomButtonConfig.iconRes()
        )

    /**
     * Follows the same iconRes() id as getBottomButtonIcon.
     */
    val bottomButtonIconVisibility: Int
        get() = if (bottomButtonConfig.iconRes() == 0) View.GONE else View.VISIBLE

    /**
     * Same rule as the other strings: a 0 id yields null.
     */
    fun getBottomButtonTag(context: Context): String? =
        if (bottomButtonConfig.tagRes() == 0) null else context.getString(bottomButtonConfig.tagRes())

    fun getBottomButtonHint(context: Context): String? =
        if (bottomButtonConfig.hintRes() == 0) null else context.getString(bottomButtonConfig.hintRes())

    /**
     * Returns null when no accessibility text id is configured, so the caller decides what to use
     * instead.
     */
    fun getBottomButtonAccessibilityText(context: Context): String? =
        if (bottomButtonConfig.accessibilityTextRes() == 0) null else context.getString(bottomButtonConfig.accessibilityTextRes())

    fun getBottomButtonSecondaryText(context: Context): String? =
        if (bottomButtonConfig.secondaryTextRes() == 0) null else context.getString(bottomButtonConfig.secondaryTextRes())

    /**
     * Like the other getters, it reads the config on each call, so nothing is cached in the state.
     */
    fun getBottomButtonFooter(context: Context): String? =
        if (bottomButtonConfig.footerRes() == 0) null else context.getString(bottomButtonConfig.footerRes())
}
