/*
 * Abstract base for the offline_options_dialog_int binding. It exposes seven views of that layout
 * as final public fields, set once by the subclass constructor, and offers static factories. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with that layout id, and both bind
 * overloads end in ViewDataBinding.bind. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent().
 */
package pl.prilatro.obvolor.portal.databinding;

import pl.prilatro.obvolor.portal.R;

public abstract class OfflineOptionsDialogIntBinding extends androidx.databinding.ViewDataBinding {
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout buttons;
    @androidx.annotation.NonNull
    public final android.widget.Button cancel;
    @androidx.annotation.NonNull
    public final android.widget.Button download;
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @androidx.annotation.NonNull
    public final android.widget.TextView subtitle;
    @androidx.annotation.NonNull
    public final android.widget.TextView title;
    @androidx.annotation.NonNull
    public final android.view.View topSeparator;

    /**
     * _localFieldCount is the number of observed local fields the subclass tracks; the seven view
     * arguments are stored as given.
     */
    protected OfflineOptionsDialogIntBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
            , android.widget.LinearLayout buttons, android.widget.Button cancel, android.widget.Button download, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.TextView subtitle, android.widget.TextView title, android.view.View topSeparator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttons = buttons;
        this.cancel = cancel;
        this.download = download;
        this.recyclerView = recyclerView;
        this.subtitle = subtitle;
        this.title = title;
        this.topSeparator = topSeparator;
    }

    @androidx.annotation.NonNull
    public static OfflineOptionsDialogIntBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Shorthand for the four-argument overload below, using the default binding component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static OfflineOptionsDialogIntBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable java.lang.Object component) {
        // inflateInternal inflates the layout into root (attached or not, as asked) and returns
        // the binding created for it.
        return androidx.databinding.ViewDataBinding.<OfflineOptionsDialogIntBinding>inflateInternal(inflater, R.layout.offline_options_dialog_int, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static OfflineOptionsDialogIntBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Shorthand for the two-argument overload, again with the default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static OfflineOptionsDialogIntBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable java.lang.Object component) {
        // Inflates with no parent and without attaching, so the root view gets no layout
        // parameters from a parent.
        return androidx.databinding.ViewDataBinding.<OfflineOptionsDialogIntBinding>inflateInternal(inflater, R.layout.offline_options_dialog_int, null, false, component);
    }

    public static OfflineOptionsDialogIntBinding bind(@androidx.annotation.NonNull android.view.View view) {
        // Binds an already inflated view using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OfflineOptionsDialogIntBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable java.lang.Object component) {
        // The cast assumes view is the root of offline_options_dialog_int; a binding of another
        // type makes it throw ClassCastException.
        return (OfflineOptionsDialogIntBinding) bind(component, view, R.layout.offline_options_dialog_int);
    }
}
