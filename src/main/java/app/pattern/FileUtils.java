package app.pattern;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import app.transform.ContentHosts;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The detail screen of one online pattern (added under the tag "PatternDetailFragment"): its name
 * and icons, and a download button that fetches its zip, unpacks its images and tells the listener
 * that the pattern was chosen.
 */
public class FileUtils extends Fragment {
    private static final String TAG = "PatternDetailFragment";
    private static final OkHttpClient client = new OkHttpClient.Builder().addInterceptor(ContentHosts.INSTANCE).build();

    public PatternItem2 patternItem;
    public PatternOnlineFragment.PatternSelectionListener listener;

    public void setPatternItem(PatternItem2 patternItem, PatternOnlineFragment.PatternSelectionListener listener) {
        this.patternItem = patternItem;
        this.listener = listener;
    }

    public void setListener(PatternOnlineFragment.PatternSelectionListener listener) {
        this.listener = listener;
    }

    /**
     * The folder of a downloaded pattern: files/patterns/<name>, where the name is its zip's file
     * name without ".zip" (the name PatternOnlineFragment.addSelected takes from the zip's path).
     */
    public static File patternDir(Context context, String name) {
        return new File(context.getFilesDir(), "patterns/" + name);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View root = inflater.inflate(Layouts.fragment_pattern_detail, container, false);
        if (patternItem == null) {
            getParentFragmentManager().popBackStack();
            return root;
        }
        ((TextView) root.findViewById(Ids.text_view_name_pattern_detail)).setText(patternItem.name);
        RecyclerView icons = root.findViewById(Ids.recycler_view_pattern_detail);
        icons.setLayoutManager(new GridLayoutManager(root.getContext(), 3));
        icons.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(Layouts.pattern_detail_grid_cell, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ImageView icon = holder.itemView.findViewById(Ids.pattern_detail_grid_image_view);
                Picasso.get().load(patternItem.iconUrls[position]).placeholder(Drawables.pattern_place_holder).into(icon);
            }

            @Override
            public int getItemCount() {
                return patternItem.iconUrls.length;
            }
        });
        root.findViewById(Ids.button_pattern_detail_back).setOnClickListener(v -> getParentFragmentManager().popBackStack());
        root.findViewById(Ids.button_pattern_download).setOnClickListener(v -> download(root));
        return root;
    }

    private void download(View root) {
        View progress = root.findViewById(Ids.progress_bar_pattern_download);
        View button = root.findViewById(Ids.button_pattern_download);
        progress.setVisibility(View.VISIBLE);
        button.setEnabled(false);
        Context context = root.getContext().getApplicationContext();
        String zipUrl = patternItem.zipUrl;
        Single.fromCallable(() -> fetch(context, zipUrl))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(zip -> {
                    listener.onPatternAdded(zip.getPath());
                    if (isAdded()) {
                        getParentFragmentManager().popBackStack();
                    }
                }, error -> {
                    Log.e(TAG, "Could not download " + zipUrl, error);
                    progress.setVisibility(View.INVISIBLE);
                    button.setEnabled(true);
                });
    }

    /**
     * Saves the zip into its pattern folder and unpacks its images beside it; returns the zip.
     */
    static File fetch(Context context, String url) throws IOException {
        String fileName = url.substring(url.lastIndexOf('/') + 1);
        File dir = patternDir(context, fileName.substring(0, fileName.lastIndexOf('.')));
        dir.mkdirs();
        File zip = new File(dir, fileName);
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " for " + url);
            }
            Files.copy(response.body().byteStream(), zip.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
            for (ZipEntry entry = in.getNextEntry(); entry != null; entry = in.getNextEntry()) {
                if (!entry.isDirectory()) {
                    Files.copy(in, new File(dir, new File(entry.getName()).getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
        return zip;
    }
}
