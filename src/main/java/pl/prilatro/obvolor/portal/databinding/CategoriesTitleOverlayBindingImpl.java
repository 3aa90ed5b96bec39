/*
 * Binds the categories title overlay layout to its views and fills two of them with fixed text.
 * The constructor has mapBindings fill a 14-slot array from the root view. Slots 3 to 13 come from
 * the ID table below, and slots 0 to 2 are the three views whose tags the constructor clears
 * afterwards. The layout has no variables, so the only dirty bit is 0x1, which invalidateAll sets.
 * executeBindings consumes that bit to load two string resources into the title and arrow views
 * through TextViewBinding.bindTextI18N.
 */
package pl.prilatro.obvolor.portal.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pl.prilatro.obvolor.portal.R;

public class CategoriesTitleOverlayBindingImpl extends CategoriesTitleOverlayBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view ID to its slot in the bindings array; the highest slot here is
        // 13, so the array passed from the constructor needs at least 14 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.overlay_background, 3);
        sViewsWithIds.put(R.id.blur_panel, 4);
        sViewsWithIds.put(R.id.left_toolbar_inset_space, 5);
        sViewsWithIds.put(R.id.right_toolbar_inset_space, 6);
        sViewsWithIds.put(R.id.toolbar_title_guideline, 7);
        sViewsWithIds.put(R.id.toolbar_title_guideline_end, 8);
        sViewsWithIds.put(R.id.toolbar_title, 9);
        sViewsWithIds.put(R.id.title_categories_separator, 10);
        sViewsWithIds.put(R.id.categories, 11);
        sViewsWithIds.put(R.id.bottom_margin, 12);
        sViewsWithIds.put(R.id.category_selector_group, 13);
    }

    public CategoriesTitleOverlayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the slot count and must be one more than the highest slot, 13; a smaller count
        // would leave the last lookup outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private CategoriesTitleOverlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, of which this layout has none. The casts
        // follow the parent constructor's parameter order, not slot order, so slot 4 (blur_panel)
        // is passed first and slot 0 (the root) fifth.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (android.widget.Space) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Space) bindings[5]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.Space) bindings[6]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            );
        // These three views fill slots 0 to 2, which are not in the ID table; their tags are reset
        // to null once the array is built.
        this.categoriesTitle.setTag(null);
        this.categoriesTitleLayout.setTag(null);
        this.expandArrow.setTag(null);
        setRootTag(root);
        // Scheduling the first bind here sets both texts without the caller doing anything after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write from interleaving with the read-and-clear in executeBindings.
        synchronized(this) {
                // Plain assignment is enough because 0x1 is the only flag this binding defines.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones start value before the
            // first invalidateAll.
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
        // No observable fields are registered, so an outside change never marks this binding
        // dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under one lock means an invalidateAll that arrives during
            // binding sets the flag again and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets bit 0x1. The texts come from constant resources, so they are
        // applied once per invalidation.
        if ((dirtyFlags & 0x1L) != 0) {
            pl.draribex.foapp.view.mobile.gui.binding.TextViewBinding.bindTextI18N(this.categoriesTitle, this.categoriesTitle.getResources().getString(R.string.categories_title_overlay_genre));
            pl.draribex.foapp.view.mobile.gui.binding.TextViewBinding.bindTextI18N(this.expandArrow, this.expandArrow.getResources().getString(R.string.expand_arrow_character));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
