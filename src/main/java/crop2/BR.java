package crop2;

// Data-binding variable ids; every BR class numbers the same name alike.
public class BR {
    public static final int _all = 0;
    public static final int textState = 65;
    public static final int visibilityState = 73;
}
