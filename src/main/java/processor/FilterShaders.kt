package processor

import filters.UniformFilter

/**
 * Fragment shaders for the generic one-uniform filters (filters.AmountFilter, IntensityFilter ...),
 * one per filter model, and for the overlays' blends (GPUImageMixBlendFilter). Each declares the
 * uniform its filter class sets.
 */
object FilterShaders {

    private fun shader(uniform: String, body: String): String =
        UniformFilter.HEADER + "uniform float $uniform;\nvoid main() {\n" +
            "    vec4 color = texture2D(inputImageTexture, textureCoordinate);\n" + body + "\n}\n"

    /** Sobel edge magnitude around textureCoordinate, for the edge, sketch and toon looks. */
    private const val EDGE = """
float edge(vec2 uv) {
    float tl = luma(texture2D(inputImageTexture, uv + texelSize * vec2(-1.0, -1.0)).rgb);
    float t = luma(texture2D(inputImageTexture, uv + texelSize * vec2(0.0, -1.0)).rgb);
    float tr = luma(texture2D(inputImageTexture, uv + texelSize * vec2(1.0, -1.0)).rgb);
    float l = luma(texture2D(inputImageTexture, uv + texelSize * vec2(-1.0, 0.0)).rgb);
    float r = luma(texture2D(inputImageTexture, uv + texelSize * vec2(1.0, 0.0)).rgb);
    float bl = luma(texture2D(inputImageTexture, uv + texelSize * vec2(-1.0, 1.0)).rgb);
    float b = luma(texture2D(inputImageTexture, uv + texelSize * vec2(0.0, 1.0)).rgb);
    float br = luma(texture2D(inputImageTexture, uv + texelSize * vec2(1.0, 1.0)).rgb);
    float h = -tl - 2.0 * t - tr + bl + 2.0 * b + br;
    float v = -bl - 2.0 * l - tl + br + 2.0 * r + tr;
    return length(vec2(h, v));
}
"""

    private fun edgeShader(uniform: String, body: String): String =
        shader(uniform, body).replace("void main()", EDGE + "void main()")

    // Adjust: amount is added to, or scales, the colour.
    val BRIGHTNESS = shader("amount", "    gl_FragColor = vec4(clamp(color.rgb + amount, 0.0, 1.0), color.a);")
    val CONTRAST = shader("amount", "    gl_FragColor = vec4(clamp((color.rgb - 0.5) * amount + 0.5, 0.0, 1.0), color.a);")
    val EXPOSURE = shader("amount", "    gl_FragColor = vec4(clamp(color.rgb * pow(2.0, amount), 0.0, 1.0), color.a);")
    val SATURATION = shader("amount", "    gl_FragColor = vec4(clamp(mix(vec3(luma(color.rgb)), color.rgb, amount), 0.0, 1.0), color.a);")
    /** Positive amounts warm the photo (more red, less blue), negative ones cool it. */
    val WHITE_BALANCE = shader("amount", "    gl_FragColor = vec4(clamp(color.rgb + vec3(0.1, 0.0, -0.1) * amount, 0.0, 1.0), color.a);")
    /** Lifts (or, negative, lowers) only the bright parts. */
    val HIGHLIGHT = shader("amount", "    float w = smoothstep(0.5, 1.0, luma(color.rgb));\n" +
        "    gl_FragColor = vec4(clamp(color.rgb + amount * 0.5 * w, 0.0, 1.0), color.a);")
    /** Lifts (or, negative, lowers) only the dark parts. */
    val SHADOW = shader("amount", "    float w = 1.0 - smoothstep(0.0, 0.5, luma(color.rgb));\n" +
        "    gl_FragColor = vec4(clamp(color.rgb + amount * 0.5 * w, 0.0, 1.0), color.a);")
    /** Unsharp mask: the colour minus its 4-neighbour average, times strength. */
    val SHARPEN = shader("strength", "    vec3 blur = (texture2D(inputImageTexture, textureCoordinate + vec2(texelSize.x, 0.0)).rgb +\n" +
        "        texture2D(inputImageTexture, textureCoordinate - vec2(texelSize.x, 0.0)).rgb +\n" +
        "        texture2D(inputImageTexture, textureCoordinate + vec2(0.0, texelSize.y)).rgb +\n" +
        "        texture2D(inputImageTexture, textureCoordinate - vec2(0.0, texelSize.y)).rgb) * 0.25;\n" +
        "    gl_FragColor = vec4(clamp(color.rgb + (color.rgb - blur) * strength, 0.0, 1.0), color.a);")

    // Colour looks: intensity mixes the look over the photo.
    val SEPIA = shader("intensity", "    vec3 sepia = vec3(dot(color.rgb, vec3(0.393, 0.769, 0.189)), dot(color.rgb, vec3(0.349, 0.686, 0.168)),\n" +
        "        dot(color.rgb, vec3(0.272, 0.534, 0.131)));\n" +
        "    gl_FragColor = vec4(mix(color.rgb, clamp(sepia, 0.0, 1.0), intensity), color.a);")
    val GRAYSCALE = shader("intensity", "    gl_FragColor = vec4(mix(color.rgb, vec3(luma(color.rgb)), intensity), color.a);")
    /** Red paper: the photo printed in dark red on pale paper. */
    val RED_PAPER = shader("intensity", "    vec3 print = mix(vec3(0.55, 0.05, 0.08), vec3(0.98, 0.92, 0.85), luma(color.rgb));\n" +
        "    gl_FragColor = vec4(mix(color.rgb, print, intensity), color.a);")
    /** Orange and teal: warm highlights, cool shadows. */
    val ORANGE = shader("intensity", "    float l = luma(color.rgb);\n" +
        "    vec3 graded = color.rgb * mix(vec3(0.8, 1.0, 1.1), vec3(1.2, 0.95, 0.75), l);\n" +
        "    gl_FragColor = vec4(mix(color.rgb, clamp(graded, 0.0, 1.0), intensity), color.a);")
    /** Black and white by a luminance threshold (scalar). */
    val LUMINANCE_THRESHOLD = shader("scalar", "    gl_FragColor = vec4(vec3(step(scalar, luma(color.rgb))), color.a);")
    /** Sobel edges, white on black, times strength. */
    val SOBEL = edgeShader("strength", "    gl_FragColor = vec4(vec3(clamp(edge(textureCoordinate) * strength, 0.0, 1.0)), color.a);")
    /** Emboss (relievo): the difference along the diagonal on mid grey. */
    val EMBOSS = shader("strength", "    vec3 a = texture2D(inputImageTexture, textureCoordinate - texelSize).rgb;\n" +
        "    vec3 b = texture2D(inputImageTexture, textureCoordinate + texelSize).rgb;\n" +
        "    gl_FragColor = vec4(vec3(clamp(0.5 + luma(b - a) * strength, 0.0, 1.0)), color.a);")
    /** Pencil sketch: dark edges on white. */
    val SKETCH = edgeShader("strength", "    gl_FragColor = vec4(vec3(1.0 - clamp(edge(textureCoordinate) * strength, 0.0, 1.0)), color.a);")
    /** Coloured sketch: the photo's colours under dark edges. */
    val SKETCH_COLOR = edgeShader("strength", "    float e = clamp(edge(textureCoordinate) * strength, 0.0, 1.0);\n" +
        "    gl_FragColor = vec4(mix(vec3(1.0), color.rgb, 0.6) * (1.0 - e), color.a);")
    /** Sketch mixed over the photo by weight. */
    val SKETCH_BLEND = edgeShader("weight", "    float e = clamp(edge(textureCoordinate) * 2.0, 0.0, 1.0);\n" +
        "    gl_FragColor = vec4(mix(color.rgb, vec3(1.0 - e), weight), color.a);")
    /** Cartoon: colours cut into value levels and outlined. */
    val TOON = edgeShader("value", "    float levels = max(value, 2.0);\n" +
        "    vec3 flat_ = floor(color.rgb * levels + 0.5) / levels;\n" +
        "    gl_FragColor = vec4(flat_ * (1.0 - step(0.4, edge(textureCoordinate))), color.a);")
    /** Posterize: value colour levels per channel. */
    val POSTERIZE = shader("value", "    float levels = max(value, 2.0);\n" +
        "    gl_FragColor = vec4(floor(color.rgb * levels + 0.5) / levels, color.a);")
    /** Cross hatch: hatch lines scale pixels apart, more directions in darker parts. */
    val CROSSHATCH = shader("scale", "    vec2 p = textureCoordinate / texelSize;\n" +
        "    float s = max(scale, 2.0);\n" +
        "    float l = luma(color.rgb);\n" +
        "    float ink = 0.0;\n" +
        "    if (l < 0.8 && mod(p.x + p.y, s) < 1.0) ink = 1.0;\n" +
        "    if (l < 0.6 && mod(p.x - p.y, s) < 1.0) ink = 1.0;\n" +
        "    if (l < 0.4 && mod(p.x + p.y - s * 0.5, s) < 1.0) ink = 1.0;\n" +
        "    if (l < 0.2 && mod(p.x - p.y - s * 0.5, s) < 1.0) ink = 1.0;\n" +
        "    gl_FragColor = vec4(vec3(1.0 - ink), color.a);")
    /** Halftone: black dots on a scale-pixel grid, larger where the photo is darker. */
    val HALFTONE = shader("scale", "    vec2 cell = texelSize * max(scale, 2.0);\n" +
        "    vec2 centre = (floor(textureCoordinate / cell) + 0.5) * cell;\n" +
        "    float dark = 1.0 - luma(texture2D(inputImageTexture, centre).rgb);\n" +
        "    float d = length((textureCoordinate - centre) / cell);\n" +
        "    gl_FragColor = vec4(vec3(step(sqrt(dark) * 0.7, d)), color.a);")
    /** Banknote engraving: green line pattern whose lines thicken in dark parts. */
    val MONEY = shader("scale", "    float lines = sin(textureCoordinate.y / texelSize.y * 6.2832 / max(scale, 2.0)) * 0.5 + 0.5;\n" +
        "    float ink = step(lines, 1.0 - luma(color.rgb));\n" +
        "    gl_FragColor = vec4(mix(vec3(0.85, 0.9, 0.8), vec3(0.1, 0.3, 0.15), ink), color.a);")
    /** LED billboard: the photo as round lamps on a scale-pixel grid. */
    val BILLBOARD = shader("scale", "    vec2 cell = texelSize * max(scale, 2.0);\n" +
        "    vec2 centre = (floor(textureCoordinate / cell) + 0.5) * cell;\n" +
        "    float lamp = 1.0 - smoothstep(0.35, 0.5, length((textureCoordinate - centre) / cell));\n" +
        "    gl_FragColor = vec4(texture2D(inputImageTexture, centre).rgb * lamp, color.a);")
    /** Triangle mosaic: scale-pixel cells split on the diagonal, each half one colour. */
    val TRIANGLE = shader("scale", "    vec2 cell = texelSize * max(scale, 2.0);\n" +
        "    vec2 origin = floor(textureCoordinate / cell) * cell;\n" +
        "    vec2 f = (textureCoordinate - origin) / cell;\n" +
        "    vec2 centre = origin + cell * (f.x > f.y ? vec2(0.66, 0.33) : vec2(0.33, 0.66));\n" +
        "    gl_FragColor = vec4(texture2D(inputImageTexture, centre).rgb, color.a);")
    /** Zoom blur towards the centre, strength long. */
    val ZOOM_BLUR = shader("strength", "    vec2 step_ = (vec2(0.5) - textureCoordinate) * strength * 0.02;\n" +
        "    vec3 sum = vec3(0.0);\n" +
        "    for (int i = 0; i < 9; i++) {\n" +
        "        sum += texture2D(inputImageTexture, textureCoordinate + step_ * float(i)).rgb;\n" +
        "    }\n" +
        "    gl_FragColor = vec4(sum / 9.0, color.a);")
    /** Swirl: turns the middle by weight radians, less towards the edge of the swirl. */
    val SWIRL = shader("weight", "    vec2 d = textureCoordinate - 0.5;\n" +
        "    float r = length(d);\n" +
        "    float a = weight * max(0.5 - r, 0.0) * 2.0;\n" +
        "    vec2 uv = 0.5 + mat2(cos(a), sin(a), -sin(a), cos(a)) * d;\n" +
        "    gl_FragColor = texture2D(inputImageTexture, uv);")
    /** Bulge: magnifies the middle by scalar (negative pinches). */
    val BULGE = shader("scalar", "    vec2 d = textureCoordinate - 0.5;\n" +
        "    float r = length(d) / 0.5;\n" +
        "    vec2 uv = r < 1.0 ? 0.5 + d * mix(1.0, smoothstep(0.0, 1.0, r), scalar) : textureCoordinate;\n" +
        "    gl_FragColor = texture2D(inputImageTexture, uv);")
    /** CGA: the photo in the four-colour cyan/magenta palette, mixed in by progress. */
    val CGA = shader("progress", "    float l = luma(color.rgb);\n" +
        "    vec3 cga = l < 0.25 ? vec3(0.0) : (l < 0.5 ? vec3(0.33, 1.0, 1.0) : (l < 0.75 ? vec3(1.0, 0.33, 1.0) : vec3(1.0)));\n" +
        "    gl_FragColor = vec4(mix(color.rgb, cga, progress), color.a);")
    /** A purple to orange gradient laid over the photo (soft light), by progress. */
    val GRADIENT = shader("progress", "    vec3 tone = mix(vec3(0.45, 0.2, 0.75), vec3(1.0, 0.6, 0.25), textureCoordinate.y);\n" +
        "    vec3 soft = mix(2.0 * color.rgb * tone, 1.0 - 2.0 * (1.0 - color.rgb) * (1.0 - tone), step(0.5, tone));\n" +
        "    gl_FragColor = vec4(mix(color.rgb, soft, progress), color.a);")
    /** Rain: slanted falling streaks; time moves them. */
    val RAIN = shader("time", "    vec2 p = vec2(textureCoordinate.x * 80.0 + textureCoordinate.y * 8.0, textureCoordinate.y * 6.0 - time);\n" +
        "    float column = floor(p.x);\n" +
        "    float drop = step(0.97, rand(vec2(column, floor(p.y + rand(vec2(column, 1.0)) * 10.0))));\n" +
        "    gl_FragColor = vec4(mix(color.rgb * 0.85, vec3(0.85, 0.9, 1.0), drop * 0.6), color.a);")

    /** The overlay image (the second input) blended as blend says, mixed over the photo by mixturePercent. */
    private fun mixBlend(blend: String): String = """
varying highp vec2 textureCoordinate;
varying highp vec2 textureCoordinate2;
uniform sampler2D inputImageTexture;
uniform sampler2D inputImageTexture2;
uniform lowp float mixturePercent;
void main() {
    lowp vec4 base = texture2D(inputImageTexture, textureCoordinate);
    lowp vec4 overlayer = texture2D(inputImageTexture2, textureCoordinate2);
    gl_FragColor = mix(base, $blend, mixturePercent);
}
"""
    /** Multiply: the overlay darkens the photo where it is dark. */
    val MULTIPLY_MIX = mixBlend("overlayer * base + overlayer * (1.0 - base.a) + base * (1.0 - overlayer.a)")
    /** Screen: the overlay lightens the photo where it is light. */
    val SCREEN_MIX = mixBlend("1.0 - (1.0 - overlayer) * (1.0 - base)")

    /** Tint towards the given colour (0..1 rgb) by weight, keeping the luminance. */
    fun tint(red: Float, green: Float, blue: Float): String =
        shader("weight", "    vec3 tinted = vec3($red, $green, $blue) * luma(color.rgb) * 1.5;\n" +
            "    gl_FragColor = vec4(mix(color.rgb, clamp(tinted, 0.0, 1.0), weight), color.a);")
}
