/*
 * Binds a SeasonTabItem to the layout's root TextView, showing the string from the item's
 * createSeasonTitleAndNumber. setItem sets dirty bit 0x1 and invalidateAll sets 0x2.
 * executeBindings snapshots and clears the mask under the lock, and when either bit is set it
 * recomputes the text and writes it to the view. A null item writes null text.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.series.renderer.item.SeasonTabItem;

public class SeasonItemTabBindingImpl extends SeasonItemTabBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The layout has no id-only views, so mapBindings needs only the root slot.
        sViewsWithIds = null;
    }
    /**
     * The root view, cast to a TextView, and the only view this binding writes to.
     */
    private final android.widget.TextView mboundView0;

    public SeasonItemTabBindingImpl(DataBindingComponent bindingComponent, View root) {
        // A single binding slot, index 0, holds the root TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private SeasonItemTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first pass writes the text even before any item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; either bit triggers the same work in executeBindings,
                // so dropping 0x1 has no effect.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the item variable is accepted; other ids return false.
        if (pl.draribex.foapp.view.mobile.BR.item == variableId) {
            setItem((SeasonTabItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(SeasonTabItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // The dirty bit is set under the same lock executeBindings uses to take the mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(pl.draribex.foapp.view.mobile.BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable local fields, so field changes never cause a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the mask together lets a concurrent setItem set a new bit and
            // cause another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        pl.draribex.foapp.view.mobile.gui.screen.playback.ott.series.renderer.item.SeasonTabItem item = mItem;
        java.lang.String itemCreateSeasonTitleAndNumber = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // The text is derived only when an item is present; otherwise it stays null.
                if (item != null) {
                    // read item.createSeasonTitleAndNumber()
                    itemCreateSeasonTitleAndNumber = item.createSeasonTitleAndNumber();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs on either bit, so a full refresh with no item also writes null text to the
            // view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, itemCreateSeasonTitleAndNumber);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
