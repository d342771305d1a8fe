package app.pattern;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

/**
 * The screen that removes chosen patterns: one row per selected pattern, its preview and a delete
 * button that drops it from PatternSelection.selectedPatterns, deletes its files and tells the
 * listener.
 */
public class PatternDeleteFragment extends Fragment {
    public PatternOnlineFragment.PatternSelectionListener listener;

    public void setListener(PatternOnlineFragment.PatternSelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(Layouts.fragment_pattern_delete, container, false);
        RecyclerView list = root.findViewById(Ids.my_recycler_view);
        list.setLayoutManager(new LinearLayoutManager(root.getContext()));
        final ArrayList<String> names = new ArrayList<>(PatternSelection.selectedPatterns);
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                final RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(Layouts.pattern_delete_row_layout, parent, false)) {
                };
                holder.itemView.findViewById(Ids.pattern_delete_row_button).setOnClickListener(v -> {
                    int position = holder.getBindingAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    String name = names.remove(position);
                    notifyItemRemoved(position);
                    remove(name);
                });
                return holder;
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ImageView preview = holder.itemView.findViewById(Ids.pattern_delete_image_view);
                for (String[] urls : PatternOnlineFragment.patternUrls) {
                    if (urls[1].contains(names.get(position))) {
                        Picasso.get().load(urls[0]).placeholder(Drawables.pattern_place_holder).into(preview);
                    }
                }
            }

            @Override
            public int getItemCount() {
                return names.size();
            }
        });
        return root;
    }

    private void remove(String name) {
        PatternSelection.selectedPatterns.remove(name);
        File dir = FileUtils.patternDir(requireContext(), name);
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
        dir.delete();
        listener.onPatternRemoved(new File(dir, name + ".zip").getPath());
    }
}
