/*
 * Builds the photo editor's tab strip from a configured list of actions and records, in a view
 * tag, whether tab changes come from the user. loadPhotoEditorTabs sizes every tab from the screen
 * width and gives each one a custom view made by createTabView. It adds the tabs inside
 * withUserLock, so isFromUserLock reads false while they are being added. The flag lives only in
 * the TabLayout's tag under tag_is_from_user_lock: setUserLock writes it and isFromUserLock reads
 * it.
 */
package app.editor

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.filter.state.DrawableRes
import app.photo2.PhotoEditorDrawables
import net.branera.photo_editor_pro.R.id as PhotoEditorIds
import app.photo2.PhotoEditorLayouts
import app.resources4.StringResourceIds
import com.google.android.material.tabs.TabLayout
import net.branera.photoeditorlib.main.action.Action
import kotlin.math.roundToInt

/**
 * A tag that was never set reads as false, the same as inside withUserLock. It only reads true
 * after a withUserLock block has finished.
 */
fun TabLayout.isFromUserLock(): Boolean =
    (getTag(PhotoEditorIds.tag_is_from_user_lock) as Boolean?) ?: false

/**
 * Appends one tab per configured action in list order, after any tabs already present. Because
 * addTab gets false as its second argument, none of these tabs is selected.
 */
fun TabLayout.loadPhotoEditorTabs(config: MainBottomViewState?) {
    // A null config adds nothing and leaves the user-lock tag untouched.
    config ?: return
    val actions = config.editorConfig.tabs
    // Returning here on an empty list also keeps the width calculation below from dividing by a
    // size of zero.
    if (actions.isEmpty()) return

    val inflater = LayoutInflater.from(context)

    // Six or more actions each get the screen width divided by 5.5, so five and a half tabs span
    // the screen; fewer actions split the width evenly. For example, a width of 1080 px with 8
    // actions gives 196 px per tab (1080 / 5.5 = 196.36), and with 4 actions gives 270 px. The
    // width comes from the system display metrics, not from this TabLayout's own size.
    val tabWidth = if (actions.size >= 6) {
        (Resources.getSystem().getDisplayMetrics().widthPixels / 5.5f).roundToInt()
    } else {
        (Resources.getSystem().getDisplayMetrics().widthPixels / actions.size.toFloat()).roundToInt()
    }
    // Tab views fill the height of the layout that holds them.
    val tabHeight = ViewGroup.LayoutParams.MATCH_PARENT

    // All tabs are added while the tag is false, and it becomes true once the loop ends.
    withUserLock {
        for (action in actions) {
            // Any Action value without a branch here adds no tab. Each listed action gets its own
            // icon and label, and the action itself is set as the tab's tag, so the tag identifies
            // which action the tab stands for.
            when (action) {
                Action.SHOW_CROP_CONTROLLER -> addTab(
                    newTab().setCustomView(createTabView(context, inflater, tabWidth, tabHeight))
                        .setIcon(PhotoEditorDrawables.ic_crop).setText(StringResourceIds.square_lib_footer_crop)
                        .setTag(Action.SHOW_CROP_CONTROLLER),
                    false
                )
                Action.FIT -> addTab(
                    newTab().setCustomView(createTabView(context, inflater, tabWidth, tabHeight))
                        .setIcon(PhotoEditorDrawables.ic_fit).setText(StringResourceIds.fit).setTag(Action.FIT),
                    false
                )
                Action.FILTER -> addTab(
                    newTab().setCustomView(createTabView(context, inflater, tabWidth, tabHeight))
                        .setIcon(DrawableRes.ic_filter).setText(StringResourceIds.square_lib_footer_filter)
                        .setTag(Action.FILTER),
                    false
                )
                Action.SPIRAL -> addTab(
                    newTab().setCustomView(createTabView(context, inflater, tabWidth, tabHeight))
                        .setIcon(PhotoEditorDrawables.ic_spiral).setText(StringResourceIds.spiral_title)
                        .setTag(Action.SPIRAL),
                    false
                )
                Action.DRIP -> addTab(
                    newTab().setCustomView(createTabView(context, inflater, tabWidth, tabHeight))
                        .setIcon(PhotoEditorDrawables.ic_drip).setText(StringResourceIds.drip_lib_drip)
                        .setTag(Action.DRIP),
                    false
                )
                Action.STICKER -> addTab(
                    newTab().setCustomView(createTabView(context, inflater, tabWidth, tabHeight))
                        .setIcon(PhotoEditorDrawables.ic_sticker).setText(StringResourceIds.square_lib_footer_sticker)
                        .setTag(Action.STICKER),
                    false
                )
                Action.TEXT -> addTab(
                    newTab().setCustomView(createTabView(context, inflater, tabWidth, tabHeight))
                        .setIcon(PhotoEditorDrawables.ic_text).setText(StringResourceIds.square_lib_footer_text)
                        .setTag(Action.TEXT),
                    false
                )
                Action.SKETCH -> addTab(
                    newTab().setCustomView(createTabView(context, inflater, tabWidth, tabHeight))
                        .setIcon(PhotoEditorDrawables.sketch_icon).setText(StringResourceIds.sketch)
                        .setTag(Action.SKETCH),
                    false
                )
                Action.PORTRAIT -> addTab(
                    newTab().setCustomView(createTabView(context, inflater, tabWidth, tabHeight))
                        .setIcon(PhotoEditorDrawables.ic_portrait_white_24dp).setText(StringResourceIds.portrait)
                        .setTag(Action.PORTRAIT),
                    false
                )
                Action.GLITCH -> addTab(
                    newTab().setCustomView(createTabView(context, inflater, tabWidth, tabHeight))
                        .setIcon(PhotoEditorDrawables.ic_fast_forward_24px)
                        .setText(StringResourceIds.sketch_lib_tab_item_glitch)
                        .setTag(Action.GLITCH),
                    false
                )
                Action.LIGHT_FX -> addTab(
                    newTab().setCustomView(createTabView(context, inflater, tabWidth, tabHeight))
                        .setIcon(PhotoEditorDrawables.ic_light_fx).setText(StringResourceIds.light_fx_lib)
                        .setTag(Action.LIGHT_FX),
                    false
                )
                Action.ADJUST -> addTab(
                    newTab().setCustomView(createTabView(context, inflater, tabWidth, tabHeight))
                        .setIcon(PhotoEditorDrawables.ic_adjust).setText(StringResourceIds.color_splash_coach_adjustment)
                        .setTag(Action.ADJUST),
                    false
                )
                Action.MIRROR -> addTab(
                    newTab().setCustomView(createTabView(context, inflater, tabWidth, tabHeight))
                        .setIcon(PhotoEditorDrawables.ic_mirror).setText(StringResourceIds.mirror_lib_footer_mirror)
                        .setTag(Action.MIRROR),
                    false
                )
            }
        }
    }
}

// Tab changes made inside func are flagged as not coming from the user.
fun TabLayout.withUserLock(func: () -> Unit) {
    // The tag is cleared before func runs, so code reacting to tab changes during func can tell
    // them apart through isFromUserLock.
    setUserLock(false)
    func()
    // If func throws, this line is skipped and the tag stays false.
    setUserLock(true)
}

/**
 * Wraps the inflated tab_item layout in a new FrameLayout sized tabWidth by tabHeight. Because
 * inflate is called with attachToRoot true, the view returned is that container rather than the
 * inflated item.
 */
fun createTabView(
    context: Context,
    inflater: LayoutInflater,
    tabWidth: Int,
    tabHeight: Int
): View {
    val container = FrameLayout(context).apply {
        layoutParams = FrameLayout.LayoutParams(tabWidth, tabHeight)
    }
    return inflater.inflate(PhotoEditorLayouts.tab_item, container, true)
}

/**
 * Stored as a view tag, so the flag belongs to this TabLayout and needs no separate field.
 */
fun TabLayout.setUserLock(lock: Boolean) {
    setTag(PhotoEditorIds.tag_is_from_user_lock, lock)
}
