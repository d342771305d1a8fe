/*
 * Produces the fixed entries of the 2D and 3D mirror tabs. Each entry pairs an id, a
 * MirrorOrientation, an icon drawable and a title string. Both builders pass their previews
 * through toItem, which adds the list type and the two colour resources the caller supplies, so
 * every item from one call shares the same colours. Each call creates new item objects, so a
 * caller that tracks a selection must carry it over to the new list itself.
 */
package mirrorlist

import mirror.preview.MirrorPreviewItemViewState
import model.MirrorPreview
import net.branera.imagemirrorlib.data.MirrorOrientation
import net.branera.imagemirrorlib.ui.mirrorlist.MirrorListType
import resources.DrawableIds
import resources.StringIds

/**
 * Builds the entries of the two mirror lists. 2D ids are the pattern numbers (0 is "none"), 3D ids
 * are 100 plus the pattern number, so the two lists never share an id. Nothing starts selected.
 */
class MirrorListBuilder {

    /**
     * Yields 21 items with ids 0 to 20 in ascending order, the NONE entry first. List positions
     * match ids here, so position 5 is id 5.
     */
    fun buildTwoD(accentColorRes: Int, iconFilterColorRes: Int): List<MirrorPreviewItemViewState> {
        // These previews are built with four arguments. The fifth constructor value is left as
        // MirrorPreview sets it without one, unlike the 3D previews below.
        val previews = arrayListOf(
            MirrorPreview(0, MirrorOrientation.NONE, DrawableIds.ic_mirror_none, StringIds.mirror_2d_none),
            MirrorPreview(1, MirrorOrientation.TWO_D_1, DrawableIds.mirror_2d_1, StringIds.mirror_2d_1),
            MirrorPreview(2, MirrorOrientation.TWO_D_2, DrawableIds.mirror_2d_2, StringIds.mirror_2d_2),
            MirrorPreview(3, MirrorOrientation.TWO_D_3, DrawableIds.mirror_2d_3, StringIds.mirror_2d_3),
            MirrorPreview(4, MirrorOrientation.TWO_D_4, DrawableIds.mirror_2d_4, StringIds.mirror_2d_4),
            MirrorPreview(5, MirrorOrientation.TWO_D_5, DrawableIds.mirror_2d_5, StringIds.mirror_2d_5),
            MirrorPreview(6, MirrorOrientation.TWO_D_6, DrawableIds.mirror_2d_6, StringIds.mirror_2d_6),
            MirrorPreview(7, MirrorOrientation.TWO_D_7, DrawableIds.mirror_2d_7, StringIds.mirror_2d_7),
            MirrorPreview(8, MirrorOrientation.TWO_D_8, DrawableIds.mirror_2d_8, StringIds.mirror_2d_8),
            MirrorPreview(9, MirrorOrientation.TWO_D_9, DrawableIds.mirror_2d_9, StringIds.mirror_2d_9),
            MirrorPreview(10, MirrorOrientation.TWO_D_10, DrawableIds.mirror_2d_10, StringIds.mirror_2d_10),
            MirrorPreview(11, MirrorOrientation.TWO_D_11, DrawableIds.mirror_2d_11, StringIds.mirror_2d_11),
            MirrorPreview(12, MirrorOrientation.TWO_D_12, DrawableIds.mirror_2d_12, StringIds.mirror_2d_12),
            MirrorPreview(13, MirrorOrientation.TWO_D_13, DrawableIds.mirror_2d_13, StringIds.mirror_2d_13),
            MirrorPreview(14, MirrorOrientation.TWO_D_14, DrawableIds.mirror_2d_14, StringIds.mirror_2d_14),
            MirrorPreview(15, MirrorOrientation.TWO_D_15, DrawableIds.mirror_2d_15, StringIds.mirror_2d_15),
            MirrorPreview(16, MirrorOrientation.TWO_D_16, DrawableIds.mirror_2d_16, StringIds.mirror_2d_16),
            MirrorPreview(17, MirrorOrientation.TWO_D_17, DrawableIds.mirror_2d_17, StringIds.mirror_2d_17),
            MirrorPreview(18, MirrorOrientation.TWO_D_18, DrawableIds.mirror_2d_18, StringIds.mirror_2d_18),
            MirrorPreview(19, MirrorOrientation.TWO_D_19, DrawableIds.mirror_2d_19, StringIds.mirror_2d_19),
            MirrorPreview(20, MirrorOrientation.TWO_D_20, DrawableIds.mirror_2d_20, StringIds.mirror_2d_20)
        )
        // map keeps the order written above, so the list shows entries in exactly that order.
        return previews.map { toItem(it, MirrorListType.TWO_D, accentColorRes, iconFilterColorRes) }
    }

    /**
     * Yields 13 items. The 3D pattern numbers skip 2, 5 and 12, so ids are not contiguous and list
     * positions differ from them; for example, position 0 is id 101 and position 2 is id 104.
     */
    fun buildThreeD(accentColorRes: Int, iconFilterColorRes: Int): List<MirrorPreviewItemViewState> {
        // Every 3D preview passes true as the fifth constructor value.
        val previews = arrayListOf(
            MirrorPreview(101, MirrorOrientation.THREE_D_1, DrawableIds.mirror_3d_1_icon, StringIds.mirror_3d_1, true),
            MirrorPreview(103, MirrorOrientation.THREE_D_3, DrawableIds.mirror_3d_3_icon_left, StringIds.mirror_3d_3, true),
            MirrorPreview(104, MirrorOrientation.THREE_D_4, DrawableIds.mirror_3d_4_icon, StringIds.mirror_3d_4, true),
            MirrorPreview(106, MirrorOrientation.THREE_D_6, DrawableIds.mirror_3d_6_icon, StringIds.mirror_3d_6, true),
            MirrorPreview(107, MirrorOrientation.THREE_D_7, DrawableIds.mirror_3d_7_left, StringIds.mirror_3d_7, true),
            MirrorPreview(108, MirrorOrientation.THREE_D_8, DrawableIds.mirror_3d_8_right, StringIds.mirror_3d_8, true),
            MirrorPreview(109, MirrorOrientation.THREE_D_9, DrawableIds.mirror_3d_9_left, StringIds.mirror_3d_9, true),
            MirrorPreview(110, MirrorOrientation.THREE_D_10, DrawableIds.mirror_3d_10_icon, StringIds.mirror_3d_10, true),
            MirrorPreview(111, MirrorOrientation.THREE_D_11, DrawableIds.mirror_3d_11_icon, StringIds.mirror_3d_11, true),
            MirrorPreview(113, MirrorOrientation.THREE_D_13, DrawableIds.mirror_3d_13_icon, StringIds.mirror_3d_13, true),
            MirrorPreview(114, MirrorOrientation.THREE_D_14, DrawableIds.mirror_3d_14_icon_left, StringIds.mirror_3d_14, true),
            MirrorPreview(115, MirrorOrientation.THREE_D_15, DrawableIds.mirror_3d_15_icon, StringIds.mirror_3d_15, true),
            MirrorPreview(116, MirrorOrientation.THREE_D_16, DrawableIds.mirror_3d_16_icon, StringIds.mirror_3d_16, true)
        )
        // Same mapping as the 2D list but tagged THREE_D, so items from the two lists differ by
        // type as well as by id range.
        return previews.map { toItem(it, MirrorListType.THREE_D, accentColorRes, iconFilterColorRes) }
    }

    /**
     * Both builders share this single construction, so a change to the item's constructor is made
     * in one place. The colour arguments are passed through unchanged, and the false argument is
     * the same for every item.
     */
    private fun toItem(
        preview: MirrorPreview,
        type: MirrorListType,
        accentColorRes: Int,
        iconFilterColorRes: Int
    ) = MirrorPreviewItemViewState(preview, false, type, accentColorRes, iconFilterColorRes)
}
