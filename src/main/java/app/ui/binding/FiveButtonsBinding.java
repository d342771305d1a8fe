/*
 * Abstract binding that holds five FrameLayout button slots and a FiveButtonResolver view model.
 * The base ViewDataBinding is built first, and then the already-located button views are stored in
 * fixed final fields. A subclass must implement setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import app.buttons.FiveButtonResolver;

public abstract class FiveButtonsBinding extends ViewDataBinding {

    /**
     * Holds the resolver passed to setViewModel. StoriesFragmentBindingImpl sends it
     * getFiveButtonLayoutViewState, or null when that binding has no view model.
     */
    public FiveButtonResolver viewModel;

    public final FrameLayout buttonOne;

    public final FrameLayout buttonTwo;

    public final FrameLayout buttonThree;

    public final FrameLayout buttonFour;

    public final FrameLayout buttonFive;

    public abstract void setViewModel(FiveButtonResolver viewModel);

    /**
     * The parameters are matched by position only, so the five FrameLayouts must arrive in button
     * order from one to five.
     */
    public FiveButtonsBinding(Object bindingComponent, View root, int localFieldCount,
                              FrameLayout buttonOne,
                              FrameLayout buttonTwo,
                              FrameLayout buttonThree,
                              FrameLayout buttonFour,
                              FrameLayout buttonFive) {
        super(bindingComponent, root, localFieldCount);
        this.buttonOne = buttonOne;
        this.buttonTwo = buttonTwo;
        this.buttonThree = buttonThree;
        this.buttonFour = buttonFour;
        this.buttonFive = buttonFive;
    }
}
