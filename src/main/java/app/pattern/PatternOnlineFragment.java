/*
 * Lists the online patterns that are not yet selected, built from three static tables read
 * together by index. Tapping a row opens a FileUtils fragment for that item. Its callback,
 * selectListener, records the pattern's folder name in the shared
 * PatternSelection.selectedPatterns, reloads the list and forwards the event to the outer
 * listener. The delete button opens PatternDeleteFragment, whose callback, deleteListener, reloads
 * the list and forwards removals. The shared list is saved under "sdList" and restored in
 * onCreate.
 */
package app.pattern;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;

public class PatternOnlineFragment extends Fragment {

    /**
     * Each row is {preview URL, zip URL}. loadPatterns reads iconUrls[i] and patternNames[i] at
     * the same index, so both must have at least as many entries as this table and stay in the
     * same order.
     */
    public static String[][] patternUrls = {
            {"https://cdn.example/patterns/preview_denim.jpg", "https://cdn.example/patterns/pattern_denim.zip"},
            {"https://cdn.example/patterns/preview_doodle.jpg", "https://cdn.example/patterns/pattern_doodle.zip"},
            {"https://cdn.example/patterns/preview_fur.jpg", "https://cdn.example/patterns/pattern_fur.zip"},
            {"https://cdn.example/patterns/preview_leaf.jpg", "https://cdn.example/patterns/pattern_leaf.zip"},
            {"https://cdn.example/patterns/preview_metal.jpg", "https://cdn.example/patterns/pattern_metal.zip"},
            {"https://cdn.example/patterns/preview_wood.jpg", "https://cdn.example/patterns/pattern_wood.zip"}
    };

    /**
     * Rows may differ in length; the third holds 8 URLs and the fourth 13. Each row is passed
     * whole to its PatternItem2.
     */
    public static String[][] iconUrls = {
            {"https://cdn.example/patterns/icons/pattern_143.jpg", "https://cdn.example/patterns/icons/pattern_144.jpg", "https://cdn.example/patterns/icons/pattern_145.jpg", "https://cdn.example/patterns/icons/pattern_146.jpg", "https://cdn.example/patterns/icons/pattern_147.jpg", "https://cdn.example/patterns/icons/pattern_148.jpg", "https://cdn.example/patterns/icons/pattern_149.jpg", "https://cdn.example/patterns/icons/pattern_150.jpg", "https://cdn.example/patterns/icons/pattern_151.jpg"},
            {"https://cdn.example/patterns/icons/pattern_152.jpg", "https://cdn.example/patterns/icons/pattern_153.jpg", "https://cdn.example/patterns/icons/pattern_154.jpg", "https://cdn.example/patterns/icons/pattern_155.jpg", "https://cdn.example/patterns/icons/pattern_156.jpg", "https://cdn.example/patterns/icons/pattern_157.jpg", "https://cdn.example/patterns/icons/pattern_158.jpg", "https://cdn.example/patterns/icons/pattern_159.jpg", "https://cdn.example/patterns/icons/pattern_160.jpg"},
            {"https://cdn.example/patterns/icons/pattern_161.jpg", "https://cdn.example/patterns/icons/pattern_162.jpg", "https://cdn.example/patterns/icons/pattern_163.jpg", "https://cdn.example/patterns/icons/pattern_164.jpg", "https://cdn.example/patterns/icons/pattern_165.jpg", "https://cdn.example/patterns/icons/pattern_166.jpg", "https://cdn.example/patterns/icons/pattern_167.jpg", "https://cdn.example/patterns/icons/pattern_168.jpg"},
            {"https://cdn.example/patterns/icons/pattern_169.jpg", "https://cdn.example/patterns/icons/pattern_170.jpg", "https://cdn.example/patterns/icons/pattern_171.jpg", "https://cdn.example/patterns/icons/pattern_172.jpg", "https://cdn.example/patterns/icons/pattern_173.jpg", "https://cdn.example/patterns/icons/pattern_174.jpg", "https://cdn.example/patterns/icons/pattern_175.jpg", "https://cdn.example/patterns/icons/pattern_176.jpg", "https://cdn.example/patterns/icons/pattern_177.jpg", "https://cdn.example/patterns/icons/pattern_178.jpg", "https://cdn.example/patterns/icons/pattern_179.jpg", "https://cdn.example/patterns/icons/pattern_180.jpg", "https://cdn.example/patterns/icons/pattern_181.jpg"},
            {"https://cdn.example/patterns/icons/pattern_182.jpg", "https://cdn.example/patterns/icons/pattern_183.jpg", "https://cdn.example/patterns/icons/pattern_184.jpg", "https://cdn.example/patterns/icons/pattern_185.jpg", "https://cdn.example/patterns/icons/pattern_186.jpg", "https://cdn.example/patterns/icons/pattern_187.jpg", "https://cdn.example/patterns/icons/pattern_188.jpg", "https://cdn.example/patterns/icons/pattern_189.jpg", "https://cdn.example/patterns/icons/pattern_190.jpg"},
            {"https://cdn.example/patterns/icons/pattern_191.jpg", "https://cdn.example/patterns/icons/pattern_192.jpg", "https://cdn.example/patterns/icons/pattern_193.jpg", "https://cdn.example/patterns/icons/pattern_194.jpg", "https://cdn.example/patterns/icons/pattern_195.jpg", "https://cdn.example/patterns/icons/pattern_196.jpg", "https://cdn.example/patterns/icons/pattern_197.jpg", "https://cdn.example/patterns/icons/pattern_198.jpg", "https://cdn.example/patterns/icons/pattern_199.jpg"}
    };

    public static String[] patternNames = {"Denim", "Doodle", "Fur", "Leaf", "Metal", "Wood"};


    public interface PatternSelectionListener {

        void onPatternAdded(String zipFile);

        void onPatternRemoved(String zipFile);

    }

    /**
     * It is called without a null check from selectListener.onPatternAdded and
     * deleteListener.onPatternRemoved, so it must be set before either callback runs.
     */
    public PatternSelectionListener listener;

    public void setListener(PatternSelectionListener listener) {
        this.listener = listener;
    }

    /**
     * loadPatterns replaces this with a new list on each call, and that list is then handed to the
     * adapter.
     */
    public ArrayList patterns;

    /**
     * Refers to this same instance; showDeleteFragment takes its fragment manager through it.
     */
    public Fragment selfFragment = this;

    public Context context;
    public RecyclerView recyclerView;
    public PatternAdapter adapter;
    public RecyclerView.LayoutManager layoutManager;

    /**
     * Adds the detail fragment over the container under the tag "PatternDetailFragment" and pushes
     * it on the back stack, so Back removes it. onCreateView looks up the same tag to reattach
     * selectListener after recreation.
     */
    public final void openDetail(PatternItem2 item) {
        FileUtils download = new FileUtils();
        download.setPatternItem(item, selectListener);

        FragmentManager fm = getFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.add(Ids.pattern_fragment_container,download, "PatternDetailFragment");
        transaction.addToBackStack("PatternDetailFragment");
        transaction.commit();
    }

    // Lists only the patterns that are not selected yet.
    public final ArrayList loadPatterns() {
        // Builds a fresh list each time. A pattern is left out when isSelected matches its zip
        // URL, so the rows shown are always derived from the current shared list.
        patterns = new ArrayList();
        for (int i = 0; i < patternUrls.length; i++) {
            if (!isSelected(patternUrls[i][1]))
                patterns.add(new PatternItem2(patternUrls[i][0], patternUrls[i][1], patternNames[i], iconUrls[i]));
        }
        return patterns;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.onActivityCreated(savedInstanceState);
        // The shared list is only restored when there is saved state; on first creation it is left
        // as it is. A missing "sdList" entry becomes an empty list, so later code can call size()
        // on it.
        if (savedInstanceState != null) {
            PatternSelection.selectedPatterns = savedInstanceState.getStringArrayList("sdList");
            if (PatternSelection.selectedPatterns == null)
                PatternSelection.selectedPatterns = new ArrayList();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(Layouts.fragment_pattern_online, container, false);

        context = root.getContext();

        recyclerView = (RecyclerView) root.findViewById(Ids.my_recycler_view);
        recyclerView.setHasFixedSize(true);
        // This improves performance as RecyclerView doesn't have to constantly readjust its size
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        // setting a layout manager to position its items on the Screen.

        patterns = loadPatterns();
        // The adapter receives the same list object that was just stored in patterns.
        adapter = new PatternAdapter(context, patterns);
        adapter.setOnItemClickListener(new PatternAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The item is read from the list the adapter currently shows, so the tapped
                // position matches the displayed row.
                PatternItem2 item = (PatternItem2) adapter.items.get(position);
                openDetail(item);
            }
        });
        recyclerView.setAdapter(adapter);

        View btn = root.findViewById(Ids.button_pattern_online_back);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delegates to the activity's back handling, which pops the back stack entries
                // added by openDetail or showDeleteFragment first.
                getActivity().onBackPressed();
            }
        });

        View deleteBtn = root.findViewById(Ids.button_pattern_delete);
        deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeleteFragment();
            }
        });
        // The button is made visible only when at least one pattern is selected; otherwise it
        // keeps the visibility set in the layout.
        if (PatternSelection.selectedPatterns != null && PatternSelection.selectedPatterns.size() > 0)
            deleteBtn.setVisibility(View.VISIBLE);


        // Reattach the listeners to fragments restored by the fragment manager.
        PatternDeleteFragment deleteFragment = (PatternDeleteFragment)getFragmentManager().findFragmentByTag("PatternDeleteFragment");
        // The tags looked up here are the ones used when the fragments are added, so renaming a
        // tag means changing it in both places.
        if (deleteFragment != null)
            deleteFragment.setListener(deleteListener);

        FileUtils downloadFrasgment = (FileUtils) getFragmentManager().findFragmentByTag("PatternDetailFragment");
        if (downloadFrasgment != null)
            downloadFrasgment.setListener(selectListener);

        return root;
    }


    @Override
    public void onSaveInstanceState(Bundle outState){
        super.onSaveInstanceState(outState);
        // Stores the shared list under "sdList", which onCreate reads back.
        outState.putStringArrayList("sdList", PatternSelection.selectedPatterns);
    }

    // Adds the name of the path's parent directory, unless it is already in the list.
    public static void addSelected(ArrayList selectedPatterns, String path) {
        // Takes the name of the path's parent directory. For "a/b/c.zip", the last '/' is at 3,
        // the prefix "a/b" has its last '/' at 1, and substring(2, 3) gives "b". With a single
        // '/', as in "b/c.zip", the start is 0 and the result is "b". With no '/', substring(0,
        // -1) throws StringIndexOutOfBoundsException.
        String name = path.substring(path.substring(0, path.lastIndexOf("/")).lastIndexOf("/") + 1, path.lastIndexOf("/"));
        // selectedPatterns must not be null, because size() is called on it.
        for (int i = 0; i < selectedPatterns.size(); i++) {
            // compareTo returning 0 means an exact match, so a name already in the list is not
            // added a second time.
            if (((String) selectedPatterns.get(i)).compareTo(name) == 0)
                return;
        }
        selectedPatterns.add(name);
    }

    public boolean isSelected(String path) {
        // A null or empty shared list means nothing is selected, so every pattern is listed.
        if (PatternSelection.selectedPatterns == null || PatternSelection.selectedPatterns.isEmpty())
            return false;
        Iterator<String> x = PatternSelection.selectedPatterns.iterator();
        while (x.hasNext()) {
            String pattern = x.next();
            // This is a substring test, not an equality test. If "fur" is selected, any zip URL
            // containing "fur" counts as selected, and a shorter name can match several URLs.
            if (path.contains(pattern))
                return true;
        }
        return false;
    }

    public void showDeleteFragment() {
        PatternDeleteFragment deleteFragment = new PatternDeleteFragment();
        deleteFragment.setListener(deleteListener);

        // This is the same manager that getFragmentManager() returns in openDetail.
        FragmentManager fm = selfFragment.getFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // Uses the tag "PatternDeleteFragment", which onCreateView looks up to reattach
        // deleteListener, and adds the fragment to the back stack so Back closes it.
        transaction.add(Ids.pattern_fragment_container, deleteFragment, "PatternDeleteFragment");
        transaction.addToBackStack("PatternDeleteFragment");
        transaction.commit();
    }

    public PatternSelectionListener selectListener = new PatternSelectionListener() {
        @Override
        public void onPatternAdded(String zipFile) {
            // The name is recorded before the reload, so loadPatterns already leaves out the newly
            // selected pattern.
            PatternOnlineFragment.addSelected(PatternSelection.selectedPatterns, zipFile);
            patterns = loadPatterns();
            // setItems notifies the adapter, so the removed row disappears at once.
            adapter.setItems(patterns);
            listener.onPatternAdded(zipFile);

            // getView() is null while this fragment has no view, and the button is then left
            // untouched.
            if (getView() != null) {
                View deleteButton = getView().findViewById(Ids.button_pattern_delete);
                if (deleteButton != null) {
                    deleteButton.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void onPatternRemoved(String zipFile) {
            // This callback changes only the delete button. It does not reload the list or call
            // the outer listener. The button is shown when the shared list is non-empty and hidden
            // when it is empty; a null list leaves it as is.
            if (PatternSelection.selectedPatterns != null && PatternSelection.selectedPatterns.size() > 0) {
                if (getView() != null) {
                    View deleteButton = getView().findViewById(Ids.button_pattern_delete);
                    if (deleteButton != null) {
                        deleteButton.setVisibility(View.VISIBLE);
                    }
                }
            }

            if (PatternSelection.selectedPatterns != null && PatternSelection.selectedPatterns.size() == 0) {
                if (getView() != null) {
                    View deleteButton = getView().findViewById(Ids.button_pattern_delete);
                    if (deleteButton != null) {
                        // INVISIBLE hides the button but keeps its space in the layout, unlike
                        // GONE.
                        deleteButton.setVisibility(View.INVISIBLE);
                    }
                }
            }
        }
    };

    /**
     * Only removals matter here; the add callback does nothing.
     */
    public PatternSelectionListener deleteListener = new PatternSelectionListener() {
        @Override
        public void onPatternAdded(String zipFile) {

        }

        @Override
        public void onPatternRemoved(String zipFile) {
            // The list is rebuilt from the current shared list, so any pattern no longer found
            // there appears again before the removal is forwarded.
            patterns = loadPatterns();
            adapter.setItems(patterns);
            listener.onPatternRemoved(zipFile);

            // The button is only ever hidden here, when the shared list becomes empty. It is never
            // made visible in this callback.
            if (PatternSelection.selectedPatterns != null && PatternSelection.selectedPatterns.size() == 0) {
                if (getView() != null) {
                    View deleteButton = getView().findViewById(Ids.button_pattern_delete);
                    if (deleteButton != null) {
                        deleteButton.setVisibility(View.INVISIBLE);
                    }
                }
            }
        }
    };
}
