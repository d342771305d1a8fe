package localserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import javax.imageio.ImageIO;

/**
 * Stand-in for the sketch service (POST https://sketch.example/sketch), which cannot be had here; ContentServer
 * answers that path with it. It reads the multipart part "image" (a JPEG), and draws it plainly: on a grid over the
 * photo it traces the outlines where a colour changes (marching squares on red, green and blue at level 128) and
 * hatches the dark cells with short diagonal strokes, so the strokes lie where the photo is dark or changes. The
 * answer is an SVG of lines in the photo's pixels (its size), with the header X-Scale (the photo's longer side over
 * 100, which the app divides its stroke widths by). An upload without a decodable image gets code 213, the error.
 */
final class SketchService implements HttpHandler {

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        byte[] body = exchange.getRequestBody().readAllBytes();
        BufferedImage image = null;
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] jpeg = type == null ? null : imagePart(body, type.substring(type.indexOf("boundary=") + 9));
        if (jpeg != null) image = ImageIO.read(new ByteArrayInputStream(jpeg));
        byte[] svg = image == null ? new byte[0] : sketch(image).getBytes(StandardCharsets.UTF_8);
        if (image != null) {
            exchange.getResponseHeaders().set("Content-Type", "image/svg+xml");
            exchange.getResponseHeaders().set("X-Scale", String.valueOf(Math.max(image.getWidth(), image.getHeight()) / 100f));
        }
        exchange.sendResponseHeaders(image == null ? 213 : 200, image == null ? -1 : svg.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(svg);
        }
    }

    /** The bytes of the form part named "image", or null. */
    private static byte[] imagePart(byte[] body, String boundary) {
        String text = new String(body, StandardCharsets.ISO_8859_1); // one char a byte
        int name = text.indexOf("name=\"image\"");
        if (name < 0) return null;
        int start = text.indexOf("\r\n\r\n", name) + 4;
        int end = text.indexOf("\r\n--" + boundary, start);
        return start < 4 || end < 0 ? null : text.substring(start, end).getBytes(StandardCharsets.ISO_8859_1);
    }

    static String sketch(BufferedImage image) {
        int w = image.getWidth(), h = image.getHeight();
        float cell = Math.max(w, h) / 40f;
        int cols = (int) Math.ceil(w / cell) + 1, rows = (int) Math.ceil(h / cell) + 1;
        float[][][] grid = new float[4][rows][cols]; // red, green, blue and luminance at the grid points
        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < cols; c++) {
                int rgb = image.getRGB(Math.min(w - 1, (int) (c * cell)), Math.min(h - 1, (int) (r * cell)));
                grid[0][r][c] = rgb >> 16 & 255;
                grid[1][r][c] = rgb >> 8 & 255;
                grid[2][r][c] = rgb & 255;
                grid[3][r][c] = 0.299f * grid[0][r][c] + 0.587f * grid[1][r][c] + 0.114f * grid[2][r][c];
            }
        }
        StringBuilder svg = new StringBuilder(String.format(Locale.US,
                "<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"%d\" height=\"%d\" viewBox=\"0 0 %d %d\">", w, h, w, h));
        for (int r = 0; r + 1 < rows; r++) {
            for (int c = 0; c + 1 < cols; c++) {
                float x = c * cell, y = r * cell;
                for (int channel = 0; channel < 3; channel++) { // outlines where a colour changes
                    float[][] g = grid[channel];
                    contour(svg, 128, x, y, cell, g[r][c], g[r][c + 1], g[r + 1][c + 1], g[r + 1][c]);
                }
                float[][] l = grid[3];
                if ((l[r][c] + l[r][c + 1] + l[r + 1][c + 1] + l[r + 1][c]) / 4 < 110 && (r + c) % 2 == 0) {
                    line(svg, x, y + cell, x + cell, y); // hatching where the photo is dark
                }
            }
        }
        return svg.append("</svg>").toString();
    }

    /** Marching squares in one cell (corners a top left, b top right, d bottom right, e bottom left). */
    private static void contour(StringBuilder svg, float level, float x, float y, float s,
                                float a, float b, float d, float e) {
        float[] px = new float[4], py = new float[4];
        int n = 0;
        float[][] edges = {{a, b, x, y, x + s, y}, {b, d, x + s, y, x + s, y + s},
                {d, e, x + s, y + s, x, y + s}, {e, a, x, y + s, x, y}};
        for (float[] edge : edges) {
            if ((edge[0] < level) != (edge[1] < level)) {
                float t = (level - edge[0]) / (edge[1] - edge[0]);
                px[n] = edge[2] + t * (edge[4] - edge[2]);
                py[n++] = edge[3] + t * (edge[5] - edge[3]);
            }
        }
        if (n >= 2) line(svg, px[0], py[0], px[1], py[1]);
        if (n == 4) line(svg, px[2], py[2], px[3], py[3]);
    }

    private static void line(StringBuilder svg, float x1, float y1, float x2, float y2) {
        svg.append(String.format(Locale.US, "<line x1=\"%.1f\" y1=\"%.1f\" x2=\"%.1f\" y2=\"%.1f\"/>", x1, y1, x2, y2));
    }
}
