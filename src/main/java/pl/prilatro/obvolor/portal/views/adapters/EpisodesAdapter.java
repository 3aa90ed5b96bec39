/*
 * Shows a list of episodes in a RecyclerView and diffs each submitted list with
 * Product.genericDiffCallback. Every row uses the same view holder class, chosen once by the
 * ViewHolderType given to the constructor. Each holder receives the listener for formatting,
 * images, badges and click callbacks. The adapter also keeps the index of the selected episode,
 * which is reset on every new list, and a computed item width that it only stores.
 */
package pl.prilatro.obvolor.portal.views.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ListAdapter;

import java.util.List;

import pl.prilatro.obvolor.portal.models.Episode;
import pl.prilatro.obvolor.portal.models.Product;
import pl.prilatro.obvolor.portal.models.ProductBadgeUi;
import pl.prilatro.obvolor.portal.views.adapters.vh.DefaultViewHolder;
import pl.prilatro.obvolor.portal.views.adapters.vh.EpisodeOnDetailsScreenViewHolder;
import pl.prilatro.obvolor.portal.views.adapters.vh.EpisodeOnVideoScreenViewHolder;

public class EpisodesAdapter<T extends Episode> extends ListAdapter<T, DefaultViewHolder> {

    /**
     * Marks that no episode is selected; selection starts at this value and returns to it on every
     * submitList.
     */
    public static final int NO_SELECTED_POSITION = -1;

    public interface EpisodesAdapterListener {
        void onEpisodeClicked(int position, Product clickedProduct);
        boolean checkIfEpisodeIsDownloadable(Product episodeProduct);
        String formatDateAndTime(int dateInSeconds);

        int getCurrentlySelectedEpisode();
        void setComputedItemWidth(int width);
        int getComputedItemWidth();
        void onEpisodeDescriptionClicked(int position);
        void loadEpisodeImage(ImageView radioThumbnail, Episode overlayEpisode);

        ProductBadgeUi getProductBadge(Episode episode);

        /**
         * The default implementations return null and an empty string, so a listener may leave
         * these two methods out.
         */
        default Product getSeries() {
            return null;
        }

        default String getSeasonAndEpisodeFormatTitle(Integer seasonNumber, Integer episodeNumber) {
            return "";
        }
    }

    private final EpisodesAdapterListener listener;
    private final ViewHolderType viewHolderType;
    private int currentlySelectedEpisode = NO_SELECTED_POSITION;
    private int computedItemWidth;

    public enum ViewHolderType {
        ON_DETAILS_SCREEN,
        ON_VIDEO_SCREEN
    }

    public EpisodesAdapter(@NonNull EpisodesAdapterListener listener, ViewHolderType viewHolderType) {
        super(Product.genericDiffCallback());
        this.listener = listener;
        this.viewHolderType = viewHolderType;
    }

    @Override
    public void submitList(@Nullable List<T> list) {
        // Clears the selection before the new list is diffed, since the stored index points into
        // the old list.
        currentlySelectedEpisode = -1;
        super.submitList(list);
    }

    @NonNull
    @Override
    public DefaultViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // The view type argument is ignored; the holder class depends only on the ViewHolderType
        // fixed at construction.
        switch (viewHolderType) {
            case ON_DETAILS_SCREEN:
                return new EpisodeOnDetailsScreenViewHolder(viewGroup, inflater, listener);
            case ON_VIDEO_SCREEN:
                return new EpisodeOnVideoScreenViewHolder(viewGroup, inflater, listener);
            default:
                throw new RuntimeException("Specified view holder doesnt exist");
        }
    }

    @Override
    public void onBindViewHolder(@NonNull DefaultViewHolder defaultViewHolder, int i) {
        // Gives the holder the item at position i of the current list, together with i.
        defaultViewHolder.bindData(getItem(i), i);
    }

    @Override
    public int getItemCount() {
        return getCurrentList().size();
    }

    /**
     * A linear search by id: the index of a matching episode becomes the selection, and all rows
     * are redrawn. With no match nothing changes. If ids repeat, the loop keeps going and the last
     * match wins, so ids [4, 7, 7] with episodeId 7 end at index 2 after two refreshes.
     */
    public void setCurrentlySelectedEpisodeId(int episodeId) {
        for (int i = 0; i < getCurrentList().size(); i++) {
            if (getCurrentList().get(i).getId() == episodeId) {
                this.currentlySelectedEpisode = i;
                notifyDataSetChanged();
            }
        }
    }

    public int getCurrentlySelectedEpisode() {
        return currentlySelectedEpisode;
    }

    public int getComputedItemWidth() {
        return computedItemWidth;
    }

    /**
     * Sets the index directly without notifying the list, so rows show the new selection only on
     * their next bind.
     */
    public void setCurrentlySelectedEpisode(int currentlySelectedEpisode) {
        this.currentlySelectedEpisode = currentlySelectedEpisode;
    }

    public void setComputedItemWidth(int computedItemWidth) {
        this.computedItemWidth = computedItemWidth;
    }
}
