package app.background;

// Data-binding variable ids; every BR class numbers the same name alike.
public class BR {
    public static final int _all = 0;
    public static final int cardModel = 11;
    public static final int colorModel = 14;
    public static final int gradientModel = 28;
    public static final int itemModel = 34;
    public static final int templateModel = 63;
    public static final int viewModel = 71;
    public static final int widgetModel = 74;
}
