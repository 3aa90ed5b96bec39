/*
 * Fills the profiles_list binding from 36 mapped slots. Views carrying binding tags land in slots
 * 0 to 15, and the id-only views listed in sViewsWithIds land in 16 to 35. Thirty-one of them go
 * to the superclass's public fields; the root frame, three text views and an optional nested
 * progress placeholder binding stay private here. The layout has no variables or observed fields,
 * so one dirty bit covers all the binding work. That work sets thirteen text views from string
 * resources through TextViewBinding.bindTextI18N, once per invalidation.
 */
package pl.prilatro.obvolor.portal.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import pl.draribex.foapp.view.mobile.gui.binding.TextViewBinding;
import pl.prilatro.obvolor.portal.R;
public class ProfilesListBindingImpl extends ProfilesListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 16 to 35 are for views found by id alone; they must not collide with the tagged
        // slots 0 to 15 and must stay below the 36 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close_button, 16);
        sViewsWithIds.put(R.id.title, 17);
        sViewsWithIds.put(R.id.top_separator, 18);
        sViewsWithIds.put(R.id.bottom_separator, 19);
        sViewsWithIds.put(R.id.profiles_recycler_view, 20);
        sViewsWithIds.put(R.id.editor, 21);
        sViewsWithIds.put(R.id.editor_constraint_layout, 22);
        sViewsWithIds.put(R.id.editor_cancel, 23);
        sViewsWithIds.put(R.id.editor_title, 24);
        sViewsWithIds.put(R.id.editor_separator, 25);
        sViewsWithIds.put(R.id.avatar, 26);
        sViewsWithIds.put(R.id.avatar_edit_icon, 27);
        sViewsWithIds.put(R.id.name, 28);
        sViewsWithIds.put(R.id.editor_bottom_separator, 29);
        sViewsWithIds.put(R.id.remover, 30);
        sViewsWithIds.put(R.id.remover_avatar, 31);
        sViewsWithIds.put(R.id.remover_name, 32);
        sViewsWithIds.put(R.id.remover_layout, 33);
        sViewsWithIds.put(R.id.avatar_picker, 34);
        sViewsWithIds.put(R.id.avatar_recycler, 35);
    }
    @NonNull
    private final FrameLayout rootFrame;
    @NonNull
    private final TextView removerNotice;
    @NonNull
    private final TextView pickAvatarLabel;
    /**
     * Nullable because slot 15 is wrapped only when that view was found.
     */
    @Nullable
    private final TvplayProgressPlaceholderBinding progressPlaceholder;
    @NonNull
    private final TextView removeProfileButton;

    public ProfilesListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 36 is one more than the highest slot index, 35.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private ProfilesListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument picks its view by slot: for example, avatar comes from 26 as set for
        // R.id.avatar in sViewsWithIds, and editProfiles from tagged slot 2. A wrong index binds
        // the wrong view or fails the cast.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
            , (android.widget.ImageView) bindings[27]
            , (LinearLayout) bindings[34]
            , (RecyclerView) bindings[35]
            , (View) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (TextView) bindings[7]
            , (View) bindings[29]
            , (android.widget.ImageView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (View) bindings[25]
            , (TextView) bindings[24]
            , (android.widget.TextView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[6]
            , (android.widget.EditText) bindings[28]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (RecyclerView) bindings[20]
            , (TextView) bindings[8]
            , (LinearLayout) bindings[30]
            , (carbon.widget.TextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[31]
            , (carbon.widget.TextView) bindings[12]
            , (LinearLayout) bindings[33]
            , (TextView) bindings[32]
            , (TextView) bindings[17]
            , (View) bindings[18]
            , (FrameLayout) bindings[14]
            );
        // Tags are cleared on every tagged view in slots 0 to 14; the id-only views and the
        // placeholder in slot 15 are left alone.
        this.editProfiles.setTag(null);
        this.editorAccept.setTag(null);
        this.kidCheckbox.setTag(null);
        this.logout.setTag(null);
        this.mainProfileInfo.setTag(null);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.removerNotice = (TextView) bindings[10];
        this.removerNotice.setTag(null);
        this.pickAvatarLabel = (TextView) bindings[13];
        this.pickAvatarLabel.setTag(null);
        // The placeholder view is handed to its own binding's bind rather than kept as a view, and
        // stays null when slot 15 is empty.
        this.progressPlaceholder = bindings[15] != null ? TvplayProgressPlaceholderBinding.bind((android.view.View) bindings[15]) : null;
        this.removeProfileButton = (TextView) bindings[9];
        this.removeProfileButton.setTag(null);
        this.nameError.setTag(null);
        this.nameLabel.setTag(null);
        this.remove.setTag(null);
        this.removerAccept.setTag(null);
        this.removerCancel.setTag(null);
        this.touchLock.setTag(null);
        setRootTag(root);
        // Comes last so the first pass is requested only after every final field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit stands for all thirteen text bindings.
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
        // No variables exist: any id is reported as set and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever schedules a rebind here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so an invalidateAll that races the pass leaves
            // its bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each string is read from its own view's resources; touchLock, the separators, the
        // recyclers and the name field get nothing here.
        if ((dirtyFlags & 0x1L) != 0) {
            TextViewBinding.bindTextI18N(this.editProfiles, this.editProfiles.getResources().getString(R.string.edit_profiles));
            TextViewBinding.bindTextI18N(this.editorAccept, this.editorAccept.getResources().getString(R.string.finish_edit));
            TextViewBinding.bindTextI18N(this.kidCheckbox, this.kidCheckbox.getResources().getString(R.string.profile_kid_mode));
            TextViewBinding.bindTextI18N(this.logout, this.logout.getResources().getString(R.string.logout));
            TextViewBinding.bindTextI18N(this.mainProfileInfo, this.mainProfileInfo.getResources().getString(R.string.cant_remove_main_profile));
            TextViewBinding.bindTextI18N(this.removerNotice, this.removerNotice.getResources().getString(R.string.remover_notice));
            TextViewBinding.bindTextI18N(this.pickAvatarLabel, this.pickAvatarLabel.getResources().getString(R.string.pick_avatar));
            TextViewBinding.bindTextI18N(this.removeProfileButton, this.removeProfileButton.getResources().getString(R.string.remove_profile));
            TextViewBinding.bindTextI18N(this.nameError, this.nameError.getResources().getString(R.string.profile_name_required));
            TextViewBinding.bindTextI18N(this.nameLabel, this.nameLabel.getResources().getString(R.string.common_name_label));
            TextViewBinding.bindTextI18N(this.remove, this.remove.getResources().getString(R.string.delete_profile));
            TextViewBinding.bindTextI18N(this.removerAccept, this.removerAccept.getResources().getString(R.string.remove_profile_accept));
            TextViewBinding.bindTextI18N(this.removerCancel, this.removerCancel.getResources().getString(R.string.remove_profile_cancel));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
