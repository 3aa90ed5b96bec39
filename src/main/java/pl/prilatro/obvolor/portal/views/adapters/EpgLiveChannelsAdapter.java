/*
 * Shows live TV stations through a ListAdapter. The list is diffed by station id, and each row is
 * drawn by an EpgLiveChannelViewHolder. The listener supplies logos, the kids-mode and
 * favorite-icon flags and the current time, and it receives channel clicks, add-to-list clicks and
 * reload requests when a programme ends.
 */
package pl.prilatro.obvolor.portal.views.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Objects;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import org.threeten.bp.Instant;

import pl.prilatro.obvolor.portal.models.Product;
import pl.prilatro.obvolor.portal.models.TvStationModel;
import pl.prilatro.obvolor.portal.views.adapters.vh.DefaultViewHolder;
import pl.prilatro.obvolor.portal.views.adapters.vh.EpgLiveChannelViewHolder;

public class EpgLiveChannelsAdapter extends ListAdapter<TvStationModel, DefaultViewHolder<TvStationModel, EpgLiveChannelsAdapter.EpgLiveChannelsAdapterListener>> {

    public interface EpgLiveChannelsAdapterListener {
        void loadViewHolderLogo(ImageView view, Product logoUrl);
        boolean isKidsModeEnabled();
        void onChannelClicked(Product channel);
        void onAddChannelToMyListClicked(Product channel);
        void reloadDataWhenProgramEnds();
        boolean isFavoriteIconAllowed();

        Instant getCurrentTime();
    }

    private static final DiffUtil.ItemCallback diffCallback = new DiffUtil.ItemCallback<TvStationModel>() {
        @Override
        public boolean areItemsTheSame(final TvStationModel oldItem, final TvStationModel newItem) {
            // Stations are matched by the id of their TvStation, so the TvStation must be
            // non-null; Objects.equals also treats two null ids as equal.
            return Objects.equals(oldItem.getTvStation().getId(), newItem.getTvStation().getId());
        }

        @Override
        public boolean areContentsTheSame(final TvStationModel oldItem, final TvStationModel newItem) {
            // A matched station is rebound only when TvStationModel.equals reports a change.
            return Objects.equals(oldItem, newItem);
        }
    };

    /**
     * The listener is handed to each holder when the holder is created, so it must be set before
     * the first rows are created.
     */
    private EpgLiveChannelsAdapterListener listener;
    private final ArrayList<TvStationModel> epgs = new ArrayList<>();

    public EpgLiveChannelsAdapter() {
        super(diffCallback);
    }

    public void setListener(EpgLiveChannelsAdapterListener listener) {
        this.listener = listener;
    }

    @Override
    public DefaultViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // Holders capture the listener current at creation, so a later setListener call does not
        // reach holders that already exist.
        return new EpgLiveChannelViewHolder(parent, LayoutInflater.from(parent.getContext()), listener);
    }

    @Override
    public void onBindViewHolder(final DefaultViewHolder holder, final int position) {
        // getItem reads from the list last submitted through ListAdapter.
        holder.bindData(getItem(position), position);
    }
}
