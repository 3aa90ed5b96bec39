/*
 * Concrete binding for the start-over dialog that fills the base class view fields and keeps them
 * in step with a StartOverLiveProgrammeDialog. A long bit mask records pending work: setDialog
 * sets 0x1 and invalidateAll sets 0x2. executeBindings takes the mask and clears it under the
 * lock. It then sets four fixed string resources only when 0x2 is pending, and rewires both button
 * click listeners when either bit is pending. The two click listeners are reusable static nested
 * objects that forward clicks to the dialog's start-from-beginning and start-from-bookmark
 * handlers.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import android.widget.Button;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import pl.draribex.foapp.view.mobile.R;
import pl.draribex.foapp.view.mobile.gui.binding.TextViewBinding;
import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.bookmark.StartOverLiveProgrammeDialog;

public class PlaybackStartOverLiveDialogBindingImpl extends PlaybackStartOverLiveDialogBinding  {

    /**
     * No layouts are included, so this stays null.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of the views that have no expressions (the three guidelines and tvIcon) to
     * slots 5 through 8 of the bindings array; slots 0 to 4 hold the bound views.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(pl.draribex.foapp.view.mobile.R.id.guideline_start, 5);
        sViewsWithIds.put(pl.draribex.foapp.view.mobile.R.id.guideline_end, 6);
        sViewsWithIds.put(pl.draribex.foapp.view.mobile.R.id.guideline_horizontal, 7);
        sViewsWithIds.put(pl.draribex.foapp.view.mobile.R.id.tvIcon, 8);
    }
    /**
     * Cached listener that is created on the first binding pass with a non-null dialog and reused
     * afterwards; setValue points it at the current dialog.
     */
    private pl.draribex.foapp.view.mobile.databinding.PlaybackStartOverLiveDialogBindingImpl.OnClickListenerImpl mDialogOnClickStartFromBeginningAndroidViewViewOnClickListener;
    private pl.draribex.foapp.view.mobile.databinding.PlaybackStartOverLiveDialogBindingImpl.OnClickListenerImpl1 mDialogOnClickStartFromBookmarkAndroidViewViewOnClickListener;

    public PlaybackStartOverLiveDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns a 9-slot array (indexes 0 to 8), which the private constructor casts
        // into the base class fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PlaybackStartOverLiveDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 0 container, 1 title, 2 description, 3 negative button, 4 positive button, 5
        // guidelineStart, 6 guidelineEnd, 7 guidelineHorizontal, 8 tvIcon; the guideline arguments
        // follow the superclass parameter order, not the slot order.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[2]
            , (Guideline) bindings[6]
            , (Guideline) bindings[7]
            , (Guideline) bindings[5]
            , (Button) bindings[3]
            , (Button) bindings[4]
            , (TextView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            );
        // Only the five views that carry expressions have their tags reset; the id-mapped views
        // are not touched.
        this.container.setTag(null);
        this.description.setTag(null);
        this.negativeButton.setTag(null);
        this.positiveButton.setTag(null);
        this.title.setTag(null);
        // Stores this binding on the root view so it can later be retrieved from that view.
        setRootTag(root);
        // Sets the full-refresh bit so the first binding pass applies the strings and the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any pending 0x1; this is harmless because the
                // 0x3 checks in executeBindings also fire on 0x2 alone.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from a set, invalidateAll or construction until executeBindings clears
            // the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the dialog variable is known; any other id returns false so the caller can tell it
        // was not applied.
        if (pl.draribex.foapp.view.mobile.BR.dialog == variableId) {
            setDialog((StartOverLiveProgrammeDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(StartOverLiveProgrammeDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // The field is written before the lock is taken, but the dirty bit is set inside it,
            // the same lock executeBindings uses to snapshot the mask.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the dialog property first, then schedules the rebind that rewires
        // the buttons.
        notifyPropertyChanged(pl.draribex.foapp.view.mobile.BR.dialog);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Holds no observable local fields (count 0), so field changes never trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the mask together means any change that arrives during this
            // pass sets fresh bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidStringPlayerContinueWatchingLiveDescriptionAndroidResourcesGetString = null;
        android.view.View.OnClickListener dialogOnClickStartFromBeginningAndroidViewViewOnClickListener = null;
        java.lang.String androidStringPlayerContinueWatchingLiveRejectAndroidResourcesGetString = null;
        java.lang.String androidStringPlayerContinueWatchingLiveConfirmAndroidResourcesGetString = null;
        java.lang.String androidStringPlayerContinueWatchingLiveTitleAndroidResourcesGetString = null;
        // Reads the dialog once so the whole pass uses a single value.
        StartOverLiveProgrammeDialog dialog = mDialog;
        pl.draribex.foapp.view.mobile.databinding.PlaybackStartOverLiveDialogBindingImpl.OnClickListenerImpl1 dialogOnClickStartFromBookmarkAndroidViewViewOnClickListener = null;

        // Mask 0x3 matches a dialog change or a full refresh. Example: after setDialog(d) alone
        // the mask is 0x1, so the listeners are rebuilt and the strings are skipped.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null dialog both listener locals stay null, so the later block removes
                // the click handlers from both buttons.
                if (dialog != null) {
                    // read dialog::onClickStartFromBeginning
                    dialogOnClickStartFromBeginningAndroidViewViewOnClickListener = (((mDialogOnClickStartFromBeginningAndroidViewViewOnClickListener == null) ? (mDialogOnClickStartFromBeginningAndroidViewViewOnClickListener = new pl.draribex.foapp.view.mobile.databinding.PlaybackStartOverLiveDialogBindingImpl.OnClickListenerImpl()) : mDialogOnClickStartFromBeginningAndroidViewViewOnClickListener).setValue(dialog));
                    // read dialog::onClickStartFromBookmark
                    dialogOnClickStartFromBookmarkAndroidViewViewOnClickListener = (((mDialogOnClickStartFromBookmarkAndroidViewViewOnClickListener == null) ? (mDialogOnClickStartFromBookmarkAndroidViewViewOnClickListener = new pl.draribex.foapp.view.mobile.databinding.PlaybackStartOverLiveDialogBindingImpl.OnClickListenerImpl1()) : mDialogOnClickStartFromBookmarkAndroidViewViewOnClickListener).setValue(dialog));
                }
        }
        // The strings do not depend on the dialog, so they are loaded only on a full refresh
        // (0x2), not after each setDialog.
        if ((dirtyFlags & 0x2L) != 0) {
                // read @string/player_continue_watching_live_description
                androidStringPlayerContinueWatchingLiveDescriptionAndroidResourcesGetString = description.getResources().getString(R.string.player_continue_watching_live_description);
                // read @string/player_continue_watching_live_reject
                androidStringPlayerContinueWatchingLiveRejectAndroidResourcesGetString = negativeButton.getResources().getString(R.string.player_continue_watching_live_reject);
                // read @string/player_continue_watching_live_confirm
                androidStringPlayerContinueWatchingLiveConfirmAndroidResourcesGetString = positiveButton.getResources().getString(R.string.player_continue_watching_live_confirm);
                // read @string/player_continue_watching_live_title
                androidStringPlayerContinueWatchingLiveTitleAndroidResourcesGetString = title.getResources().getString(R.string.player_continue_watching_live_title);

            // Applies each resolved string through the project's TextViewBinding.bindTextI18N
            // helper.
            TextViewBinding.bindTextI18N(this.description, androidStringPlayerContinueWatchingLiveDescriptionAndroidResourcesGetString);
            TextViewBinding.bindTextI18N(this.negativeButton, androidStringPlayerContinueWatchingLiveRejectAndroidResourcesGetString);
            TextViewBinding.bindTextI18N(this.positiveButton, androidStringPlayerContinueWatchingLiveConfirmAndroidResourcesGetString);
            TextViewBinding.bindTextI18N(this.title, androidStringPlayerContinueWatchingLiveTitleAndroidResourcesGetString);
        }
        // Same mask as the listener preparation above, so the values computed there, including
        // null, are always the ones applied.
        if ((dirtyFlags & 0x3L) != 0) {
            // The negative button starts playback from the beginning and the positive button
            // starts it from the bookmark.
            this.negativeButton.setOnClickListener(dialogOnClickStartFromBeginningAndroidViewViewOnClickListener);
            this.positiveButton.setOnClickListener(dialogOnClickStartFromBookmarkAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Dialog that receives clicks; setValue returns null for a null dialog, so no button is
         * given a listener that has no target.
         */
        private StartOverLiveProgrammeDialog value;
        public OnClickListenerImpl setValue(StartOverLiveProgrammeDialog value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the click, with the clicked view, to the dialog's start-from-beginning
            // handler.
            this.value.onClickStartFromBeginning(view); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private StartOverLiveProgrammeDialog value;
        /**
         * Same contract as OnClickListenerImpl.setValue: returns this only for a non-null dialog.
         */
        public OnClickListenerImpl1 setValue(StartOverLiveProgrammeDialog value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the click, with the clicked view, to the dialog's start-from-bookmark
            // handler.
            this.value.onClickStartFromBookmark(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialog
        flag 1 (0x2L): null
    flag mapping end*/
}
