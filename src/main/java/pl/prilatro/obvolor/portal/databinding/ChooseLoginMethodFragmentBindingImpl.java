/*
 * Binds the choose_login_method_fragment layout and drives the nested login-links binding
 * alongside it. The constructor takes five slots from mapBindings, registers the nested binding as
 * contained, and calls invalidateAll. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each forward to loginLinks as well. The nested binding is observed as local
 * field 0, and its change sets bit 0x1. Bit 0x2, set by invalidateAll, makes executeBindings set
 * two localized texts.
 */
package pl.prilatro.obvolor.portal.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import pl.draribex.foapp.view.mobile.gui.binding.TextViewBinding;
import pl.prilatro.obvolor.portal.R;

public class ChooseLoginMethodFragmentBindingImpl extends ChooseLoginMethodFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The size 5 matches the bindings array. setIncludes(0, ...) records that the view at slot
        // 0, the root, contains the layout_login_links include, whose binding goes into slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"layout_login_links"}, new int[]{3}, new int[]{R.layout.layout_login_links});
        sViewsWithIds = new SparseIntArray();
        // The method list goes to slot 4; the two text views in slots 1 and 2 are instead among
        // the views whose tags the constructor clears.
        sViewsWithIds.put(R.id.method_list, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    public ChooseLoginMethodFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ChooseLoginMethodFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 covers the nested loginLinks binding, watched as local field 0.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[2]
                , (LayoutLoginLinksBinding) bindings[3]
                , (RecyclerView) bindings[4]
                , (android.widget.TextView) bindings[1]
        );
        this.chooseLoginMethodTextView.setTag(null);
        // Registers loginLinks as a contained binding of this one, so it is tracked as a child
        // binding.
        setContainedBinding(this.loginLinks);
        this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        this.welcomeTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The nested binding is invalidated too, so a full rebind also reaches the included views.
        loginLinks.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is pending if either this binding or the nested one has dirty state.
        if (loginLinks.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored for any id; the result is true regardless of variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nested binding gets the same lifecycle owner, so both follow the same lifecycle.
        loginLinks.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLoginLinks((LayoutLoginLinksBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLoginLinks(LayoutLoginLinksBinding LoginLinks, int fieldId) {
        // Only field id 0, a change of the whole nested binding, sets bit 0x1; other ids return
        // false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so changes made during this pass
            // schedule a new one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 0x2 sets the texts; a lone 0x1 from the nested binding leaves them alone.
        if ((dirtyFlags & 0x2L) != 0) {
            TextViewBinding.bindTextI18N(this.chooseLoginMethodTextView, this.chooseLoginMethodTextView.getResources().getString(R.string.subscriber_choose_login_method));
            TextViewBinding.bindTextI18N(this.welcomeTextView, this.welcomeTextView.getResources().getString(R.string.subscriber_welcome));
        }
        // Runs on every pass regardless of the flags, so the included layout's pending bindings
        // are executed here.
        executeBindingsOn(loginLinks);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
