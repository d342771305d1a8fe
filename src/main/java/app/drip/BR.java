/*
 * Constant ids naming the drip package's data-binding variables; a binding's setVariable matches
 * the id it is given against these.
 */
package app.drip;

// Data-binding variable ids; every BR class numbers the same name alike.
public class BR {
    /**
     * Id 0 is the data-binding id for every property at once, so no single variable takes it.
     */
    public static final int _all = 0;
    public static final int backgroundItem = 4;
    public static final int backgroundTab = 6;
    public static final int color = 12;
    public static final int colorPickerItem = 15;
    public static final int drip = 20;
    public static final int dripSave = 21;
    public static final int initialState = 32;
    public static final int item = 33;
    public static final int model = 40;
    public static final int overlay = 41;
    public static final int segmentationLoading = 52;
    public static final int style = 61;
    public static final int title = 66;
    public static final int toolbar = 68;
    public static final int toolbarTitle = 69;
    public static final int viewState = 72;
}
