package app.editor.res;

import app.BR;

/**
 * Data-binding variable ids that the editor bindings notify with notifyPropertyChanged. They are
 * the app's BR ids, so a notification reaches observers of the same variable that setVariable sets.
 * toolbarTitleViewState is the toolbar title's id, which every BR class numbers 69 (toolbarTitle).
 */
public final class Attrs {
    public static final int colorModel = BR.colorModel;
    public static final int item = BR.item;
    public static final int segmentationViewConfig = BR.segmentationViewConfig;
    public static final int settings = BR.settings;
    public static final int toolbarTitleViewState = 69;
    public static final int uiState = BR.uiState;
    public static final int viewState = BR.viewState;

    private Attrs() {
    }
}
