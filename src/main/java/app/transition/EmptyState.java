package app.transition;

import kotlin.collections.d0_2;

public abstract class EmptyState {
    /**
     * One shared instance built from five d0_2.h() values. getEmpty never builds a new one.
     */
    public static final TransitionState empty = new TransitionStateImpl(d0_2.h(), d0_2.h(), d0_2.h(), d0_2.h(), d0_2.h());

    public static final TransitionState getEmpty() {
        return empty;
    }
}
