package descriptors;

/**
 * A declared function or member (no member of its own is used).
 */
public interface Declaration {
}
