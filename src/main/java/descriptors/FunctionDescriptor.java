/*
 * Adds Kotlin function modifier flags to a declaration that is also a KFunction, and redeclares
 * isSuspend from that interface.
 */
package descriptors;

import kotlin.reflect.KFunction;

public interface FunctionDescriptor extends Declaration, KFunction {
    boolean isInfix();

    boolean isInline();

    boolean isOperator();

    boolean isExternal();

    @Override
    boolean isSuspend();
}
