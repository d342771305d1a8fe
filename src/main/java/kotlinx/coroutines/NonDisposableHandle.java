package kotlinx.coroutines;

/**
 * A handle whose disposal does nothing and which never handles a child's cancellation.
 */
public final class NonDisposableHandle implements s0_2, r_2
{
    /**
     * Singleton instance of {@link NonDisposableHandle}.
     */
    public static final NonDisposableHandle INSTANCE = new NonDisposableHandle();

    /**
     * Always declines the child's cancellation.
     *
     * @param cause Cause of the cancellation.
     */
    @Override
    public boolean c(Throwable cause) { return false; }

    /**
     * Does nothing.
     */
    @Override
    public void dispose() {    }

    /**
     * Returns null, as this handle has no parent.
     */
    @Override
    public l1_2 getParent() {
        return null;
    }

    /**
     * The handle holds no state, so every call prints the same fixed name, whatever the caller's
     * context.
     */
    @Override
    public String toString() { return "NonDisposableHandle"; }
}
