/*
 * Declares one method that maps a NamedDescriptor to a b_2 value.
 */
package kotlinx.serialization.internal;

import descriptors.NamedDescriptor;

public interface x1_2
{
    kotlinx.serialization.b_2 a(NamedDescriptor descriptor);
}
