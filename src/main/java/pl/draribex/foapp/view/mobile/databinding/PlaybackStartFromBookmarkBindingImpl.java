/*
 * Implements the start-from-bookmark binding. The setters for the bookmark time, the image URI and
 * f mark bits 0x1, 0x2 and 0x4, a full invalidate sets 0x8, and each change schedules a rebind.
 * executeBindings formats the bookmark time and loads the background image. On a full pass it also
 * attaches two click listeners and the fixed start-from-beginning label, and it rebuilds the
 * bookmark button text whenever the time changes. Clicks land in _internalCallbackOnClick, which
 * reads the current f and calls its start-from-beginning or start-from-bookmark method according
 * to the source id.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import android.widget.Button;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;

import pl.draribex.foapp.view.mobile.BR;
import pl.draribex.foapp.view.mobile.R;
import pl.draribex.foapp.view.mobile.gui.binding.ImageBinding;
import pl.draribex.foapp.view.mobile.gui.binding.TextViewBinding;
import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.bookmark.StartFromBookmarkDialog;

public class PlaybackStartFromBookmarkBindingImpl extends PlaybackStartFromBookmarkBinding implements pl.draribex.foapp.view.mobile.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final Button mboundView2;
    @NonNull
    private final Button mboundView3;
    /**
     * Listener with source id 1, attached to the start-from-beginning button mboundView2.
     */
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Listener with source id 2, attached to the bookmark button mboundView3.
     */
    private final android.view.View.OnClickListener mCallback2;

    public PlaybackStartFromBookmarkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses four slots: 0 is the root FrameLayout, 1 the background ImageView, and 2 and 3 the
        // two buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PlaybackStartFromBookmarkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero local observable fields because all three variables are plain values, so
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (Button) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (Button) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new pl.draribex.foapp.view.mobile.generated.callback.OnClickListener(this, 1);
        // Both listeners must exist before invalidateAll triggers the first pass that attaches
        // them.
        mCallback2 = new pl.draribex.foapp.view.mobile.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full invalidate replaces every pending bit with 0x8. Masks 0x9 and 0xa both
                // include it, so the first pass also formats the time and sets the image.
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
        if (BR.f == variableId) {
            setF((pl.draribex.foapp.view.mobile.gui.screen.playback.ott.bookmark.StartFromBookmarkDialog) variable);
        }
        else if (BR.bgImgUri == variableId) {
            setBgImgUri((java.lang.String) variable);
        }
        else if (BR.bookmarkTimeSec == variableId) {
            // The Integer is unboxed into the int setter, so the value passed for this id must be
            // a non-null Integer.
            setBookmarkTimeSec((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setF(@Nullable pl.draribex.foapp.view.mobile.gui.screen.playback.ott.bookmark.StartFromBookmarkDialog F) {
        this.mF = F;
        synchronized(this) {
            // No mask in executeBindings tests bit 0x4, since the click handlers read mF when
            // clicked. A new f therefore takes effect without any view being rewritten.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.f);
        super.requestRebind();
    }
    @Override
    public void setBgImgUri(@Nullable java.lang.String BgImgUri) {
        this.mBgImgUri = BgImgUri;
        synchronized(this) {
            // Bit 0x2 feeds mask 0xa, so only the background image is reloaded.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.bgImgUri);
        super.requestRebind();
    }
    @Override
    public void setBookmarkTimeSec(int BookmarkTimeSec) {
        this.mBookmarkTimeSec = BookmarkTimeSec;
        synchronized(this) {
            // Bit 0x1 feeds mask 0x9, which re-formats the duration and updates the bookmark
            // button text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bookmarkTimeSec);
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
            dirtyFlags = mDirtyFlags;
            // Clears the flags together with the read, under the lock, so setter calls made during
            // this pass schedule another one.
            mDirtyFlags = 0;
        }
        int bookmarkTimeSec = mBookmarkTimeSec;
        java.lang.String bgImgUri = mBgImgUri;
        java.lang.String integerToFormatDurationFromSecondsWithNamesBookmarkTimeSecFalse = null;
        StartFromBookmarkDialog f = mF;

        // Formats only when the time changed or on a full pass. Otherwise the local stays null,
        // which does no harm because the text update below uses the same mask.
        if ((dirtyFlags & 0x9L) != 0) {

                // read StringUtils.formatDurationFromSecondsWithNames(bookmarkTimeSec, false)
                integerToFormatDurationFromSecondsWithNamesBookmarkTimeSecFalse = pl.draribex.foapp.app.StringUtils.formatDurationFromSecondsWithNames(bookmarkTimeSec, false);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Runs on mask 0xa, that is after setBgImgUri or a full pass. A null URI is handed to
            // ImageBinding.setSrc as is.
            pl.draribex.foapp.view.mobile.gui.binding.ImageBinding.setSrc(this.mboundView1, bgImgUri);
        }
        // Does static work only on full passes, because the listeners and the start-from-beginning
        // label never change afterwards.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView2.setOnClickListener(mCallback1);
            // read @string/video_start_from_beginning
            TextViewBinding.bindTextI18N(this.mboundView2, this.mboundView2.getResources().getString(R.string.video_start_from_beginning));
            this.mboundView3.setOnClickListener(mCallback2);
        }
        // Example: setBookmarkTimeSec(90) sets 0x1. Then 0x1 & 0x9 is nonzero, so the formatted 90
        // seconds go into video_start_from_bookmark on the bookmark button, while 0x1 & 0xa is
        // zero, so the image is left alone.
        if ((dirtyFlags & 0x9L) != 0) {
            // read @string/video_start_from_bookmark
            TextViewBinding.bindTextI18NParameter(this.mboundView3, this.mboundView3.getResources().getString(R.string.video_start_from_bookmark), integerToFormatDurationFromSecondsWithNamesBookmarkTimeSecFalse);
        }
    }
    // callbacks
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The source ids match the listener construction, 1 for mboundView2 and 2 for mboundView3.
        // Any other id is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // f
                pl.draribex.foapp.view.mobile.gui.screen.playback.ott.bookmark.StartFromBookmarkDialog bookmarkDialog = mF;
                // f != null
                boolean bookmarkDialogJavaLangObjectNull = false;



                bookmarkDialogJavaLangObjectNull = (bookmarkDialog) != (null);
                // Reads mF at click time, so a click before setF, or after setF(null), does
                // nothing.
                if (bookmarkDialogJavaLangObjectNull) {



                    bookmarkDialog.onClickStartFromBeginning();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // f
                pl.draribex.foapp.view.mobile.gui.screen.playback.ott.bookmark.StartFromBookmarkDialog bookmarkDialog = mF;
                // f != null
                boolean bookmarkDialogJavaLangObjectNull = false;



                bookmarkDialogJavaLangObjectNull = (bookmarkDialog) != (null);
                // The bookmark button gets the same null check, so it also does nothing while f is
                // unset.
                if (bookmarkDialogJavaLangObjectNull) {



                    bookmarkDialog.onClickStartFromBookmark();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bookmarkTimeSec
        flag 1 (0x2L): bgImgUri
        flag 2 (0x4L): f
        flag 3 (0x8L): null
    flag mapping end*/
}
