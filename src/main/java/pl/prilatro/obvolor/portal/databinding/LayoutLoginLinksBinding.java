/*
 * Declares the abstract data binding for the layout_login_links layout, with two text views and a
 * separator view as public fields. The static factories inflate or bind
 * R.layout.layout_login_links through ViewDataBinding and cast the result to this type. The
 * non-deprecated overloads supply DataBindingUtil's default component and forward to the
 * deprecated ones that take the component as obj.
 */
package pl.prilatro.obvolor.portal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.prilatro.obvolor.portal.R;

public abstract class LayoutLoginLinksBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView dontHaveAccountTextView;

    @NonNull
    public final android.widget.TextView haveOtherQuestionsTextView;

    @NonNull
    public final View separator;

    /**
     * The subclass supplies the two text views and the separator it located; i is passed on as the
     * local field count, and the concrete subclass here passes 0.
     */
    protected LayoutLoginLinksBinding(Object obj, View view, int i, android.widget.TextView labelView, android.widget.TextView labelView2, View view2) {
        super(obj, view, i);
        this.dontHaveAccountTextView = labelView;
        this.haveOtherQuestionsTextView = labelView2;
        this.separator = view2;
    }

    /**
     * z is forwarded as the attach-to-parent flag for viewGroup.
     */
    public static LayoutLoginLinksBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutLoginLinksBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds an already inflated view with the given component; the cast fails if the binding
     * created is not of this type.
     */
    @Deprecated
    public static LayoutLoginLinksBinding bind(@NonNull View view, @Nullable Object obj) {
        return (LayoutLoginLinksBinding) ViewDataBinding.bind(obj, view, R.layout.layout_login_links);
    }

    @Deprecated
    public static LayoutLoginLinksBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (LayoutLoginLinksBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_login_links, viewGroup, z, obj);
    }

    @Deprecated
    public static LayoutLoginLinksBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (LayoutLoginLinksBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_login_links, null, false, obj);
    }

    /**
     * No parent and no attaching; delegates through the two-argument overload.
     */
    public static LayoutLoginLinksBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
}
