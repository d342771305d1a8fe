/*
 * Combines identity, annotations and scope with a name, a display name and an equivalence test
 * that accepts any object.
 */
package descriptors;

public interface NamedDescriptor
        extends Identifiable, Annotated, DescriptorScope {
    String getName();

    String getDisplayName();

    boolean isEquivalentTo(Object other);
}
