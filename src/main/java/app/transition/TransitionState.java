package app.transition;

/**
 * The state a transition starts from (EmptyState holds the empty one).
 */
public interface TransitionState {
}
