package app.drip;

// Data-binding variable ids; every BR class numbers the same name alike.
public class BR {
    public static final int _all = 0;
    public static final int backgroundItem = 2;
    public static final int backgroundTab = 3;
    public static final int colorPickerItem = 9;
    public static final int dripSave = 13;
    public static final int initialState = 15;
    public static final int segmentationLoading = 22;
    public static final int toolbar = 25;
    public static final int toolbarTitle = 26;
    public static final int viewState = 28;
}
