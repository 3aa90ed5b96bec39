/*
 * View binding for order_item, whose root is a ConstraintLayout. bind looks up payment_price,
 * payment_status, product_name, title_start and valid in that order and leaves the labeled block
 * at the first one not found. The holder is built only when all five exist. inflate also goes
 * through bind, so a layout missing any of them fails the same way.
 */
package pl.prilatro.obvolor.portal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.prilatro.obvolor.portal.R;
/**
 * View binding for order_item; all five children are required and the root is a android.view.View.
 */
public final class OrderItemBinding implements ViewBinding {
    /**
     * Holds the layout root; getRoot returns it typed as a ConstraintLayout.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    public final TextView paymentPrice;

    public final TextView paymentStatus;

    public final TextView productName;

    public final android.view.View titleStart;

    public final TextView valid;

    private OrderItemBinding(final androidx.constraintlayout.widget.ConstraintLayout rootView, final TextView paymentPrice,
            final TextView paymentStatus, final TextView productName, final android.view.View titleStart,
            final TextView valid) {
        this.rootView = rootView;
        this.paymentPrice = paymentPrice;
        this.paymentStatus = paymentStatus;
        this.productName = productName;
        this.titleStart = titleStart;
        this.valid = valid;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OrderItemBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OrderItemBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Inflated unattached so the inflated root, not parent, goes to bind; attaching is done by
        // hand afterwards.
        final View root = inflater.inflate(R.layout.order_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OrderItemBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id being looked up, so after a break it names the missing view. With
        // product_name absent, the first two lookups succeed, id is R.id.product_name, and the
        // message carries its resource name.
        missingId: {
            id = R.id.payment_price;
            final TextView paymentPrice = ViewBindings.findChildViewById(rootView, id);
            if (paymentPrice == null) {
                break missingId;
            }

            id = R.id.payment_status;
            final TextView paymentStatus = ViewBindings.findChildViewById(rootView, id);
            if (paymentStatus == null) {
                break missingId;
            }

            id = R.id.product_name;
            final TextView productName = ViewBindings.findChildViewById(rootView, id);
            if (productName == null) {
                break missingId;
            }

            id = R.id.title_start;
            // Typed lookup; the view with id title_start must be an android.view.View or a
            // ClassCastException follows.
            final android.view.View titleStart = ViewBindings.findChildViewById(rootView, id);
            if (titleStart == null) {
                break missingId;
            }

            id = R.id.valid;
            final TextView valid = ViewBindings.findChildViewById(rootView, id);
            if (valid == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout; this runs only
            // after all five lookups succeed.
            return new OrderItemBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, paymentPrice, paymentStatus,
                    productName, titleStart, valid);
        }
        // Resolves the int id to its full resource name for the NullPointerException text.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
