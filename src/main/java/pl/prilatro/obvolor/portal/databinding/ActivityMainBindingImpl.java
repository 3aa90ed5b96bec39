/*
 * Concrete binding for activity_main that only gathers views. mapBindings fills a 14-slot array,
 * the constructor hands the slots to the parent's fields, and slot 2 is wrapped in an
 * ImageProgressViewBinding when present. There are no variables or expressions, so executeBindings
 * just clears the dirty flags. hasPendingBindings therefore reports true from construction or an
 * invalidateAll until the next executeBindings.
 */
package pl.prilatro.obvolor.portal.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.views.DynamicBottomNavigationView;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 to 13 are found by view ID. Slots 0, 1 and 2 are absent here: they hold the
        // drawer root, its content layout and the included progress view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.toolbar_logo, 5);
        sViewsWithIds.put(R.id.bottom_navigation_frame, 6);
        sViewsWithIds.put(R.id.bottom_navigation, 7);
        sViewsWithIds.put(R.id.title_overlay, 8);
        sViewsWithIds.put(R.id.front_container, 9);
        sViewsWithIds.put(R.id.under_maintenance_frame, 10);
        sViewsWithIds.put(R.id.no_internet, 11);
        sViewsWithIds.put(R.id.lock_container, 12);
        sViewsWithIds.put(R.id.navigationDrawerContainer, 13);
    }
    // views
    @Nullable
    private final pl.prilatro.obvolor.portal.databinding.ImageProgressViewBinding mboundView1;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 covers slots 0 through 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (DynamicBottomNavigationView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.FrameLayout) bindings[10]
            );
        this.drawerLayout.setTag(null);
        this.drawerLayoutContent.setTag(null);
        // Slot 2 holds the included layout's root view. When it is present it is bound through
        // ImageProgressViewBinding.bind; otherwise mboundView1 stays null, so any user of it must
        // check.
        this.mboundView1 = bindings[2] != null ? pl.prilatro.obvolor.portal.databinding.ImageProgressViewBinding.bind((android.view.View) bindings[2]) : null;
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
        synchronized(this) {
            // Nothing is written to views. Resetting the flags is what makes hasPendingBindings
            // return false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
