/*
 * Shows downloaded items in a RecyclerView, mixing episode rows with season headers. Every row
 * comes from an ItemsProvider set through setProductClickListener: an OfflineItem becomes an
 * episode row and any other object is treated as a Season header. Binding an episode combines
 * product data, availability rules, an estimated size and the stored play time to set the title,
 * image, info line, progress bar and play button. Play taps are reported back to the same
 * provider.
 */
package pl.prilatro.obvolor.portal.views.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import carbon.widget.TextView;

import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.managers.OfflineManager;
import pl.prilatro.obvolor.portal.managers.WatchedOfflineManager;
import pl.prilatro.obvolor.portal.models.OfflineItem;
import pl.prilatro.obvolor.portal.models.Product;
import pl.prilatro.obvolor.portal.models.Season;
import pl.prilatro.obvolor.portal.utils.DateTimeUtils;
import pl.prilatro.obvolor.portal.utils.ImageLoaderBridge;
import pl.prilatro.obvolor.portal.utils.Strings;
import pl.prilatro.obvolor.portal.utils.ToStringHelper;
import pl.prilatro.obvolor.portal.views.OfflineButton;
import pl.prilatro.obvolor.portal.views.ProgressBar;
import pl.prilatro.obvolor.portal.views.RatingView;

import timber.log.Timber;

public class OfflineEpisodesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_EPISODE = 1;
    /**
     * Supplies every row and receives clicks; it must be set before the adapter is attached, since
     * count, view type and binding all read from it.
     */
    private ItemsProvider productClickListener;
    private OfflineButton.OfflineButtonListener offlineButtonListener;
    protected ImageLoaderBridge imageLoaderBridge;
    protected WatchedOfflineManager watchedOfflineManager;
    protected OfflineManager offlineManager;
    protected Strings strings;

    /**
     * Null unless the creating context was an Activity; episode binding uses it to format
     * availability text.
     */
    protected Activity activity;
    /**
     * Inner padding for live-product images, in pixels.
     */
    protected int padding;

    public void setProductClickListener(ItemsProvider listener) {
        this.productClickListener = listener;
    }

    public void setOfflineButtonListener(OfflineButton.OfflineButtonListener offlineButtonListener) {
        this.offlineButtonListener = offlineButtonListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        if (viewType == TYPE_EPISODE) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.offline_item_episode, parent, false);
        } else if (viewType == TYPE_HEADER) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.offline_header_item, parent, false);
        } else {
            throw new RuntimeException("unknown item type " + viewType);
        }
        // Both view types share this one ViewHolder class, so fields missing from the header
        // layout are left null.
        return new ViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        Object object = productClickListener.getItem(position);
        // Anything other than an OfflineItem, including null, gets the header type.
        return object instanceof OfflineItem ? TYPE_EPISODE : TYPE_HEADER;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
        ViewHolder holder = (ViewHolder) vh;

        Object object = productClickListener.getItem(position);
        if (object instanceof OfflineItem) {
            OfflineItem p = (OfflineItem) object;
            Product product = p.getProduct();
            // The more action targets the serial and the info action the product itself.
            holder.offlineButton.setProductId(product.getId(), product.getType(), true, product.getSerialId(), offlineButtonListener, product.getTitle());
            holder.offlineButton.setMoreProductId(product.getSerialId());
            holder.offlineButton.setInfoProductId(product.getId());
            // Stored so that a later play tap can report this item.
            holder.setProduct(p);
            String title = null;
            if (product.isEpisode()) {
                title = strings.getEpisodeBottomTitle(product, true);
            } else {
                title = product.getTitle();
            }
            // Line breaks become spaces; a null title is passed on as is.
            holder.title.setText(title != null ? title.replace("\n", " ") : title);
            holder.itemView.setContentDescription(holder.title.getText());
            holder.getImage().setScaleType(product.isLive() ? ImageView.ScaleType.CENTER_INSIDE : ImageView.ScaleType.CENTER_CROP);
            // Padding is reset for other products because a recycled holder may still carry the
            // live padding.
            if (product.isLive()) {
                holder.getImage().setPadding(padding, padding, padding, padding);
            } else {
                holder.getImage().setPadding(0, 0, 0, 0);
            }
            holder.description.setText(Strings.unhtml(product.getLead()));

            // The info line starts with the estimated size, e.g. "120MB".
            String offlineInfo = estSize(p) + "MB";


            boolean available = DateTimeUtils.isOfflineItemAvailable(p);
            // Availability text is added only for a positive started-availability duration: an
            // item never played uses getOfflineAvailability, one already played uses
            // getOfflineStartedAtAvailability, and a null result falls back to the expiration
            // message, giving e.g. "120MB | " followed by that text.
            if (p.getOfflineStartedAvailabilityDuration() > 0) {
                String dateAvailable = p.getFirstPlayedAt() == null
                        ? Strings.getOfflineAvailability(p)
                        : Strings.getOfflineStartedAtAvailability(p);

                if (dateAvailable != null) {
                    offlineInfo += " | " + activity.getString(R.string.download_available_till, dateAvailable);
                } else {
                    offlineInfo += " | " + activity.getString(R.string.download_availability_ends, Strings.getOfflineExpiration(p));
                }

            }
            holder.offlineInfo.setText(offlineInfo);

            imageLoaderBridge.load(holder.getImage(), p.getImage());


            // blockingGet waits for the stored play time on the binding thread; the float cast
            // makes the division fractional, e.g. 300 over a duration of 1200 gives 0.25.
            float percents = (float)watchedOfflineManager.getPlayTime(p.getProduct().getId()).blockingGet() / p.getDuration();
            // With no recorded play time the bar is hidden with INVISIBLE, which keeps its space
            // in the layout.
            if (percents == 0) {
                holder.progress.setVisibility(View.INVISIBLE);
            } else {
                holder.progress.setVisibility(View.VISIBLE);
                holder.progress.setProgress(percents);

            }

            // Unavailable items are dimmed to 45% opacity and the offline button is told not to
            // play; the play icon shows only for available items whose status is Downloaded.
            holder.title.setAlpha(available ? 1f : 0.45f);
            holder.offlineButton.setNoPlay(!available);
            holder.play.setVisibility(!available || p.getStatus() != OfflineItem.OfflineItemStatus.Downloaded ? View.GONE : View.VISIBLE);
            holder.setRating(product.getRating());
        } else {
            // Every non-OfflineItem row must be a Season, or this cast throws.
            Season season = (Season) object;
            // Logs the whole season as JSON at info level on every header bind.
            Timber.i("toshow " + ToStringHelper.toJson(season));
            holder.title.setAlpha(1f);
            // The provider decides between a season-number heading and the season's display text.
            if (productClickListener.isShowSeasonNumber()) {
                holder.title.setText("Sezon " + season.getNumber());
            } else {
                holder.title.setText("Odcinki " + season.getDisplay());
            }
        }
    }

    private long estSize(OfflineItem p) {
        // Passes the language count, duration and bitrate, with 0 as the last argument.
        return OfflineManager.Utils.estimateSize(p.getLangs().size(), p.getDuration(), p.getBitrate(), 0);
    }

    @Override
    public int getItemCount() {
        // The row count comes straight from the provider, headers included.
        return productClickListener.countItems();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final ImageView image;
        private final RatingView rating;
        private final TextView title;
        private final TextView description;
        private OfflineItem product;
        private final OfflineButton offlineButton;
        private final TextView offlineInfo;
        private final ProgressBar progress;
        private final View play;

        public ViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.image);
            rating = (RatingView) itemView.findViewById(R.id.rating);
            title = (TextView) itemView.findViewById(R.id.title);
            description = (TextView) itemView.findViewById(R.id.description);
            offlineButton = (OfflineButton) itemView.findViewById(R.id.offline_button);
            offlineInfo = (TextView) itemView.findViewById(R.id.offline_info);
            progress = (ProgressBar) itemView.findViewById(R.id.progress);
            play = itemView.findViewById(R.id.play);
            // A missing play view just leaves the row without a play listener.
            if (play != null) {
                play.setOnClickListener(this);
            }
        }


        private void onItemClick(View view) {
            productClickListener.onItemClicked(product);
        }

        @Override
        public void onClick(View v) {
            // Reports the item last stored by setProduct, so binding must call setProduct before a
            // tap can arrive.
            productClickListener.onPlayClicked(product);
        }

        public void setRating(Integer r) {
            rating.setRating(r);
        }

        public void setProduct(OfflineItem product) {
            this.product = product;
        }

        public ImageView getImage() {
            return image;
        }

        public TextView getTitle() {
            return title;
        }

        public TextView getDescription() {
            return description;
        }

        public TextView getOfflineInfo() {
            return offlineInfo;
        }

        public RatingView getRating() {
            return rating;
        }

        public View getPlay() {
            return play;
        }

        public OfflineButton getOfflineButton() {
            return offlineButton;
        }

        public ProgressBar getProgress() {
            return progress;
        }

        public OfflineItem getProduct() {
            return product;
        }
    }

    /**
     * Data source and click target for the adapter: getItem returns an OfflineItem for episode
     * rows or a Season for headers, and countItems gives the total including headers.
     */
    public interface ItemsProvider {

        Object getItem(int position);

        int countItems();

        boolean isShowSeasonNumber();

        boolean isShowEpisodeNumber();

        void onItemClicked(OfflineItem product);

        void onPlayClicked(OfflineItem product);

    }
}
