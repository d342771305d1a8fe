/*
 * Callback contract with three hooks: entering a route, leaving one, and moving between two routes
 * with a KSerializer.
 */
package app.transition;

import descriptors.NamedDescriptor;

import kotlinx.serialization.KSerializer;

import kotlin.jvm.functions.Function1;

public interface TransitionListener {
    void onEnter(NamedDescriptor route, Function1 onEnter);

    void onExit(NamedDescriptor route, Function1 onExit);

    void onTransition(NamedDescriptor startRoute, NamedDescriptor endRoute, KSerializer transitions);
}
