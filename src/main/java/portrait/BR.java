package portrait;

// Data-binding variable ids; every BR class numbers the same name alike.
public class BR {
    public static final int _all = 0;
    public static final int adModel = 1;
    public static final int bannerModel = 7;
    public static final int colorPickerItem = 15;
    public static final int model = 40;
    public static final int overlayModel = 43;
    public static final int portraitState = 48;
    public static final int selectionModel = 54;
    public static final int state = 58;
}
