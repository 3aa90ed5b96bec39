/*
 * Binds the channel program item layout to its views and fills four text views with fixed
 * localized strings. The constructor receives the views from mapBindings as a 19-slot array, hands
 * most of them to the superclass, keeps the root and one text view itself, and ends by calling
 * invalidateAll. mDirtyFlags is shared state guarded by synchronized(this): bit 0x2 is set by
 * invalidateAll and bit 0x1 by a change reported for local field 0. executeBindings copies and
 * clears these flags, then acts only on bit 0x2, so the texts are set on the first pass and again
 * after each invalidateAll.
 */
package pl.prilatro.obvolor.portal.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pl.draribex.foapp.view.mobile.gui.binding.TextViewBinding;
import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.views.ProgressBar;
import pl.prilatro.obvolor.portal.views.ReminderButton_;

public class ChannelProgramItemBindingImpl extends ChannelProgramItemBinding {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array; slots 5 to 18 are filled through this table,
     * while slot 0 holds the root and slots 1 to 4 hold the views whose tags the constructor
     * clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each slot number must match the index cast in the private constructor; for example, the
        // reminder button id goes to slot 11, which is cast to ReminderButton_.
        sViewsWithIds.put(R.id.progress_container, 5);
        sViewsWithIds.put(R.id.progress, 6);
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.time, 8);
        sViewsWithIds.put(R.id.info, 9);
        sViewsWithIds.put(R.id.liveIndicator, 10);
        sViewsWithIds.put(R.id.reminderButton, 11);
        sViewsWithIds.put(R.id.infoButton, 12);
        sViewsWithIds.put(R.id.description, 13);
        sViewsWithIds.put(R.id.line, 14);
        sViewsWithIds.put(R.id.preview_image, 15);
        sViewsWithIds.put(R.id.preview_center_start_time, 16);
        sViewsWithIds.put(R.id.preview_center_play, 17);
        sViewsWithIds.put(R.id.progress_preview, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;
    @NonNull
    private final TextView liveIndicatorText;

    public ChannelProgramItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the size of the bindings array, covering slots 0 to 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private ChannelProgramItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 means one observed field, id 0, which onFieldChange routes to
        // onChangeReminderButton; the casts follow the superclass parameter order, not the slot
        // order.
        super(bindingComponent, root, 1
                , (TextView) bindings[13]
                , (TextView) bindings[9]
                , (ImageButton) bindings[12]
                , (View) bindings[14]
                , (LinearLayout) bindings[10]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[16]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.TextView) bindings[3]
                , (ProgressBar) bindings[6]
                , (FrameLayout) bindings[5]
                , (ProgressBar) bindings[18]
                , (ReminderButton_) bindings[11]
                , (TextView) bindings[4]
                , (TextView) bindings[8]
                , (TextView) bindings[7]
        );
        this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root and the text views with bindings have their tags cleared once their views are
        // mapped.
        this.rootView.setTag(null);
        this.liveIndicatorText = (TextView) bindings[1];
        this.liveIndicatorText.setTag(null);
        this.previewCenterNoAccess.setTag(null);
        this.previewNotPlayable.setTag(null);
        this.restrictedContent.setTag(null);
        // Attaches this binding to the root view so the binding can later be found from the view.
        setRootTag(root);
        // Called last so that every view field is assigned before the first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR: this may drop a pending 0x1 bit, but
            // executeBindings ignores that bit and still runs the full text setup for 0x2.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored for any id; the result is true regardless of variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is observed; any other id returns false and marks nothing dirty.
        switch (localFieldId) {
            case 0:
                return onChangeReminderButton((ViewDataBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeReminderButton(ViewDataBinding ReminderButton_, int fieldId) {
        // Field id 0 is the data binding id for a change of the whole object; any other field id
        // is ignored and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and reset under the lock, so a change made while bindings run sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 0x2 does work. For example, after onChangeReminderButton the flags are 0x1, and
        // 0x1 & 0x2 is 0, so no text is rebound.
        if ((dirtyFlags & 0x2L) != 0) {
            // Each string is read from the view's own resources and applied through
            // TextViewBinding.bindTextI18N, in the same way for all four text views.
            TextViewBinding.bindTextI18N(this.liveIndicatorText, this.liveIndicatorText.getResources().getString(R.string.live_indicator_text));
            TextViewBinding.bindTextI18N(this.previewCenterNoAccess, this.previewCenterNoAccess.getResources().getString(R.string.upgrade_your_subscription_plan));
            TextViewBinding.bindTextI18N(this.previewNotPlayable, this.previewNotPlayable.getResources().getString(R.string.content_not_playable));
            TextViewBinding.bindTextI18N(this.restrictedContent, this.restrictedContent.getResources().getString(R.string.network_restricted_content_warning));
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
