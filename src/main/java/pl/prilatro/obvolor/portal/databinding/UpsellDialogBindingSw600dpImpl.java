/*
 * Fills the sw600dp upsell dialog from an UpsellUiModel and treats the included error card as a
 * child binding. The 23 collected views sit in numbered slots: the root at 0, the error card at 4
 * and the id-mapped views in the remaining slots. Setting the model, an error-card change and
 * invalidateAll each set their own bit in mDirtyFlags and request a rebind. The scheduled
 * executeBindings reads and resets the bits under the lock, updates the texts and image URL only
 * for the model or full-refresh bits, and always runs the error card's pass too.
 */
package pl.prilatro.obvolor.portal.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import pl.draribex.foapp.view.mobile.gui.binding.ImageBinding;
import pl.prilatro.obvolor.portal.BR;
import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.fragments.upsell.UpsellUiModel;

/**
 * Concrete binding of the upsell dialog (sw600dp layout). The uiModel variable fills the product names, the
 * prices, the texts and the plan image; the error card is an included data-binding layout.
 */
public class UpsellDialogBindingSw600dpImpl extends UpsellDialogBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The error card hangs under the root in slot 0 and occupies slot 4, in an array of 23
        // entries.
        sIncludes = new IncludedLayouts(23);
        sIncludes.setIncludes(0, new String[] {"upsell_dialog_error"}, new int[] {4}, new int[] {R.layout.upsell_dialog_error});
        // Index 4 is left out because the include owns it, so each id maps to a distinct slot
        // below 23.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cancel_button, 1);
        sViewsWithIds.put(R.id.change_plan_button, 2);
        sViewsWithIds.put(R.id.consent, 3);
        sViewsWithIds.put(R.id.guideline_end, 5);
        sViewsWithIds.put(R.id.guideline_start, 6);
        sViewsWithIds.put(R.id.legal_disclaimer, 7);
        sViewsWithIds.put(R.id.original_price, 8);
        sViewsWithIds.put(R.id.pin_description, 9);
        sViewsWithIds.put(R.id.pin_error, 10);
        sViewsWithIds.put(R.id.pin_input, 11);
        sViewsWithIds.put(R.id.pin_title, 12);
        sViewsWithIds.put(R.id.plan_background_image_view, 13);
        sViewsWithIds.put(R.id.plans_info, 14);
        sViewsWithIds.put(R.id.price, 15);
        sViewsWithIds.put(R.id.product_name_bottom, 16);
        sViewsWithIds.put(R.id.product_name_top, 17);
        sViewsWithIds.put(R.id.progress, 18);
        sViewsWithIds.put(R.id.promo_info, 19);
        sViewsWithIds.put(R.id.scroll_view, 20);
        sViewsWithIds.put(R.id.separator1, 21);
        sViewsWithIds.put(R.id.upsell_content, 22);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public UpsellDialogBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 equals the highest slot plus one; a smaller count would make the constructor's casts
        // read past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    /**
     * bindings[i] is cast to whatever type the view in slot i has, so the id table and this
     * argument list must stay in step.
     */
    private UpsellDialogBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // local field 0 observes the included error card
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (UpsellDialogErrorBinding) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (com.zalrovik.pinedittextfield.SquarePinField) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ProgressBar) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ScrollView) bindings[20]
            , (android.view.View) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            );
        // Makes this binding the container of the error card, whose changes then reach
        // onFieldChange as localFieldId 0.
        setContainedBinding(this.errorDialog);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Removes the root's mapping marker; setRootTag then stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 requests a full refresh, which makes the next pass write every
                // model-driven view.
                mDirtyFlags = 0x4L;
        }
        // The error card is invalidated too, so a full refresh covers its bindings as well.
        errorDialog.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The dialog counts as pending while the error card still has work of its own.
        return errorDialog.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id is ignored and reported as not set by returning false.
        if (BR.uiModel == variableId) {
            setUiModel((UpsellUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUiModel(@Nullable UpsellUiModel UiModel) {
        this.mUiModel = UiModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass write the model's fields even if no other bit is set.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.uiModel);
        // Only schedules the pass, so repeated setter calls before the next frame share a single
        // executeBindings.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The error card receives the same owner, keeping both bindings on one lifecycle.
        errorDialog.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeErrorDialog((UpsellDialogErrorBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeErrorDialog(UpsellDialogErrorBinding ErrorDialog, int fieldId) {
        // Only a whole-binding change (BR._all) sets bit 0x1; any single field id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and resets the bits in one locked step, so a later setter sets its bit afresh and
        // triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UpsellUiModel uiModel = mUiModel;
        // With 0x6 = 0x2 | 0x4, a model change or a full refresh rewrites the views, and an
        // error-card-only change does not. For example, flags 0x1 give 0x1 & 0x6 = 0 and skip the
        // block, while flags 0x6 give 0x6 and run it. With a null model nothing is written and the
        // views keep their content.
        if ((dirtyFlags & 0x6L) != 0 && uiModel != null) {
            TextViewBindingAdapter.setText(this.productNameTop, uiModel.getProductNameTop());
            TextViewBindingAdapter.setText(this.productNameBottom, uiModel.getProductNameBottom());
            TextViewBindingAdapter.setText(this.price, uiModel.getPriceText());
            TextViewBindingAdapter.setText(this.originalPrice, uiModel.getOriginalPriceText());
            TextViewBindingAdapter.setText(this.legalDisclaimer, uiModel.getLegalDisclaimer());
            TextViewBindingAdapter.setText(this.promoInfo, uiModel.getPromoText());
            ImageBinding.setSrc(this.planBackgroundImageView, uiModel.getProductImageUrl());
        }
        // Runs on every pass regardless of the bits, so the error card's pending changes are
        // applied together with the dialog's.
        executeBindingsOn(errorDialog);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): errorDialog
        flag 1 (0x2L): uiModel
        flag 2 (0x4L): null
    flag mapping end*/
}
