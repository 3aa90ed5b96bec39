/*
 * Fills the privacy_fragment_int binding from six mapped slots. On each pass after an
 * invalidation, it sets the two button texts from string resources through
 * TextViewBinding.bindTextI18N. The layout has no variables and no observed fields, so one dirty
 * bit drives all of its work: invalidateAll sets it and executeBindings clears it.
 */
package pl.prilatro.obvolor.portal.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PrivacyFragmentIntBindingImpl extends PrivacyFragmentIntBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have ids but no bindings take slots 4 and 5, while the tagged views fill 0 to
        // 3; that is why mapBindings is asked for 6 slots.
        sViewsWithIds.put(pl.prilatro.obvolor.portal.R.id.loading, 4);
        sViewsWithIds.put(pl.prilatro.obvolor.portal.R.id.web_view, 5);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.FrameLayout contentFrame;

    public PrivacyFragmentIntBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PrivacyFragmentIntBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0 because nothing is observed; slot 4 is wrapped as a
        // LoadingBinding only when that view exists, otherwise null is passed.
        super(bindingComponent, root, 0
            , bindings[4] != null ? pl.prilatro.obvolor.portal.databinding.LoadingBinding.bind((android.view.View) bindings[4]) : null
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (pl.prilatro.obvolor.portal.ui.FixedWebView) bindings[5]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentFrame = (android.widget.FrameLayout) bindings[1];
        this.contentFrame.setTag(null);
        // Tags are cleared only on the tagged slots 0 to 3; the id-only views in slots 4 and 5 are
        // left as they are.
        this.negative.setTag(null);
        this.positive.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        synchronized(this) {
            // Reading and clearing under the lock means an invalidateAll that lands during the
            // pass sets a bit the next pass will see.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Strings are fetched from each view's own resources at bind time, so a later
        // invalidateAll reloads them.
        if ((dirtyFlags & 0x1L) != 0) {
            pl.draribex.foapp.view.mobile.gui.binding.TextViewBinding.bindTextI18N(this.negative, this.negative.getResources().getString(pl.prilatro.obvolor.portal.R.string.not_now));
            pl.draribex.foapp.view.mobile.gui.binding.TextViewBinding.bindTextI18N(this.positive, this.positive.getResources().getString(pl.prilatro.obvolor.portal.R.string.i_agree));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
