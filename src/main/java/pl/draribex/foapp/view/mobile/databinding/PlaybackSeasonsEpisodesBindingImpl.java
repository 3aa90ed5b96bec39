/*
 * Implements the seasons and episodes binding by observing two ObservableArrayLists read from the
 * view model and pushing them into the RecyclerViews. Bit 0x1 marks an episodes list change, 0x2 a
 * seasons list change, 0x4 a replaced view model and 0x8 a full invalidate. The setter and the
 * list callbacks set bits, and executeBindings reads and clears them under the lock. It then
 * re-reads only the affected lists, re-registers them as local fields 0 and 1, and rebinds each
 * RecyclerView on its own. The close button has one click callback, with source id 1, that calls
 * the view model's close method.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import pl.draribex.foapp.apputils.recyclerview.RenderableListItem;
import pl.draribex.foapp.view.mobile.BR;
import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.series.renderer.item.SeasonTabItem;

public class PlaybackSeasonsEpisodesBindingImpl extends PlaybackSeasonsEpisodesBinding implements pl.draribex.foapp.view.mobile.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Click listener created once in the constructor and attached on the first full pass. It
     * forwards each click to _internalCallbackOnClick with source id 1.
     */
    private final android.view.View.OnClickListener mCallback3;

    public PlaybackSeasonsEpisodesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses four slots: 0 is the root ConstraintLayout, 1 the close button, 2 the season list
        // and 3 the episode list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PlaybackSeasonsEpisodesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes two local observable fields, ids 0 and 1, which executeBindings fills with the
        // episode and season lists through updateRegistration.
        super(bindingComponent, root, 2
            , (ImageButton) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.close.setTag(null);
        this.episodeList.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.seasonsList.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new pl.draribex.foapp.view.mobile.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-invalidate bit. Masks 0xd and 0xe both contain 0x8, so the
                // first pass still reads and binds both lists.
                mDirtyFlags = 0x8L;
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
        if (BR.viewModel == variableId) {
            setViewModel((pl.draribex.foapp.view.mobile.gui.screen.playback.ott.series.viewmodel.PlaybackSeasonsEpisodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable pl.draribex.foapp.view.mobile.gui.screen.playback.ott.series.viewmodel.PlaybackSeasonsEpisodeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 makes the next pass re-read both lists, because both 0xd and 0xe include it,
            // and move both registrations to the new model's lists.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the id given to updateRegistration: 0 is the episodes list and 1 the
        // seasons list. Other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEpisodesUiList((androidx.databinding.ObservableArrayList) object, fieldId);
            case 1 :
                return onChangeViewModelSeasonsUiList((androidx.databinding.ObservableArrayList) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEpisodesUiList(ObservableArrayList<RenderableListItem> object, int fieldId) {
        // Only a change reported as BR._all marks the list dirty. Returning true tells the base
        // class to schedule a rebind, and other field ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSeasonsUiList(ObservableArrayList<SeasonTabItem> object, int fieldId) {
        // Handles the seasons list the same way, using bit 0x2, so it feeds mask 0xe only.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Resets the flags in the same locked block as the read, so list changes arriving
            // during the pass set new bits for another pass.
            mDirtyFlags = 0;
        }
        pl.draribex.foapp.view.mobile.gui.screen.playback.ott.series.viewmodel.PlaybackSeasonsEpisodeViewModel viewModel = mViewModel;
        androidx.databinding.ObservableArrayList viewModelEpisodesUiList = null;
        androidx.databinding.ObservableArrayList viewModelSeasonsUiList = null;

        // Any of the four bits means some list may need reading. The inner checks narrow this down
        // per list.
        if ((dirtyFlags & 0xfL) != 0) {


            // Example: if only the episodes list changed, the flags are 0x1. Then 0x1 & 0xd is
            // nonzero and 0x1 & 0xe is zero, so only the episode list is re-read and rebound.
            if ((dirtyFlags & 0xdL) != 0) {
                    // read viewModel.episodesUiList
                    viewModelEpisodesUiList = (viewModel != null) ? viewModel.getEpisodesUiList() : null;
                    // Re-registering under id 0 moves the listener to the current list, or drops
                    // it when the list is null. A replaced list then no longer marks this binding
                    // dirty.
                    updateRegistration(0, viewModelEpisodesUiList);
            }
            if ((dirtyFlags & 0xeL) != 0) {
                    // read viewModel.seasonsUiList
                    viewModelSeasonsUiList = (viewModel != null) ? viewModel.getSeasonsUiList() : null;
                    // Same as above under id 1, so the two lists are tracked independently.
                    updateRegistration(1, viewModelSeasonsUiList);
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Attaches the listener only on a full pass. The handler reads mViewModel at click
            // time, so a later setViewModel needs no reattachment.
            this.close.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Can pass null when no view model is set. The same mask as the read above guarantees
            // the local is filled whenever this runs.
            pl.draribex.foapp.view.mobile.gui.binding.RecyclerViewBinding.bindList(this.episodeList, viewModelEpisodesUiList);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            pl.draribex.foapp.view.mobile.gui.binding.RecyclerViewBinding.bindList(this.seasonsList, viewModelSeasonsUiList);
        }
    }
    // callbacks
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        pl.draribex.foapp.view.mobile.gui.screen.playback.ott.series.viewmodel.PlaybackSeasonsEpisodeViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click before a view model is set, or after it is set to null, does nothing. sourceId
        // is not checked because the close button is the only callback source.
        if (viewModelJavaLangObjectNull) {



            viewModel.close();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.episodesUiList
        flag 1 (0x2L): viewModel.seasonsUiList
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
