/*
 * Declares the abstract data binding for the languages layout, exposing a close button view, the
 * languages RecyclerView and the saveChanges Button. Each static factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.languages and casts the
 * result to this type. The non-deprecated overloads only add DataBindingUtil's default component
 * before delegating to the deprecated ones.
 */
package pl.prilatro.obvolor.portal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import pl.prilatro.obvolor.portal.R;

public abstract class LanguagesBinding extends ViewDataBinding {

    @NonNull
    public final android.view.View closeButton;

    @NonNull
    public final RecyclerView languages;

    @NonNull
    public final Button saveChanges;

    /**
     * Called by the concrete binding with views already found in the layout. i becomes the local
     * field count in ViewDataBinding, and the subclass in this package passes 0.
     */
    protected LanguagesBinding(Object obj, View view, int i, android.view.View iconView, RecyclerView recyclerView, Button button) {
        super(obj, view, i);
        this.closeButton = iconView;
        this.languages = recyclerView;
        this.saveChanges = button;
    }

    /**
     * z asks inflateInternal to attach the inflated root to viewGroup.
     */
    public static LanguagesBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    public static LanguagesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * obj is the binding component; ViewDataBinding.bind creates the binding for the existing
     * view, and the result is cast here.
     */
    @Deprecated
    public static LanguagesBinding bind(@NonNull View view, @Nullable Object obj) {
        return (LanguagesBinding) ViewDataBinding.bind(obj, view, R.layout.languages);
    }

    @Deprecated
    public static LanguagesBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (LanguagesBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.languages, viewGroup, z, obj);
    }

    @Deprecated
    public static LanguagesBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (LanguagesBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.languages, null, false, obj);
    }

    /**
     * Inflates with no parent and without attaching, through the overload that passes null and
     * false.
     */
    public static LanguagesBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
}
