package app.resources5;

// Data-binding variable ids; every BR class numbers the same name alike.
public class BR {
    public static final int _all = 0;
    public static final int color = 12;
    public static final int colorInfo = 13;
    public static final int item = 33;
}
