package descriptors;

import functions.NoArgCallback;

/**
 * Property read with no receiver, as a zero-argument callback.
 */
public interface PropertyValue extends MemberDescriptor, NoArgCallback {
    Object get();
}
