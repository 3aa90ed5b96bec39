/*
 * Binds the mobile-network download warning dialog's title, description and two buttons to fixed
 * localized strings. The constructor takes five views from the root, clears their tags and marks
 * the binding dirty. executeBindings then reads and clears the dirty bit under the object lock
 * and, when it was set, passes each string through TextViewBinding.bindTextI18N. No variables or
 * observable fields take part, so nothing outside invalidateAll triggers a rebind.
 */
package pl.prilatro.obvolor.portal.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import pl.draribex.foapp.view.mobile.gui.binding.TextViewBinding;
import pl.prilatro.obvolor.portal.R;

public class WarningMobileNetworkDataDialogBindingImpl extends WarningMobileNetworkDataDialogBinding {
    /**
     * No included layouts and no views found by id alone, so mapBindings fills the array only from
     * the binding tags in the layout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    
    private final FrameLayout mboundView0;
    /**
     * Bit 0x1 marks the static texts as unbound; starting at -1, with all bits set, makes a bind
     * pending from construction on.
     */
    private long mDirtyFlags = -1L;

    public WarningMobileNetworkDataDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Asks for 5 slots: index 0 is the root FrameLayout, 1 the title, 2 the description, 3 the
        // cancel button and 4 the accept button, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private WarningMobileNetworkDataDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root0, Object[] bindings) {
        // The 0 is the number of observed local fields; there are none, in line with onFieldChange
        // returning false.
        super(bindingComponent, root0, 0
                , (Button) bindings[4]
                , (TextView) bindings[2]
                , (Button) bindings[3]
                , (TextView) bindings[1]
        );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Tags are cleared once the views are mapped, and setRootTag then records this binding on
        // the root view.
        this.mboundView0.setTag(null);
        this.acceptedButton.setTag(null);
        this.description.setTag(null);
        this.notAcceptedButton.setTag(null);
        this.title.setTag(null);
        setRootTag(root0);
        // Schedules the first bind so the texts appear without any call from outside.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x1, the one bit executeBindings tests.
                mDirtyFlags = 1L;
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
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing together under the lock means an invalidateAll during the bind
            // sets the bit again and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Each string comes from the view's own resources, so it follows that view's
            // configuration.
            TextViewBinding.bindTextI18N(this.acceptedButton, acceptedButton.getResources().getString(R.string.download));
            TextViewBinding.bindTextI18N(this.description, description.getResources().getString(R.string.download_via_mobile_network_confirm_message));
            TextViewBinding.bindTextI18N(this.notAcceptedButton, notAcceptedButton.getResources().getString(R.string.cancel));
            TextViewBinding.bindTextI18N(this.title, title.getResources().getString(R.string.download_via_mobile_network_confirm_title));
        }
    }
}
