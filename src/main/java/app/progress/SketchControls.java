/*
 * Builds the tab lists for the sketch progress controller, where each tab pairs an icon id, a
 * title id and a ProgressControlMode. Three static builders return fixed variants. The first is
 * the basic four tabs. The second is that set with a black-and-white tab inserted before opacity.
 * The third is a glitch set that puts a glitch tab where thickness was. Each call builds a new
 * mutable ArrayList, so a caller may edit its list without affecting later calls.
 */
package app.progress;

import java.util.ArrayList;

import app.sketch.DrawableRes;
import app.sketch.StringRes;

import kotlin.collections.CollectionsKt;

import net.branera.imagesketchlib.progresscontroller.ProgressControlMode;

import app.resources4.StringResourceIds;

public final class SketchControls {

    public static final SketchControls INSTANCE = new SketchControls();

    /**
     * Four tabs in this order: thickness, horizontal, vertical, opacity. The horizontal and
     * vertical titles reuse collage string ids, and the opacity title reuses an hdr_fx one.
     */
    public static ArrayList<ProgressControllerTabItem> getBasicControls() {
        return CollectionsKt.arrayListOf(new ProgressControllerTabItem[]{
                new ProgressControllerTabItem(DrawableRes.ic_sketch_thickness,StringResourceIds.sketch_lib_tab_item_thickness, ProgressControlMode.THICKNESS),
                new ProgressControllerTabItem(DrawableRes.ic_sketch_horizontal,StringResourceIds.collage_lib_context_button_horizontal, ProgressControlMode.HORIZONTAL),
                new ProgressControllerTabItem(DrawableRes.ic_sketch_vertical, StringResourceIds.collage_lib_context_button_vertical, ProgressControlMode.VERTICAL),
                new ProgressControllerTabItem(DrawableRes.ic_sketch_opacity, StringResourceIds.hdr_fx_opacity, ProgressControlMode.OPACITY)});
    }

    /**
     * Keeps the same first three tabs as getBasicControls, then adds BLACK_WHITE, then opacity,
     * for five in all; only the black-and-white title comes from StringRes.
     */
    public static ArrayList<ProgressControllerTabItem> getBlackWhiteControls() {
        return CollectionsKt.arrayListOf(new ProgressControllerTabItem[]{
                new ProgressControllerTabItem(DrawableRes.ic_sketch_thickness,StringResourceIds.sketch_lib_tab_item_thickness, ProgressControlMode.THICKNESS),
                new ProgressControllerTabItem(DrawableRes.ic_sketch_horizontal,StringResourceIds.collage_lib_context_button_horizontal, ProgressControlMode.HORIZONTAL),
                new ProgressControllerTabItem(DrawableRes.ic_sketch_vertical, StringResourceIds.collage_lib_context_button_vertical, ProgressControlMode.VERTICAL),
                new ProgressControllerTabItem(DrawableRes.ic_sketch_black_white, StringRes.progress_controller_tab_black_and_white, ProgressControlMode.BLACK_WHITE),
                new ProgressControllerTabItem(DrawableRes.ic_sketch_opacity, StringResourceIds.hdr_fx_opacity, ProgressControlMode.OPACITY)});
    }

    /**
     * Five tabs: GLITCH_HORIZONTAL leads in place of thickness, and the rest match
     * getBlackWhiteControls. The horizontal, vertical and opacity tabs are copied in all three
     * builders, so changing one means editing each copy.
     */
    public static ArrayList<ProgressControllerTabItem> getGlitchControls() {
        return CollectionsKt.arrayListOf(new ProgressControllerTabItem[]{
                new ProgressControllerTabItem(DrawableRes.ic_sketch_glitch,StringResourceIds.sketch_lib_tab_item_glitch, ProgressControlMode.GLITCH_HORIZONTAL),
                new ProgressControllerTabItem(DrawableRes.ic_sketch_horizontal,StringResourceIds.collage_lib_context_button_horizontal, ProgressControlMode.HORIZONTAL),
                new ProgressControllerTabItem(DrawableRes.ic_sketch_vertical, StringResourceIds.collage_lib_context_button_vertical, ProgressControlMode.VERTICAL),
                new ProgressControllerTabItem(DrawableRes.ic_sketch_black_white, StringRes.progress_controller_tab_black_and_white, ProgressControlMode.BLACK_WHITE),
                new ProgressControllerTabItem(DrawableRes.ic_sketch_opacity, StringResourceIds.hdr_fx_opacity, ProgressControlMode.OPACITY)});
    }
}
