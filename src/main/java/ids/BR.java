package ids;

// Data-binding variable ids; every BR class numbers the same name alike.
public class BR {
    public static final int _all = 0;
    public static final int content = 16;
    public static final int data = 19;
    public static final int item = 33;
    public static final int palette = 47;
}
