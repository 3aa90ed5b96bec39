/*
 * Fills the partners log-in binding in three steps. mapBindings walks the inflated tree into seven
 * slots using the static include and id tables, and the constructor casts or wraps those slots
 * into fields. executeBindings later sets the title text and drives the included login-links
 * binding. mDirtyFlags, read and written under synchronized(this), is the state they share:
 * invalidateAll and child-change callbacks set bits, and executeBindings snapshots and clears
 * them. invalidateAll comes last in the constructor, so the first pass runs with every field
 * assigned.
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

public class LogInWithPartnersFragmentBindingImpl extends LogInWithPartnersFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 4 holds the login-links include found inside the container in slot 1; slots 0 to 2
        // are the two containers and the tagged title text.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"layout_login_links"},
            new int[] {4},
            new int[] {R.layout.layout_login_links});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.login_error_card, 3);
        sViewsWithIds.put(R.id.separator, 5);
        sViewsWithIds.put(R.id.partners_list, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public LogInWithPartnersFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LogInWithPartnersFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 becomes a LoginErrorCardBinding, or null when that view is absent; slot 4 already
        // holds a binding built by mapBindings for the include, so it is only cast.
        super(bindingComponent, root, 1
            , bindings[3] != null ? pl.prilatro.obvolor.portal.databinding.LoginErrorCardBinding.bind((android.view.View) bindings[3]) : null
            , (pl.prilatro.obvolor.portal.databinding.LayoutLoginLinksBinding) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.view.View) bindings[5]
            );
        // Makes this binding the container of loginLinks, so the child's rebind requests are
        // routed through this one.
        setContainedBinding(this.loginLinks);
        // Clears the tag that was used to find this view while mapping.
        this.loginWithPartnersAccountTextView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning drops any pending 0x1L bit; loginLinks is bound on every pass anyway.
                mDirtyFlags = 0x2L;
        }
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
        // Forwarded so the included binding observes with the same lifecycle owner.
        loginLinks.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included loginLinks binding; any other id reports no
                // change.
                return onChangeLoginLinks((pl.prilatro.obvolor.portal.databinding.LayoutLoginLinksBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoginLinks(pl.prilatro.obvolor.portal.databinding.LayoutLoginLinksBinding LoginLinks, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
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
            // Snapshot and clear under the lock, so a change arriving mid-pass sets fresh bits for
            // a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full invalidation sets the text. With flags of 0x1L alone, 0x1L & 0x2L is 0 and
        // the text is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            TextViewBinding.bindTextI18N(this.loginWithPartnersAccountTextView, loginWithPartnersAccountTextView.getResources().getString(R.string.subscriber_log_in_with_partners));
        }
        executeBindingsOn(loginLinks);
    }
    // dirty flag: 0x1L marks a change in loginLinks, 0x2L requests a full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
