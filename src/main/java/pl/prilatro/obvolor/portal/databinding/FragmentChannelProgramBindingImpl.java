/*
 * Binds the channel program layout: it resolves ten slots and wraps the included placeholder in
 * its own binding. It passes eight views to the base class. It keeps two private text views for
 * the empty-EPG message. Observed field 0 (myList) can set dirty bit 0x1 through onFieldChange and
 * onChangeMyList. invalidateAll sets 0x2. executeBindings clears both bits under the lock but acts
 * only on 0x2, writing the no_epg and no_epg_info strings. The texts of the other views are not
 * touched here.
 */
package pl.prilatro.obvolor.portal.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pl.prilatro.obvolor.portal.BR;
import pl.prilatro.obvolor.portal.R;

public class FragmentChannelProgramBindingImpl extends FragmentChannelProgramBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 3 holds the root view of the included placeholder layout, later wrapped by
        // TvplayProgressPlaceholderBinding.bind.
        sViewsWithIds.put(R.id.main_placeholder, 3);
        sViewsWithIds.put(R.id.logo_frame, 4);
        sViewsWithIds.put(R.id.logo, 5);
        sViewsWithIds.put(R.id.badgeView, 6);
        sViewsWithIds.put(R.id.my_list, 7);
        sViewsWithIds.put(R.id.recyclerView, 8);
        // Slots 3 to 9 come from this table and slots 0 to 2 from view tags, which gives the array
        // size of 10 below.
        sViewsWithIds.put(R.id.no_data, 9);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public FragmentChannelProgramBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 entries: slot 0 is the RelativeLayout root, slots 1 and 2 are the text views, and 3
        // to 9 are as mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentChannelProgramBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observed-field slot 0, which onFieldChange routes to
        // onChangeMyList.
        super(bindingComponent, root, 1
            , (pl.prilatro.obvolor.portal.views.BadgeView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (bindings[3] != null) ? pl.prilatro.obvolor.portal.databinding.TvplayProgressPlaceholderBinding.bind((android.view.View) bindings[3]) : null
            , (pl.prilatro.obvolor.portal.views.AddToMyListButton_) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            );
        // mainContainer is slot 0, the root, so its tag is cleared like the other tagged views.
        this.mainContainer.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Sets 0x2 and requests a rebind so the empty-EPG texts are written.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the text bit 0x2; the myList bit 0x1 is left clear.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero covers both bits and the initial all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is reported as set; no variable is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the only observed slot; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeMyList((androidx.databinding.ViewDataBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMyList(androidx.databinding.ViewDataBinding MyList, int fieldId) {
        switch (fieldId) {
            // BR._all is the only change id handled; any other fieldId leaves the flags unchanged
            // and returns false.
            case BR._all: {
                synchronized(this) {
                        // ORed rather than assigned, so a pending 0x2 from invalidateAll survives.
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
            // Copying and zeroing under the lock keeps bits set during binding for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after invalidateAll, flags are 0x2, so both texts are written; with flags 0x1
        // alone from onChangeMyList, 0x1 & 0x2 is 0 and nothing is written, but the bit is still
        // cleared.
        if ((dirtyFlags & 0x2L) != 0) {

            // mboundView1 gets the no_epg string and mboundView2 the no_epg_info string, each from
            // its own view's resources.
            pl.draribex.foapp.view.mobile.gui.binding.TextViewBinding.bindTextI18N(this.mboundView1, this.mboundView1.getResources().getString(R.string.no_epg));
            pl.draribex.foapp.view.mobile.gui.binding.TextViewBinding.bindTextI18N(this.mboundView2, this.mboundView2.getResources().getString(R.string.no_epg_info));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): myList
        flag 1 (0x2L): null
    flag mapping end*/
}
