/*
 * Declares the abstract data binding for the language_and_redirect_dialog layout: four public view
 * references plus static factories that inflate or bind that layout. Every factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this same layout id and casts what
 * comes back to this type. The non-deprecated overloads differ from the deprecated ones only in
 * supplying DataBindingUtil's default component instead of taking one as an argument.
 */
package pl.prilatro.obvolor.portal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.prilatro.obvolor.portal.R;

public abstract class LanguageAndRedirectDialogBinding extends ViewDataBinding {

    @NonNull
    public final View no;

    @NonNull
    public final android.view.View ok;

    @NonNull
    public final TextView text;

    @NonNull
    public final TextView title;

    /**
     * Subclasses pass in views they have already located in the inflated layout. i is forwarded to
     * ViewDataBinding as the local field count, and both subclasses in this package pass 0. The
     * four fields are final, so they keep these views for the life of the binding.
     */
    protected LanguageAndRedirectDialogBinding(Object obj, View view, int i, View view2, android.view.View buttonView, TextView textView, TextView textView2) {
        super(obj, view, i);
        this.no = view2;
        this.ok = buttonView;
        this.text = textView;
        this.title = textView2;
    }

    /**
     * z is the attach-to-parent flag, handed unchanged to inflateInternal together with viewGroup.
     */
    public static LanguageAndRedirectDialogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    public static LanguageAndRedirectDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * obj is the binding component forwarded to ViewDataBinding.bind; the result is cast to this
     * type.
     */
    @Deprecated
    public static LanguageAndRedirectDialogBinding bind(@NonNull View view, @Nullable Object obj) {
        return (LanguageAndRedirectDialogBinding) ViewDataBinding.bind(obj, view, R.layout.language_and_redirect_dialog);
    }

    @Deprecated
    public static LanguageAndRedirectDialogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (LanguageAndRedirectDialogBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.language_and_redirect_dialog, viewGroup, z, obj);
    }

    @Deprecated
    public static LanguageAndRedirectDialogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (LanguageAndRedirectDialogBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.language_and_redirect_dialog, null, false, obj);
    }

    /**
     * Inflates with no parent and no attaching, by way of the two-argument overload that passes
     * null and false.
     */
    public static LanguageAndRedirectDialogBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
}
