/*
 * Declares the image and text view of the rounded banner item layout, together with a bindable
 * Product held in mItem. A subclass supplies the views through the protected constructor and
 * implements setItem to store the product and schedule a rebind. getItem returns whatever was last
 * stored, null before any set. The static inflate and bind overloads fill in DataBindingUtil's
 * default component and call ViewDataBinding with R.layout.banner_round_item.
 */
package pl.prilatro.obvolor.portal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.models.Product;

public abstract class BannerRoundItemBinding extends ViewDataBinding {
    @NonNull
    public final carbon.widget.ImageView roundedBannerImageView;
    @NonNull
    public final TextView roundedBannerTextView;

    /**
     * Protected so that the subclass's setItem writes it directly; the subclass reports changes to
     * it as property id 6.
     */
    @Bindable
    protected Product mItem;

    protected BannerRoundItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        carbon.widget.ImageView roundedBannerImageView, TextView roundedBannerTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.roundedBannerImageView = roundedBannerImageView;
        this.roundedBannerTextView = roundedBannerTextView;
    }

    /**
     * Implementations must store the item and mark the binding dirty, or the title shown will not
     * follow the new item.
     */
    public abstract void setItem(Product item);

    /**
     * Returns the stored reference, with no copy; it is null until setItem is called.
     */
    public Product getItem() {
        return mItem;
    }

    @NonNull
    public static BannerRoundItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is whatever DataBindingUtil holds, null unless one was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BannerRoundItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot is passed through, so the returned binding's root is the item layout either
        // way.
        return ViewDataBinding.inflateInternal(inflater, R.layout.banner_round_item, root,
            attachToRoot, component);
    }

    @NonNull
    public static BannerRoundItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BannerRoundItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and without attaching; the caller must add the root to a
        // container.
        return ViewDataBinding.inflateInternal(inflater, R.layout.banner_round_item, null, false,
            component);
    }

    @NonNull
    public static BannerRoundItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BannerRoundItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast depends on the lookup for R.layout.banner_round_item returning a
        // BannerRoundItemBinding.
        return (BannerRoundItemBinding) bind(component, view, R.layout.banner_round_item);
    }
}
