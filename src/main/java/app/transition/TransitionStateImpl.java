package app.transition;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A transition state built from five lists, kept in the order given.
 */
public class TransitionStateImpl implements TransitionState {
    public final List<List<?>> lists;

    public TransitionStateImpl(List<?> first, List<?> second, List<?> third, List<?> fourth, List<?> fifth) {
        this.lists = Collections.unmodifiableList(Arrays.asList(first, second, third, fourth, fifth));
    }
}
