/*
 * Builds the controls_view binding from an inflated view tree and tracks whether a rebind is
 * pending. The constructor collects views by id into an array through mapBindings, casts each slot
 * into the matching base-class field, then tags the root and requests a first binding pass. No
 * variables or observables are bound, so setVariable, onFieldChange and executeBindings only
 * report on or clear the dirty flag.
 */
package pl.draribex.lib.redgalaxyplayer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


import pl.draribex.lib.redgalaxyplayer.R;

public class ControlsViewBindingImpl extends ControlsViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to an array slot for mapBindings. Slot 0 holds the root, so ids take
        // slots 1 to 27, and the array size passed to mapBindings is 28.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.debugTextview, 1);
        sViewsWithIds.put(R.id.touchReceiver, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.controlsContainer, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.centerButtonsContainer, 6);
        sViewsWithIds.put(R.id.seekBackButton, 7);
        sViewsWithIds.put(R.id.playPauseBigButton, 8);
        sViewsWithIds.put(R.id.seekForwardButton, 9);
        sViewsWithIds.put(R.id.ageRatingTextView, 10);
        sViewsWithIds.put(R.id.title, 11);
        sViewsWithIds.put(R.id.episodeNumber, 12);
        sViewsWithIds.put(R.id.actionButtonsContainer, 13);
        sViewsWithIds.put(R.id.skipIntroButton, 14);
        sViewsWithIds.put(R.id.watchCreditsButton, 15);
        sViewsWithIds.put(R.id.nextEpisodeButton, 16);
        sViewsWithIds.put(R.id.preview, 17);
        sViewsWithIds.put(R.id.dummy_controls_bar, 18);
        sViewsWithIds.put(R.id.controlsBar, 19);
        sViewsWithIds.put(R.id.playPauseButton, 20);
        sViewsWithIds.put(R.id.playFromBeginningButton, 21);
        sViewsWithIds.put(R.id.playbackProgress, 22);
        sViewsWithIds.put(R.id.jumpToNextItemButton, 23);
        sViewsWithIds.put(R.id.showRelatedItemsButton, 24);
        sViewsWithIds.put(R.id.progressTime, 25);
        sViewsWithIds.put(R.id.liveButton, 26);
        sViewsWithIds.put(R.id.playbackSettingsButton, 27);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ControlsViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and fills the 28-slot array by the indices above.
        // sIncludes is null because no included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ControlsViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match sViewsWithIds; for example, bindings[13] is the view with id
        // actionButtonsContainer. A wrong index gives a ClassCastException or hands the wrong view
        // to a field.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[18]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageButton) bindings[23]
            , (android.widget.ImageButton) bindings[26]
            , (android.widget.Button) bindings[16]
            , (android.widget.ImageButton) bindings[21]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.ImageButton) bindings[20]
            , (androidx.media3.ui.DefaultTimeBar) bindings[22]
            , (android.widget.ImageButton) bindings[27]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[25]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.ImageButton) bindings[24]
            , (android.widget.Button) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (pl.draribex.ixdador.ui.PlayerTouchReceiver) bindings[2]
            , (android.widget.Button) bindings[15]
            );
        // Slot 0 is the root of the layout, cast to FrameLayout.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Replaces the layout tag, which the mapper checked before this constructor ran, with the
        // string controlsContainerFrame.
        this.mboundView0.setTag("controlsContainerFrame");
        // Stores this binding on the root view so it can be found from the view later.
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used because no variables exist. Setting it makes
                // hasPendingBindings return true until executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        // Schedules the binding pass instead of running it immediately.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is accepted and ignored, since nothing is bound, so callers get true
        // even for an unknown id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observables are registered, so a field change never
        // triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to write into the views; the pass only clears the pending flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
