/*
 * Describes the twelve home-page feature buttons in two places. getButton maps a position to a
 * CustomButtonAction carrying a tag, a deep link, optional request ids and an optional action.
 * getButtonList builds the matching icons, titles, backgrounds and tints. The two methods share no
 * state and stay in step only by position, so index 0 is spiral in both and 11 is instagram in
 * both. Adding, removing or reordering a button means changing the switch and the list together,
 * or a tap will resolve to another feature's action.
 */
package app.home;

import app.photo2.PhotoEditorDrawables;
import app.res2.ColorRes;
import app.res2.DrawableRes;
import app.res2.StringIds;
import app.resources4.StringResourceIds;

import buttons.ButtonList;

import java.util.List;

import kotlin.collections.CollectionsKt;

import net.branera.deeplinklib.DeepLinks;
import net.branera.homepagelib.ButtonBackground;

import homepage.HomeButtonItem;

public final class HomeButtons {
    /**
     * Shared singleton, and the class's only field; each call to either method builds new objects
     * instead of reusing cached ones.
     */
    public static final HomeButtons INSTANCE = new HomeButtons();

    // Maps a home-page button position to its action; unknown positions give null.
    public final CustomButtonAction getButton(int index) {
        CustomButtonAction action;
        // Cases follow the getButtonList order; for example, getButton(5) gives duo_tone, which
        // matches duotoneButton at list index 5.
        switch(index) {
            case 0:
                // Null request ids and action are the constructor's defaults.
                action = new CustomButtonAction("spiral", DeepLinks.SPIRAL, null, null, null);
                break;
            case 1:
                action = new CustomButtonAction("drip", DeepLinks.DRIP, null, null, null);
                break;
            case 2:
                action = new CustomButtonAction("collage", DeepLinks.COLLAGE, null, null, null);
                break;
            case 3:
                // Only the action keeps its null default; 63 and 122 are the picker request ids.
                action = new CustomButtonAction("poster", DeepLinks.POSTER, 63, 122, null);
                break;
            case 4:
                action = new CustomButtonAction("mirror", DeepLinks.MIRROR, null, null, null);
                break;
            case 5:
                // Besides poster, duo_tone is the only action given request ids, here 62 and 121,
                // each one below poster's pair.
                action = new CustomButtonAction("duo_tone", DeepLinks.DUOTONE, 62, 121, null);
                break;
            case 6:
                action = new CustomButtonAction("filter", DeepLinks.FILTER, null, null, null);
                break;
            case 7:
                action = new CustomButtonAction("text", DeepLinks.TEXT, null, null, null);
                break;
            case 8:
                action = new CustomButtonAction("fx", DeepLinks.LIGHT_FX, null, null, null);
                break;
            case 9:
                action = new CustomButtonAction("background", DeepLinks.BACKGROUND, null, null, null);
                break;
            case 10:
                action = new CustomButtonAction("portrait", DeepLinks.PORTRAIT, null, null, null);
                break;
            case 11:
                // No deep link and no request ids; only the "instagram" action is set.
                action = new CustomButtonAction("instagram", null, null, null, "instagram");
                break;
            default:
                // Covers negative positions and any position from 12 up, so callers must handle a
                // null result.
                action = null;
        }

        return action;
    }

    /**
     * Builds a new ButtonList of twelve items, all on a black background, in the same order as
     * getButton's cases.
     */
    public final ButtonList getButtonList() {
        // Tint 1 is shared by spiral, duo-tone and portrait, and tint 4 by poster, text and fx.
        HomeButtonItem spiralButton = new HomeButtonItem(PhotoEditorDrawables.ic_spiral,  StringResourceIds.spiral_title, ButtonBackground.BLACK, ColorRes.button_tint_color_1);
        HomeButtonItem dripButton = new HomeButtonItem(PhotoEditorDrawables.ic_drip, StringResourceIds.drip_lib_drip, ButtonBackground.BLACK,    ColorRes.button_tint_color_5);
        HomeButtonItem collageButton = new HomeButtonItem(DrawableRes.ic_collage, StringResourceIds.save_image_lib_collage, ButtonBackground.BLACK,  ColorRes.button_tint_color_7);
        // The poster icon's id is held by the poster library's drawable holder.
        HomeButtonItem posterButton = new HomeButtonItem(app.poster.res.PosterDrawableRes.ic_mask_edit_person, StringResourceIds.imageposterlib_poster, ButtonBackground.BLACK, ColorRes.button_tint_color_4);
        HomeButtonItem mirrorButton = new HomeButtonItem(PhotoEditorDrawables.ic_mirror,  StringResourceIds.mirror_lib_footer_mirror, ButtonBackground.BLACK,       ColorRes.button_tint_color_3);
        HomeButtonItem duotoneButton = new HomeButtonItem(DrawableRes.baseline_stacked_line_chart_24,StringResourceIds.duotonelib_duotone, ButtonBackground.BLACK,        ColorRes.button_tint_color_1);
        HomeButtonItem filterButton = new HomeButtonItem(PhotoEditorDrawables.ic_filter_main_menu,StringResourceIds.filter, ButtonBackground.BLACK,              ColorRes.button_tint_color_6);
        HomeButtonItem textButton = new HomeButtonItem(DrawableRes.ic_text_editor_icon, StringResourceIds.collage_lib_footer_button_text,  ButtonBackground.BLACK,            ColorRes.button_tint_color_4);
        // The title comes from StringIds, as the instagram button's does; every other button's
        // title comes from StringResourceIds.
        HomeButtonItem fxButton = new HomeButtonItem(PhotoEditorDrawables.ic_light_fx, StringIds.feature_fx, ButtonBackground.BLACK,                    ColorRes.button_tint_color_4);
        HomeButtonItem backgroundButton = new HomeButtonItem(DrawableRes.ic_background,  StringResourceIds.pip_lib_background, ButtonBackground.BLACK,            ColorRes.button_tint_color_6);
        HomeButtonItem portraitButton = new HomeButtonItem(PhotoEditorDrawables.ic_portrait_white_24dp, StringResourceIds.portrait, ButtonBackground.BLACK,  ColorRes.button_tint_color_1);
        HomeButtonItem instagramButton = new HomeButtonItem(DrawableRes.ic_social_media, StringIds.get_inspired, ButtonBackground.BLACK, ColorRes.button_tint_color_6);

        // A button's place in this array is its index: each item's position must equal its case
        // number in getButton, e.g. posterButton at 3 and case 3 "poster".
        List<HomeButtonItem> list = CollectionsKt.listOf(new HomeButtonItem[]{spiralButton, dripButton, collageButton, posterButton, mirrorButton, duotoneButton, filterButton, textButton, fxButton, backgroundButton, portraitButton, instagramButton});
        return new ButtonList(list);
    }
}
