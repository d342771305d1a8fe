/*
 * Backs a RecyclerView of gradient swatches and reports which swatch the user taps. The
 * constructor copies the fixed palette into items, and each bind paints one swatch's gradient into
 * its cell and sets the cell background to selectedColor or defaultColor. Cells forward their
 * clicks to the adapter. onClick clears the old highlight, passes the tapped swatch's orientation
 * and colours to the listener, and records the new position. onClick looks up positions through
 * recyclerView, so it depends on onAttachedToRecyclerView having run first.
 */
package app.pattern;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ColorPickerAdapter extends RecyclerAdapter implements View.OnClickListener
{
    /**
     * Receives each selected gradient; it is also handed to every view holder.
     */
    public ColorPicker.OnColorSelectedListener listener;
    public RecyclerView recyclerView;
    public View selectedView;
    /**
     * Starts at 0, so the first swatch is highlighted before any tap; -1 after clearSelection
     * matches no position.
     */
    public int selectedPosition;
    public int cellSize = 60;
    /**
     * Raw list of GradientSwatch entries, so every read casts back to GradientSwatch.
     */
    public List items = new ArrayList();
    /**
     * 24 swatches, each with a gradient orientation and start and end colours; field initializers
     * run before the constructor body, so the palette is filled when populateItems reads it.
     */
    public GradientSwatch[] swatchPalette = new GradientSwatch[] {
        new GradientSwatch(GradientDrawable.Orientation.TOP_BOTTOM, Color.parseColor("#e5f7a3"), Color.parseColor("#7bf7f7")),
        new GradientSwatch(GradientDrawable.Orientation.TOP_BOTTOM, Color.parseColor("#87b8d9"), Color.parseColor("#f0cbed")),
        new GradientSwatch(GradientDrawable.Orientation.TOP_BOTTOM, Color.parseColor("#6bead5"), Color.parseColor("#8d89e7")),
        new GradientSwatch(GradientDrawable.Orientation.TOP_BOTTOM, Color.parseColor("#ffd2ff"), Color.parseColor("#f1cfcd")),

        new GradientSwatch(GradientDrawable.Orientation.LEFT_RIGHT, Color.parseColor("#9df3f0"), Color.parseColor("#4bcec6")),
        new GradientSwatch(GradientDrawable.Orientation.TL_BR, Color.parseColor("#feb982"), Color.parseColor("#fe6de6")),
        new GradientSwatch(GradientDrawable.Orientation.TL_BR, Color.parseColor("#ceffbd"), Color.parseColor("#ffaebd")),
        new GradientSwatch(GradientDrawable.Orientation.LEFT_RIGHT, Color.parseColor("#ff7694"),Color.parseColor("#ff9a8c")),

        new GradientSwatch(GradientDrawable.Orientation.LEFT_RIGHT, Color.parseColor("#fe7194"),Color.parseColor("#ffd241")),
        new GradientSwatch(GradientDrawable.Orientation.TL_BR, Color.parseColor("#16b3bc"),Color.parseColor("#cef284")),
        new GradientSwatch(GradientDrawable.Orientation.TL_BR, Color.parseColor("#1ac7e7"),Color.parseColor("#3949d2")),
        new GradientSwatch(GradientDrawable.Orientation.TL_BR, Color.parseColor("#ffa242"),Color.parseColor("#ff4c83")),

        new GradientSwatch(GradientDrawable.Orientation.TL_BR, Color.parseColor("#fec311"),Color.parseColor("#ff18c0")),
        new GradientSwatch(GradientDrawable.Orientation.TOP_BOTTOM, Color.parseColor("#31dbff"),Color.parseColor("#ff6153")),
        new GradientSwatch(GradientDrawable.Orientation.TOP_BOTTOM, Color.parseColor("#42c24b"),Color.parseColor("#003d8d")),
        new GradientSwatch(GradientDrawable.Orientation.TOP_BOTTOM, Color.parseColor("#0049bc"),Color.parseColor("#f85d63")),

        new GradientSwatch(GradientDrawable.Orientation.TR_BL, Color.parseColor("#4a23f8"), Color.parseColor("#9cefe7")),
        new GradientSwatch(GradientDrawable.Orientation.TR_BL, Color.parseColor("#6c86ff"), Color.parseColor("#d699d2")),
        new GradientSwatch(GradientDrawable.Orientation.TR_BL, Color.parseColor("#de3def"), Color.parseColor("#d2b8d3")),
        new GradientSwatch(GradientDrawable.Orientation.TL_BR, Color.parseColor("#4cd28d"), Color.parseColor("#ff56d0")),

        new GradientSwatch(GradientDrawable.Orientation.TL_BR, Color.parseColor("#4ad18c"), Color.parseColor("#c973b0")),
        new GradientSwatch(GradientDrawable.Orientation.TL_BR, Color.parseColor("#8a78ee"), Color.parseColor("#f4f6b4")),
        new GradientSwatch(GradientDrawable.Orientation.TL_BR, Color.parseColor("#6350f9"), Color.parseColor("#91d5c8")),
        new GradientSwatch(GradientDrawable.Orientation.TOP_BOTTOM, Color.parseColor("#6bced4"), Color.parseColor("#ffaa69")),
    };

    public int defaultColor;

    public int selectedColor;

    public ColorPickerAdapter(ColorPicker.OnColorSelectedListener listener, int defaultColor, int selectedColor) {
        super();
        this.listener = listener;
        this.defaultColor = defaultColor;
        this.selectedColor = selectedColor;
        // Appends all 24 palette entries to the initially empty items list.
        populateItems();
    }

    @Override
    public SwatchViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(Layouts.gradient_recycler_view_item, null);
        SwatchViewHolder holder = new SwatchViewHolder(view);
        holder.setListener(listener);
        // The adapter, not the holder, handles taps, so selection state stays in one place.
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        SwatchViewHolder holder = (SwatchViewHolder) viewHolder;
        bindSwatch(holder, i);
    }

    @Override
    public void onClick(View view) {
        // Adapter position of the tapped cell, used to index items.
        int pos = recyclerView.getChildAdapterPosition(view);
        // Null when the previously selected cell is off screen; that cell is repainted later by
        // bindSwatch, which compares against the updated selectedPosition.
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(selectedPosition);
        if(holder != null && holder.itemView != null) {
            holder.itemView.setBackgroundColor(defaultColor);
        }
        listener.onGradientSelected(((GradientSwatch)items.get(pos)).orientation, ((GradientSwatch)items.get(pos)).startColor, ((GradientSwatch)items.get(pos)).endColor);
        // Set before any rebind so scrolling keeps the highlight on the new cell.
        selectedPosition = pos;
        view.setBackgroundColor(selectedColor);
        selectedView = view;
    }

    /**
     * Only resets state; visible cells keep their current background until they are rebound.
     */
    @Override
    public void clearSelection() {
        selectedView = null;
        selectedPosition = -1;
    }

    /**
     * Appends without clearing, so calling it again duplicates every swatch.
     */
    public final void populateItems() {

        for(int i = 0; i < swatchPalette.length; i++) {
            items.add(swatchPalette[i]);
        }
    }

    /**
     * Both branches set the background because holders are recycled and may still show an old
     * highlight; for example, with selectedPosition 3, only the holder bound to position 3 gets
     * selectedColor.
     */
    public void bindSwatch(SwatchViewHolder holder, int position) {
        holder.bindSwatch(((GradientSwatch)items.get(position)));
        if (selectedPosition == position) {
            holder.itemView.setBackgroundColor(selectedColor);
        } else {
            holder.itemView.setBackgroundColor(defaultColor);
        }
    }

    /**
     * Holds the inflated cell and its colour view, which is looked up once when the holder is
     * built.
     */
    public static class SwatchViewHolder extends RecyclerView.ViewHolder
    {

        public ColorPicker.OnColorSelectedListener listener;
        public View colorView;

        public SwatchViewHolder(View itemView) {
            super(itemView);
            colorView = itemView.findViewById(Ids.color_picker_view);
        }

        public void setListener(ColorPicker.OnColorSelectedListener listener) {
            this.listener = listener;
        }
        public void bindSwatch(GradientSwatch swatch) {
            // Builds a new two-colour drawable on each bind, blending from startColor to endColor
            // along the swatch's orientation.
            GradientDrawable gradientDrawable = new GradientDrawable(swatch.orientation, new int[]{swatch.startColor, swatch.endColor});
            colorView.setBackground(gradientDrawable);
        }
    }

    /**
     * Value holder for one gradient; it is an inner class, so each instance is tied to an adapter
     * instance.
     */
    public class GradientSwatch
    {
        public int startColor, endColor;
        public GradientDrawable.Orientation orientation;
        public GradientSwatch(GradientDrawable.Orientation orientation, int startColor, int endColor) {
            this.startColor = startColor;
            this.endColor = endColor;
            this.orientation = orientation;
        }
    }
}
