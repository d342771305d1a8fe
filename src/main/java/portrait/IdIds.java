package portrait;

/**
 * Tag keys of the portrait screens, read from the generated R.
 */
public abstract class IdIds {

    public static int tag_is_from_user_lock = R.id.tag_is_from_user_lock;
}
