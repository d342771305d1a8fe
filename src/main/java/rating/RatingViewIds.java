/*
 * Holds view resource ids for the rating layouts as mutable static ints.
 */
package rating;

public abstract class RatingViewIds
{


    public static int app_icon = 2131361899;
    public static int dar_close = 2131362102;
    public static int dar_container = 2131362103;
    public static int dar_rate_element = 2131362104;
    /**
     * clickListener checks a clicked view's id against the six irr_*_btn values in an if-else
     * chain, so they must be distinct or the first match wins.
     */
    public static int irr_feedback_accept_btn = 2131362354;
    public static int irr_feedback_decline_btn = 2131362355;
    /**
     * The irr_*_layout ids locate the sections whose visibility the nudge-decline click swaps.
     */
    public static int irr_feedback_layout = 2131362356;
    public static int irr_feedback_text = 2131362357;
    public static int irr_nudge_accept_btn = 2131362358;
    public static int irr_nudge_decline_btn = 2131362359;
    public static int irr_nudge_layout = 2131362360;
    public static int irr_nudge_text = 2131362361;
    public static int irr_rate_accept_btn = 2131362362;
    public static int irr_rate_decline_btn = 2131362363;
    public static int irr_rate_layout = 2131362364;
    public static int irr_rate_text = 2131362365;
    public static int rate_dialog_never = 2131362667;
    public static int rate_dialog_remind = 2131362668;
    public static int rate_dialog_text_view = 2131362669;
    public static int rate_dialog_yes = 2131362670;

    public RatingViewIds()
    {
    }
}
