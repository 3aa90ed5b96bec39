/*
 * Shows a list of clip products in ClipViewHolder rows. It keeps its own list and hands the
 * listener to each holder, which relies on it for image and cover loading, duration text, the
 * selected state and click handling.
 */
package pl.prilatro.obvolor.portal.views.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import pl.prilatro.obvolor.portal.models.Product;
import pl.prilatro.obvolor.portal.views.adapters.vh.ClipViewHolder;
import pl.prilatro.obvolor.portal.views.adapters.vh.DefaultViewHolder;

public class ClipsAdapter extends RecyclerView.Adapter<DefaultViewHolder> {

    public interface ClipsAdapterListener {
        void loadClipImage(ImageView imageView, Product item);

        void loadClipCover(ImageView imageView, Product item);

        void onClipClicked(int position, Product item);

        String formatDuration(int duration);

        boolean isSelected(Product item);
    }

    private final ArrayList<Product> clips = new ArrayList<>();
    private ClipsAdapterListener listener;

    public ClipsAdapter(final ClipsAdapterListener listener) {
        this.listener = listener;
    }

    public void setClips(final List<Product> clips) {
        // A null list is ignored and the current clips stay shown.
        if (clips == null) {
            return;
        }
        // The items are copied into the adapter's own list, so later changes to the caller's list
        // are not seen until setClips is called again.
        this.clips.clear();
        this.clips.addAll(clips);
        notifyDataSetChanged();
    }

    @Override
    public DefaultViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // There is only one view type, and every holder gets the same listener.
        return new ClipViewHolder(parent, inflater, listener);
    }

    @Override
    public void onBindViewHolder(final DefaultViewHolder holder, final int position) {
        holder.bindData(clips.get(position), position);
    }

    @Override
    public int getItemCount() {
        return clips.size();
    }

    /**
     * The adapter's live list is returned; changing it without notifying the adapter leaves the
     * rows out of date.
     */
    public ArrayList<Product> getClips() {
        return clips;
    }
}
