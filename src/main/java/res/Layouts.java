package res;

/**
 * Static copies of R.layout ids; not final, so read at runtime.
 */
public abstract class Layouts {
    public static int item_aspect_ratio = R.layout.item_aspect_ratio;
}
