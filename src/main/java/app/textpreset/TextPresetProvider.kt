/*
 * Builds a fixed set of fourteen text style presets and hands them out as PresetItemState entries.
 * Each preset pairs a preview drawable with a TextStyleData. That data picks a font by id and sets
 * any of fill, stroke, background, shadow and alignment values; whatever a preset leaves out falls
 * to the library defaults. Property initializers run top to bottom when the class is constructed,
 * so every preset is created eagerly. That includes the seven that read a webp texture through
 * loadBitmap, and those asset reads happen on the constructing thread. presets gathers the styles
 * in one order, getItems wraps each of them in a PresetItem in that same order, and getViewType
 * returns the NoneItem object on its own.
 */
package app.textpreset

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.GradientDrawable
import java.io.IOException
import net.branera.fontslib.model.FontDetailRequest
import net.branera.texteditorlib.sticker.shader.ShaderData
import net.branera.texteditorlib.ui.data.model.TextStyleData
import net.branera.texteditorlib.ui.data.model.alignment.TextStyleAlignmentData
import net.branera.texteditorlib.ui.data.model.color.TextStyleColorBackgroundData
import net.branera.texteditorlib.ui.data.model.color.TextStyleColorData
import net.branera.texteditorlib.ui.data.model.color.TextStyleColorFontData
import net.branera.texteditorlib.ui.data.model.color.TextStyleColorStrokeData
import net.branera.texteditorlib.ui.data.model.font.TextStyleFontData
import net.branera.texteditorlib.ui.data.model.shadow.TextStyleShadowAdjustData
import net.branera.texteditorlib.ui.data.model.shadow.TextStyleShadowColorData
import net.branera.texteditorlib.ui.data.model.shadow.TextStyleShadowData
import net.branera.texteditorlib.ui.data.model.shadow.TextStyleShadowPositionData
import net.branera.texteditorlib.ui.view.alignment.AlignmentType
import app.texteditor.style.TextStylePreset
import text.editor.res.TextEditorDrawableRes

/**
 * All work happens during construction. The appContext parameter is passed straight into every
 * loadBitmap call made by the initializers below, so creating an instance opens and decodes seven
 * asset files before it returns.
 */
class TextPresetProvider(appContext: Context) {

    val context: Context = appContext

    /**
     * Fills the text with a six-colour LEFT_RIGHT gradient. The shadow is shifted 2f horizontally
     * and 0f vertically with a small blur of 1f, and both entries of its colour list are the same
     * value.
     */
    val permanentMarkerStyle = TextStylePreset(
        textStylePresetPreview = TextEditorDrawableRes.text_preset_style_1,
        textStyleData = TextStyleData(
            null,
            textStyleFontData = TextStyleFontData(
                fontDetailRequest = FontDetailRequest(
                    fontId = "permanent_marker"
                )
            ), textStyleColorData = TextStyleColorData(
                textStyleColorFontData = TextStyleColorFontData(
                    shader = ShaderData.Color(
                        colors = arrayListOf(
                            "#00a0db",
                            "#362983",
                            "#e4007d",
                            "#e31f21",
                            "#ffe900",
                            "#009447"
                        ), orientation = GradientDrawable.Orientation.LEFT_RIGHT
                    )
                )
            ), textStyleShadowData = TextStyleShadowData(
                textStyleShadowAdjustData = TextStyleShadowAdjustData(
                    blurValue = 1f,
                    opacityValue = 255f
                ),
                textStyleShadowPositionData = TextStyleShadowPositionData(
                    horizontalValue = 2f,
                    verticalValue = 0f
                ),
                textStyleShadowColorData = TextStyleShadowColorData(
                    ShaderData.Color(colors = arrayListOf("#ec3bbe", "#ec3bbe"))
                )
            ),
            textStyleAlignmentData = TextStyleAlignmentData(
                alignment = AlignmentType.CENTER,
                letterSpacing = 0.05f,
                lineSpacing = 1f
            )
        )
    )

    /**
     * White fill with a 1f pink stroke. The background uses the no-argument
     * TextStyleColorBackgroundData, so its values come from that class's defaults. The shadow
     * offsets are both 0f, so the shadow stays centred under the text and is spread only by the
     * blur of 20f.
     */
    val londrinaShadowStyle = TextStylePreset(
        textStylePresetPreview = TextEditorDrawableRes.text_preset_style_2,
        textStyleData = TextStyleData(
            null,
            textStyleFontData = TextStyleFontData(
                fontDetailRequest = FontDetailRequest(
                    fontId = "londrina_shadow"
                )
            ),
            textStyleColorData = TextStyleColorData(
                textStyleColorFontData = TextStyleColorFontData(
                    shader = ShaderData.Color(
                        colors = arrayListOf("#ffffff", "#ffffff")
                    )
                ), textStyleColorStrokeData = TextStyleColorStrokeData(
                    shader = ShaderData.Color(
                        colors = arrayListOf("#ff49b0", "#ff49b0")
                    ),
                    width = 1f
                ),
                textStyleColorBackgroundData = TextStyleColorBackgroundData()
            ),
            textStyleShadowData = TextStyleShadowData(
                textStyleShadowAdjustData = TextStyleShadowAdjustData(
                    blurValue = 20f,
                    opacityValue = 255f
                ),
                textStyleShadowPositionData = TextStyleShadowPositionData(
                    horizontalValue = 0f,
                    verticalValue = 0f
                ),
                textStyleShadowColorData = TextStyleShadowColorData(
                    ShaderData.Color(colors = arrayListOf("#ff007f", "#ff007f"))
                )
            ),
            textStyleAlignmentData = TextStyleAlignmentData(
                alignment = AlignmentType.CENTER,
                letterSpacing = 0.17f,
                lineSpacing = 1f
            )
        )
    )

    /**
     * Only font, a two-colour TOP_BOTTOM fill gradient and alignment are set. No shadow data is
     * passed, and lineSpacing is left to the TextStyleAlignmentData default.
     */
    val monotonStyle = TextStylePreset(
        textStylePresetPreview = TextEditorDrawableRes.text_preset_style_3,
        textStyleData = TextStyleData(
            null,
            textStyleFontData = TextStyleFontData(
                fontDetailRequest = FontDetailRequest(
                    fontId = "monoton"
                )
            ),
            textStyleColorData = TextStyleColorData(
                textStyleColorFontData = TextStyleColorFontData(
                    shader = ShaderData.Color(
                        colors = arrayListOf(
                            "#2bd1f8", "#da0cdb"
                        ),
                        orientation = GradientDrawable.Orientation.TOP_BOTTOM
                    )
                )
            ),
            textStyleAlignmentData = TextStyleAlignmentData(
                alignment = AlignmentType.CENTER,
                letterSpacing = 0.03f
            )
        )
    )

    /**
     * The background is a pattern whose bitmap loadBitmap decodes from
     * texture/text_pattern_12.webp during construction. If that read fails, the pattern is built
     * with a null bitmap and construction still goes on. No shadow or alignment data is given.
     */
    val pacificoStyle = TextStylePreset(
        textStylePresetPreview = TextEditorDrawableRes.text_preset_style_4,
        textStyleData = TextStyleData(
            null,
            textStyleFontData = TextStyleFontData(
                fontDetailRequest = FontDetailRequest(
                    fontId = "pacifico"
                )
            ),
            textStyleColorData = TextStyleColorData(
                textStyleColorFontData = TextStyleColorFontData(
                    shader = ShaderData.Color(colors = arrayListOf("#ffd31e", "#ffd31e"))
                ),
                textStyleColorStrokeData = TextStyleColorStrokeData(
                    shader = ShaderData.Color(colors = arrayListOf("#00ff80", "#00ff80")),
                    width = 1.8f
                ),
                textStyleColorBackgroundData = TextStyleColorBackgroundData(
                    shader = ShaderData.Pattern(
                        patternName = "text_pattern_12",
                        loadBitmap(appContext, "texture/text_pattern_12.webp")
                    )
                )
            )
        )
    )

    /**
     * The fill is a two-colour LEFT_RIGHT gradient, and the 1.5f stroke is a separate three-colour
     * TOP_BOTTOM gradient. At 0.275f, its letterSpacing is the largest of all the presets, and
     * lineSpacing is raised to 1.2f.
     */
    val lobsterStyle = TextStylePreset(
        textStylePresetPreview = TextEditorDrawableRes.text_preset_style_5,
        textStyleData = TextStyleData(
            null,
            textStyleFontData = TextStyleFontData(
                fontDetailRequest = FontDetailRequest(
                    fontId = "lobster"
                )
            ),
            textStyleColorData = TextStyleColorData(
                textStyleColorFontData = TextStyleColorFontData(
                    shader = ShaderData.Color(
                        colors = arrayListOf(
                            "#ff3489", "#ff9a70"
                        ),
                        orientation = GradientDrawable.Orientation.LEFT_RIGHT
                    )
                ),
                textStyleColorStrokeData = TextStyleColorStrokeData(
                    shader = ShaderData.Color(
                        colors = arrayListOf(
                            "#f6bad6", "#fff6a7", "#a7d5f4"
                        ),
                        orientation = GradientDrawable.Orientation.TOP_BOTTOM
                    ), width = 1.5f
                )
            ),
            textStyleAlignmentData = TextStyleAlignmentData(alignment = AlignmentType.CENTER,
                letterSpacing = 0.275f,
                lineSpacing = 1.2f)
        )
    )

    /**
     * The pattern texture is used as the font fill here rather than as a background, with a 3.3f
     * solid stroke. The shadow offset of -3.8f horizontal and 1f vertical has the opposite
     * horizontal sign to permanentMarkerStyle's 2f. The shadow colour is passed by the named
     * parameter color.
     */
    val bangersStyle = TextStylePreset(
        textStylePresetPreview = TextEditorDrawableRes.text_preset_style_6,
        textStyleData = TextStyleData(
            null,
            textStyleFontData = TextStyleFontData(
                fontDetailRequest = FontDetailRequest(
                    fontId = "bangers"
                )
            ), textStyleColorData = TextStyleColorData(
                textStyleColorFontData = TextStyleColorFontData(
                    shader = ShaderData.Pattern(
                        patternName = "text_pattern_27",
                        loadBitmap(appContext, "texture/text_pattern_27.webp")
                    )
                ), textStyleColorStrokeData = TextStyleColorStrokeData(
                    shader = ShaderData.Color(colors = arrayListOf("#ff2d3b", "#ff2d3b")),
                    width = 3.3f
                )
            ), textStyleShadowData = TextStyleShadowData(
                textStyleShadowAdjustData = TextStyleShadowAdjustData(
                    blurValue = 0.2f, opacityValue = 255f
                ), textStyleShadowPositionData = TextStyleShadowPositionData(
                    horizontalValue = -3.8f, verticalValue = 1f
                ), textStyleShadowColorData = TextStyleShadowColorData(
                    color
                    = ShaderData.Color(colors = arrayListOf("#0000ff", "#0000ff"))
                )
            ), textStyleAlignmentData = TextStyleAlignmentData(alignment = AlignmentType.CENTER,
                letterSpacing = 0.145f,
                lineSpacing = 1.0f)
        )
    )

    /**
     * The pattern is applied to the stroke, and at 10f this is the widest stroke of any preset.
     * The shadow has no position data, so its offsets come from the TextStyleShadowData defaults.
     */
    val parisienneStyle = TextStylePreset(
        textStylePresetPreview = TextEditorDrawableRes.text_preset_style_7,
        textStyleData = TextStyleData(
            null,
            textStyleFontData = TextStyleFontData(
                fontDetailRequest = FontDetailRequest(
                    fontId = "parisienne"
                )
            ), textStyleColorData = TextStyleColorData(
                textStyleColorFontData = TextStyleColorFontData(
                    shader = ShaderData.Color(colors = arrayListOf("#8000ff", "#8000ff"))
                ), textStyleColorStrokeData = TextStyleColorStrokeData(
                    shader = ShaderData.Pattern(
                        patternName = "text_pattern_28",
                        loadBitmap(appContext, "texture/text_pattern_28.webp")
                    ),
                    width = 10f
                )
            ), textStyleShadowData = TextStyleShadowData(
                textStyleShadowAdjustData = TextStyleShadowAdjustData(
                    blurValue = 20f, opacityValue = 255f
                ), textStyleShadowColorData = TextStyleShadowColorData(
                    ShaderData.Color(colors = arrayListOf("#ff007f", "#ff007f"))
                )
            )
        )
    )

    /**
     * The fill is the multicolors_19 texture. Alignment sets only lineSpacing to 1.25f, so
     * letterSpacing keeps its default.
     */
    val pressStart2pStyle = TextStylePreset(
        textStylePresetPreview = TextEditorDrawableRes.text_preset_style_8,
        textStyleData = TextStyleData(
            null,
            textStyleFontData = TextStyleFontData(
                fontDetailRequest = FontDetailRequest(
                    fontId = "press_start_2p"
                )
            ),
            textStyleColorData = TextStyleColorData(
                textStyleColorFontData = TextStyleColorFontData(
                    shader = ShaderData.Pattern(
                        patternName = "multicolors_19",
                        loadBitmap(appContext, "texture/multicolors_19.webp")
                    )
                )
            ),
            textStyleAlignmentData = TextStyleAlignmentData(alignment = AlignmentType.CENTER,
                lineSpacing = 1.25f)
        )
    )

    /**
     * Sets only the font and a multicolors_1 texture fill. Stroke, background, shadow and
     * alignment are all left to their defaults.
     */
    val bungeeShadeStyle = TextStylePreset(
        textStylePresetPreview = TextEditorDrawableRes.text_preset_style_9,
        textStyleData = TextStyleData(
            null,
            textStyleFontData = TextStyleFontData(
                fontDetailRequest = FontDetailRequest(
                    fontId = "bungee_shade"
                )
            ),
            textStyleColorData = TextStyleColorData(
                textStyleColorFontData = TextStyleColorFontData(
                    shader = ShaderData.Pattern(
                        patternName = "multicolors_1",
                        loadBitmap(appContext, "texture/multicolors_1.webp")
                    )
                )
            )
        )
    )

    /**
     * The fill is a TOP_BOTTOM gradient with a white 1.8f stroke. Its shadow opacity of 191f is
     * lower than the 255f that every other shadow here uses. Equal offsets of 1.2f move the shadow
     * by the same amount on both axes.
     */
    val coinyStyle = TextStylePreset(
        textStylePresetPreview = TextEditorDrawableRes.text_preset_style_10,
        textStyleData = TextStyleData(
            null,
            textStyleFontData = TextStyleFontData(
                fontDetailRequest = FontDetailRequest(
                    fontId = "coiny"
                )
            ),
            textStyleColorData = TextStyleColorData(
                textStyleColorFontData = TextStyleColorFontData(
                    shader = ShaderData.Color(
                        colors = arrayListOf("#062f65", "#8df6bb"),
                        orientation = GradientDrawable.Orientation.TOP_BOTTOM
                    )
                ),
                textStyleColorStrokeData = TextStyleColorStrokeData(
                    shader = ShaderData.Color(colors = arrayListOf("#ffffff", "#ffffff")),
                    width = 1.8f
                ),
                textStyleColorBackgroundData = TextStyleColorBackgroundData()
            ),
            textStyleShadowData = TextStyleShadowData(
                textStyleShadowAdjustData = TextStyleShadowAdjustData(
                    blurValue = 0.2f,
                    opacityValue = 191f
                ), textStyleShadowPositionData = TextStyleShadowPositionData(
                    horizontalValue = 1.2f, verticalValue = 1.2f
                ), textStyleShadowColorData = TextStyleShadowColorData(
                    ShaderData.Color(colors = arrayListOf("#1d1d1b", "#1d1d1b"))
                )
            )
        )
    )

    /**
     * The font string is passed as the first positional argument of FontDetailRequest instead of
     * by the fontId name used elsewhere. The shadow offset is 0f horizontal and 4f vertical, so it
     * moves along one axis only.
     */
    val nosiferStyle = TextStylePreset(
        textStylePresetPreview = TextEditorDrawableRes.text_preset_style_11,
        textStyleData = TextStyleData(
            null,
            textStyleFontData = TextStyleFontData(
                fontDetailRequest = FontDetailRequest("nosifer")
            ), textStyleColorData = TextStyleColorData(
                textStyleColorFontData = TextStyleColorFontData(
                    shader = ShaderData.Color(
                        colors = arrayListOf("#ff2d3b", "#ff2d3b")
                    )
                )
            ), textStyleShadowData = TextStyleShadowData(
                textStyleShadowAdjustData = TextStyleShadowAdjustData(
                    blurValue = 0.2f, opacityValue = 255f
                ), textStyleShadowPositionData = TextStyleShadowPositionData(
                    horizontalValue = 0f, verticalValue = 4f
                ), textStyleShadowColorData = TextStyleShadowColorData(
                    ShaderData.Color(colors = arrayListOf("#1d1d1b", "#1d1d1b"))
                )
            ), textStyleAlignmentData = TextStyleAlignmentData(alignment = AlignmentType.CENTER,
                letterSpacing = 0.125f,
                lineSpacing = 1f)
        )
    )

    /**
     * The stroke is a three-colour TOP_BOTTOM gradient 3.2f wide over a dark fill. The background
     * is the text_pattern_20 texture.
     */
    val robotoStyle = TextStylePreset(textStylePresetPreview = text.editor.res.TextEditorDrawableRes.text_preset_style_12,
        textStyleData = TextStyleData(
            null,
            textStyleFontData = TextStyleFontData(
                fontDetailRequest = FontDetailRequest(
                    fontId = "roboto"
                )
            ), textStyleColorData = TextStyleColorData(
                textStyleColorFontData = TextStyleColorFontData(
                    shader = ShaderData.Color(colors = arrayListOf("#1d1d1b", "#1d1d1b"))
                ), textStyleColorStrokeData = TextStyleColorStrokeData(
                    shader = ShaderData.Color(
                        colors = arrayListOf("#658520", "#83ab29", "#a7be5f"),
                        orientation = GradientDrawable.Orientation.TOP_BOTTOM
                    ), width = 3.2f
                ), textStyleColorBackgroundData = TextStyleColorBackgroundData(
                    shader = ShaderData.Pattern(
                        patternName = "text_pattern_20",
                        loadBitmap(appContext, "texture/text_pattern_20.webp")
                    )
                )
            )
        )
    )

    /**
     * The shadow colour is the same value as the 0.4f stroke. With zero offsets and a blur of 13f,
     * the shadow is centred on the text.
     */
    val codystarStyle = TextStylePreset(
        textStylePresetPreview = TextEditorDrawableRes.text_preset_style_13,
        textStyleData = TextStyleData(
            null,
            textStyleFontData = TextStyleFontData(fontDetailRequest = FontDetailRequest("codystar")),
            textStyleColorData = TextStyleColorData(
                textStyleColorFontData = TextStyleColorFontData(
                    shader = ShaderData.Color(
                        colors = arrayListOf("#ffffff", "#ffffff")
                    )
                ),
                textStyleColorStrokeData = TextStyleColorStrokeData(
                    shader = ShaderData.Color(colors = arrayListOf("#80ff00", "#80ff00")),
                    width = 0.4f
                ),
                textStyleColorBackgroundData = TextStyleColorBackgroundData()
            ),
            textStyleShadowData = TextStyleShadowData(
                textStyleShadowAdjustData = TextStyleShadowAdjustData(
                    blurValue = 13f, opacityValue = 255f
                ), textStyleShadowPositionData = TextStyleShadowPositionData(
                    horizontalValue = 0f, verticalValue = 0f
                ), textStyleShadowColorData = TextStyleShadowColorData(
                    ShaderData.Color(colors = arrayListOf("#80ff00", "#80ff00"))
                )
            )
        )
    )

    /**
     * This is the only preset that sets an opacity on the font fill, using 191f alongside its
     * colour. It also has a text_pattern_7 background and a shadow without position data, so its
     * offsets are defaults.
     */
    val greatVibesStyle = TextStylePreset(textStylePresetPreview = TextEditorDrawableRes.text_preset_style_14,
        textStyleData = TextStyleData(
            null,
            textStyleFontData = TextStyleFontData(fontDetailRequest = FontDetailRequest("great_vibes")),
            textStyleColorData = TextStyleColorData(
                textStyleColorFontData = TextStyleColorFontData(
                    shader = ShaderData.Color(
                        colors = arrayListOf("#01ffce", "#01ffce")
                    ), opacity = 191f
                ), textStyleColorStrokeData = TextStyleColorStrokeData(
                    shader = ShaderData.Color(colors = arrayListOf("#8c99fd", "#8c99fd")), width = 1.4f
                ), textStyleColorBackgroundData = TextStyleColorBackgroundData(
                    shader = ShaderData.Pattern(
                        patternName = "text_pattern_7",
                        loadBitmap(appContext, "texture/text_pattern_7.webp")
                    )
                )
            ),
            textStyleShadowData = TextStyleShadowData(
                textStyleShadowAdjustData = TextStyleShadowAdjustData(
                    blurValue = 14f, opacityValue = 255f
                ), textStyleShadowColorData = TextStyleShadowColorData(
                    ShaderData.Color(colors = arrayListOf("#2efafe", "#2efafe"))
                )
            )
        )
    )

    /**
     * The order of this list is the order of the items returned by getItems. A preset that is
     * declared above but not added here never reaches the items. This property must stay below
     * every style it names, because Kotlin runs initializers in declaration order and rejects
     * reading a property before its initializer. Because presets is a var, replacing the list
     * changes what later getItems calls return.
     */
    var presets = arrayListOf(
        permanentMarkerStyle,
        londrinaShadowStyle,
        monotonStyle,
        pacificoStyle,
        lobsterStyle,
        bangersStyle,
        parisienneStyle,
        pressStart2pStyle,
        bungeeShadeStyle,
        coinyStyle,
        nosiferStyle,
        robotoStyle,
        codystarStyle,
        greatVibesStyle
    )

    /**
     * Returns the NoneItem object itself on every call. It is not part of the list built by
     * getItems, so a caller that wants both has to combine them.
     */
    fun getViewType(): PresetItemState.NoneItem {
        return PresetItemState.NoneItem
    }

    /**
     * Builds a new list on each call from the current presets, one PresetItem per preset in the
     * same order. An empty presets list gives an empty result, and a preset listed twice appears
     * twice.
     */
    fun getItems(): List<PresetItemState> {
        val items = ArrayList<PresetItemState>()

        for (preset in presets) {
            items.add(PresetItemState.PresetItem(textStylePreset = preset))
        }
        // Each call returns a new list instance, so changing it does not affect presets or the
        // results of other calls.
        return items
    }

    /**
     * The path is relative to the root of the app's assets, for example
     * texture/text_pattern_12.webp. The method reads no class properties and uses only its context
     * argument. That lets the property initializers above call it before the rest of the object is
     * set up.
     */
    fun loadBitmap(context: Context, path: String): Bitmap? {
        val assets = context.assets
        var bitmap: Bitmap? = null
        try {
            // use closes the asset stream whether decoding returns or throws. decodeStream returns
            // null for data it cannot decode, so a null result can come from bad data as well as
            // from the caught IOException. Only IOException is caught, and any other throwable
            // from opening or decoding propagates out of the constructor.
            bitmap = assets.open(path).use { BitmapFactory.decodeStream(it) }
        } catch (e: IOException) {
            // a missing asset leaves the pattern without a bitmap
        }
        // Gives back null whenever the asset could not be opened or decoded, and the callers above
        // pass that value straight into ShaderData.Pattern.
        return bitmap
    }
}
