package androidx.databinding;

/**
 * The app's binding component: the data-binding compiler of an Android build generates this interface
 * with a getter for each binding adapter class whose adapters are instance methods.
 */
public interface DataBindingComponent {
}
