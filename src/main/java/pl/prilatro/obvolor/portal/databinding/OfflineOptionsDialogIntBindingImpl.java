package pl.prilatro.obvolor.portal.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pl.prilatro.obvolor.portal.R;
/**
 * Binds offline_options_dialog_int. The constructor maps the layout into nine slots, passes seven
 * of them to the base-class fields and wraps slot 5 as an optional LoadingTransBinding. The only
 * dynamic work is setting four texts from string resources. That work is gated by one dirty bit
 * that invalidateAll sets and executeBindings consumes.
 */
public class OfflineOptionsDialogIntBindingImpl extends OfflineOptionsDialogIntBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views with plain ids get fixed slots: top_separator 6, recycler_view 7 and buttons 8.
        // Slots 0 to 5 are found through the binding tags placed on the other views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_separator, 6);
        sViewsWithIds.put(R.id.recycler_view, 7);
        sViewsWithIds.put(R.id.buttons, 8);
    }
    @NonNull
    private final android.view.View mboundView0;
    @Nullable
    private final pl.prilatro.obvolor.portal.databinding.LoadingTransBinding mboundView01;

    private long mDirtyFlags = -1L;

    public OfflineOptionsDialogIntBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the slot count, one more than the highest index used (8).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private OfflineOptionsDialogIntBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 0 root, 1 title, 2 subtitle, 3 download, 4 cancel, 5 loading view, 6
        // topSeparator, 7 recyclerView, 8 buttons.
        super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[8], (android.widget.Button) bindings[4], (android.widget.Button) bindings[3], (androidx.recyclerview.widget.RecyclerView) bindings[7], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[1], (android.view.View) bindings[6]
        );
        // Tagged views have their lookup tags cleared once they are captured.
        this.cancel.setTag(null);
        this.download.setTag(null);
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        Object toBind0 = bindings[5];
        // Slot 5 may be absent, leaving mboundView01 null. It is bound with its own bind call and
        // not registered as contained, so this class's invalidateAll, hasPendingBindings and
        // executeBindings never reach it.
        this.mboundView01 = toBind0 != null ? pl.prilatro.obvolor.portal.databinding.LoadingTransBinding.bind((android.view.View) bindings[5]) : null;
        this.subtitle.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones value with bit 0 and schedules the first pass, which sets
        // the four texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only this binding's flag is consulted; the loading binding plays no part.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock. An invalidateAll that runs after this point sets
            // the bit again for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidRString = null;
        java.lang.String androidRString2 = null;
        java.lang.String androidRString3 = null;
        java.lang.String androidRString4 = null;

        // The strings are read only when bit 0 was set; otherwise they stay null and the second
        // block skips the setters too.
        if ((dirtyFlags & 0x1L) != 0) {

            // Each string is resolved through the resources of the view that will show it.
            androidRString = cancel.getResources().getString(R.string.cancel);
            androidRString2 = download.getResources().getString(R.string.download);
            androidRString3 = subtitle.getResources().getString(R.string.video_quality_subtitle);
            androidRString4 = title.getResources().getString(R.string.video_quality);
        }
        if ((dirtyFlags & 0x1L) != 0) {
            pl.draribex.foapp.view.mobile.gui.binding.TextViewBinding.bindTextI18N(this.cancel, androidRString);
            pl.draribex.foapp.view.mobile.gui.binding.TextViewBinding.bindTextI18N(this.download, androidRString2);
            pl.draribex.foapp.view.mobile.gui.binding.TextViewBinding.bindTextI18N(this.subtitle, androidRString3);
            pl.draribex.foapp.view.mobile.gui.binding.TextViewBinding.bindTextI18N(this.title, androidRString4);
        }
    }
}
