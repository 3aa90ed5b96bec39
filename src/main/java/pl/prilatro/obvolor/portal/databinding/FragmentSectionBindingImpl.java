/*
 * Concrete binding for the section layout: it maps the layout's views into an 8-slot array,
 * assigns them to the parent's fields and fills one text view with a localized string. Slots 2 to
 * 7 are found by view id through sViewsWithIds. Slots 0 and 1 are the root ConstraintLayout and
 * viewAllText, which carry binding tags. A single dirty bit, guarded by synchronized(this), links
 * invalidateAll, hasPendingBindings and executeBindings.
 */
package pl.prilatro.obvolor.portal.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pl.draribex.foapp.view.mobile.gui.binding.TextViewBinding;
import pl.prilatro.obvolor.portal.R;

public class FragmentSectionBindingImpl extends FragmentSectionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // This layout has no includes, so no include table is passed to mapBindings.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.badgeView, 3);
        sViewsWithIds.put(R.id.sectionTitle, 4);
        sViewsWithIds.put(R.id.view_all_separator, 5);
        sViewsWithIds.put(R.id.viewAllGroup, 6);
        sViewsWithIds.put(R.id.products, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is one more than the highest slot, 7, which holds the products list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are tracked, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (pl.prilatro.obvolor.portal.views.BadgeView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Both tagged views lose their binding tags once they are stored in fields.
        this.viewAllText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, and setting it makes the next executeBindings set the
                // view-all text.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings has consumed the flag, including before the first bind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is reported as set, but nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy-and-clear under the lock means a rebind requested while binding runs sets the
            // bit again for a later pass. For example, 0x1 is read, the field becomes 0 and the
            // text is bound. An immediate second call reads 0 and skips the text.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // The string is read from viewAllText's own resources and applied through
            // TextViewBinding.bindTextI18N.
            TextViewBinding.bindTextI18N(this.viewAllText, this.viewAllText.getResources().getString(R.string.view_all));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
