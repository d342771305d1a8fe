package app.pattern;

import androidx.fragment.app.Fragment;

/**
 * The screen that removes chosen patterns; its listener hears of each removal.
 */
public class PatternDeleteFragment extends Fragment {
    public PatternOnlineFragment.PatternSelectionListener listener;

    public void setListener(PatternOnlineFragment.PatternSelectionListener listener) {
        this.listener = listener;
    }
}
