package descriptors;

/**
 * The scope a descriptor lives in, and the return type of a callable (no member is used).
 */
public interface DescriptorScope {
}
