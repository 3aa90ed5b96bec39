/*
 * Concrete binding for adult_pin_dialog. It fills the parent's fields from an 11-slot view array
 * and sets seven label and button texts from string resources. The constructor ends with
 * invalidateAll, which sets dirty bit 0 and requests a rebind. executeBindings then takes and
 * clears the flags under the lock, and if bit 0 was set it passes each text to
 * TextViewBinding.bindTextI18N. One label, in slot 5, has no public field and is held privately
 * here so its text can still be set.
 */
package pl.prilatro.obvolor.portal.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pl.prilatro.obvolor.portal.R;

public class AdultPinDialogBindingImpl extends AdultPinDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the input, the info layout and the error message are found by ID, in slots 8 to 10.
        // Slots 0 to 7 hold the root and the seven views whose text executeBindings sets.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pin_input_edit_text, 8);
        sViewsWithIds.put(R.id.pin_information_linear_layout, 9);
        sViewsWithIds.put(R.id.error_message, 10);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * The slot 5 TextView is not exposed by the parent, so this binding keeps its own reference
     * for executeBindings.
     */
    @NonNull
    private final android.widget.TextView mboundView5;

    public AdultPinDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the slot count: the highest slot is 10, the error message.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private AdultPinDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent expects acceptedButton first, which comes from slot 7, then
        // changePinInformation from slot 4. This order must stay in step with the parent
        // constructor.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.EditText) bindings[8]
            , (android.widget.TextView) bindings[2]
            );
        this.acceptedButton.setTag(null);
        this.changePinInformation.setTag(null);
        this.contentForAdultsOnly.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.modalDialogMessage.setTag(null);
        this.notAcceptedButton.setTag(null);
        this.pinTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag. Setting it marks the texts stale and replaces the
                // all-ones value the field starts with.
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
        // Every id is accepted and nothing is stored, so true comes back for any input.
        boolean variableSet = true;
        
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, a change never marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one synchronized block means an invalidateAll
            // arriving during the pass is kept for the next one rather than cleared.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: right after construction mDirtyFlags is 0x1, so the seven texts are set. A
        // later executeBindings with no new invalidateAll finds 0 and skips them.
        if ((dirtyFlags & 0x1L) != 0) {
            pl.draribex.foapp.view.mobile.gui.binding.TextViewBinding.bindTextI18N(this.acceptedButton, this.acceptedButton.getResources().getString(R.string.confirm));
            pl.draribex.foapp.view.mobile.gui.binding.TextViewBinding.bindTextI18N(this.changePinInformation, this.changePinInformation.getResources().getString(R.string.create_or_change_pin));
            pl.draribex.foapp.view.mobile.gui.binding.TextViewBinding.bindTextI18N(this.contentForAdultsOnly, this.contentForAdultsOnly.getResources().getString(R.string.content_for_adult_only));
            pl.draribex.foapp.view.mobile.gui.binding.TextViewBinding.bindTextI18N(this.mboundView5, this.mboundView5.getResources().getString(R.string.pin_can_be_enabled_disabled));
            pl.draribex.foapp.view.mobile.gui.binding.TextViewBinding.bindTextI18N(this.modalDialogMessage, this.modalDialogMessage.getResources().getString(R.string.enter_your_pin));
            pl.draribex.foapp.view.mobile.gui.binding.TextViewBinding.bindTextI18N(this.notAcceptedButton, this.notAcceptedButton.getResources().getString(R.string.cancel));
            pl.draribex.foapp.view.mobile.gui.binding.TextViewBinding.bindTextI18N(this.pinTitle, this.pinTitle.getResources().getString(R.string.confirm_adult_by_pin));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
