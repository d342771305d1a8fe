package descriptors;

import functions.ItemClickListener;

/**
 * Narrows getGetter to the setter type. setValue takes object and delegate.
 */
public interface MutableProperty extends MemberDescriptor, ItemClickListener {
    MutablePropertySetter getGetter();

    Object setValue(Object object, Object delegate);

    public static interface MutablePropertySetter extends FunctionMember, ItemClickListener {
    }
}
