/*
 * A member that is also a two-argument function. setValue takes two objects and returns an Object,
 * and getGetter returns the nested MutablePropertySetter, itself a two-argument function member.
 */
package descriptors;

import kotlin.jvm.functions.Function2;

public interface MutableProperty extends MemberDescriptor, Function2 {
    MutablePropertySetter getGetter();

    Object setValue(Object object, Object delegate);

    public static interface MutablePropertySetter extends FunctionMember, Function2 {
    }
}
