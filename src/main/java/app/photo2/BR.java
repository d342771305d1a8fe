package app.photo2;

// Data-binding variable ids; every BR class numbers the same name alike.
public class BR {
    public static final int _all = 0;
    public static final int bottomState = 6;
    public static final int cropState = 11;
    public static final int historyState = 14;
    public static final int viewModel = 27;
}
