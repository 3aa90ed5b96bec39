/*
 * Declares the typed fields of a data-bound section layout and the static entry points that create
 * it. Each inflate and bind overload either supplies DataBindingUtil's default component or passes
 * an explicit one to ViewDataBinding. ViewDataBinding then inflates R.layout.fragment_section or
 * binds an existing view, and the result is cast to this type. The fields are set once by the
 * constructor from the views that the subclass has found.
 */
package pl.prilatro.obvolor.portal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.views.BadgeView;

public abstract class FragmentSectionBinding extends ViewDataBinding {
    @NonNull
    public final BadgeView badgeView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final RecyclerView products;
    @NonNull
    public final android.widget.TextView sectionTitle;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout viewAllGroup;
    @NonNull
    public final android.widget.TextView viewAllSeparator;
    @NonNull
    public final android.widget.TextView viewAllText;
    /**
     * _localFieldCount is forwarded to ViewDataBinding as the number of observable fields the
     * subclass tracks.
     */
    protected FragmentSectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BadgeView badgeView
        , androidx.constraintlayout.widget.ConstraintLayout container
        , RecyclerView products
        , android.widget.TextView sectionTitle
        , androidx.constraintlayout.widget.ConstraintLayout viewAllGroup
        , android.widget.TextView viewAllSeparator
        , android.widget.TextView viewAllText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.badgeView = badgeView;
        this.container = container;
        this.products = products;
        this.sectionTitle = sectionTitle;
        this.viewAllGroup = viewAllGroup;
        this.viewAllSeparator = viewAllSeparator;
        this.viewAllText = viewAllText;
    }
    @NonNull
    public static FragmentSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component registered with DataBindingUtil, which is null when
        // none has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal handles attaching to root itself, unlike the plain view bindings, which
        // add the view by hand.
        return (FragmentSectionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_section, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentSectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes no parent, so the root is created detached.
        return (FragmentSectionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_section, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentSectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSectionBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Passes this layout's id along with the view so the matching binding class is built.
        return (FragmentSectionBinding)bind(bindingComponent, view, R.layout.fragment_section);
    }
}
