/*
 * Concrete binding for the login links layout. It passes both text views to
 * TextViewBinding.bindHtmlTextI18N, each with its own string resource, whenever the single dirty
 * bit is set. The constructor maps the views, clears their tags, registers itself on the root and
 * calls invalidateAll to set the bit and schedule the bind. executeBindings consumes the bit under
 * the object's lock. There are no variables or observed fields, so only invalidateAll sets the
 * bit.
 */
package pl.prilatro.obvolor.portal.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pl.draribex.foapp.view.mobile.gui.binding.TextViewBinding;
import pl.prilatro.obvolor.portal.R;

public class LayoutLoginLinksBindingImpl extends LayoutLoginLinksBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    @NonNull
    private final android.view.View rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The two text views are found through binding tags at slots 1 and 2, so only the
        // separator needs an id entry, at slot 3.
        sparseIntArray.put(R.id.separator, 3);
    }

    public LayoutLoginLinksBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // 4 slots: root, the two text views and the separator.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        // The snapshot and reset are taken together under the lock so no invalidation between them
        // is dropped.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 1) != 0) {
            // Both text views share the one dirty bit, so they are always rebound together.
            TextViewBinding.bindHtmlTextI18N(this.dontHaveAccountTextView, this.dontHaveAccountTextView.getResources().getString(R.string.subscriber_not_registered));
            TextViewBinding.bindHtmlTextI18N(this.haveOtherQuestionsTextView, this.haveOtherQuestionsTextView.getResources().getString(R.string.subscriber_other_questions));
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only bit, so assigning it covers every pending change.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, @Nullable Object obj) {
        // Any variable id is ignored because the layout declares none.
        return true;
    }

    private LayoutLoginLinksBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Argument order follows the slots: dontHaveAccountTextView 1, haveOtherQuestionsTextView
        // 2, separator 3.
        super(bindingComponent, view, 0, (android.widget.TextView) objArr[1], (android.widget.TextView) objArr[2], (View) objArr[3]);
        this.mDirtyFlags = -1L;
        // Clears the binding tags on the tagged text views, and then on the root below.
        this.dontHaveAccountTextView.setTag(null);
        this.haveOtherQuestionsTextView.setTag(null);
        android.view.View linkRootLayout = (android.view.View) objArr[0];
        this.rootLayout = linkRootLayout;
        linkRootLayout.setTag(null);
        // The binding must be registered on the root before invalidateAll schedules the first
        // rebind.
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are tracked, so no change is ever reported.
        return false;
    }
}
