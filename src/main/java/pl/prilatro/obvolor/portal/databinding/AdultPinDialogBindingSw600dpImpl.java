/*
 * Gives typed access to the views of the PIN dialog layout and fills seven of them with localized
 * text from string resources. The constructor collects 11 views into a slot array with mapBindings
 * and hands nine of them to the AdultPinDialogBinding superclass. It keeps the other two itself,
 * clears their tags, registers itself on the root and calls invalidateAll. That sets the single
 * dirty bit and requests a rebind. executeBindings then takes the bit under the lock and passes
 * each string through TextViewBinding.bindTextI18N. No variables or observable fields are bound,
 * so only invalidateAll can make the texts be written again.
 */
package pl.prilatro.obvolor.portal.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AdultPinDialogBindingSw600dpImpl extends AdultPinDialogBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slot indexes in the bindings array: the edit text goes to 8, the linear
     * layout to 9 and the error view to 10. Slots 0 to 7 are filled by mapBindings from the layout
     * itself.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(pl.prilatro.obvolor.portal.R.id.pin_input_edit_text, 8);
        sViewsWithIds.put(pl.prilatro.obvolor.portal.R.id.pin_information_linear_layout, 9);
        sViewsWithIds.put(pl.prilatro.obvolor.portal.R.id.error_message, 10);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView5;

    public AdultPinDialogBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 11 must be one more than the highest index used, 10; a smaller count
        // would leave no room for the error view's slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private AdultPinDialogBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are watched, which matches
        // onFieldChange always returning false.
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
        // Only the seven views that executeBindings writes to have their tags cleared, plus the
        // root frame; the three views placed by id keep theirs.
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
        // Stores this binding on the root view so the binding can be found again from that view.
        setRootTag(root);
        // Sets the only dirty bit, so the first executeBindings pass writes all the texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Plain assignment instead of OR is enough because 0x1 is the only flag this class
        // defines.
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
        // No variable is declared, so the value is ignored and true is returned for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Reading and clearing the flags under one lock means an invalidateAll that comes in
        // during the pass sets the bit again for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each string is read from the target view's own resources and passed with that view to
        // bindTextI18N; for example, acceptedButton gets R.string.confirm and mboundView5 gets
        // R.string.pin_can_be_enabled_disabled.
        if ((dirtyFlags & 0x1L) != 0) {
                pl.draribex.foapp.view.mobile.gui.binding.TextViewBinding.bindTextI18N(this.acceptedButton, this.acceptedButton.getResources().getString(pl.prilatro.obvolor.portal.R.string.confirm));
                pl.draribex.foapp.view.mobile.gui.binding.TextViewBinding.bindTextI18N(this.changePinInformation, this.changePinInformation.getResources().getString(pl.prilatro.obvolor.portal.R.string.create_or_change_pin));
                pl.draribex.foapp.view.mobile.gui.binding.TextViewBinding.bindTextI18N(this.contentForAdultsOnly, this.contentForAdultsOnly.getResources().getString(pl.prilatro.obvolor.portal.R.string.content_for_adult_only));
                pl.draribex.foapp.view.mobile.gui.binding.TextViewBinding.bindTextI18N(this.mboundView5, this.mboundView5.getResources().getString(pl.prilatro.obvolor.portal.R.string.pin_can_be_enabled_disabled));
                pl.draribex.foapp.view.mobile.gui.binding.TextViewBinding.bindTextI18N(this.modalDialogMessage, this.modalDialogMessage.getResources().getString(pl.prilatro.obvolor.portal.R.string.enter_your_pin));
                pl.draribex.foapp.view.mobile.gui.binding.TextViewBinding.bindTextI18N(this.notAcceptedButton, this.notAcceptedButton.getResources().getString(pl.prilatro.obvolor.portal.R.string.cancel));
                pl.draribex.foapp.view.mobile.gui.binding.TextViewBinding.bindTextI18N(this.pinTitle, this.pinTitle.getResources().getString(pl.prilatro.obvolor.portal.R.string.confirm_adult_by_pin));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
