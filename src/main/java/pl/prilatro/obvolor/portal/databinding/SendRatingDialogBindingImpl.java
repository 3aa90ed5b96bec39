/*
 * Implements the send_rating_dialog binding. It maps the layout's views into the inherited fields
 * and, on a rebinding pass, sets the rateIt text from the rate_this string resource. There are no
 * variables or observed fields, so the only dirty bit comes from invalidateAll. The text is
 * therefore rewritten only on the first pass after construction or after a later invalidateAll
 * call.
 */
package pl.prilatro.obvolor.portal.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pl.draribex.foapp.view.mobile.gui.binding.TextViewBinding;
import pl.prilatro.obvolor.portal.R;

public class SendRatingDialogBindingImpl extends SendRatingDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dividerLine, 2);
        sViewsWithIds.put(R.id.overallRating, 3);
        sViewsWithIds.put(R.id.ratingBar, 4);
        sViewsWithIds.put(R.id.ratingGroup, 5);
        // Slots 2 to 6 are filled by id. Slot 0 (the root FrameLayout) and slot 1 (rateIt) come
        // from the views' binding tags, which the constructor then clears.
        sViewsWithIds.put(R.id.ratingProgress, 6);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public SendRatingDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SendRatingDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because no observable field is tracked, which matches onFieldChange
        // returning false for every input.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (pl.prilatro.obvolor.portal.views.AllTouchNotifyingSimpleRatingView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ProgressBar) bindings[6]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rateIt.setTag(null);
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
            // Reports success for any id without storing the value; this class declares no
            // variable to set.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets bit 0x1, so the text is applied once per invalidation. The
        // string is read through the rateIt view's own resources.
        if ((dirtyFlags & 0x1L) != 0) {
            TextViewBinding.bindTextI18N(this.rateIt, this.rateIt.getResources().getString(R.string.rate_this));
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
