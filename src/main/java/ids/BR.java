package ids;

// Data-binding variable ids; every BR class numbers the same name alike.
public class BR {
    public static final int _all = 0;
    public static final int content = 10;
    public static final int data = 12;
    public static final int item = 16;
    public static final int palette = 20;
}
