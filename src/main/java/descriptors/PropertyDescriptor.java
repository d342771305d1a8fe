/*
 * Repeats MemberDescriptor, which PropertyAccessor already extends, so it adds nothing beyond the
 * type itself.
 */
package descriptors;

public interface PropertyDescriptor extends PropertyAccessor, MemberDescriptor {
}
