// Stand-in for TensorFlow Lite's Interpreter running the person segmentation model (the native TFLite
// runtime is Android-only and the model is not in the tree). It takes one 513x513 RGB float image
// ([1, 513, 513, 3], values -1..1, row by row) and gives two class scores per pixel ([1, 513, 513, 2]:
// 0 background, 1 person). A pixel counts as person when its colour is far from every colour that
// is common on the image's border, which is where the background shows.
package org.tensorflow.lite;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public final class Interpreter {
    private static final int SIZE = 513;
    private static final int CHANNELS = 3;
    /** Border colours seen on fewer border pixels than this are noise, not background. */
    private static final int MIN_BORDER_PIXELS = 20;
    /** Largest squared RGB distance (in -1..1 units) at which a pixel still matches a border colour. */
    private static final float MAX_BACKGROUND_DISTANCE = 0.3f * 0.3f * CHANNELS;

    public static class Options {
        public Options setNumThreads(int numThreads) {
            return this;
        }
    }

    public Interpreter(ByteBuffer model, Options options) {
    }

    /** The stand-in holds no native memory or threads, so there is nothing to release. */
    public void close() {
    }

    public Tensor getInputTensor(int index) {
        return new Tensor(new int[]{1, SIZE, SIZE, CHANNELS});
    }

    public Tensor getOutputTensor(int index) {
        return new Tensor(new int[]{1, SIZE, SIZE, 2});
    }

    public void run(Object input, Object output) {
        ByteBuffer image = (ByteBuffer) input;
        float[][][][] scores = (float[][][][]) output;
        List<float[]> background = borderColours(image);
        for (int y = 0; y < SIZE; y++) {
            for (int x = 0; x < SIZE; x++) {
                int pixel = (y * SIZE + x) * CHANNELS * 4;
                boolean person = true;
                for (float[] colour : background) {
                    float distance = 0f;
                    for (int c = 0; c < CHANNELS; c++) {
                        float d = image.getFloat(pixel + c * 4) - colour[c];
                        distance += d * d;
                    }
                    if (distance <= MAX_BACKGROUND_DISTANCE) {
                        person = false;
                        break;
                    }
                }
                scores[0][y][x][0] = person ? 0f : 1f;
                scores[0][y][x][1] = person ? 1f : 0f;
            }
        }
    }

    /** The mean colours of the border pixels, grouped by colour into 8 steps a channel. */
    private static List<float[]> borderColours(ByteBuffer image) {
        float[][] sums = new float[512][CHANNELS];
        int[] counts = new int[512];
        for (int i = 0; i < SIZE; i++) {
            int[][] points = {{i, 0}, {i, SIZE - 1}, {0, i}, {SIZE - 1, i}};
            for (int[] point : points) {
                int pixel = (point[1] * SIZE + point[0]) * CHANNELS * 4;
                int group = 0;
                for (int c = 0; c < CHANNELS; c++) {
                    float value = image.getFloat(pixel + c * 4);
                    group = group * 8 + Math.min(7, (int) ((value + 1f) * 4f));
                }
                for (int c = 0; c < CHANNELS; c++) {
                    sums[group][c] += image.getFloat(pixel + c * 4);
                }
                counts[group]++;
            }
        }
        List<float[]> colours = new ArrayList<>();
        for (int group = 0; group < counts.length; group++) {
            if (counts[group] < MIN_BORDER_PIXELS) continue;
            float[] colour = new float[CHANNELS];
            for (int c = 0; c < CHANNELS; c++) colour[c] = sums[group][c] / counts[group];
            colours.add(colour);
        }
        return colours;
    }
}
