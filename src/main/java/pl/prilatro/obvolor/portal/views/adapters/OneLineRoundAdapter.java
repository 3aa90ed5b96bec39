/*
 * Shows products as round tiles, each with a square-like image and one title line. Rows come from
 * the inherited ProductClickListener, and a tap opens the product's app URL through ActionHelper
 * rather than calling productClicked.
 */
package pl.prilatro.obvolor.portal.views.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import carbon.widget.ImageView;

import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.models.Product;
import pl.prilatro.obvolor.portal.utils.ActionHelper;

public class OneLineRoundAdapter extends ProductAdapter {

    protected ActionHelper actionHelper;

    @Override
    public OneLineRoundAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Tiles take the adapter's width and height when both are positive; otherwise the layout's
        // own size stays.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_round_item, parent, false);
        recalculateLayoutParams(v);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OneLineRoundAdapter.ViewHolder h = (OneLineRoundAdapter.ViewHolder) holder;

        // Stored on the holder first so the tap handler acts on this row's product after
        // recycling.
        Product product = productClickListener.get(position);
        h.setProduct(product);

        h.itemView.setContentDescription(product.getTitle());
        imageLoaderBridge.pickSquareLike(product).loadInto(h.image);
        h.title.setText(product.getTitle());
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final ImageView image;
        private final TextView title;
        private Product product;

        public ViewHolder(View view) {
            super(view);
            this.image = view.findViewById(R.id.roundedBannerImageView);
            this.title = view.findViewById(R.id.roundedBannerTextView);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Taps do nothing while no listener is set; with one set, the product's app URL goes
            // to the action helper and the listener itself is not called.
            if (productClickListener != null) {
                actionHelper.follow(product.getUrlApp());
            }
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

        public void setProduct(Product product) {
            this.product = product;
        }
    }
}
