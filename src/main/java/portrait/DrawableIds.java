package portrait;

/**
 * Tab icons of the portrait controller, read from the generated R.
 */
public abstract class DrawableIds {

    public static int icon_portrait = R.drawable.icon_portrait;
    public static int ic_palette_24px = R.drawable.ic_palette_24px;
}
