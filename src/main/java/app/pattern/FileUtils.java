package app.pattern;

import androidx.fragment.app.Fragment;

/**
 * The detail screen of one online pattern (added under the tag "PatternDetailFragment"); its
 * listener hears when the pattern is chosen.
 */
public class FileUtils extends Fragment {
    public PatternItem2 patternItem;
    public PatternOnlineFragment.PatternSelectionListener listener;

    public void setPatternItem(PatternItem2 patternItem, PatternOnlineFragment.PatternSelectionListener listener) {
        this.patternItem = patternItem;
        this.listener = listener;
    }

    public void setListener(PatternOnlineFragment.PatternSelectionListener listener) {
        this.listener = listener;
    }
}
