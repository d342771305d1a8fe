package portrait;

// Data-binding variable ids; every BR class numbers the same name alike.
public class BR {
    public static final int _all = 0;
    public static final int adModel = 1;
    public static final int bannerModel = 4;
    public static final int colorPickerItem = 9;
    public static final int model = 18;
    public static final int overlayModel = 19;
    public static final int portraitState = 21;
    public static final int selectionModel = 23;
}
