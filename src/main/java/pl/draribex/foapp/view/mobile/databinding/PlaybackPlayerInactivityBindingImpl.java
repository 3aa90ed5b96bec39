/*
 * Implements the inactivity dialog binding with dirty flags. Setting the time marks bit 0x1, a
 * full invalidate sets bit 0x2, and each change schedules a pass through requestRebind.
 * executeBindings later takes the flags and clears them under the object's lock, then writes only
 * the views those bits cover. On a full pass the button and title get fixed localized text, and
 * the message is rebuilt with the time as a parameter on a full pass or after a time change.
 * setVariable routes the generic BR id to the typed setter.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import android.widget.Button;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import pl.draribex.foapp.view.mobile.BR;
import pl.draribex.foapp.view.mobile.R;
import pl.draribex.foapp.view.mobile.gui.binding.TextViewBinding;

public class PlaybackPlayerInactivityBindingImpl extends PlaybackPlayerInactivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The separator carries no bound expression, so it is located by its id and placed in slot 4
     * of the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.playerInactivityDialogTitleSeparator, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public PlaybackPlayerInactivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses five slots, cast by the private constructor: 0 is the root FrameLayout, 1 the
        // title, 2 the message, 3 the button and 4 the separator.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PlaybackPlayerInactivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero local observable fields because the only variable is a plain Integer, which
        // is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (Button) bindings[3]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[1]
            , (View) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tags that mapBindings matched on now that every view is held in a field.
        this.mboundView0.setTag(null);
        this.playerInactivityDialogButton.setTag(null);
        this.playerInactivityDialogMessage.setTag(null);
        this.playerInactivityDialogTitle.setTag(null);
        setRootTag(root);
        // The field initializer has already set every bit. This call replaces that with 0x2, so
        // the first pass writes the static texts and, because mask 0x3 includes 0x2, the message
        // as well.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a full invalidate drops a pending time bit. The
                // message is still rebuilt because its mask 0x3 covers 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true while any bit is set, meaning a change has not yet reached the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false so the caller can tell that the variable does not belong to
        // this layout.
        if (BR.timeToReactRemaining == variableId) {
            setTimeToReactRemaining((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTimeToReactRemaining(@Nullable Integer TimeToReactRemaining) {
        this.mTimeToReactRemaining = TimeToReactRemaining;
        synchronized(this) {
            // ORs the bit so that a pending full-invalidate bit survives and several setter calls
            // before one pass merge into a single rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.timeToReactRemaining);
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
            // Copies and resets the flags together under the lock. A change made while the views
            // are being written then sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer timeToReactRemaining = mTimeToReactRemaining;
        java.lang.String timeToReactRemainingInt = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // safeUnbox turns a null time into 0. For example, null shows "0" and 30 shows
                // "30" in the message.
                timeToReactRemainingInt = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(timeToReactRemaining));
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // read @string/limited_content_button and @string/limited_content_title
            TextViewBinding.bindTextI18N(this.playerInactivityDialogButton, this.playerInactivityDialogButton.getResources().getString(R.string.limited_content_button));
            TextViewBinding.bindHtmlTextI18N(this.playerInactivityDialogTitle, this.playerInactivityDialogTitle.getResources().getString(R.string.limited_content_title));
        }
        // The message is the only view that depends on the time. It gets the raw string resource
        // plus the number as text, and it runs after setTimeToReactRemaining or a full invalidate.
        if ((dirtyFlags & 0x3L) != 0) {
            // read @string/limited_content_message_body
            TextViewBinding.bindHtmlI18NParameter(this.playerInactivityDialogMessage, this.playerInactivityDialogMessage.getResources().getString(R.string.limited_content_message_body), timeToReactRemainingInt);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): timeToReactRemaining
        flag 1 (0x2L): null
    flag mapping end*/
}
