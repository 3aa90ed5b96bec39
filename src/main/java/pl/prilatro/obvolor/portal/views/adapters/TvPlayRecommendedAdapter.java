/*
 * Binds products into rows of a recycler list, each with an image, a loading spinner, a rating, a
 * title and an optional description. Binding resets the row's spinner and rating first. It then
 * starts an image load whose callback hides the spinner and, on success, sets the product's
 * rating. Products are fetched by position through productClickListener, and taps are reported
 * back to it with the row's product and current position.
 */
package pl.prilatro.obvolor.portal.views.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import carbon.widget.ProgressBar;
import carbon.widget.TextView;

import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.models.Product;
import pl.prilatro.obvolor.portal.utils.ImageLoaderBridge;
import pl.prilatro.obvolor.portal.utils.Strings;
import pl.prilatro.obvolor.portal.views.RatingView;

public class TvPlayRecommendedAdapter extends ProductAdapter {

    /**
     * When false, every bound row gets its description cleared.
     */
    private boolean showDescription = true;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.tvplay_recommended_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder vh = (ViewHolder) holder;
        // The list item comes from the click listener, so it must be set before any row is bound.
        Product product = productClickListener.get(position);

        vh.setProduct(product);
        // Rows are recycled, so the spinner and rating are reset here; otherwise a previous
        // product's state would show until the new image loads.
        vh.showPlaceholder();
        vh.hideRating();

        imageLoaderBridge.pickHorizontalImageMini(product).setCallback(
                getImageLoadingCallback(vh, product)
        ).loadInto(vh.image);

        vh.title.setText(product.getTitle());

        // Text appears only when descriptions are enabled and the lead is non-empty. In every
        // other case it is set to null, so a recycled row never keeps an old description.
        if (showDescription && !TextUtils.isEmpty(product.getLead())) {
            vh.description.setText(Strings.unhtml(product.getLead()));
        } else {
            vh.description.setText(null);
        }
    }

    /**
     * The callback captures this bind's holder and product. On error the rating is never set, so
     * it stays hidden from binding.
     */
    private ImageLoaderBridge.SimpleImageLoadingCallback getImageLoadingCallback(final ViewHolder vh, final Product product) {
        return new ImageLoaderBridge.SimpleImageLoadingCallback() {
            @Override
            public void onSuccess() {
                vh.hidePlaceholder();
                vh.setRating(product.getRating());
            }

            @Override
            public void onError() {
                vh.hidePlaceholder();
            }
        };
    }

    @Override
    public void setProductClickListener(ProductClickListener productClickListener) {
        this.productClickListener = productClickListener;
    }

    /**
     * Not static, so each holder reads the adapter's current productClickListener at click time.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final View view;
        private final ImageView image;
        private final ProgressBar placeholder;
        private final RatingView rating;
        private final TextView title;
        private final TextView description;
        /**
         * Set on each bind and passed to the listener when the row is tapped.
         */
        private Product product;

        public ViewHolder(View view) {
            super(view);
            this.view = view;
            this.image = (ImageView) view.findViewById(R.id.image);
            this.placeholder = (ProgressBar) view.findViewById(R.id.tvplay_placeholder);
            this.rating = (RatingView) view.findViewById(R.id.rating);
            this.title = (TextView) view.findViewById(R.id.title);
            this.description = (TextView) view.findViewById(R.id.description);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (productClickListener != null) {
                // Reports the adapter position at tap time, which can differ from the one used
                // when binding if items moved.
                productClickListener.productClicked(product, getBindingAdapterPosition());
            }
        }

        public void showPlaceholder() {
            placeholder.setVisibility(View.VISIBLE);
        }

        public void hidePlaceholder() {
            placeholder.setVisibility(View.GONE);
        }

        public void setRating(Integer rating) {
            this.rating.setRating(rating);
        }

        public void hideRating() {
            rating.setVisibility(View.GONE);
        }

        public void setProduct(Product product) {
            this.product = product;
        }
    }

}
