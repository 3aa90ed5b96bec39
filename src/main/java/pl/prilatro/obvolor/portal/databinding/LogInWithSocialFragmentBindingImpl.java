/*
 * Binds the social log-in screen: a root ConstraintLayout, two MaterialButtons, a TextView, a
 * separator view, an optional error card and an included links layout. The public constructor has
 * mapBindings gather the views into seven slots. The private constructor hands those slots to the
 * base class, links the included binding and calls invalidateAll, which schedules executeBindings.
 * That pass sets three localized labels and then runs the included binding's own pending work.
 * mDirtyFlags is the state these methods share, and it is read and written only under the instance
 * lock.
 */
package pl.prilatro.obvolor.portal.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pl.prilatro.obvolor.portal.R;

public class LogInWithSocialFragmentBindingImpl extends LogInWithSocialFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 7 to match the slots given to mapBindings; the include inside the root, group 0,
        // lands in slot 5 and is bound with layout_login_links.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_login_links"},
            new int[] {5},
            new int[] {R.layout.layout_login_links});
        // Views found by id rather than by tag: the error card goes to slot 4 and the separator to
        // slot 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.login_error_card, 4);
        sViewsWithIds.put(R.id.separator, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LogInWithSocialFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LogInWithSocialFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves local field 0 for loginLinks. Slot 4 is wrapped with
        // LoginErrorCardBinding.bind only when it is present, so a layout without the card leaves
        // that field null instead of failing.
        super(bindingComponent, root, 1
            , bindings[4] != null ? pl.prilatro.obvolor.portal.databinding.LoginErrorCardBinding.bind((android.view.View) bindings[4]) : null
            , (pl.prilatro.obvolor.portal.databinding.LayoutLoginLinksBinding) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[6]
            );
        // Makes this binding the container of loginLinks, so the included binding's rebind
        // requests are forwarded here.
        setContainedBinding(this.loginLinks);
        this.loginWithFacebookButton.setTag(null);
        this.loginWithGoogleButton.setTag(null);
        this.loginWithPartnersAccountTextView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2, so the first executeBindings sets the
        // labels.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated before requestRebind, so the one scheduled pass also finds the
        // included layout dirty.
        loginLinks.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoginLinks((pl.prilatro.obvolor.portal.databinding.LayoutLoginLinksBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoginLinks(pl.prilatro.obvolor.portal.databinding.LayoutLoginLinksBinding LoginLinks, int fieldId) {
        // Field id 0 stands for the whole included binding. Bit 0x1 makes hasPendingBindings true,
        // though executeBindings does not test it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a flag raised while binding runs is kept for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
                // Example: after invalidateAll, dirtyFlags is 0x2, so 0x2 & 0x2 is nonzero and all
                // three labels are set; with only 0x1 set, they stay as they were.
                pl.draribex.foapp.view.mobile.gui.binding.TextViewBinding.bindTextI18N(this.loginWithFacebookButton, loginWithFacebookButton.getResources().getString(R.string.auth_button_facebook));
                pl.draribex.foapp.view.mobile.gui.binding.TextViewBinding.bindTextI18N(this.loginWithGoogleButton, loginWithGoogleButton.getResources().getString(R.string.auth_button_google));
                pl.draribex.foapp.view.mobile.gui.binding.TextViewBinding.bindTextI18N(this.loginWithPartnersAccountTextView, loginWithPartnersAccountTextView.getResources().getString(R.string.subscriber_log_in_with_social));
        }
        // Runs whatever the flags, so pending work in the included layout is done in this pass.
        executeBindingsOn(loginLinks);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loginLinks
        flag 1 (0x2L): null
    flag mapping end*/
}
