/*
 * Holds layout resource ids as mutable static ints.
 */
package rating;

public abstract class RatingLayoutIds
{


    public static int app_rate = 2131558448;
    /**
     * Inflated by RatingDialogFragment as its content view.
     */
    public static int integrated_rating_request = 2131558542;
    public static int rate_layout = 2131558706;

    public RatingLayoutIds()
    {
    }
}
