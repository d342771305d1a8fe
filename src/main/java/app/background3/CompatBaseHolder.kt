package app.background3;

public abstract class CompatBaseHolder extends BackgroundItemViewState {

    /**
     * Every subclass gets the superclass built from null, null, false and null.
     */
    protected CompatBaseHolder() {
        super(null, null, false, null);
    }
}
