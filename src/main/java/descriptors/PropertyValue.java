/*
 * A member that is also a no-argument function, read through get with no receiver.
 */
package descriptors;

import kotlin.jvm.functions.Function0;

public interface PropertyValue extends MemberDescriptor, Function0 {
    Object get();
}
