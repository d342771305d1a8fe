package segmentation3;

/**
 * Raw resource of the segmentation model that ImageSegmenter loads.
 */
public abstract class Resources2 {
    public static int sample_segment_145 = app.R.raw.sample_segment_145;
}
