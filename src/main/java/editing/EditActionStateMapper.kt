/*
 * Assigns each EditAction the drawable and string resource ids its carousel item shows. It keeps
 * the action itself in the view state, so a tap can report it back. The ids are resource
 * references and are resolved to text only later, through getActionItemText.
 */
package editing

import app.res.promo.DrawableRes
import app.resources4.StringResourceIds
import net.branera.dialogslib.continueediting.EditAction

internal object EditActionStateMapper {

    /**
     * Builds a new ActionItemViewState on every call. EditActionItemMapper calls it once per
     * action, so a list that contains the same action twice yields two equal items.
     */
    fun toViewState(action: EditAction): ActionItemViewState {
        // This when is used as an expression with no else branch, so it must cover every
        // EditAction constant for the code to compile. A new constant therefore needs a mapping
        // here before the build passes.
        return when (action) {
            EditAction.STICKER -> {
                ActionItemViewState(action, DrawableRes.ic_tag_faces_24px, StringResourceIds.save_image_lib_footer_sticker)
            }
            EditAction.FX -> {
                ActionItemViewState(action, DrawableRes.ic_flare_24px, StringResourceIds.square_lib_footer_fx)
            }
            EditAction.TEXT -> {
                ActionItemViewState(action, DrawableRes.ic_text_fields_24px, StringResourceIds.save_image_lib_footer_text)
            }
            EditAction.CONTRAST -> {
                ActionItemViewState(action, DrawableRes.ic_tonality_24px, StringResourceIds.effect_lib_contrast)
            }
            EditAction.SQUARE -> {
                ActionItemViewState(action, DrawableRes.ic_crop_square_24px, StringResourceIds.save_image_lib_square)
            }
            EditAction.MIRROR -> {
                ActionItemViewState(action, DrawableRes.ic_compare_24px, StringResourceIds.save_image_lib_footer_mirror)
            }
            EditAction.SHAPE -> {
                ActionItemViewState(action, DrawableRes.ic_dashboard_24px, StringResourceIds.save_image_lib_footer_shape)
            }
            EditAction.BACKGROUND -> {
                ActionItemViewState(action, DrawableRes.ic_texture_24px, StringResourceIds.square_lib_footer_background)
            }
            EditAction.CROP -> {
                ActionItemViewState(action, DrawableRes.ic_crop_24px, StringResourceIds.square_lib_footer_crop)
            }
            EditAction.SEGMENT -> {
                ActionItemViewState(action, DrawableRes.ic_portrait_24px, StringResourceIds.spiral_title)
            }
            EditAction.SKETCH -> {
                ActionItemViewState(action, DrawableRes.ic_sketch, StringResourceIds.sketch)
            }
            EditAction.PIP -> {
                ActionItemViewState(action, DrawableRes.ic_pip_black_24dp, StringResourceIds.pip_lib_pip)
            }
            EditAction.SCRAPBOOK -> {
                ActionItemViewState(action, DrawableRes.ic_scrapbook, StringResourceIds.save_image_lib_scrapbook)
            }
            EditAction.BRIGHTNESS -> {
                ActionItemViewState(action, DrawableRes.ic_brightness_7_24px, StringResourceIds.effect_lib_brightness)
            }
            EditAction.BLUR -> {
                ActionItemViewState(action, DrawableRes.ic_blur_circular_24px, StringResourceIds.square_lib_footer_blur)
            }
            EditAction.DOUBLE_EXPOSURE -> {
                ActionItemViewState(action, DrawableRes.ic_exposure_24px, StringResourceIds.double_exposure)
            }
            EditAction.MAGIC -> {
                ActionItemViewState(action, DrawableRes.ic_magic_black_24dp, StringResourceIds.magic)
            }
        }
    }
}
