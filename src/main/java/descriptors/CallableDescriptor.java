/*
 * Describes something callable that also carries annotations: its parameters as a raw List, its
 * return type and whether it has a body.
 */
package descriptors;

import java.util.List;

public interface CallableDescriptor extends Annotated {
    List getParameters();

    DescriptorScope getReturnType();

    boolean hasBody();
}
