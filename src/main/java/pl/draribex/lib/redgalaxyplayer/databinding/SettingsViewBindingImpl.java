/*
 * Builds the settings_view binding. mapBindings gathers the seven views with ids plus the root
 * into an eight-slot array, each slot is cast into the matching base field, and a first binding
 * pass is scheduled. Nothing is bound to variables, so the dirty flag is the only state.
 */
package pl.draribex.lib.redgalaxyplayer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


import pl.draribex.lib.redgalaxyplayer.R;

public class SettingsViewBindingImpl extends SettingsViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 1 to 7. Slot 0 is taken by the root LinearLayout, which is why
        // mapBindings is asked for 8 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.closeSettingsButton, 1);
        sViewsWithIds.put(R.id.audioLabel, 2);
        sViewsWithIds.put(R.id.audioTrackPicker, 3);
        sViewsWithIds.put(R.id.textLabel, 4);
        sViewsWithIds.put(R.id.subtitlesPicker, 5);
        sViewsWithIds.put(R.id.videoLabel, 6);
        sViewsWithIds.put(R.id.qualityPicker, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SettingsViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SettingsViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices must follow sViewsWithIds; audioLabel has slot 2, so bindings[2] is the first
        // view argument.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (pl.draribex.ixdador.ui.TrackFormatPicker) bindings[3]
            , (android.widget.ImageButton) bindings[1]
            , (pl.draribex.ixdador.ui.TrackFormatPicker) bindings[7]
            , (pl.draribex.ixdador.ui.TrackFormatPicker) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag after the mapper has matched it, leaving the root with no plain
        // tag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single dirty bit: hasPendingBindings returns true until executeBindings resets
                // the flag to 0.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts and ignores any variable id, as no variable is bound.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no view updates; the pass only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
