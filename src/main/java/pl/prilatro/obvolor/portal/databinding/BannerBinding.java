/*
 * Declares the nine views of the banner layout as public final fields and provides static ways to
 * inflate it or bind to it. A concrete subclass supplies the views through the protected
 * constructor. The overloads without a component argument fill in DataBindingUtil's default
 * component and delegate to the deprecated overloads. Those call ViewDataBinding.inflateInternal
 * or bind with R.layout.banner and return the result as a BannerBinding.
 */
package pl.prilatro.obvolor.portal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import carbon.widget.ImageView;
import carbon.widget.ProgressBar;

import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.views.BadgeView;

public abstract class BannerBinding extends ViewDataBinding {
    @NonNull
    public final BadgeView badgeView;
    @NonNull
    public final LinearLayout buttonLayout;
    @NonNull
    public final TextView buttonText;
    @NonNull
    public final TextView description;
    @NonNull
    public final ImageView image;
    @NonNull
    public final ImageView imageCover;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final View separator;
    @NonNull
    public final TextView title;

    /**
     * The local field count is passed straight to ViewDataBinding; the subclass passes 0, since it
     * watches no observable fields.
     */
    protected BannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        BadgeView badgeView, LinearLayout buttonLayout, TextView buttonText, TextView description,
        ImageView image, ImageView imageCover, ProgressBar progress, View separator,
        TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.badgeView = badgeView;
        this.buttonLayout = buttonLayout;
        this.buttonText = buttonText;
        this.description = description;
        this.image = image;
        this.imageCover = imageCover;
        this.progress = progress;
        this.separator = separator;
        this.title = title;
    }

    @NonNull
    public static BannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Uses the process-wide default component, which is null unless one has been set through
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // attachToRoot is passed through unchanged, so the returned binding's root is the banner
        // layout whether or not it has been added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.banner, root, attachToRoot,
            component);
    }

    @NonNull
    public static BannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BannerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller is responsible for placing
        // the root view.
        return ViewDataBinding.inflateInternal(inflater, R.layout.banner, null, false, component);
    }

    @NonNull
    public static BannerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BannerBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the lookup for R.layout.banner producing a BannerBinding; the view
        // must come from that layout.
        return (BannerBinding) bind(component, view, R.layout.banner);
    }
}
