/*
 * Paged list adapter that shows Product tiles. onCreateViewHolder inflates the current layout id
 * and gives each holder the image loader and click listener; onBindViewHolder passes the item at a
 * position to the holder's bind. Holders render the title, a small horizontal image and an
 * optional badge, or a placeholder when the item is null. The image loader and badge helper are
 * not assigned in this class; they must be set before holders are created and bound, as
 * CatalogListAdapter_ does in its constructor.
 */
package pl.prilatro.obvolor.portal.ui.vod;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.content.res.AppCompatResources;

import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.models.Product;
import pl.prilatro.obvolor.portal.models.ProductBadgeUi;
import pl.prilatro.obvolor.portal.models.Section;
import pl.prilatro.obvolor.portal.utils.BadgeHelper;
import pl.prilatro.obvolor.portal.utils.CoverHelper;
import pl.prilatro.obvolor.portal.utils.ImageLoaderBridge;
import pl.prilatro.obvolor.portal.views.BadgeView;
import pl.prilatro.obvolor.portal.views.ImageProgressView;

import timber.log.Timber;

public class CatalogListAdapter extends PagingDataAdapter<Product, CatalogListAdapter.CatalogListViewHolder> {
    /**
     * Read at each onCreateViewHolder, so setLayoutType only affects holders created after it.
     */
    private int layoutId = R.layout.vh_vod_item;
    ImageLoaderBridge imageLoaderBridge;

    protected BadgeHelper badgeHelper;

    protected CoverHelper coverHelper;

    /**
     * Copied into each holder when the holder is created; a listener set later does not reach
     * holders that already exist.
     */
    private VodClickListener listener;

    CatalogListAdapter() {
        super(new VodDiffCallback());
    }

    @NonNull
    @Override
    public CatalogListViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        Timber.d("onCreateViewHolder");
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(layoutId, viewGroup, false);
        return new CatalogListViewHolder(view, imageLoaderBridge, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull CatalogListViewHolder catalogListViewHolder, int i) {
        // getItem may return null for a position whose page is not loaded yet; bind shows a
        // placeholder in that case.
        catalogListViewHolder.bind(getItem(i));
    }

    public interface VodClickListener {
        void onItemClick(Product product);
    }

    void setVodClickListener(CatalogListAdapter.VodClickListener listener) {
        this.listener = listener;
    }

    /**
     * Only the one-line-round section type switches to the round tile layout; any other value
     * leaves the current layout id as it is. layoutType must not be null, since equals is called
     * on it.
     */
    void setLayoutType(String layoutType) {
        if (layoutType.equals(Section.LT_ONE_LINE_ROUND)) {
            layoutId = R.layout.vh_vod_round_item;
        }
    }


    static class VodDiffCallback extends DiffUtil.ItemCallback<Product> {

        private VodDiffCallback() {
        }

        @Override
        public boolean areItemsTheSame(@NonNull Product oldItem, @NonNull Product newItem) {
            return false;
        }

        @Override
        public boolean areContentsTheSame(@NonNull Product oldItem, @NonNull Product newItem) {
            return false;
        }
    }


    /**
     * Declared inner rather than static, so updateBadge can read the adapter's badgeHelper.
     */
    public class CatalogListViewHolder extends RecyclerView.ViewHolder {
        private final View itemView;
        private final ImageLoaderBridge imageLoaderBridge;
        private final TextView title;
        private final ImageProgressView image;
        private final VodClickListener listener;
        private final BadgeView badgeView;

        CatalogListViewHolder(View itemView, ImageLoaderBridge imageLoaderBridge, VodClickListener listener) {
            super(itemView);
            this.itemView = itemView;
            this.imageLoaderBridge = imageLoaderBridge;
            this.title = itemView.findViewById(R.id.title);
            this.image = itemView.findViewById(R.id.imageProgress);
            this.listener = listener;
            badgeView = itemView.findViewById(R.id.badge_view);
        }

        void bind(Product product) {
            // For a null item it sets an empty title, a placeholder image, a click listener that
            // does nothing and a hidden badge, so a recycled view shows nothing of its previous
            // product.
            if (product == null) {
                title.setText("");
                Drawable drawable = AppCompatResources.getDrawable(image.getContext(), R.drawable.no_image_movie_placeholder);
                image.getImage().setImageDrawable(drawable);
                itemView.setOnClickListener((v) -> {
                });
                updateBadge(null);
            } else {
                // Bold is applied on top of the current typeface, keeping its family.
                title.setTypeface(title.getTypeface(), Typeface.BOLD);
                this.title.setText(product.getTitle());
                imageLoaderBridge
                        .pickHorizontalImageMini(product)
                        .loadInto(image.getImage());
                // The lambda captures this product, so each rebinding replaces the click target.
                itemView.setOnClickListener((v) -> {
                    listener.onItemClick(product);
                });
                this.image.getProgressBar().setVisibility(View.GONE);
                updateBadge(product);
            }

        }

        private void updateBadge(Product product) {
            if (product == null) {
                badgeView.setVisibility(View.GONE);
                return;
            }

            // When the helper returns null the badge view is hidden; otherwise it is shown in TILE
            // form.
            ProductBadgeUi badge = badgeHelper.getBadgeFromProduct(product);

            if (badge != null) {
                badgeView.setVisibility(View.VISIBLE);
                badgeView.setBadge(badge, BadgeView.Presentation.TILE);
            } else {
                badgeView.setVisibility(View.GONE);
            }
        }
    }
}
