/*
 * Declares typed view references for the my_plan layout on the data binding base class and leaves
 * the binding work to a concrete subclass. The static inflate and bind methods end in
 * ViewDataBinding.inflateInternal or the base bind, called with R.layout.my_plan. The data binding
 * runtime then picks the concrete class and fills the protected constructor. The overloads without
 * a component pass DataBindingUtil.getDefaultComponent(), and the deprecated ones accept an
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

import pl.prilatro.obvolor.portal.R;

/**
 * Abstract, so callers get instances only through the static methods below, which return a
 * concrete subclass such as MyPlanBindingImpl.
 */
public abstract class MyPlanBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView closeButton;

    @NonNull
    public final TextView currentPlanName;

    /**
     * The four Guideline fields are ConstraintLayout positioning helpers, not content views.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Guideline formInternalEnd;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline formInternalStart;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline formOuterEnd;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline formOuterStart;

    @NonNull
    public final TextView futurePlanName;

    @NonNull
    public final TextView myLabel;

    @NonNull
    public final TextView planDetails;

    @NonNull
    public final TextView planLabel;

    @NonNull
    public final TextView subscriptionEmail;

    @NonNull
    public final TextView subscriptionPhone;

    /**
     * The two separator fields are plain Views, with no narrower type assumed.
     */
    @NonNull
    public final View subscriptionPlanSeparator;

    @NonNull
    public final TextView subscriptionTitle;

    @NonNull
    public final View topSeparator;

    /**
     * MyPlanBindingImpl supplies the views by position in exactly this order, so swapping two
     * TextView parameters compiles but binds the wrong views. The third argument goes straight to
     * the ViewDataBinding constructor.
     */
    protected MyPlanBinding(@NonNull final Object _bindingComponent, @NonNull final View root, final int _localFieldBindingId,
            @NonNull final android.widget.ImageView closeButton, @NonNull final TextView currentPlanName,
            @NonNull final androidx.constraintlayout.widget.Guideline formInternalEnd, @NonNull final androidx.constraintlayout.widget.Guideline formInternalStart,
            @NonNull final androidx.constraintlayout.widget.Guideline formOuterEnd, @NonNull final androidx.constraintlayout.widget.Guideline formOuterStart,
            @NonNull final TextView futurePlanName, @NonNull final TextView myLabel,
            @NonNull final TextView planDetails, @NonNull final TextView planLabel,
            @NonNull final TextView subscriptionEmail, @NonNull final TextView subscriptionPhone,
            @NonNull final View subscriptionPlanSeparator, @NonNull final TextView subscriptionTitle,
            @NonNull final View topSeparator) {
        super(_bindingComponent, root, _localFieldBindingId);
        this.closeButton = closeButton;
        this.currentPlanName = currentPlanName;
        this.formInternalEnd = formInternalEnd;
        this.formInternalStart = formInternalStart;
        this.formOuterEnd = formOuterEnd;
        this.formOuterStart = formOuterStart;
        this.futurePlanName = futurePlanName;
        this.myLabel = myLabel;
        this.planDetails = planDetails;
        this.planLabel = planLabel;
        this.subscriptionEmail = subscriptionEmail;
        this.subscriptionPhone = subscriptionPhone;
        this.subscriptionPlanSeparator = subscriptionPlanSeparator;
        this.subscriptionTitle = subscriptionTitle;
        this.topSeparator = topSeparator;
    }

    @NonNull
    public static MyPlanBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root,
            final boolean attachToRoot) {
        // Uses the process-wide default component kept by DataBindingUtil, which may be null if
        // none has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MyPlanBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root,
            final boolean attachToRoot, @Nullable final Object component) {
        // inflateInternal inflates the layout into root as attachToRoot says, binds the result,
        // and infers the MyPlanBinding return type from the call site.
        return ViewDataBinding.inflateInternal(inflater, R.layout.my_plan, root, attachToRoot,
                component);
    }

    @NonNull
    public static MyPlanBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MyPlanBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final Object component) {
        // No parent and no attachment, so the root view gets no layout params from a parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.my_plan, null, false,
                component);
    }

    @NonNull
    public static MyPlanBinding bind(@NonNull final View view) {
        // For a view already inflated from my_plan; it binds with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MyPlanBinding bind(@NonNull final View view, @Nullable final Object component) {
        // The base bind picks the binding class by layout ID; this cast holds only if the view
        // really comes from R.layout.my_plan.
        return (MyPlanBinding) bind(component, view, R.layout.my_plan);
    }
}
