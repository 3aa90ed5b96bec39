/*
 * Abstract base for the privacy_fragment binding. Its single public field is the binding of the
 * included privacy_fragment_int layout, set once through the constructor. Static inflate overloads
 * route to ViewDataBinding.inflateInternal with privacy_fragment, and bind overloads route to
 * ViewDataBinding.bind. Forms without a component fill in DataBindingUtil.getDefaultComponent().
 */
package pl.prilatro.obvolor.portal.databinding;

import pl.prilatro.obvolor.portal.R;

public abstract class PrivacyFragmentBinding extends androidx.databinding.ViewDataBinding {
    @androidx.annotation.NonNull
    public final pl.prilatro.obvolor.portal.databinding.PrivacyFragmentIntBinding internalLayout;

    /**
     * The implementation passes 1 as _localFieldCount because it observes internalLayout as local
     * field 0.
     */
    protected PrivacyFragmentBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
            , pl.prilatro.obvolor.portal.databinding.PrivacyFragmentIntBinding internalLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.internalLayout = internalLayout;
    }

    @androidx.annotation.NonNull
    public static PrivacyFragmentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Shorthand for the four-argument overload, using the default binding component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static PrivacyFragmentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable java.lang.Object component) {
        return androidx.databinding.ViewDataBinding.<PrivacyFragmentBinding>inflateInternal(inflater, R.layout.privacy_fragment, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static PrivacyFragmentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Shorthand for the two-argument overload with the default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static PrivacyFragmentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable java.lang.Object component) {
        // No parent and no attaching, so the root is created without parent layout parameters.
        return androidx.databinding.ViewDataBinding.<PrivacyFragmentBinding>inflateInternal(inflater, R.layout.privacy_fragment, null, false, component);
    }

    public static PrivacyFragmentBinding bind(@androidx.annotation.NonNull android.view.View view) {
        // Binds an existing privacy_fragment view using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PrivacyFragmentBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable java.lang.Object component) {
        // The cast fails with ClassCastException if the binding found for view is of another type.
        return (PrivacyFragmentBinding) bind(component, view, R.layout.privacy_fragment);
    }
}
