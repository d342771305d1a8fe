package app.transition;

import kotlin.collections.CollectionsKt;

public abstract class EmptyState {
    /**
     * One shared instance built from five empty lists. getEmpty never builds a new one.
     */
    public static final TransitionState empty = new TransitionStateImpl(CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList());

    public static final TransitionState getEmpty() {
        return empty;
    }
}
