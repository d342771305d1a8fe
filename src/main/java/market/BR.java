package market;

// Data-binding variable ids; every BR class numbers the same name alike.
public class BR {
    public static final int _all = 0;
    public static final int bottomBarModel = 8;
    public static final int item = 33;
    public static final int viewModel = 71;
    public static final int viewState = 72;
}
