/*
 * Turns the banner layout into nine typed views for BannerBinding and fills two text views with
 * localized strings. The constructor maps 11 slots: eight views found by id at indexes 3 to 10,
 * and slots 0 to 2 taken from the layout. It keeps the root and one text view as private fields,
 * clears tags, registers on the root and invalidates. executeBindings consumes the single dirty
 * bit and sends the two resource strings through TextViewBinding.bindTextI18N. Since no variable
 * is bound, nothing but invalidateAll makes them run again.
 */
package pl.prilatro.obvolor.portal.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import carbon.widget.ImageView;
import carbon.widget.ProgressBar;

import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.views.BadgeView;

public class BannerBindingImpl extends BannerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 3 to 10 are the views reachable by id; slot 0 is the root, slot 1 is mboundView1
        // and slot 2 is buttonText, which mapBindings fills from the layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 3);
        sViewsWithIds.put(R.id.image_cover, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.badge_view, 6);
        sViewsWithIds.put(R.id.description, 7);
        sViewsWithIds.put(R.id.separator, 8);
        sViewsWithIds.put(R.id.buttonLayout, 9);
        sViewsWithIds.put(R.id.progress, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView1;

    public BannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots are one more than the highest index, 10, used for the progress bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private BannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (BadgeView) bindings[6]
            , (LinearLayout) bindings[9]
            , (TextView) bindings[2]
            , (TextView) bindings[7]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (ProgressBar) bindings[10]
            , (View) bindings[8]
            , (TextView) bindings[5]
            );
        // Tags are cleared only on the root and the two text views this class writes to.
        this.buttonText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment is enough because 0x1 is the only flag this class defines.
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
            // No variable exists, so the value is ignored and true is returned for any id.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are snapshotted and reset under the lock, so an invalidation during the pass
        // survives for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // buttonText gets R.string.info_more_long and mboundView1 gets R.string.info_more_icon,
        // each read from the view's own resources.
        if ((dirtyFlags & 0x1L) != 0) {
                pl.draribex.foapp.view.mobile.gui.binding.TextViewBinding.bindTextI18N(this.buttonText, this.buttonText.getResources().getString(R.string.info_more_long));
                pl.draribex.foapp.view.mobile.gui.binding.TextViewBinding.bindTextI18N(this.mboundView1, this.mboundView1.getResources().getString(R.string.info_more_icon));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
