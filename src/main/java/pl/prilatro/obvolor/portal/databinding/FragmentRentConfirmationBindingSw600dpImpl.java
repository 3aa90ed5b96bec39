/*
 * Builds the view binding for one layout and fills seven of its text views with localized strings.
 * The public constructor calls mapBindings to collect the layout's views into a 34-slot array. The
 * private constructor casts each slot into the parent class's fields, clears the binding tags and
 * requests a first bind. A single dirty bit drives text binding and is shared by invalidateAll,
 * hasPendingBindings and executeBindings. All three read or write it inside synchronized(this), so
 * a rebind requested from another thread is not lost while executeBindings is reading it.
 */
package pl.prilatro.obvolor.portal.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pl.draribex.foapp.view.mobile.gui.binding.TextViewBinding;
import pl.prilatro.obvolor.portal.R;

public class FragmentRentConfirmationBindingSw600dpImpl extends FragmentRentConfirmationBinding  {

    /**
     * The layout declares no included layouts, so this stays null and mapBindings gets no include
     * table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array, and slots 9 to 33 are filled through this
        // table. Slots 0 to 8 come from the nine views that carry binding tags: the two root
        // containers and the seven text views whose tags are cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loading, 9);
        sViewsWithIds.put(R.id.rent_background_image, 10);
        sViewsWithIds.put(R.id.price, 11);
        sViewsWithIds.put(R.id.price_hour_rent, 12);
        sViewsWithIds.put(R.id.close, 13);
        sViewsWithIds.put(R.id.image_view_start, 14);
        sViewsWithIds.put(R.id.image_view_end, 15);
        sViewsWithIds.put(R.id.form_start, 16);
        sViewsWithIds.put(R.id.form_end, 17);
        sViewsWithIds.put(R.id.title, 18);
        sViewsWithIds.put(R.id.info_layout, 19);
        sViewsWithIds.put(R.id.crm_error_layout, 20);
        sViewsWithIds.put(R.id.crm_error_message, 21);
        sViewsWithIds.put(R.id.payment_update_btn, 22);
        sViewsWithIds.put(R.id.default_payment_method_layout, 23);
        sViewsWithIds.put(R.id.green_check, 24);
        sViewsWithIds.put(R.id.payment_method_text, 25);
        sViewsWithIds.put(R.id.payment_method_image_one, 26);
        sViewsWithIds.put(R.id.payment_method_image_two, 27);
        sViewsWithIds.put(R.id.rent_description, 28);
        sViewsWithIds.put(R.id.input_et, 29);
        sViewsWithIds.put(R.id.country_code_input_et, 30);
        sViewsWithIds.put(R.id.pin_description, 31);
        sViewsWithIds.put(R.id.cancel, 32);
        sViewsWithIds.put(R.id.action, 33);
    }
    // views
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public FragmentRentConfirmationBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 34 is one more than the highest slot, 33, that the id table uses.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private FragmentRentConfirmationBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which matches onFieldChange tracking none.
        // The included loading view in slot 9 is wrapped in LoadingBinding only when it is
        // present, so the parent may receive null for it.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.EditText) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.EditText) bindings[29]
            , (bindings[9] != null) ? LoadingBinding.bind((View) bindings[9]) : null
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[25]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[3]
            );
        // Each view that was located by its binding tag has that tag cleared once it is stored in
        // a field.
        this.actionText.setTag(null);
        this.cancelText.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.paymentMethodInfo.setTag(null);
        this.paymentUpdateText.setTag(null);
        this.rentDescriptionPaymentInfo.setTag(null);
        this.rentLabel.setTag(null);
        this.unsuccessfulPaymentErrorText.setTag(null);
        // Stores this binding on the root view so it can later be found from that view.
        setRootTag(root);
        // Sets the dirty bit so the first executeBindings pass fills all seven texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites rather than ORs the flags, because only bit 0 is in use and 0x1 therefore
        // marks everything dirty. During construction this replaces the field's initial all-ones
        // value.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings to run later instead of binding immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a bind is still due, including the all-ones initial value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variable id and stores nothing, since executeBindings reads no
        // variable.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable field is registered and so nothing here can trigger
        // a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a rebind requested during binding
        // sets a fresh bit for the next pass. For example, flags 0x1 are copied and the field
        // becomes 0, so bit 0 is set and the texts are bound. A second call then copies 0 and
        // binds nothing.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Each string is loaded from the target view's own resources and passed through
            // TextViewBinding.bindTextI18N. These are fixed resources, so the texts are set again
            // only after invalidateAll is called.
            TextViewBinding.bindTextI18N(this.actionText, this.actionText.getResources().getString(R.string.send));
            TextViewBinding.bindTextI18N(this.cancelText, this.cancelText.getResources().getString(R.string.cancel));
            TextViewBinding.bindTextI18N(this.paymentMethodInfo, this.paymentMethodInfo.getResources().getString(R.string.default_payment_method));
            TextViewBinding.bindTextI18N(this.paymentUpdateText, this.paymentUpdateText.getResources().getString(R.string.crm_error_btn_text));
            TextViewBinding.bindTextI18N(this.rentDescriptionPaymentInfo, this.rentDescriptionPaymentInfo.getResources().getString(R.string.rent_description_payment));
            TextViewBinding.bindTextI18N(this.rentLabel, this.rentLabel.getResources().getString(R.string.rental));
            TextViewBinding.bindTextI18N(this.unsuccessfulPaymentErrorText, this.unsuccessfulPaymentErrorText.getResources().getString(R.string.crm_error_text));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
