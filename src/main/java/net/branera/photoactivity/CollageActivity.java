package net.branera.photoactivity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import app.glyph.Contour;
import app.glyph.Glyph;
import app.glyph.GlyphShapes;
import app.glyph.PolygonGlyph;
import app.glyph.ShapeLayout;
import app.glyph.TileShapeSet;
import app.pattern.ColorPicker;
import app.pattern.ColorPickerAdapter;
import app.resources2.ColorResIds;
import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import app.resources4.StringResourceIds;
import imagesaver2.ImageSaver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import net.branera.android_core.bitmapsaver.ImageFileExtension;
import net.branera.deeplinklib.model.DeepLinkResult;
import net.branera.imagesharelib.ImageShareActivity;
import net.branera.imagesharelib.ShareFragmentConfig;
import saver.ImageSaveRequest;

/**
 * The collage screen that openCollage starts: it asks the gallery for several photos, lays them
 * into the cells of a glyph layout (the list under the collage offers each layout with at least
 * as many cells), puts a background colour behind and between them, and saves the collage through
 * the ImageSaver before opening the share screen.
 */
public class CollageActivity extends PhotoActivity implements ColorPicker.OnColorSelectedListener {
    private static final String TAG = "CollageActivity";
    private static final int GALLERY_REQUEST = 51;
    private static final int SHARE_REQUEST = 52;
    /** Longest side a photo is decoded at, and the side of the saved collage. */
    private static final int PHOTO_SIZE = 1080;

    private final List<Contour> layouts = new ArrayList<>();
    private CollageView collageView;
    private RecyclerView layoutList;
    private RecyclerView colorList;
    private Disposable saveDisposable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_collage);
        collageView = new CollageView(this);
        int color = ContextCompat.getColor(this, ColorResIds.collage_background_color);
        collageView.background.setColor(color);
        ((ViewGroup) findViewById(ViewIds.collage_main_layout)).addView(collageView);

        layoutList = findViewById(ViewIds.recyclerView_grid);
        layoutList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        layoutList.setAdapter(new LayoutAdapter());
        colorList = findViewById(ViewIds.recyclerView_color);
        colorList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        colorList.setAdapter(new ColorPickerAdapter(this, color, ContextCompat.getColor(this, ColorResIds.collage_header_color)));

        findViewById(ViewIds.button_collage_layout).setOnClickListener(v -> showList(layoutList));
        findViewById(ViewIds.button_collage_background).setOnClickListener(v -> showList(colorList));
        findViewById(ViewIds.imageViewBack).setOnClickListener(v -> finish());
        findViewById(ViewIds.layoutSave).setOnClickListener(v -> save());
        if (savedInstanceState == null) {
            openGallery(GALLERY_REQUEST, true);
        }
    }

    private void showList(RecyclerView list) {
        layoutList.setVisibility(list == layoutList ? View.VISIBLE : View.GONE);
        colorList.setVisibility(list == colorList ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getFragmentContainerId() {
        return ViewIds.collage_main_layout;
    }

    @Override
    public void handleDeepLink(DeepLinkResult deepLinkResult) {
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Each picked photo joins the collage, and the layouts are chosen anew for their number.
     */
    @Override
    public void onImageSelected() {
        Bitmap photo = decode(selectedImage.uri);
        if (photo == null) {
            Log.e(TAG, "Not an image: " + selectedImage.uri);
            return;
        }
        collageView.photos.add(photo);
        int count = collageView.photos.size();
        layouts.clear();
        for (Glyph glyph : new Glyph[]{new TileShapeSet(CollageView.LAYOUT_SIZE, CollageView.LAYOUT_SIZE),
                new ShapeLayout(CollageView.LAYOUT_SIZE, CollageView.LAYOUT_SIZE),
                new PolygonGlyph(CollageView.LAYOUT_SIZE, CollageView.LAYOUT_SIZE),
                new GlyphShapes(CollageView.LAYOUT_SIZE, CollageView.LAYOUT_SIZE)}) {
            for (Contour contour : glyph.contours) {
                if (contour.pieces.size() >= count) {
                    layouts.add(contour);
                }
            }
        }
        layouts.sort(Comparator.comparingInt(contour -> contour.pieces.size()));
        layoutList.getAdapter().notifyDataSetChanged();
        setLayout(layouts.isEmpty() ? null : layouts.get(0));
    }

    private void setLayout(Contour contour) {
        collageView.contour = contour;
        collageView.invalidate();
    }

    @Override
    public void onGradientSelected(GradientDrawable.Orientation orientation, int startColor, int endColor) {
        collageView.background = new GradientDrawable(orientation, new int[]{startColor, endColor});
        collageView.invalidate();
    }

    private static Bitmap decode(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / (options.inSampleSize * 2) >= PHOTO_SIZE) {
            options.inSampleSize *= 2;
        }
        return BitmapFactory.decodeFile(path, options);
    }

    private void save() {
        if (collageView.photos.isEmpty()) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(PHOTO_SIZE, PHOTO_SIZE, Bitmap.Config.ARGB_8888);
        collageView.drawCollage(new android.graphics.Canvas(bitmap), PHOTO_SIZE);
        saveDisposable = new ImageSaver(this)
                .save(new ImageSaveRequest(bitmap, ImageFileExtension.JPG, StringResourceIds.directory, 90))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result.isSuccess()) {
                        startActivityForResult(ImageShareActivity.Companion.createIntent(this,
                                result.getData().getPath(), new ShareFragmentConfig(null, true)), SHARE_REQUEST);
                    } else if (result.isError()) {
                        Log.e(TAG, "Could not save the collage", result.getError());
                    }
                }, error -> Log.e(TAG, "Could not save the collage", error));
    }

    @Override
    public void onDestroy() {
        if (saveDisposable != null) {
            saveDisposable.dispose();
        }
        super.onDestroy();
    }

    /** One small preview per layout; a tap lays the photos into it. */
    private class LayoutAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            CollageView preview = new CollageView(parent.getContext());
            int size = Math.round(64 * parent.getResources().getDisplayMetrics().density);
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
            params.setMargins(size / 16, size / 16, size / 16, size / 16);
            preview.setLayoutParams(params);
            preview.background.setColor(ContextCompat.getColor(parent.getContext(), ColorResIds.collage_header_color));
            RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(preview) {
            };
            preview.setOnClickListener(v -> setLayout(layouts.get(holder.getBindingAdapterPosition())));
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((CollageView) holder.itemView).contour = layouts.get(position);
            holder.itemView.invalidate();
        }

        @Override
        public int getItemCount() {
            return layouts.size();
        }
    }
}
