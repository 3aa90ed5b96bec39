/*
 * Binds the sw600dp variant of the live-channel EPG row. Its view map includes a genres view and
 * orders the slots differently from the default binding. Otherwise it follows the same sequence:
 * mapBindings resolves views into a 12-slot array, and the constructor passes them up, clears
 * tags, registers on the root and calls invalidateAll. Bits in mDirtyFlags link the callbacks: 0x1
 * comes from a myList field change and 0x2 from invalidation. executeBindings consumes both but
 * applies only 0x2, by setting the live indicator text.
 */
package pl.prilatro.obvolor.portal.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pl.prilatro.obvolor.portal.R;

public class ViewholderEpgLiveChannelBindingSw600dpImpl extends ViewholderEpgLiveChannelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 11 come from this map, with my_list at 2 and genres at 9. Slot 0 is the root
        // and slot 1 the live indicator text. The count of 12 in the constructor covers slot 11.
        sViewsWithIds.put(R.id.my_list, 2);
        sViewsWithIds.put(R.id.content_wrapper, 3);
        sViewsWithIds.put(R.id.logo, 4);
        sViewsWithIds.put(R.id.badgeView, 5);
        sViewsWithIds.put(R.id.content_item, 6);
        sViewsWithIds.put(R.id.since_till, 7);
        sViewsWithIds.put(R.id.title, 8);
        sViewsWithIds.put(R.id.genres, 9);
        sViewsWithIds.put(R.id.progress, 10);
        sViewsWithIds.put(R.id.liveIndicator, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewholderEpgLiveChannelBindingSw600dpImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ViewholderEpgLiveChannelBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each base field takes a mapped slot here, genres included from slot 9.
        super(bindingComponent, root, 1
            , (pl.prilatro.obvolor.portal.views.BadgeView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[4]
            , (pl.prilatro.obvolor.portal.views.AddToMyListButton_) bindings[2]
            , (pl.prilatro.obvolor.portal.views.ProgressBar) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // Tags used by mapBindings to find these views are removed now that the views are held in
        // fields.
        this.liveIndicatorText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 and asks for a rebind, so the first
        // executeBindings sets the text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites every bit. Only 0x2 matters to executeBindings, so nothing it acts on
                // is lost.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings, and again after any
            // myList field change, even though that change rebinds nothing.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores both arguments and reports true for every variable id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 routes to onChangeMyList; any other local field id reports no
                // change.
                return onChangeMyList((androidx.databinding.ViewDataBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMyList(androidx.databinding.ViewDataBinding MyList, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets bit 0x1 under the lock and reports a change. Other field ids leave
            // the flags alone.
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
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing under the same lock keeps a concurrently set bit from being
            // lost.
            mDirtyFlags = 0;
        }
        // Worked case: a snapshot of 0x3 (invalidated plus a myList change) has bit 0x2 set. The
        // live_indicator_text string is therefore passed to the text binding adapter once, and bit
        // 0x1 has no effect.
        if ((dirtyFlags & 0x2L) != 0) {
            pl.draribex.foapp.view.mobile.gui.binding.TextViewBinding.bindTextI18N(this.liveIndicatorText, this.liveIndicatorText.getResources().getString(R.string.live_indicator_text));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
