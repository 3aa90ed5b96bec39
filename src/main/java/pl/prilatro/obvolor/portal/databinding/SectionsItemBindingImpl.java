/*
 * Implements the sections_item binding: it locates the cover, title and image views once, then
 * turns setItem calls into a dirty bit. executeBindings later consumes that bit to write the
 * product title into the title view. mDirtyFlags, guarded by synchronized(this), is the state the
 * setters, the change callback and executeBindings share. Setters only mark bits and request a
 * rebind, and executeBindings then applies them.
 */
package pl.prilatro.obvolor.portal.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import pl.prilatro.obvolor.portal.R;

public class SectionsItemBindingImpl extends SectionsItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only image is located by id, into slot 2. Slots 0 and 1 (cover and title) are filled by
        // mapBindings from the views' own binding tags, which the constructor clears afterwards.
        sViewsWithIds.put(R.id.image, 2);
    }

    public SectionsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SectionsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (pl.prilatro.obvolor.portal.views.FixedRelativeLayout_) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (carbon.widget.TextView) bindings[1]
            );
        this.cover.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones initial value with the single
                // bit 0x4. Because executeBindings tests 0x6, the first pass writes the title even
                // if setItem is never called.
                mDirtyFlags = 0x4L;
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
        // 6 is the id under which the item is accepted, the same id setItem reports through
        // notifyPropertyChanged. Any other id leaves the binding unchanged and returns false.
        if (6 == variableId) {
            setItem((pl.prilatro.obvolor.portal.models.Product) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable pl.prilatro.obvolor.portal.models.Product Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCover((androidx.databinding.ViewDataBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCover(androidx.databinding.ViewDataBinding CoverItem, int fieldId) {
        switch (fieldId) {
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
            // Snapshots and clears the flags under the lock, so a setter that runs during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // local copy of the bound item
        pl.prilatro.obvolor.portal.models.Product Item = mItem;
        java.lang.String getItemTitle = null;

        // Mask 0x6 covers the item bit 0x2 and the invalidate bit 0x4 but not the cover bit 0x1.
        // After setItem, 0x2 & 0x6 = 0x2, so the title is read and written; a cover change alone
        // leaves it as it is.
        if ((dirtyFlags & 0x6L) != 0) {



                if (Item != null) {
                    // read item.title
                    getItemTitle = Item.getTitle();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.title, getItemTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cover
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
