/*
 * Fills the password log-in binding: mapBindings walks the inflated tree into 22 slots guided by
 * the include and id tables. The constructor then casts each slot, or wraps it in a nested view
 * binding, before passing them up. executeBindings applies text resources to five labels only
 * after a full invalidation, and binds the included login-links binding on every pass. mDirtyFlags
 * is the state shared by invalidateAll, child-change callbacks and executeBindings, and they read
 * and write it under synchronized(this).
 */
package pl.prilatro.obvolor.portal.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pl.draribex.foapp.view.mobile.gui.binding.TextViewBinding;
import pl.prilatro.obvolor.portal.R;

public class LogInWithPasswordFragmentBindingImpl extends LogInWithPasswordFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 12 is the login-links include inside the slot-1 container; slots 2 to 7 are tagged
        // views found by tag, so they are not listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(1, 
            new String[] {"layout_login_links"},
            new int[] {12},
            new int[] {R.layout.layout_login_links});
        // Views found by resource id fill slots 8 to 11 and 13 to 21; slot 12 is left out because
        // the include table owns it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.email_tab, 8);
        sViewsWithIds.put(R.id.phone_tab, 9);
        sViewsWithIds.put(R.id.phone_input, 10);
        sViewsWithIds.put(R.id.login_error_card, 11);
        sViewsWithIds.put(R.id.separator, 13);
        sViewsWithIds.put(R.id.barrier, 14);
        sViewsWithIds.put(R.id.email_tab_indicator, 15);
        sViewsWithIds.put(R.id.phone_tab_indicator, 16);
        sViewsWithIds.put(R.id.email_edit_text, 17);
        sViewsWithIds.put(R.id.field_invalid_text_view, 18);
        sViewsWithIds.put(R.id.password_edit_text, 19);
        sViewsWithIds.put(R.id.reveal_password_icon, 20);
        sViewsWithIds.put(R.id.separator_bottom, 21);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public LogInWithPasswordFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private LogInWithPasswordFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's field order, not slot order: the barrier comes first from
        // slot 14, then emailEditText from slot 17. Slots 8 to 11 are plain views wrapped by their
        // binding's static bind, or null when absent. Slot 12 is already a binding, so it is only
        // cast.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Barrier) bindings[14]
            , (android.widget.EditText) bindings[17]
            , bindings[8] != null ? pl.prilatro.obvolor.portal.databinding.LayoutLoginUserIdentifierTabBinding.bind((android.view.View) bindings[8]) : null
            , (android.view.View) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , bindings[11] != null ? pl.prilatro.obvolor.portal.databinding.LoginErrorCardBinding.bind((android.view.View) bindings[11]) : null
            , (pl.prilatro.obvolor.portal.databinding.LayoutLoginLinksBinding) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[19]
            , (android.widget.TextView) bindings[5]
            , bindings[10] != null ? pl.prilatro.obvolor.portal.databinding.LayoutPhoneInputBinding.bind((android.view.View) bindings[10]) : null
            , bindings[9] != null ? pl.prilatro.obvolor.portal.databinding.LayoutLoginUserIdentifierTabBinding.bind((android.view.View) bindings[9]) : null
            , (android.view.View) bindings[16]
            , (android.widget.ImageView) bindings[20]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[21]
            );
        // Clears the tags that were used to find the tagged views during mapping.
        this.forgetPasswordTextView.setTag(null);
        this.identifierTextView.setTag(null);
        this.logInButton.setTag(null);
        // Registers this binding as the container of loginLinks, so the child's rebind requests go
        // through this one.
        setContainedBinding(this.loginLinks);
        this.loginMethodTabLayout.setTag(null);
        this.loginWithPasswordTextView.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.passwordTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning replaces any pending 0x1L bit; 0x2L makes the next pass set all five
                // texts, and loginLinks is bound regardless.
                mDirtyFlags = 0x2L;
        }
        loginLinks.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks its own bits first, then the included binding, so a change pending only in
            // loginLinks still counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loginLinks.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        loginLinks.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is loginLinks, matching the count of 1 given to the parent
                // constructor; other ids report no change.
                return onChangeLoginLinks((pl.prilatro.obvolor.portal.databinding.LayoutLoginLinksBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoginLinks(pl.prilatro.obvolor.portal.databinding.LayoutLoginLinksBinding LoginLinks, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Marks the child change; no text binding reads this bit, since the texts
                        // depend only on 0x2L.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step lets changes made during the pass
            // set new bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After invalidateAll the flags are 0x2L, so all five labels are set; a pass with only
        // 0x1L skips them.
        if ((dirtyFlags & 0x2L) != 0) {
            // The forgot-password text goes through the HTML variant of the helper; the other four
            // use the plain variant.
            TextViewBinding.bindHtmlTextI18N(this.forgetPasswordTextView, forgetPasswordTextView.getResources().getString(R.string.forgot_your_password));
            TextViewBinding.bindTextI18N(this.identifierTextView, identifierTextView.getResources().getString(R.string.subscriber_email_address));
            TextViewBinding.bindTextI18N(this.logInButton, logInButton.getResources().getString(R.string.login_credentials_button));
            TextViewBinding.bindTextI18N(this.loginWithPasswordTextView, loginWithPasswordTextView.getResources().getString(R.string.subscriber_log_in_with_password));
            TextViewBinding.bindTextI18N(this.passwordTextView, passwordTextView.getResources().getString(R.string.account_details_password));
        }
        // Called on every pass, whatever the flags.
        executeBindingsOn(loginLinks);
    }
    // dirty flag: 0x1L marks a change in loginLinks, 0x2L requests a full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
