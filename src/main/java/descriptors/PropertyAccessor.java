/*
 * A member that is also a one-argument function. get and getDelegate both read from a receiver,
 * and getGetter returns the nested PropertyGetter, a one-argument function member.
 */
package descriptors;

import kotlin.jvm.functions.Function1;

public interface PropertyAccessor extends MemberDescriptor, Function1 {
    Object get(Object receiver);

    Object getDelegate(Object receiver);

    PropertyGetter getGetter();

    public static interface PropertyGetter extends FunctionMember, Function1 {
    }
}
