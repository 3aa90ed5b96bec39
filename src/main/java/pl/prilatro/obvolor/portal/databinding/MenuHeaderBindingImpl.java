/*
 * Binds the menu_header layout. It gathers fourteen views, passes eleven to the base class, keeps
 * the root and two more TextViews privately, and sets eight localized labels. The constructor maps
 * the views, clears the tags on the views that carried them, and calls invalidateAll, which
 * schedules executeBindings. executeBindings writes the labels only when bit 0x1 is set, and only
 * invalidateAll sets that bit, so only an invalidateAll causes labels to be written again.
 * mDirtyFlags is read and written under the instance lock.
 */
package pl.prilatro.obvolor.portal.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pl.prilatro.obvolor.portal.R;

public class MenuHeaderBindingImpl extends MenuHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These five are found by id and take slots 9 to 13. Slots 1 to 8 hold tagged views and
        // slot 0 the root, which makes 14 slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.signed_in, 9);
        sViewsWithIds.put(R.id.text_user_icon, 10);
        sViewsWithIds.put(R.id.text_header_arrow, 11);
        sViewsWithIds.put(R.id.group_logged_user_options, 12);
        sViewsWithIds.put(R.id.not_signed_in, 13);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView8;

    public MenuHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private MenuHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's alphabetical order, not slot order. Example:
        // textManageProfiles is slot 2, myPlan slot 3 and accountDetails slot 4.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            );
        // Only the tagged views in slots 0 to 8 have their tags cleared; the id-only views in
        // slots 9 to 13 are left untouched.
        this.accountDetails.setTag(null);
        this.addDevice.setTag(null);
        this.billingDetails.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slots 1 and 8 have no public field; they are kept here so executeBindings can label
        // them.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.myOrders.setTag(null);
        this.myPlan.setTag(null);
        this.textManageProfiles.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is the only place bit 0x1 is set, and that bit drives the label pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a flag set during binding survives to the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: right after construction, dirtyFlags is 0x1, so all eight labels are filled
        // from string resources through TextViewBinding.bindTextI18N; a later pass with no
        // invalidateAll finds 0 and changes nothing.
        if ((dirtyFlags & 0x1L) != 0) {
                pl.draribex.foapp.view.mobile.gui.binding.TextViewBinding.bindTextI18N(this.accountDetails, accountDetails.getResources().getString(R.string.side_menu_account_details_button_title));
                pl.draribex.foapp.view.mobile.gui.binding.TextViewBinding.bindTextI18N(this.addDevice, addDevice.getResources().getString(R.string.add_tv_device));
                pl.draribex.foapp.view.mobile.gui.binding.TextViewBinding.bindTextI18N(this.billingDetails, billingDetails.getResources().getString(R.string.billing_details));
                pl.draribex.foapp.view.mobile.gui.binding.TextViewBinding.bindTextI18N(this.mboundView1, mboundView1.getResources().getString(R.string.my_account));
                pl.draribex.foapp.view.mobile.gui.binding.TextViewBinding.bindTextI18N(this.mboundView8, mboundView8.getResources().getString(R.string.click_sign_in));
                pl.draribex.foapp.view.mobile.gui.binding.TextViewBinding.bindTextI18N(this.myOrders, myOrders.getResources().getString(R.string.my_orders));
                pl.draribex.foapp.view.mobile.gui.binding.TextViewBinding.bindTextI18N(this.myPlan, myPlan.getResources().getString(R.string.my_plan));
                pl.draribex.foapp.view.mobile.gui.binding.TextViewBinding.bindTextI18N(this.textManageProfiles, textManageProfiles.getResources().getString(R.string.manage_profiles));
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are held: both arguments are ignored and true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
