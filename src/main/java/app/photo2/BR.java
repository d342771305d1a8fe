package app.photo2;

// Data-binding variable ids; every BR class numbers the same name alike.
public class BR {
    public static final int _all = 0;
    public static final int bottomState = 9;
    public static final int cropState = 18;
    public static final int historyState = 30;
    public static final int viewModel = 71;
}
