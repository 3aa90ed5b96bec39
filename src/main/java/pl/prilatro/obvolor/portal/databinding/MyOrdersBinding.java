/*
 * Declares typed view references for the my_orders layout on the data binding base class and
 * leaves the binding logic to a concrete subclass. All the static inflate and bind methods end in
 * ViewDataBinding.inflateInternal or the base bind, called with R.layout.my_orders. The data
 * binding runtime then picks the concrete class and fills the protected constructor. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent(), and the deprecated ones take an
 * explicit component.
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
import androidx.recyclerview.widget.RecyclerView;

import pl.prilatro.obvolor.portal.R;

/**
 * Abstract, so callers get instances only through the static methods below, which return a
 * concrete subclass such as MyOrdersBindingImpl.
 */
public abstract class MyOrdersBinding extends ViewDataBinding {
    @NonNull
    public final View billingHistoryBottomSeparator;

    @NonNull
    public final android.widget.ImageView closeButton;

    /**
     * The Guideline and Barrier fields are ConstraintLayout positioning helpers, not content
     * views.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Guideline formOuterEnd;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline formOuterStart;

    @NonNull
    public final androidx.constraintlayout.widget.Barrier headerBarrier;

    @NonNull
    public final TextView label;

    @NonNull
    public final TextView myLabel;

    @NonNull
    public final RecyclerView orders;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline priceStartGuideline;

    @NonNull
    public final TextView titleLabel;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline titleStart;

    @NonNull
    public final View topSeparator;

    @NonNull
    public final TextView totalLabel;

    @NonNull
    public final TextView validLabel;

    /**
     * Subclasses pass the views by position in exactly this order, so a swapped argument wires a
     * field to the wrong view without any error. The third argument goes straight to the
     * ViewDataBinding constructor; MyOrdersBindingImpl passes 0 for it.
     */
    protected MyOrdersBinding(@NonNull final Object _bindingComponent, @NonNull final View root, final int _localFieldBindingId,
            @NonNull final View billingHistoryBottomSeparator,  @NonNull final android.widget.ImageView closeButton,
            @NonNull final androidx.constraintlayout.widget.Guideline formOuterEnd, @NonNull final androidx.constraintlayout.widget.Guideline formOuterStart,
            @NonNull final androidx.constraintlayout.widget.Barrier headerBarrier, @NonNull final TextView label, @NonNull final TextView myLabel,
            @NonNull final RecyclerView orders, @NonNull final androidx.constraintlayout.widget.Guideline priceStartGuideline,
            @NonNull final TextView titleLabel, @NonNull final androidx.constraintlayout.widget.Guideline titleStart, @NonNull final View topSeparator,
            @NonNull final TextView totalLabel, @NonNull final TextView validLabel) {
        super(_bindingComponent, root, _localFieldBindingId);
        this.billingHistoryBottomSeparator = billingHistoryBottomSeparator;
        this.closeButton = closeButton;
        this.formOuterEnd = formOuterEnd;
        this.formOuterStart = formOuterStart;
        this.headerBarrier = headerBarrier;
        this.label = label;
        this.myLabel = myLabel;
        this.orders = orders;
        this.priceStartGuideline = priceStartGuideline;
        this.titleLabel = titleLabel;
        this.titleStart = titleStart;
        this.topSeparator = topSeparator;
        this.totalLabel = totalLabel;
        this.validLabel = validLabel;
    }

    @NonNull
    public static MyOrdersBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root,
            final boolean attachToRoot) {
        // Uses the process-wide default component kept by DataBindingUtil, which may be null when
        // none has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MyOrdersBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root,
            final boolean attachToRoot, @Nullable final Object component) {
        // inflateInternal inflates the layout into root as attachToRoot says, binds the result,
        // and infers the MyOrdersBinding return type from the call site.
        return ViewDataBinding.inflateInternal(inflater, R.layout.my_orders, root, attachToRoot,
                component);
    }

    @NonNull
    public static MyOrdersBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MyOrdersBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final Object component) {
        // No parent and no attachment, so the root view gets no layout params from a parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.my_orders, null, false,
                component);
    }

    @NonNull
    public static MyOrdersBinding bind(@NonNull final View view) {
        // For a view already inflated from my_orders; it binds with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MyOrdersBinding bind(@NonNull final View view, @Nullable final Object component) {
        // The base bind picks the binding class by layout ID; this cast holds only if the view
        // really comes from R.layout.my_orders.
        return (MyOrdersBinding) bind(component, view, R.layout.my_orders);
    }
}
