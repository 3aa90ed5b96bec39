/*
 * Binds the favourites layout, whose only expression sets the home button's text from the
 * menu_title_home string. The constructor maps six view slots, wraps the loading view in its own
 * binding and schedules a first pass through invalidateAll. There are no variables and no observed
 * fields. The single dirty bit 0x1 is set only by invalidateAll and cleared by executeBindings,
 * which reapplies the text when the bit was set.
 */
package pl.prilatro.obvolor.portal.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pl.prilatro.obvolor.portal.R;

public class FragmentFavouritesBindingImpl extends FragmentFavouritesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no includes. Four views are found by id, while the root (slot 0) and the home
        // button (slot 1) have no entry in sViewsWithIds.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(pl.prilatro.obvolor.portal.R.id.loading, 2);
        sViewsWithIds.put(pl.prilatro.obvolor.portal.R.id.scroll, 3);
        sViewsWithIds.put(pl.prilatro.obvolor.portal.R.id.sections, 4);
        sViewsWithIds.put(pl.prilatro.obvolor.portal.R.id.no_liked_items, 5);
    }

    public FragmentFavouritesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentFavouritesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false. The loading binding is built only when its view exists; otherwise null is
        // passed.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (bindings[2] != null) ? pl.prilatro.obvolor.portal.databinding.LoadingBinding.bind((android.view.View) bindings[2]) : null
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ScrollView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            );
        // Tags on the two views without id entries are cleared after mapping.
        this.goHomeButton.setTag(null);
        this.relativeLayout3.setTag(null);
        setRootTag(root);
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
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
            // Reading and clearing under the lock means an invalidateAll during this pass sets 0x1
            // again and requests another pass, so the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String homeTitleText = null;

        // With dirtyFlags 0x1, the string is resolved from the button's own resources and passed
        // to TextViewBinding.bindTextI18N; with 0, nothing happens.
        if ((dirtyFlags & 0x1L) != 0) {
                homeTitleText = goHomeButton.getResources().getString(R.string.menu_title_home);
        }
        if ((dirtyFlags & 0x1L) != 0) {

            pl.draribex.foapp.view.mobile.gui.binding.TextViewBinding.bindTextI18N(this.goHomeButton, homeTitleText);
        }
    }
    /**
     * Starts fully dirty; the constructor's invalidateAll narrows this to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
