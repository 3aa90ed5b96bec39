/*
 * Shows downloaded offline items in a RecyclerView list, one row per item, with a cover, title,
 * description, watch progress, size and availability text and an offline button. Items and their
 * count come from the ItemsProvider passed to setProductClickListener, which must be set before
 * the list asks for the count or binds a row. Each bind first releases the row's offline button,
 * then fills the row and gives the button the new product id. Serial items show an episode summary
 * and react to cover taps; other items show progress, size, availability and a play button.
 */
package pl.prilatro.obvolor.portal.views.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import carbon.widget.TextView;

import java.util.List;

import com.google.common.base.Joiner;

import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.managers.OfflineManager;
import pl.prilatro.obvolor.portal.managers.WatchedOfflineManager;
import pl.prilatro.obvolor.portal.models.OfflineItem;
import pl.prilatro.obvolor.portal.models.Product;
import pl.prilatro.obvolor.portal.utils.DateTimeUtils;
import pl.prilatro.obvolor.portal.utils.ImageLoaderBridge;
import pl.prilatro.obvolor.portal.utils.Strings;
import pl.prilatro.obvolor.portal.views.ImageProgressView;
import pl.prilatro.obvolor.portal.views.OfflineButton;

import timber.log.Timber;

public class OfflineItemsAdapter extends RecyclerView.Adapter {

    protected ImageLoaderBridge imageLoaderBridge;
    protected OfflineManager offlineManager;
    protected Strings strings;
    protected Activity activity;

    protected WatchedOfflineManager watchedOfflineManager;

    /**
     * Inset in pixels put on all four sides of a live product's image; other products get zero.
     */
    protected int padding;

    /**
     * Supplies the item count, the items by position and the click callbacks.
     */
    private ItemsProvider productClickListener;
    private OfflineButton.OfflineButtonListener offlineButtonListener;

    public void setProductClickListener(ItemsProvider productClickListener) {
        this.productClickListener = productClickListener;
    }

    public void setOfflineButtonListener(OfflineButton.OfflineButtonListener offlineButtonListener) {
        this.offlineButtonListener = offlineButtonListener;
    }

    /**
     * Walks positions from 0 to the current count; rows that are not laid out return null from
     * findViewHolderForAdapterPosition and are skipped, so their buttons are not reached here.
     */
    public void destroyViews(RecyclerView recyclerView) {
        Timber.d("destroyViews");
        for (int i = 0, itemCount = getItemCount(); i < itemCount; i++) {
            ViewHolder vh = (ViewHolder) recyclerView.findViewHolderForAdapterPosition(i);
            if (vh != null) {
                vh.offlineButton.destroy();
            }
        }
    }

    /**
     * The product id serves as the row id, which RecyclerView uses when stable ids are enabled.
     */
    @Override
    public long getItemId(int position) {
        return productClickListener.getItem(position).getProduct().getId();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.offline_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder h = (ViewHolder) holder;
        // A recycled holder still carries the previous item's offline button state, so it is
        // released before the button is given the new product id at the end of this method.
        destroyViewHolder(h);
        OfflineItem item = productClickListener.getItem(position);
        Product product = item.getProduct();
        h.setProduct(item);

        // Episodes show the serial title above the episode line; skipNulls drops a null part, so a
        // missing serial title leaves only the episode line.
        if (product.isEpisode()) {
            h.title.setText(Joiner.on("\n").skipNulls()
                    .join(product.getSerialTitle(), strings.getEpisodeBottomTitle(product, true)));
        } else {
            h.title.setText(product.getTitle());
        }

        h.itemView.setContentDescription(h.title.getText());

        // Live products fit inside the frame with padding, others fill and crop. Both branches set
        // values because recycled holders keep the previous row's settings.
        h.imageProgress.getImage().setScaleType(product.isLive() ? ImageView.ScaleType.CENTER_INSIDE : ImageView.ScaleType.CENTER_CROP);

        if (product.isLive()) {
            h.getImage().setPadding(padding, padding, padding, padding);
        } else {
            h.getImage().setPadding(0, 0, 0, 0);
        }

        imageLoaderBridge.load(h.imageProgress.getImage(), item.getImage());

        // Computed once; it drives the title fade, the play button and the offline button's
        // no-play flag.
        boolean available = DateTimeUtils.isOfflineItemAvailable(item);

        String customOfflineAvailability = null;

        // Serial rows summarize their episodes: three episodes estimated at 200, 250 and 300 give
        // the episodes label, then ": 3 | 750MB". Progress, play, offline info and the offline
        // button are hidden, and the cover becomes clickable so taps reach onClicked.
        if (item.getType() == OfflineItem.Type.Serial) {
            List<OfflineItem> episodes = offlineManager.getEpisodes(item.getProduct().getId());
            long savedPlace = estSize(episodes);

            customOfflineAvailability = activity.getString(R.string.episodes) + ": " + episodes.size() + " | " + savedPlace + "MB";
            h.description.setText(customOfflineAvailability);
            h.imageProgress.getProgressBar().setVisibility(View.GONE);
            h.play.setVisibility(View.GONE);
            h.offlineInfo.setText(null);
            h.cover.setClickable(true);
            h.title.setAlpha(1f);
            h.offlineButton.setInfoProductId(null);
            h.offlineButton.setVisibility(View.GONE);
        } else {
            // The cover listener stays attached, but only serial rows let it react.
            h.cover.setClickable(false);
            h.description.setText(Joiner.on("\n").skipNulls()
                    .join(strings.formatToHoursAndMinutesOrSeconds(item.getProduct().getDuration()),
                            Strings.unhtml(product.getLead())));


            // Played time over the item's duration, both in the same unit; blockingGet waits on
            // the calling thread. For 300 of 1200 the bar shows 25.
            float watched = ((float) watchedOfflineManager.getPlayTime(item.getProduct().getId()).blockingGet() / (float) item.getDuration());
            // Zero hides the bar but keeps its space, so row layout does not shift.
            if (watched == 0) {
                h.imageProgress.getProgressBar().setVisibility(View.INVISIBLE);
            } else {
                h.imageProgress.getProgressBar().setVisibility(View.VISIBLE);
                h.imageProgress.getProgressBar().setProgress(Math.round(watched * 100f));
            }

            customOfflineAvailability = estSize(item) + "MB";
            h.offlineButton.setInfoProductId(product.getId());

            // Availability text is added only for a positive started-availability duration. Before
            // first play it comes from getOfflineAvailability, afterwards from
            // getOfflineStartedAtAvailability; a null result switches to the expiration text,
            // giving "350MB | " followed by the chosen resource string.
            if(item.getOfflineStartedAvailabilityDuration() > 0){

                String availability;
                if (item.getFirstPlayedAt() == null) {
                    availability = Strings.getOfflineAvailability(item);
                } else {
                    availability = Strings.getOfflineStartedAtAvailability(item);
                }
                if (availability != null) {
                    customOfflineAvailability += " | " + activity.getString(R.string.download_available_till, availability);
                } else {
                    customOfflineAvailability += " | " + activity.getString(R.string.download_availability_ends,
                            Strings.getOfflineExpiration(item));
                }
            }

            // Unavailable items fade to 45 percent opacity; play shows only for available items
            // whose download finished.
            h.title.setAlpha(available ? 1 : 0.45f);
            h.offlineInfo.setText(customOfflineAvailability);
            h.play.setVisibility(available && item.getStatus() == OfflineItem.OfflineItemStatus.Downloaded ? View.VISIBLE : View.GONE);
        }

        h.offlineButton.setNoPlay(!available);
        h.offlineButton.setProductId(product.getId(), product.getType(), true, product.getSerialId(), offlineButtonListener, product.getTitle());
    }

    private void destroyViewHolder(ViewHolder viewHolder) {
        Timber.d("destroyViewHolder");
        viewHolder.offlineButton.destroy();
    }

    private long estSize(List<OfflineItem> episodes) {
        long savedPlace = 0;
        for (OfflineItem item : episodes) {
            savedPlace += estSize(item);
        }
        return savedPlace;
    }

    /**
     * Estimate from language count, duration and bitrate with 0 as the last argument; callers
     * label the result MB.
     */
    private long estSize(OfflineItem item) {
        return OfflineManager.Utils.estimateSize(item.getLangs().size(), item.getDuration(), item.getBitrate(), 0);
    }

    @Override
    public int getItemCount() {
        return productClickListener.countItems();
    }

    public interface ItemsProvider {
        int countItems();

        OfflineItem getItem(int position);

        void onClicked(OfflineItem product);

        void onPlayClicked(OfflineItem product);

        void onItemClicked(OfflineItem product);
    }

    /**
     * Holds one row's views and the item last bound; the cover and play listeners, set once here,
     * forward that item to the provider.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final ImageProgressView imageProgress;
        private final TextView title;
        private final TextView description;
        private final View play;
        private final TextView offlineInfo;
        private final View cover;
        private final OfflineButton offlineButton;
        private OfflineItem product;

        public ViewHolder(View itemView) {
            super(itemView);
            imageProgress = itemView.findViewById(R.id.imageProgress);
            title = itemView.findViewById(R.id.title);
            description = itemView.findViewById(R.id.description);
            offlineButton = itemView.findViewById(R.id.offline_button);
            play = itemView.findViewById(R.id.play);
            cover = itemView.findViewById(R.id.cover);
            cover.setOnClickListener(this);

            play.setOnClickListener(view -> {
                productClickListener.onPlayClicked(product);
            });

            offlineInfo = itemView.findViewById(R.id.offline_info);
        }

        @Override
        public void onClick(View v) {
            productClickListener.onClicked(product);
        }

        public void setProduct(OfflineItem product) {
            this.product = product;
        }

        public ImageProgressView getImage() {
            return imageProgress;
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

        public View getPlay() {
            return play;
        }

        public View getCover() {
            return cover;
        }

        public OfflineButton getOfflineButton() {
            return offlineButton;
        }

        public OfflineItem getProduct() {
            return product;
        }
    }
}
