/*
 * Shows a Product's title in the rounded banner item. setItem or setVariable stores the product,
 * sets dirty bit 0x1, notifies property 6 and requests a rebind. invalidateAll instead sets bit
 * 0x2. executeBindings takes both bits under the lock, reads the title from the stored item if
 * there is one and passes it to TextViewBindingAdapter.setText. The image view is only exposed to
 * callers and never written here.
 */
package pl.prilatro.obvolor.portal.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.models.Product;

public class BannerRoundItemBindingImpl extends BannerRoundItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the image view is found by id (slot 2); slot 0, the root, and slot 1, the text
        // view, come from the layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.roundedBannerImageView, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public BannerRoundItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots cover indexes 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BannerRoundItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (carbon.widget.ImageView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.roundedBannerTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full invalidation; it replaces any pending 0x1, which is harmless
                // because executeBindings rebinds the title on either bit.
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
        boolean variableSet = true;
        // 6 is the id for item; any other id returns false so the caller knows the variable was
        // not accepted. A non-Product value throws a ClassCastException on the cast.
        if (6 == variableId) {
            setItem((Product) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable Product Item) {
        // The field is stored before the bit is set, so a pass that sees the bit also sees the new
        // item.
        this.mItem = Item;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll instead of overwriting it.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 6 and then schedules executeBindings.
        notifyPropertyChanged(6);
        super.requestRebind();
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
        // itemTitle stays null when no item is set, and that null is passed on to setText.
        java.lang.String itemTitle = null;
        // The field is read once into a local, so the whole pass uses one product even if setItem
        // runs at the same time.
        pl.prilatro.obvolor.portal.models.Product item = mItem;

        // The mask 0x3 covers both bits: after setItem alone the flags are 0x1, and 0x1 & 0x3 = 1;
        // after invalidateAll they are 0x2, and 0x2 & 0x3 = 2. Either way the title is read again.
        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                        // read item.title
                        itemTitle = item.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // Applies the title, or null, to the text view whenever either bit was set.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.roundedBannerTextView, itemTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
