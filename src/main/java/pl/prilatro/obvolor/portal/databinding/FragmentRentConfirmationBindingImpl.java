/*
 * Fills the rent confirmation binding from an inflated view tree and hands seven string resources
 * to its TextViews. The public constructor asks mapBindings for a 32-slot array of views. The
 * private constructor casts each slot into the matching parent field, wraps the included loading
 * view in a LoadingBinding, clears tags and calls invalidateAll. executeBindings then takes and
 * clears mDirtyFlags under the object's lock and, when bit 0 is set, sends each string through
 * TextViewBinding.bindTextI18N.
 */
package pl.prilatro.obvolor.portal.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pl.prilatro.obvolor.portal.R;

public class FragmentRentConfirmationBindingImpl extends FragmentRentConfirmationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids listed here take slots 9 to 31. For example, R.id.action goes to slot 31, which the
        // constructor passes as its first argument, so it becomes action. Slots 0 to 8 are absent:
        // they hold the root ScrollView, the content layout and the seven TextViews whose texts
        // are bound.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loading, 9);
        sViewsWithIds.put(R.id.rent_background_image, 10);
        sViewsWithIds.put(R.id.price, 11);
        sViewsWithIds.put(R.id.price_hour_rent, 12);
        sViewsWithIds.put(R.id.close, 13);
        sViewsWithIds.put(R.id.form_start, 14);
        sViewsWithIds.put(R.id.form_end, 15);
        sViewsWithIds.put(R.id.title, 16);
        sViewsWithIds.put(R.id.info_layout, 17);
        sViewsWithIds.put(R.id.crm_error_layout, 18);
        sViewsWithIds.put(R.id.crm_error_message, 19);
        sViewsWithIds.put(R.id.payment_update_btn, 20);
        sViewsWithIds.put(R.id.default_payment_method_layout, 21);
        sViewsWithIds.put(R.id.green_check, 22);
        sViewsWithIds.put(R.id.payment_method_text, 23);
        sViewsWithIds.put(R.id.payment_method_image_one, 24);
        sViewsWithIds.put(R.id.payment_method_image_two, 25);
        sViewsWithIds.put(R.id.rent_description, 26);
        sViewsWithIds.put(R.id.input_et, 27);
        sViewsWithIds.put(R.id.country_code_input_et, 28);
        sViewsWithIds.put(R.id.pin_description, 29);
        sViewsWithIds.put(R.id.cancel, 30);
        sViewsWithIds.put(R.id.action, 31);
    }
    /**
     * Top-level view from slot 0, held here because the parent class has no field for it.
     */
    @NonNull
    private final android.widget.ScrollView rootScrollView;
    /**
     * Slot 1. It is typed as a plain View although the constructor casts it to ConstraintLayout,
     * so ConstraintLayout-only calls need another cast.
     */
    @NonNull
    private final android.view.View contentLayout;

    public FragmentRentConfirmationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 is the array length, one more than the highest slot, 31.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private FragmentRentConfirmationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the parent constructor's argument order. Slot 9 becomes a
        // LoadingBinding only when mapBindings put a view there; otherwise loading is null, as its
        // @Nullable field allows.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.EditText) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.ImageView) bindings[22]
            , null
            , null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.EditText) bindings[27]
            , bindings[9] != null ? LoadingBinding.bind((android.view.View) bindings[9]) : null
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[23]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[3]
            );
        // Clears tags on slots 0 to 8, the same views the id map leaves out.
        this.actionText.setTag(null);
        this.cancelText.setTag(null);
        this.rootScrollView = (android.widget.ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.paymentMethodInfo.setTag(null);
        this.paymentUpdateText.setTag(null);
        this.rentDescriptionPaymentInfo.setTag(null);
        this.rentLabel.setTag(null);
        this.unsuccessfulPaymentErrorText.setTag(null);
        setRootTag(root);
        // Sets the dirty bit so the first executeBindings passes all seven strings on.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // mDirtyFlags starts as all ones, so this reports true even before invalidateAll narrows
        // it to 0x1.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variableId and stores nothing; no field here depends on a variable.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 observed fields registered in the constructor, no change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after invalidateAll the flags read 0x1, so all seven strings are passed on and
        // the flags end at 0. A later call reads 0 and skips them until the next invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {
            pl.draribex.foapp.view.mobile.gui.binding.TextViewBinding.bindTextI18N(this.actionText, this.actionText.getResources().getString(R.string.send));
            pl.draribex.foapp.view.mobile.gui.binding.TextViewBinding.bindTextI18N(this.cancelText, this.cancelText.getResources().getString(R.string.cancel));
            pl.draribex.foapp.view.mobile.gui.binding.TextViewBinding.bindTextI18N(this.paymentMethodInfo, this.paymentMethodInfo.getResources().getString(R.string.default_payment_method));
            pl.draribex.foapp.view.mobile.gui.binding.TextViewBinding.bindTextI18N(this.paymentUpdateText, this.paymentUpdateText.getResources().getString(R.string.crm_error_btn_text));
            pl.draribex.foapp.view.mobile.gui.binding.TextViewBinding.bindTextI18N(this.rentDescriptionPaymentInfo, this.rentDescriptionPaymentInfo.getResources().getString(R.string.rent_description_payment));
            pl.draribex.foapp.view.mobile.gui.binding.TextViewBinding.bindTextI18N(this.rentLabel, this.rentLabel.getResources().getString(R.string.rental));
            pl.draribex.foapp.view.mobile.gui.binding.TextViewBinding.bindTextI18N(this.unsuccessfulPaymentErrorText, this.unsuccessfulPaymentErrorText.getResources().getString(R.string.crm_error_text));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
