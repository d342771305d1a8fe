package descriptors;

/**
 * An element with an identity (no member is used).
 */
public interface Identifiable {
}
