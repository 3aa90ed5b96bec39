/*
 * Shows a row of header items whose count and titles are read from the listener on demand, so the
 * adapter holds no data of its own. Every row is an EpisodesOrClipsHeaderViewHolder built with the
 * listener and the areClipsAvailable flag, and binding passes each holder the title for its
 * position along with that position.
 */
package pl.prilatro.obvolor.portal.views.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import pl.prilatro.obvolor.portal.views.adapters.vh.DefaultViewHolder;
import pl.prilatro.obvolor.portal.views.adapters.vh.EpisodesOrClipsHeaderViewHolder;

public class EpisodesOrClipsAdapter extends RecyclerView.Adapter<DefaultViewHolder> {

    public interface EpisodesOrClipsAdapterListener {
        void onHeaderClicked(int position, String headerTitle);
        String getHeaderTitle(int position);
        Integer getSelectedPosition();
        int countHeaders();
    }

    private EpisodesOrClipsAdapterListener listener;
    private final boolean areClipsAvailable;

    public EpisodesOrClipsAdapter(EpisodesOrClipsAdapterListener listener, boolean areClipsAvailable) {
        this.listener = listener;
        this.areClipsAvailable = areClipsAvailable;
    }

    @NonNull
    @Override
    public DefaultViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new EpisodesOrClipsHeaderViewHolder(viewGroup, LayoutInflater.from(viewGroup.getContext()), listener, areClipsAvailable);
    }

    @Override
    public void onBindViewHolder(@NonNull DefaultViewHolder defaultViewHolder, int i) {
        defaultViewHolder.bindData(listener.getHeaderTitle(i), i);
    }

    @Override
    public int getItemCount() {
        // The count is read from the listener each time RecyclerView asks, so a changed header
        // count shows only after the adapter is notified.
        return listener.countHeaders();
    }
}
