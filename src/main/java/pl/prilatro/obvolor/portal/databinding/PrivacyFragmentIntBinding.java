/*
 * Declares the abstract binding for privacy_fragment_int: four final view references that the
 * concrete binding supplies, plus static factories that inflate the layout or bind an existing
 * root through ViewDataBinding. The inflate and bind overloads without a component use
 * DataBindingUtil's default component. The deprecated overloads that take a component hand it
 * straight to inflateInternal or bind, together with the layout id.
 */
package pl.prilatro.obvolor.portal.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class PrivacyFragmentIntBinding extends ViewDataBinding {

    /**
     * The subclass passes views taken from its mapped array; _localFieldCount sets how many
     * observable slots the base class reserves.
     */
    protected PrivacyFragmentIntBinding(Object _bindingComponent, View _root, int _localFieldCount
        , pl.prilatro.obvolor.portal.databinding.LoadingBinding loading
        , android.widget.TextView negative
        , android.widget.TextView positive
        , pl.prilatro.obvolor.portal.ui.FixedWebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loading = loading;
        this.negative = negative;
        this.positive = positive;
        this.webView = webView;
    }

    @NonNull
    public final pl.prilatro.obvolor.portal.databinding.LoadingBinding loading;
    @NonNull
    public final android.widget.TextView negative;
    @NonNull
    public final android.widget.TextView positive;
    @NonNull
    public final pl.prilatro.obvolor.portal.ui.FixedWebView webView;

    @NonNull
    public static PrivacyFragmentIntBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PrivacyFragmentIntBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot keep LayoutInflater's meaning: root can supply layout parameters
        // even when the view is not attached.
        return ViewDataBinding.<PrivacyFragmentIntBinding>inflateInternal(inflater, pl.prilatro.obvolor.portal.R.layout.privacy_fragment_int, root, attachToRoot, component);
    }
    @NonNull
    public static PrivacyFragmentIntBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PrivacyFragmentIntBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the view is inflated detached and without parent layout parameters.
        return ViewDataBinding.<PrivacyFragmentIntBinding>inflateInternal(inflater, pl.prilatro.obvolor.portal.R.layout.privacy_fragment_int, null, false, component);
    }
    @NonNull
    public static PrivacyFragmentIntBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PrivacyFragmentIntBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The view must be the root of privacy_fragment_int; the result of the generic bind is
        // cast to this type.
        return (PrivacyFragmentIntBinding)bind(component, view, pl.prilatro.obvolor.portal.R.layout.privacy_fragment_int);
    }
}
