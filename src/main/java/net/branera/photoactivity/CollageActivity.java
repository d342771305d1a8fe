package net.branera.photoactivity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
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
import app.pattern.FileUtils;
import app.pattern.Ids;
import app.pattern.PatternOnlineFragment;
import app.pattern.PatternSelection;
import app.resources2.ColorResIds;
import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import app.resources4.StringResourceIds;
import imagesaver2.ImageSaver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import net.branera.android_core.bitmapsaver.ImageFileExtension;
import net.branera.canvastext.DecorateView;
import net.branera.deeplinklib.model.DeepLinkResult;
import net.branera.imagesharelib.ImageShareActivity;
import net.branera.imagesharelib.ShareFragmentConfig;
import net.branera.photo_editor_pro.R;
import net.branera.sticker.StickerController;
import net.branera.sticker.StickerFragment;
import pattern.PatternDrawableFactory;
import saver.ImageSaveRequest;

/**
 * The collage screen that openCollage starts: it asks the gallery for several photos, lays them
 * into the cells of a glyph layout (the list under the collage offers each layout with at least
 * as many cells), puts a background colour or a downloaded pattern behind and between them, places
 * stickers over them, and saves the collage through the ImageSaver before opening the share screen.
 */
public class CollageActivity extends PhotoActivity implements ColorPicker.OnColorSelectedListener,
        PatternOnlineFragment.PatternSelectionListener {
    private static final String TAG = "CollageActivity";
    private static final int GALLERY_REQUEST = 51;
    private static final int SHARE_REQUEST = 52;
    /** Longest side a photo is decoded at, and the side of the saved collage. */
    private static final int PHOTO_SIZE = 1080;

    private final List<Contour> layouts = new ArrayList<>();
    private CollageView collageView;
    private RecyclerView layoutList;
    private RecyclerView colorList;
    private RecyclerView patternList;
    /** The images of the downloaded patterns that are selected, the pattern list's items. */
    private final List<File> patternImages = new ArrayList<>();
    private final StickerController stickerController = new StickerController();
    private ViewGroup stickerContainer;
    private Disposable saveDisposable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_collage);
        collageView = new CollageView(this);
        int color = ContextCompat.getColor(this, ColorResIds.collage_background_color);
        ((GradientDrawable) collageView.background).setColor(color);
        ((ViewGroup) findViewById(ViewIds.collage_main_layout)).addView(collageView, 0);
        // The stickers' layer covers the collage exactly, so their places map onto the saved file.
        stickerContainer = findViewById(ViewIds.sticker_view_container);
        collageView.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            ViewGroup.LayoutParams params = stickerContainer.getLayoutParams();
            if (params.width != right - left || params.height != bottom - top) {
                params.width = right - left;
                params.height = bottom - top;
                stickerContainer.post(() -> stickerContainer.setLayoutParams(params));
            }
        });

        layoutList = findViewById(ViewIds.recyclerView_grid);
        layoutList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        layoutList.setAdapter(new LayoutAdapter());
        colorList = findViewById(ViewIds.recyclerView_color);
        colorList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        colorList.setAdapter(new ColorPickerAdapter(this, color, ContextCompat.getColor(this, ColorResIds.collage_header_color)));
        patternList = findViewById(ViewIds.recyclerView_pattern);
        patternList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        patternList.setAdapter(new PatternImageAdapter());
        loadPatternImages();
        Fragment online = getSupportFragmentManager().findFragmentByTag("PatternOnlineFragment");
        if (online instanceof PatternOnlineFragment) {
            ((PatternOnlineFragment) online).setListener(this);
        }

        findViewById(ViewIds.button_collage_layout).setOnClickListener(v -> showList(layoutList));
        findViewById(ViewIds.button_collage_background).setOnClickListener(v -> showList(colorList));
        findViewById(ViewIds.button_collage_pattern_image).setOnClickListener(v -> showList(patternList));
        findViewById(ViewIds.button_collage_pattern_download).setOnClickListener(v -> openPatterns());
        findViewById(R.id.button_collage_sticker).setOnClickListener(v -> openStickers());
        findViewById(ViewIds.imageViewBack).setOnClickListener(v -> finish());
        findViewById(ViewIds.layoutSave).setOnClickListener(v -> save());
        if (savedInstanceState == null) {
            openGallery(GALLERY_REQUEST, true);
        }
    }

    private void showList(RecyclerView list) {
        layoutList.setVisibility(list == layoutList ? View.VISIBLE : View.GONE);
        colorList.setVisibility(list == colorList ? View.VISIBLE : View.GONE);
        patternList.setVisibility(list == patternList ? View.VISIBLE : View.GONE);
    }

    private void openPatterns() {
        PatternOnlineFragment fragment = new PatternOnlineFragment();
        fragment.setListener(this);
        getSupportFragmentManager().beginTransaction()
                .add(Ids.pattern_fragment_container, fragment, "PatternOnlineFragment")
                .addToBackStack("PatternOnlineFragment")
                .commit();
    }

    /** Shows the sticker panel over its container; the chosen stickers go onto the collage. */
    private void openStickers() {
        FragmentManager fm = getSupportFragmentManager();
        if (fm.findFragmentByTag("myStickerFragmentTag") == null) {
            fm.beginTransaction().add(ViewIds.collageContainerStickerMarket, new StickerFragment(), "myStickerFragmentTag").commitNow();
        }
        stickerController.show(this, stickerContainer);
    }

    @Override
    public void onPatternAdded(String zipFile) {
        loadPatternImages();
        showList(patternList);
    }

    @Override
    public void onPatternRemoved(String zipFile) {
        loadPatternImages();
    }

    private void loadPatternImages() {
        patternImages.clear();
        for (String name : PatternSelection.selectedPatterns) {
            File[] images = FileUtils.patternDir(this, name).listFiles((dir, file) -> !file.endsWith(".zip"));
            if (images != null) {
                Arrays.sort(images);
                patternImages.addAll(Arrays.asList(images));
            }
        }
        patternList.getAdapter().notifyDataSetChanged();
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
        if (stickerController.dismiss()) {
            return;
        }
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
            return;
        }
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
        Canvas canvas = new Canvas(bitmap);
        collageView.drawCollage(canvas, PHOTO_SIZE);
        if (collageView.getWidth() > 0) {
            float scale = (float) PHOTO_SIZE / collageView.getWidth();
            canvas.scale(scale, scale);
        }
        for (int i = 0; i < stickerContainer.getChildCount(); i++) {
            if (stickerContainer.getChildAt(i) instanceof DecorateView) {
                DecorateView sticker = (DecorateView) stickerContainer.getChildAt(i);
                canvas.save();
                canvas.concat(sticker.getData().getCanvasMatrix());
                sticker.drawContent(canvas);
                canvas.restore();
            }
        }
        StickerController.logStickerSelection(this, FirebaseAnalytics.getInstance(this), stickerContainer, stickerController, "collage");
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

    /** A 64 dp square list item with a small margin. */
    private static RecyclerView.LayoutParams itemParams(ViewGroup parent) {
        int size = Math.round(64 * parent.getResources().getDisplayMetrics().density);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
        params.setMargins(size / 16, size / 16, size / 16, size / 16);
        return params;
    }

    /** One small preview per layout; a tap lays the photos into it. */
    private class LayoutAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            CollageView preview = new CollageView(parent.getContext());
            preview.setLayoutParams(itemParams(parent));
            ((GradientDrawable) preview.background).setColor(ContextCompat.getColor(parent.getContext(), ColorResIds.collage_header_color));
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

    /** One swatch per image of the downloaded patterns; a tap tiles it behind the collage. */
    private class PatternImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageView swatch = new ImageView(parent.getContext());
            swatch.setLayoutParams(itemParams(parent));
            swatch.setScaleType(ImageView.ScaleType.CENTER_CROP);
            RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(swatch) {
            };
            swatch.setOnClickListener(v -> {
                Bitmap tile = BitmapFactory.decodeFile(patternImages.get(holder.getBindingAdapterPosition()).getPath());
                if (tile != null) {
                    collageView.background = PatternDrawableFactory.INSTANCE.createDrawable(getResources(), tile);
                    collageView.invalidate();
                }
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((ImageView) holder.itemView).setImageBitmap(BitmapFactory.decodeFile(patternImages.get(position).getPath()));
        }

        @Override
        public int getItemCount() {
            return patternImages.size();
        }
    }
}
