package descriptors;

/**
 * An element that can carry annotations (no member is used).
 */
public interface Annotated {
}
