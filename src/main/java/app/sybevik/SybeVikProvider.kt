package app.sybevik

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
 * Every style below is built in a property initializer. Constructing this class therefore decodes
 * seven texture assets synchronously on the calling thread, and nothing here caches them, so each
 * new instance decodes them again.
 */
class SybeVikProvider(appContext: Context) {

    val context: Context = appContext

    /**
     * Six font colours spread left to right across the text. The shadow is offset by dx 2 and dy 0
     * with blur radius 1, so it stays close to the glyphs.
     */
    val permanentMarkerStyle = TextStylePreset(
        iconRes = TextEditorDrawableRes.text_preset_style_1,
        textStyle = TextStyleData(
            null,
            textFont = TextStyleFontData(
                fontDetailRequest = FontDetailRequest(
                    fontId = "permanent_marker"
                )
            ), textColor = TextStyleColorData(
                textColorFont = TextStyleColorFontData(
                    fontColor = ShaderData.Color(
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
            ), textShadow = TextStyleShadowData(
                shadowBlur = TextStyleShadowAdjustData(
                    blurRadius = 1f,
                    contrast = 255f
                ),
                shadowPosition = TextStyleShadowPositionData(
                    dx = 2f,
                    dy = 0f
                ),
                shadowColor = TextStyleShadowColorData(
                    ShaderData.Color(colors = arrayListOf("#ec3bbe", "#ec3bbe"))
                )
            ),
            alignment = TextStyleAlignmentData(
                type = AlignmentType.CENTER,
                letterSpacing = 0.05f,
                lineSpacing = 1f
            )
        )
    )

    /**
     * Each flat colour here is written as the same hex twice, and a gradient between two equal
     * stops is one solid colour. The shadow has dx and dy of 0 with blur 20, so it sits directly
     * under the glyphs and only the blur shows around them.
     */
    val londrinaShadowStyle = TextStylePreset(
        iconRes = TextEditorDrawableRes.text_preset_style_2,
        textStyle = TextStyleData(
            null,
            textFont = TextStyleFontData(
                fontDetailRequest = FontDetailRequest(
                    fontId = "londrina_shadow"
                )
            ),
            textColor = TextStyleColorData(
                textColorFont = TextStyleColorFontData(
                    fontColor = ShaderData.Color(
                        colors = arrayListOf("#ffffff", "#ffffff")
                    )
                ), textColorStroke = TextStyleColorStrokeData(
                    strokeColor = ShaderData.Color(
                        colors = arrayListOf("#ff49b0", "#ff49b0")
                    ),
                    strokeWidth = 1f
                ),
                textColorBackground = TextStyleColorBackgroundData()
            ),
            textShadow = TextStyleShadowData(
                shadowBlur = TextStyleShadowAdjustData(
                    blurRadius = 20f,
                    contrast = 255f
                ),
                shadowPosition = TextStyleShadowPositionData(
                    dx = 0f,
                    dy = 0f
                ),
                shadowColor = TextStyleShadowColorData(
                    ShaderData.Color(colors = arrayListOf("#ff007f", "#ff007f"))
                )
            ),
            alignment = TextStyleAlignmentData(
                type = AlignmentType.CENTER,
                letterSpacing = 0.17f,
                lineSpacing = 1f
            )
        )
    )

    /**
     * No lineSpacing is passed, unlike most centred presets that pass 1f, so this style takes
     * TextStyleAlignmentData's default. There is also no stroke and no shadow.
     */
    val monotonStyle = TextStylePreset(
        iconRes = TextEditorDrawableRes.text_preset_style_3,
        textStyle = TextStyleData(
            null,
            textFont = TextStyleFontData(
                fontDetailRequest = FontDetailRequest(
                    fontId = "monoton"
                )
            ),
            textColor = TextStyleColorData(
                textColorFont = TextStyleColorFontData(
                    fontColor = ShaderData.Color(
                        colors = arrayListOf(
                            "#2bd1f8", "#da0cdb"
                        ),
                        orientation = GradientDrawable.Orientation.TOP_BOTTOM
                    )
                )
            ),
            alignment = TextStyleAlignmentData(
                type = AlignmentType.CENTER,
                letterSpacing = 0.03f
            )
        )
    )

    /**
     * The pattern name and the asset path share the same stem (text_pattern_12). Changing one
     * without the other pairs the name with a different bitmap. If the asset is missing, the
     * Pattern gets a null bitmap instead of an exception. This style passes no alignment, so it
     * takes TextStyleData's default instead of the CENTER most presets set.
     */
    val pacificoStyle = TextStylePreset(
        iconRes = TextEditorDrawableRes.text_preset_style_4,
        textStyle = TextStyleData(
            null,
            textFont = TextStyleFontData(
                fontDetailRequest = FontDetailRequest(
                    fontId = "pacifico"
                )
            ),
            textColor = TextStyleColorData(
                textColorFont = TextStyleColorFontData(
                    fontColor = ShaderData.Color(colors = arrayListOf("#ffd31e", "#ffd31e"))
                ),
                textColorStroke = TextStyleColorStrokeData(
                    strokeColor = ShaderData.Color(colors = arrayListOf("#00ff80", "#00ff80")),
                    strokeWidth = 1.8f
                ),
                textColorBackground = TextStyleColorBackgroundData(
                    textBackground = ShaderData.Pattern(
                        patternName = "text_pattern_12",
                        loadBitmap(appContext, "texture/text_pattern_12.webp")
                    )
                )
            )
        )
    )

    /**
     * The fill is a two-colour gradient from left to right. The stroke is a three-colour gradient
     * from top to bottom, so the two gradients run across each other.
     */
    val lobsterStyle = TextStylePreset(
        iconRes = TextEditorDrawableRes.text_preset_style_5,
        textStyle = TextStyleData(
            null,
            textFont = TextStyleFontData(
                fontDetailRequest = FontDetailRequest(
                    fontId = "lobster"
                )
            ),
            textColor = TextStyleColorData(
                textColorFont = TextStyleColorFontData(
                    fontColor = ShaderData.Color(
                        colors = arrayListOf(
                            "#ff3489", "#ff9a70"
                        ),
                        orientation = GradientDrawable.Orientation.LEFT_RIGHT
                    )
                ),
                textColorStroke = TextStyleColorStrokeData(
                    strokeColor = ShaderData.Color(
                        colors = arrayListOf(
                            "#f6bad6", "#fff6a7", "#a7d5f4"
                        ),
                        orientation = GradientDrawable.Orientation.TOP_BOTTOM
                    ), strokeWidth = 1.5f
                )
            ),
            alignment = TextStyleAlignmentData(type = AlignmentType.CENTER,
                letterSpacing = 0.275f,
                lineSpacing = 1.2f)
        )
    )

    /**
     * The fill comes from the text_pattern_27 texture and can be null if that asset fails to load.
     * The shadow offset of dx -3.8 and dy 1 is the only negative offset among the presets.
     */
    val bangersStyle = TextStylePreset(
        iconRes = TextEditorDrawableRes.text_preset_style_6,
        textStyle = TextStyleData(
            null,
            textFont = TextStyleFontData(
                fontDetailRequest = FontDetailRequest(
                    fontId = "bangers"
                )
            ), textColor = TextStyleColorData(
                textColorFont = TextStyleColorFontData(
                    fontColor = ShaderData.Pattern(
                        patternName = "text_pattern_27",
                        loadBitmap(appContext, "texture/text_pattern_27.webp")
                    )
                ), textColorStroke = TextStyleColorStrokeData(
                    strokeColor = ShaderData.Color(colors = arrayListOf("#ff2d3b", "#ff2d3b")),
                    strokeWidth = 3.3f
                )
            ), textShadow = TextStyleShadowData(
                shadowBlur = TextStyleShadowAdjustData(
                    blurRadius = 0.2f, contrast = 255f
                ), shadowPosition = TextStyleShadowPositionData(
                    dx = -3.8f, dy = 1f
                ), shadowColor = TextStyleShadowColorData(
                    shadowColor
                    = ShaderData.Color(colors = arrayListOf("#0000ff", "#0000ff"))
                )
            ), alignment = TextStyleAlignmentData(type = AlignmentType.CENTER,
                letterSpacing = 0.145f,
                lineSpacing = 1.0f)
        )
    )

    /**
     * A stroke width of 10 is the widest here; the next widest is 3.3. The stroke is drawn from
     * the text_pattern_28 texture, while the fill is a flat colour. No shadowPosition is given, so
     * the shadow offset is the default.
     */
    val parisienneStyle = TextStylePreset(
        iconRes = TextEditorDrawableRes.text_preset_style_7,
        textStyle = TextStyleData(
            null,
            textFont = TextStyleFontData(
                fontDetailRequest = FontDetailRequest(
                    fontId = "parisienne"
                )
            ), textColor = TextStyleColorData(
                textColorFont = TextStyleColorFontData(
                    fontColor = ShaderData.Color(colors = arrayListOf("#8000ff", "#8000ff"))
                ), textColorStroke = TextStyleColorStrokeData(
                    strokeColor = ShaderData.Pattern(
                        patternName = "text_pattern_28",
                        loadBitmap(appContext, "texture/text_pattern_28.webp")
                    ),
                    strokeWidth = 10f
                )
            ), textShadow = TextStyleShadowData(
                shadowBlur = TextStyleShadowAdjustData(
                    blurRadius = 20f, contrast = 255f
                ), shadowColor = TextStyleShadowColorData(
                    ShaderData.Color(colors = arrayListOf("#ff007f", "#ff007f"))
                )
            )
        )
    )

    /**
     * Letter spacing is left at its default, and only lineSpacing is raised to 1.25. The whole
     * fill comes from the multicolors_19 texture.
     */
    val pressStart2pStyle = TextStylePreset(
        iconRes = TextEditorDrawableRes.text_preset_style_8,
        textStyle = TextStyleData(
            null,
            textFont = TextStyleFontData(
                fontDetailRequest = FontDetailRequest(
                    fontId = "press_start_2p"
                )
            ),
            textColor = TextStyleColorData(
                textColorFont = TextStyleColorFontData(
                    fontColor = ShaderData.Pattern(
                        patternName = "multicolors_19",
                        loadBitmap(appContext, "texture/multicolors_19.webp")
                    )
                )
            ),
            alignment = TextStyleAlignmentData(type = AlignmentType.CENTER,
                lineSpacing = 1.25f)
        )
    )

    /**
     * This style has no alignment, stroke or shadow. Its whole look comes from the font and the
     * multicolors_1 texture fill.
     */
    val bungeeShadeStyle = TextStylePreset(
        iconRes = TextEditorDrawableRes.text_preset_style_9,
        textStyle = TextStyleData(
            null,
            textFont = TextStyleFontData(
                fontDetailRequest = FontDetailRequest(
                    fontId = "bungee_shade"
                )
            ),
            textColor = TextStyleColorData(
                textColorFont = TextStyleColorFontData(
                    fontColor = ShaderData.Pattern(
                        patternName = "multicolors_1",
                        loadBitmap(appContext, "texture/multicolors_1.webp")
                    )
                )
            )
        )
    )

    /**
     * The shadow contrast of 191 is about three quarters of the 255 used by the other shadows (191
     * / 255 ≈ 0.75). The white stroke sits between the dark-to-mint fill and a near-black shadow
     * offset 1.2 on both axes.
     */
    val coinyStyle = TextStylePreset(
        iconRes = TextEditorDrawableRes.text_preset_style_10,
        textStyle = TextStyleData(
            null,
            textFont = TextStyleFontData(
                fontDetailRequest = FontDetailRequest(
                    fontId = "coiny"
                )
            ),
            textColor = TextStyleColorData(
                textColorFont = TextStyleColorFontData(
                    fontColor = ShaderData.Color(
                        colors = arrayListOf("#062f65", "#8df6bb"),
                        orientation = GradientDrawable.Orientation.TOP_BOTTOM
                    )
                ),
                textColorStroke = TextStyleColorStrokeData(
                    strokeColor = ShaderData.Color(colors = arrayListOf("#ffffff", "#ffffff")),
                    strokeWidth = 1.8f
                ),
                textColorBackground = TextStyleColorBackgroundData()
            ),
            textShadow = TextStyleShadowData(
                shadowBlur = TextStyleShadowAdjustData(
                    blurRadius = 0.2f,
                    contrast = 191f
                ), shadowPosition = TextStyleShadowPositionData(
                    dx = 1.2f, dy = 1.2f
                ), shadowColor = TextStyleShadowColorData(
                    ShaderData.Color(colors = arrayListOf("#1d1d1b", "#1d1d1b"))
                )
            )
        )
    )

    /**
     * The font request passes the id positionally, where the other presets use fontId. The shadow
     * has dx 0 and dy 4, offsetting it along the y axis only.
     */
    val nosiferStyle = TextStylePreset(
        iconRes = TextEditorDrawableRes.text_preset_style_11,
        textStyle = TextStyleData(
            null,
            textFont = TextStyleFontData(
                fontDetailRequest = FontDetailRequest("nosifer")
            ), textColor = TextStyleColorData(
                textColorFont = TextStyleColorFontData(
                    fontColor = ShaderData.Color(
                        colors = arrayListOf("#ff2d3b", "#ff2d3b")
                    )
                )
            ), textShadow = TextStyleShadowData(
                shadowBlur = TextStyleShadowAdjustData(
                    blurRadius = 0.2f, contrast = 255f
                ), shadowPosition = TextStyleShadowPositionData(
                    dx = 0f, dy = 4f
                ), shadowColor = TextStyleShadowColorData(
                    ShaderData.Color(colors = arrayListOf("#1d1d1b", "#1d1d1b"))
                )
            ), alignment = TextStyleAlignmentData(type = AlignmentType.CENTER,
                letterSpacing = 0.125f,
                lineSpacing = 1f)
        )
    )

    /**
     * The fully qualified name points to the same TextEditorDrawableRes that is imported above.
     */
    val robotoStyle = TextStylePreset(iconRes = text.editor.res.TextEditorDrawableRes.text_preset_style_12,
        textStyle = TextStyleData(
            null,
            textFont = TextStyleFontData(
                fontDetailRequest = FontDetailRequest(
                    fontId = "roboto"
                )
            ), textColor = TextStyleColorData(
                textColorFont = TextStyleColorFontData(
                    fontColor = ShaderData.Color(colors = arrayListOf("#1d1d1b", "#1d1d1b"))
                ), textColorStroke = TextStyleColorStrokeData(
                    strokeColor = ShaderData.Color(
                        colors = arrayListOf("#658520", "#83ab29", "#a7be5f"),
                        orientation = GradientDrawable.Orientation.TOP_BOTTOM
                    ), strokeWidth = 3.2f
                ), textColorBackground = TextStyleColorBackgroundData(
                    textBackground = ShaderData.Pattern(
                        patternName = "text_pattern_20",
                        loadBitmap(appContext, "texture/text_pattern_20.webp")
                    )
                )
            )
        )
    )

    /**
     * The shadow uses the same green as the stroke, with zero offset and blur 13, so the colour
     * spreads evenly around the 0.4-wide outline.
     */
    val codystarStyle = TextStylePreset(
        iconRes = TextEditorDrawableRes.text_preset_style_13,
        textStyle = TextStyleData(
            null,
            textFont = TextStyleFontData(fontDetailRequest = FontDetailRequest("codystar")),
            textColor = TextStyleColorData(
                textColorFont = TextStyleColorFontData(
                    fontColor = ShaderData.Color(
                        colors = arrayListOf("#ffffff", "#ffffff")
                    )
                ),
                textColorStroke = TextStyleColorStrokeData(
                    strokeColor = ShaderData.Color(colors = arrayListOf("#80ff00", "#80ff00")),
                    strokeWidth = 0.4f
                ),
                textColorBackground = TextStyleColorBackgroundData()
            ),
            textShadow = TextStyleShadowData(
                shadowBlur = TextStyleShadowAdjustData(
                    blurRadius = 13f, contrast = 255f
                ), shadowPosition = TextStyleShadowPositionData(
                    dx = 0f, dy = 0f
                ), shadowColor = TextStyleShadowColorData(
                    ShaderData.Color(colors = arrayListOf("#80ff00", "#80ff00"))
                )
            )
        )
    )

    /**
     * The font colour carries contrast 191, about 75% of 255, which no other preset sets on the
     * fill. The shadow has blur 14 and no shadowPosition, so the offset falls to
     * TextStyleShadowData's default.
     */
    val greatVibesStyle = TextStylePreset(iconRes = TextEditorDrawableRes.text_preset_style_14,
        textStyle = TextStyleData(
            null,
            textFont = TextStyleFontData(fontDetailRequest = FontDetailRequest("great_vibes")),
            textColor = TextStyleColorData(
                textColorFont = TextStyleColorFontData(
                    fontColor = ShaderData.Color(
                        colors = arrayListOf("#01ffce", "#01ffce")
                    ), contrast = 191f
                ), textColorStroke = TextStyleColorStrokeData(
                    strokeColor = ShaderData.Color(colors = arrayListOf("#8c99fd", "#8c99fd")), strokeWidth = 1.4f
                ), textColorBackground = TextStyleColorBackgroundData(
                    textBackground = ShaderData.Pattern(
                        patternName = "text_pattern_7",
                        loadBitmap(appContext, "texture/text_pattern_7.webp")
                    )
                )
            ),
            textShadow = TextStyleShadowData(
                shadowBlur = TextStyleShadowAdjustData(
                    blurRadius = 14f, contrast = 255f
                ), shadowColor = TextStyleShadowColorData(
                    ShaderData.Color(colors = arrayListOf("#2efafe", "#2efafe"))
                )
            )
        )
    )

    /**
     * Kotlin runs property initializers in declaration order, so this list has to stay below every
     * style it names. Its order is the order getItems returns, and it follows the iconRes
     * numbering 1 to 14. Since it is a var, reassigning it changes what later getItems calls
     * return, but not lists already returned.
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
     * This always returns None, whatever presets holds.
     */
    fun getViewType(): PresetItemState.None {
        return PresetItemState.None
    }

    /**
     * This builds a new list on each call, with one PresetItem per preset in list order. An empty
     * presets list gives an empty result.
     */
    fun getItems(): List<PresetItemState> {
        val items = ArrayList<PresetItemState>()

        for (preset in presets) {
            items.add(PresetItemState.PresetItem(preset = preset))
        }
        return items
    }

    /**
     * This reads from the context passed in, not the context property. It returns null when the
     * asset cannot be opened or decoded, and the Pattern shaders above then receive that null.
     */
    fun loadBitmap(context: Context, path: String): Bitmap? {
        val assets = context.assets
        // This stays null unless decoding succeeds, and that null is what is returned for a
        // missing or unreadable asset.
        var bitmap: Bitmap? = null
        try {
            // BitmapFactory.decodeStream returns null when the bytes are not a decodable image, so
            // a null result covers an unreadable file as well as a missing one. Only IOException
            // is caught. Any other exception from opening or decoding reaches the caller, and
            // during construction that stops the provider from being built.
            bitmap = BitmapFactory.decodeStream(assets.open(path))
        } catch (e: IOException) {
            // a missing asset leaves the pattern without a bitmap
        }
        return bitmap
    }
}
