/*
 * Declares one method that maps a NamedDescriptor and an argument list to an Object.
 */
package kotlinx.serialization.internal;

import descriptors.NamedDescriptor;

import java.util.List;

public interface j1_2
{
    Object a(NamedDescriptor descriptor, List arguments);
}
