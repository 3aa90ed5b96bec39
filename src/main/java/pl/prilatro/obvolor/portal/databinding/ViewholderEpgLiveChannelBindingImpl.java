/*
 * Binds the default live-channel EPG row by mapping the inflated views into the base fields and
 * setting the live indicator's text from a string resource. Construction walks the view tree once
 * through mapBindings, clears the binding tags, records itself on the root and marks the binding
 * dirty through invalidateAll. mDirtyFlags is the shared state: onChangeMyList sets bit 0x1 and
 * invalidateAll sets bit 0x2. executeBindings takes and clears the whole word under the object
 * lock but acts only on 0x2.
 */
package pl.prilatro.obvolor.portal.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pl.prilatro.obvolor.portal.R;

public class ViewholderEpgLiveChannelBindingImpl extends ViewholderEpgLiveChannelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array, so mapped ids start at 2. Slot 0 is the
        // root and slot 1 is the live indicator text; both are found without an id entry. The
        // count of 11 passed to mapBindings has to exceed the highest slot, 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_wrapper, 2);
        sViewsWithIds.put(R.id.logo, 3);
        sViewsWithIds.put(R.id.badgeView, 4);
        sViewsWithIds.put(R.id.content_item, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.since_till, 7);
        sViewsWithIds.put(R.id.progress, 8);
        sViewsWithIds.put(R.id.my_list, 9);
        sViewsWithIds.put(R.id.liveIndicator, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewholderEpgLiveChannelBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ViewholderEpgLiveChannelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // genres receives null because no genres id is mapped for this variant. Only the sw600dp
        // variant fills that field, so code reading genres must allow null here.
        super(bindingComponent, root, 1
            , (pl.prilatro.obvolor.portal.views.BadgeView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.view.View) bindings[2]
            , null
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[3]
            , (pl.prilatro.obvolor.portal.views.AddToMyListButton_) bindings[9]
            , (pl.prilatro.obvolor.portal.views.ProgressBar) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        // The tags that mapBindings used to locate these views are cleared once the views are
        // resolved.
        this.liveIndicatorText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on root so the library can later return it for that view.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x2 and requests the first
        // bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 bit from a myList change is dropped.
                // 0x2 alone already makes executeBindings set the text.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing: any id and value are ignored and true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is handled. Any other id returns false, which reports that nothing
        // needs rebinding.
        switch (localFieldId) {
            case 0 :
                return onChangeMyList((androidx.databinding.ViewDataBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMyList(androidx.databinding.ViewDataBinding MyList, int fieldId) {
        switch (fieldId) {
            // Field id 0 marks the whole observable as changed: it sets bit 0x1 and returns true
            // so the base schedules a rebind. Other field ids return false.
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
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the clear happen in one locked step, so a bit set by another thread
            // lands either in this pass or in the next.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: right after construction the snapshot is 0x2, so the text is bound. After a
        // myList change alone it is 0x1, and 0x1 & 0x2 is 0, so nothing is rebound.
        if ((dirtyFlags & 0x2L) != 0) {
            pl.draribex.foapp.view.mobile.gui.binding.TextViewBinding.bindTextI18N(this.liveIndicatorText, this.liveIndicatorText.getResources().getString(R.string.live_indicator_text));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
