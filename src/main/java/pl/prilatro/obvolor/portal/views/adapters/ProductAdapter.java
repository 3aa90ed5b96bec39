/*
 * Base adapter for product tiles: it holds the image loader, badge and cover helpers, the tile
 * size and a ProductClickListener that supplies the count and products and receives tile clicks.
 * The ViewHolder's bind stores the product, then refreshes image, cover, title, second title,
 * info, badge and progress in that order. When the set height exceeds the width, vertical images
 * and covers are loaded, otherwise horizontal ones. Subclasses inflate their own layouts and can
 * call recalculateLayoutParams to force the tile size.
 */
package pl.prilatro.obvolor.portal.views.adapters;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import carbon.widget.ImageView;

import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.models.CoverImage;
import pl.prilatro.obvolor.portal.models.Product;
import pl.prilatro.obvolor.portal.models.ProductBadgeUi;
import pl.prilatro.obvolor.portal.utils.BadgeHelper;
import pl.prilatro.obvolor.portal.utils.CoverHelper;
import pl.prilatro.obvolor.portal.utils.ImageLoaderBridge;
import pl.prilatro.obvolor.portal.views.BadgeView;
import pl.prilatro.obvolor.portal.views.ProgressBar;

import timber.log.Timber;

public abstract class ProductAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected ImageLoaderBridge imageLoaderBridge;

    protected BadgeHelper badgeHelper;

    protected CoverHelper coverHelper;

    protected ProductClickListener productClickListener;

    /**
     * Both stay 0 until set, which picks horizontal images and leaves layouts at their own size.
     */
    protected int itemWidth;

    protected int itemHeight;

    public void setItemWidth(int itemWidth) {
        this.itemWidth = itemWidth;
    }

    public void setItemHeight(int itemHeight) {
        this.itemHeight = itemHeight;
    }

    public void setProductClickListener(ProductClickListener productClickListener) {
        this.productClickListener = productClickListener;
    }

    /**
     * The listener must be set before the RecyclerView asks for the count.
     */
    @Override
    public int getItemCount() {
        return productClickListener.size();
    }

    public interface ProductClickListener {
        int size();

        void productClicked(Product product, int position);

        Product get(int position);
    }

    /**
     * The layout must contain the views that bind updates; they are looked up once here.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView info;
        final TextView title;
        final TextView secondTitle;
        final ProgressBar progress;
        final BadgeView badgeView;
        final ImageView imageCover;

        final View view;
        private Product product;

        public ViewHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            this.image = itemView.findViewById(R.id.image);
            this.imageCover = itemView.findViewById(R.id.image_cover);
            this.info = itemView.findViewById(R.id.info);
            this.title = itemView.findViewById(R.id.title);
            this.secondTitle = itemView.findViewById(R.id.secondTitle);
            this.progress = itemView.findViewById(R.id.progress);
            this.badgeView = itemView.findViewById(R.id.badge_view);
            image.setOnClickListener(v -> {
                if (productClickListener != null) {
                    // The click position is the holder's adapter position. When no listener is set, the click is only logged.
                    productClickListener.productClicked(product, getBindingAdapterPosition());
                } else {
                    Timber.e(new NullPointerException("productClickListener == null. no action on tile click"));
                }
            });
        }

        public ImageView getImage() {
            return image;
        }

        public TextView getTitle() {
            return title;
        }

        public Product getProduct() {
            return product;
        }

        /**
         * Storing the product first lets the image click handler report this row's product.
         */
        public void bind(Product p) {
            this.product = p;
            updateImage(p);
            updateCoverImage(p);
            updateTitle(p);
            updateSecondTitle(p);
            updateInfo(p);
            updateBadge(p);
            updateProgress(p);
        }

        /**
         * Builds a bold title followed by " | rating+": title "Film" with rating 12 gives "Film |
         * 12+" with only "Film" bold; without a title it is " | 12+", and with neither the view is
         * hidden.
         */
        protected void updateTitle(Product p) {
            SpannableStringBuilder builder = new SpannableStringBuilder();

            if (getProductTitle(p) != null) {
                builder.append(getProductTitle(p));
                builder.setSpan(new StyleSpan(Typeface.BOLD), 0, getProductTitle(p).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            if (p.getRating() != null) {
                builder.append(" | ");
                builder.append(String.valueOf(p.getRating()));
                builder.append("+");
            }

            if (builder.length() > 0) {
                title.setVisibility(View.VISIBLE);
                title.setText(builder);
            } else {
                title.setVisibility(View.GONE);
            }
        }

        /**
         * Title source for updateTitle, which reads it up to three times per bind.
         */
        protected String getProductTitle(Product p) {
            return p.getTitle();
        }

        private void updateBadge(Product p) {
            ProductBadgeUi badge = badgeHelper.getBadgeFromProduct(p);
            if (badge != null) {
                badgeView.setVisibility(View.VISIBLE);
                badgeView.setBadge(badge, BadgeView.Presentation.TILE);
            } else {
                badgeView.setVisibility(View.GONE);
            }
        }

        /**
         * Uses the same orientation rule as the main image; hidden when the helper finds no cover
         * for the product.
         */
        private void updateCoverImage(Product p) {
            CoverImage coverImage = coverHelper.getCoverImageFromProduct(p);
            if (coverImage != null) {
                imageCover.setVisibility(View.VISIBLE);
                if (itemHeight > itemWidth) {
                    imageLoaderBridge.pickVerticalCoverMini(coverImage, ImageLoaderBridge.CoverType.COVERS).loadInto(imageCover);
                } else {
                    imageLoaderBridge.pickHorizontalCoverMini(coverImage, ImageLoaderBridge.CoverType.COVERS).loadInto(imageCover);
                }
            } else {
                imageCover.setVisibility(View.GONE);
            }
        }

        public void updateInfo(Product p) {
            info.setVisibility(View.GONE);
        }

        public void updateSecondTitle(Product p) {
            info.setVisibility(View.GONE);
        }

        public TextView getInfo() {
            return info;
        }

        /**
         * Progress is read as a whole percentage and passed as a fraction: 40 becomes 0.4. Without
         * it the bar is invisible but keeps its space.
         */
        public void updateProgress(Product p) {
            if (p.getProgressWatching() != null) {
                int prog = p.getProgressWatching();
                progress.setVisibility(View.VISIBLE);
                progress.setProgress(prog / 100f);
            } else {
                progress.setVisibility(View.INVISIBLE);
            }
        }

        public void updateImage(Product p) {
            if (itemHeight > itemWidth) {
                imageLoaderBridge.pickVerticalImageMini(p).loadInto(image);
            } else {
                imageLoaderBridge.pickHorizontalImageMini(p).loadInto(image);
            }
        }

        public View getView() {
            return view;
        }
    }
    /**
     * Applies the size only when both values are positive; the view needs layout params, which a
     * view inflated with a parent has.
     */
    protected void recalculateLayoutParams(View view) {
        if (itemWidth > 0 && itemHeight > 0) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.width = itemWidth;
            layoutParams.height = itemHeight;
            view.setLayoutParams(layoutParams);
        }
    }

}
