/*
 * Shows a list of PatternItem2 objects in a RecyclerView, one image row per item. Each row loads
 * its item's preview URL with Picasso, which shows a placeholder until the image arrives. A row
 * tap reports the holder's adapter position to the single OnItemClickListener, which looks up the
 * item itself. setItems swaps in a new list and redraws every row. The list is raw, so it must
 * hold only PatternItem2 objects, or bindImage throws ClassCastException.
 */
package app.pattern;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.Collections;
import java.util.List;

public class PatternAdapter extends RecyclerView.Adapter  {
    public LayoutInflater inflater;

    public List items = Collections.emptyList();
    // default List is empty but if still not initialized then it will not cause NullPointerException

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Must be set before any row is tapped, because onClick calls it without a null check.
     */
    public OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps a reference to data rather than a copy. The list must be non-null, since getItemCount
     * calls size() on it, and later changes by the caller appear only after a notify call.
     */
    public PatternAdapter(Context context, List data)
    {
        this.inflater = LayoutInflater.from(context);
        this.items = data;
    }

    @Override
    public PatternViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(Layouts.pattern_online_row_layout, parent, false);

        PatternViewHolder holder = new PatternViewHolder(view);
        return holder;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class PatternViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView imageView;

        public PatternViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(Ids.pattern_online_image_view);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the holder's position
            // is not known, and that value is passed to the listener as is.
            int position = getAdapterPosition();
            listener.onItemClick(position);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PatternViewHolder grid = (PatternViewHolder) holder;
        bindImage(grid, position);
    }

    public void bindImage(PatternViewHolder holder, int position) {
        // The position comes from RecyclerView and lies in 0..getItemCount()-1, so it indexes the
        // current list directly.
        PatternItem2 item = (PatternItem2) items.get(position);
        Uri imgUri = Uri.parse(item.previewUrl);

        holder.imageView.getContext();

        // Picasso shows pattern_place_holder until the download finishes, then sets the loaded
        // image on this row's view.
        Picasso.get().load(imgUri).placeholder(Drawables.pattern_place_holder).into(holder.imageView);
    }

    /**
     * notifyDataSetChanged makes RecyclerView rebind every row. Without it, the old rows stay on
     * screen while getItemCount already reports the new size.
     */
    public void setItems(List items) {
        this.items = items;
        notifyDataSetChanged();
    }

}
