package ryw;

/**
 * The key under which read-your-write data of one kind is kept (no member is used).
 */
public interface RywKey {
}
