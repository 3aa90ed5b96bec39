/*
 * Declares the typed binding for the choose_login_method_fragment layout: two text views, a
 * recycler list, and the binding of an included login-links layout. Static inflate and bind
 * factories pass that layout id to ViewDataBinding and cast the result to this type. The overloads
 * without a component use the default one, and the layout declares no bindable variables here.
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

public abstract class ChooseLoginMethodFragmentBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView chooseLoginMethodTextView;
    /**
     * A nested binding for the included layout, not a view; its root sits inside this layout.
     */
    @NonNull
    public final LayoutLoginLinksBinding loginLinks;
    @NonNull
    public final RecyclerView methodList;
    @NonNull
    public final android.widget.TextView welcomeTextView;

    protected ChooseLoginMethodFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView chooseLoginMethodTextView
            , LayoutLoginLinksBinding loginLinks
            , RecyclerView methodList
            , android.widget.TextView welcomeTextView
    ) {
        // The field references are stored once here and stay final for the binding's lifetime.
        super(_bindingComponent, _root, _localFieldCount);
        this.chooseLoginMethodTextView = chooseLoginMethodTextView;
        this.loginLinks = loginLinks;
        this.methodList = methodList;
        this.welcomeTextView = welcomeTextView;
    }

    @NonNull
    public static ChooseLoginMethodFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ChooseLoginMethodFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on choose_login_method_fragment producing a binding of this type.
        return (ChooseLoginMethodFragmentBinding) inflateInternal(inflater, R.layout.choose_login_method_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static ChooseLoginMethodFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ChooseLoginMethodFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching.
        return (ChooseLoginMethodFragmentBinding) inflateInternal(inflater, R.layout.choose_login_method_fragment, null, false, component);
    }

    public static ChooseLoginMethodFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChooseLoginMethodFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view of this layout; the layout id selects which binding is built.
        return (ChooseLoginMethodFragmentBinding) bind(component, view, R.layout.choose_login_method_fragment);
    }
}
