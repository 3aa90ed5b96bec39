/*
 * Fills in the search screen: mapBindings collects seven views, the loading slot is wrapped in a
 * LoadingBinding, and each rebind sets the empty-results text and the search field's query hint
 * from string resources. invalidateAll, hasPendingBindings and executeBindings share one dirty
 * bit, which is guarded by this object's lock. The constructor ends by invalidating, so the texts
 * are written on the first rebind.
 */
package pl.prilatro.obvolor.portal.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pl.prilatro.obvolor.portal.R;

public class SearchBindingImpl extends SearchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The id lookups fill slots 3 to 6; slots 0 to 2 (the root, the search view and the
        // results text) are found without an entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.loading, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.scroll, 5);
        sViewsWithIds.put(R.id.sections, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public SearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the slot count: the three views found without an id plus the four id entries above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // If slot 3 was not found, loading becomes null; otherwise it is wrapped with
        // LoadingBinding.bind.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , bindings[3] != null ? LoadingBinding.bind((android.view.View) bindings[3]) : null
            , (android.widget.ScrollView) bindings[5]
            , (android.widget.SearchView) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        // These three views were found through their tags, which are cleared once the views are
        // stored.
        this.contentDescriptionText.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.search.setTag(null);
        setRootTag(root);
        // Sets the dirty bit so that the first rebind writes both texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, so it covers both texts.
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
        // No variables exist; every id returns true and the value is ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared in one locked step, so an invalidation that races
            // with this pass leads to another pass rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both strings depend on bit 0: the results text goes through
        // TextViewBinding.bindTextI18N, and the hint goes through
        // SearchViewBinding.bindQueryHintI18N.
        if ((dirtyFlags & 0x1L) != 0) {

            // read contentDescriptionText.getResources().getString(R.string.no_search_results)
            pl.draribex.foapp.view.mobile.gui.binding.TextViewBinding.bindTextI18N(this.contentDescriptionText, contentDescriptionText.getResources().getString(R.string.no_search_results));
            // read search.getResources().getString(R.string.cd_search)
            pl.draribex.foapp.view.mobile.gui.binding.SearchViewBinding.bindQueryHintI18N(this.search, search.getResources().getString(R.string.cd_search));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
