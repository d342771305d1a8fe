package portrait;

/**
 * Dimensions of the portrait item cells and the onboarding hint, read from the generated R.
 */
public abstract class DimenRes {

    public static int backgroundItemBorderRadius = R.dimen.backgroundItemBorderRadius;
    public static int backgroundSizeItem = R.dimen.backgroundSizeItem;
    public static int sizeOnboardingRadius = R.dimen.sizeOnboardingRadius;
}
