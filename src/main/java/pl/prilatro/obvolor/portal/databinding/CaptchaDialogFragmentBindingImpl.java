/*
 * Concrete data binding for captcha_dialog_fragment. The public constructor collects the layout's
 * views into a fourteen-slot array, passes them to the abstract parent and then schedules a
 * rebind. executeBindings later sets localized texts on five views. A single dirty bit, guarded by
 * synchronizing on the instance, links invalidateAll, hasPendingBindings and executeBindings.
 */
package pl.prilatro.obvolor.portal.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pl.draribex.foapp.view.mobile.gui.binding.TextViewBinding;
import pl.prilatro.obvolor.portal.R;

public class CaptchaDialogFragmentBindingImpl extends CaptchaDialogFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 0 to 5 are not listed because
        // mapBindings finds those views by their tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.contentCard, 6);
        sViewsWithIds.put(R.id.captcha_layout, 7);
        sViewsWithIds.put(R.id.captcha_image_view, 8);
        sViewsWithIds.put(R.id.captcha_separator, 9);
        sViewsWithIds.put(R.id.refresh_captcha_button, 10);
        sViewsWithIds.put(R.id.captcha_edit_text, 11);
        sViewsWithIds.put(R.id.error_text_view, 12);
        sViewsWithIds.put(R.id.separator, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CaptchaDialogFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the slot count, one past the highest index, 13, read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private CaptchaDialogFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.EditText) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.view.View) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageButton) bindings[10]
            , (android.view.View) bindings[13]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags on the views found by tag, the root included, once mapBindings has
        // placed them in the array.
        this.acceptedButton.setTag(null);
        this.description.setTag(null);
        this.inputTitleTextView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.notAcceptedButton.setTag(null);
        this.title.setTag(null);
        // Tags the root with this binding, then marks everything dirty so that the first
        // executeBindings call sets all five texts.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every flag with the single bit executeBindings checks. This also
                // overwrites the all-ones initial value of mDirtyFlags during construction.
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
        // Stores nothing and reports success for any variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, which matches the local field count of 0 given to the
        // parent.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the same lock as invalidateAll, so a concurrent
        // invalidation is either handled now or left for the next pass. Example: after
        // invalidateAll the copy is 0x1, the texts are set and mDirtyFlags becomes 0; a second
        // call sees 0 and changes nothing.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            TextViewBinding.bindTextI18N(this.acceptedButton, this.acceptedButton.getResources().getString(R.string.confirm));
            TextViewBinding.bindTextI18N(this.description, this.description.getResources().getString(R.string.captcha_modal_description));
            TextViewBinding.bindTextI18N(this.inputTitleTextView, this.inputTitleTextView.getResources().getString(R.string.captcha_modal_input));
            TextViewBinding.bindTextI18N(this.notAcceptedButton, this.notAcceptedButton.getResources().getString(R.string.cancel));
            TextViewBinding.bindTextI18N(this.title, this.title.getResources().getString(R.string.captcha_modal_title));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
