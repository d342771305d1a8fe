/*
 * Builds the ordered list of sketch-mode item states through a singleton. Each entry pairs a
 * SketchMode with a drawable and a flag, and only SKETCH_NONE gets the flag true.
 */
package sketch;

import java.util.List;

import kotlin.collections.CollectionsKt;

import net.branera.imagesketchlib.SketchMode;

import org.jetbrains.annotations.NotNull;

import app.sketch.DrawableRes;

public final class SketchModes {
    @NotNull
    public static final SketchModes INSTANCE = new SketchModes();

    @NotNull
    public final List<SketchModeItemViewState> getSketchModes() {
        // A new mutable list is built on every call, so a caller can change its copy without
        // affecting others. The order here is the order returned.
        return CollectionsKt.arrayListOf(new SketchModeItemViewState(SketchMode.SKETCH_NONE, DrawableRes.sketch_none, true),
                new SketchModeItemViewState(SketchMode.SKETCH_SINGLE, DrawableRes.sketch1, false),
                new SketchModeItemViewState(SketchMode.SKETCH_GLOW, DrawableRes.sketch5, false),
                new SketchModeItemViewState(SketchMode.SKETCH_SINGLE_BG, DrawableRes.sketch7, false),
                new SketchModeItemViewState(SketchMode.SKETCH_GLITCH, DrawableRes.sketch6, false),
                new SketchModeItemViewState(SketchMode.SKETCH_BG, DrawableRes.sketch2, false),
                new SketchModeItemViewState(SketchMode.SKETCH_DOUBLE, DrawableRes.sketch3, false),
                new SketchModeItemViewState(SketchMode.SKETCH_FLIP, DrawableRes.sketch4, false)
        );
    }
}
