/*
 * Binds the event info layout and sets the text of three views from string resources. Construction
 * maps 14 slots from the view tree, hands the typed views to the base class and requests an
 * initial binding. executeBindings then resolves the play, clock icon and share icon strings and
 * passes each one, with its view, to TextViewBinding.bindTextI18N. Dirty bits in mDirtyFlags,
 * guarded by the instance lock, decide whether those texts are reapplied; only bit 0x2, set by
 * invalidateAll, triggers that work. The layout declares no variables, and the one observed field
 * slot reacts only to a BR._all change.
 */
package pl.prilatro.obvolor.portal.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pl.prilatro.obvolor.portal.BR;
import pl.prilatro.obvolor.portal.R;

public class FragmentEventDetailInfoBindingImpl extends FragmentEventDetailInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. Views with ids are found through sViewsWithIds, while
        // slots 0 to 3 have no entry there.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(pl.prilatro.obvolor.portal.R.id.badgeInfoLayout, 4);
        sViewsWithIds.put(pl.prilatro.obvolor.portal.R.id.badge, 5);
        sViewsWithIds.put(pl.prilatro.obvolor.portal.R.id.emission_window, 6);
        sViewsWithIds.put(pl.prilatro.obvolor.portal.R.id.buttonsContainer, 7);
        sViewsWithIds.put(pl.prilatro.obvolor.portal.R.id.action, 8);
        sViewsWithIds.put(pl.prilatro.obvolor.portal.R.id.action_icon, 9);
        sViewsWithIds.put(pl.prilatro.obvolor.portal.R.id.price, 10);
        sViewsWithIds.put(pl.prilatro.obvolor.portal.R.id.remainingTime, 11);
        sViewsWithIds.put(pl.prilatro.obvolor.portal.R.id.reminderButton, 12);
        sViewsWithIds.put(pl.prilatro.obvolor.portal.R.id.sectionsContainer, 13);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public FragmentEventDetailInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentEventDetailInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 matches the single case handled in onFieldChange. Slots 2 and 3
        // become actionText and share. Slot 1 has no public field and is kept below as
        // mboundView1.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (pl.prilatro.obvolor.portal.views.BadgeView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (pl.prilatro.obvolor.portal.views.ReminderButton_) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.Button) bindings[3]
            );
        // These views take part in executeBindings, and their tags are cleared once they have been
        // located.
        this.actionText.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.share.setTag(null);
        setRootTag(root);
        // Resets the all-ones initial flags to 0x2, so the first pass sets all three texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2, the bit that makes executeBindings reload
                // every text.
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeReminderButton((androidx.databinding.ViewDataBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Marks bit 0x1 for a BR._all change and returns true to ask for a rebind. Any other field id
     * returns false and changes nothing.
     */
    private boolean onChangeReminderButton(androidx.databinding.ViewDataBinding ReminderButton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step, so a change arriving during the pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String playText = null;
        java.lang.String clockIconText = null;
        java.lang.String shareIconText = null;

        // Only bit 0x2 causes work. With dirtyFlags 0x1 (a reminder button change alone) neither
        // block runs and the pass just clears the flags. With 0x2 or 0x3, all three strings are
        // read and applied.
        if ((dirtyFlags & 0x2L) != 0) {
                // Each string is read from the resources of the view that receives it.
                playText = actionText.getResources().getString(R.string.play);
                clockIconText = mboundView1.getResources().getString(R.string.clock_icon);
                shareIconText = share.getResources().getString(R.string.share_icon);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            pl.draribex.foapp.view.mobile.gui.binding.TextViewBinding.bindTextI18N(this.actionText, playText);
            pl.draribex.foapp.view.mobile.gui.binding.TextViewBinding.bindTextI18N(this.mboundView1, clockIconText);
            pl.draribex.foapp.view.mobile.gui.binding.TextViewBinding.bindTextI18N(this.share, shareIconText);
        }
    }
    /**
     * All bits start set; the constructor's invalidateAll narrows this to 0x2 before any pass
     * runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): reminderButton
        flag 1 (0x2L): null
    flag mapping end*/
}
