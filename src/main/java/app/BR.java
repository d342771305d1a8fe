package app;

// Data-binding variable ids; every BR class numbers the same name alike.
public class BR {
    public static final int _all = 0;
    public static final int adjustItem = 2;
    public static final int adjustListItem = 3;
    public static final int backgroundModel = 5;
    public static final int buttonModel = 10;
    public static final int color = 12;
    public static final int colorModel = 14;
    public static final int controllerType = 17;
    public static final int filterStyle = 22;
    public static final int filtersListItem = 23;
    public static final int fontModel = 24;
    public static final int glitchItem = 25;
    public static final int glitchesListItem = 26;
    public static final int gradient = 27;
    public static final int headerModel = 29;
    public static final int info = 31;
    public static final int item = 33;
    public static final int itemState = 35;
    public static final int labelSource = 36;
    public static final int labelState = 37;
    public static final int mediaItem = 39;
    public static final int model = 40;
    public static final int overlayItem = 42;
    public static final int overlaysListItem = 44;
    public static final int pageModel = 45;
    public static final int pageState = 46;
    public static final int posterItem = 49;
    public static final int product = 50;
    public static final int progressState = 51;
    public static final int segmentationViewConfig = 53;
    public static final int selectionModel = 54;
    public static final int selectionState = 55;
    public static final int settings = 56;
    public static final int shape = 57;
    public static final int shareItem = 75;
    public static final int state = 58;
    public static final int stateModel = 59;
    public static final int strokeModel = 60;
    public static final int styleModel = 62;
    public static final int textModel = 64;
    public static final int toolState = 67;
    public static final int uiState = 70;
    public static final int viewModel = 71;
    public static final int viewState = 72;
}
