/*
 * Declares the abstract data binding for profiles_list: final references to the layout's views,
 * each set once by the protected constructor, plus static factories. The concrete subclass takes
 * each view from its mapped array and casts it to the field's declared type. A view whose class in
 * the layout differs therefore fails with ClassCastException while binding. The inflate and bind
 * overloads without a component use DataBindingUtil's default component; the deprecated ones pass
 * the given component to inflateInternal or bind with R.layout.profiles_list.
 */
package pl.prilatro.obvolor.portal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import pl.prilatro.obvolor.portal.R;
public abstract class ProfilesListBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView avatar;
    @NonNull
    public final android.widget.ImageView avatarEditIcon;
    @NonNull
    public final LinearLayout avatarPicker;
    @NonNull
    public final RecyclerView avatarRecycler;
    @NonNull
    public final View bottomSeparator;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView closeButton;
    @NonNull
    public final TextView editProfiles;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout editor;
    @NonNull
    public final TextView editorAccept;
    @NonNull
    public final View editorBottomSeparator;
    @NonNull
    public final android.widget.ImageView editorCancel;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout editorConstraintLayout;
    @NonNull
    public final View editorSeparator;
    @NonNull
    public final TextView editorTitle;
    /**
     * Declared as a plain TextView; the subclass only sets its text, from
     * R.string.profile_kid_mode.
     */
    @NonNull
    public final android.widget.TextView kidCheckbox;
    @NonNull
    public final TextView logout;
    @NonNull
    public final TextView mainProfileInfo;
    /**
     * An EditText rather than a TextView; the subclass binds nothing to it.
     */
    @NonNull
    public final android.widget.EditText name;
    @NonNull
    public final TextView nameError;
    @NonNull
    public final TextView nameLabel;
    @NonNull
    public final RecyclerView profilesRecyclerView;
    @NonNull
    public final TextView remove;
    @NonNull
    public final LinearLayout remover;
    /**
     * removerAccept and removerCancel are typed as carbon's TextView rather than the platform one;
     * the subclass still sets their texts on each pass.
     */
    @NonNull
    public final carbon.widget.TextView removerAccept;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView removerAvatar;
    @NonNull
    public final carbon.widget.TextView removerCancel;
    @NonNull
    public final LinearLayout removerLayout;
    @NonNull
    public final TextView removerName;
    @NonNull
    public final TextView title;
    @NonNull
    public final View topSeparator;
    /**
     * A FrameLayout that the subclass maps and untags but binds nothing to.
     */
    @NonNull
    public final FrameLayout touchLock;
    /**
     * Parameters follow the fields' name order, not the subclass's slot order, and each is stored
     * unchanged; a new view needs its parameter at the same position here and in the subclass's
     * super call.
     */
    protected ProfilesListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.appcompat.widget.AppCompatImageView avatar, android.widget.ImageView avatarEditIcon, LinearLayout avatarPicker,
            RecyclerView avatarRecycler, View bottomSeparator, androidx.appcompat.widget.AppCompatImageView closeButton,
            TextView editProfiles, androidx.constraintlayout.widget.ConstraintLayout editor, TextView editorAccept, View editorBottomSeparator,
            android.widget.ImageView editorCancel, androidx.constraintlayout.widget.ConstraintLayout editorConstraintLayout, View editorSeparator,
            TextView editorTitle, android.widget.TextView kidCheckbox, TextView logout, TextView mainProfileInfo,
            android.widget.EditText name, TextView nameError, TextView nameLabel,
            RecyclerView profilesRecyclerView, TextView remove, LinearLayout remover,
            carbon.widget.TextView removerAccept, androidx.appcompat.widget.AppCompatImageView removerAvatar, carbon.widget.TextView removerCancel,
            LinearLayout removerLayout, TextView removerName, TextView title, View topSeparator,
            FrameLayout touchLock) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.avatarEditIcon = avatarEditIcon;
        this.avatarPicker = avatarPicker;
        this.avatarRecycler = avatarRecycler;
        this.bottomSeparator = bottomSeparator;
        this.closeButton = closeButton;
        this.editProfiles = editProfiles;
        this.editor = editor;
        this.editorAccept = editorAccept;
        this.editorBottomSeparator = editorBottomSeparator;
        this.editorCancel = editorCancel;
        this.editorConstraintLayout = editorConstraintLayout;
        this.editorSeparator = editorSeparator;
        this.editorTitle = editorTitle;
        this.kidCheckbox = kidCheckbox;
        this.logout = logout;
        this.mainProfileInfo = mainProfileInfo;
        this.name = name;
        this.nameError = nameError;
        this.nameLabel = nameLabel;
        this.profilesRecyclerView = profilesRecyclerView;
        this.remove = remove;
        this.remover = remover;
        this.removerAccept = removerAccept;
        this.removerAvatar = removerAvatar;
        this.removerCancel = removerCancel;
        this.removerLayout = removerLayout;
        this.removerName = removerName;
        this.title = title;
        this.topSeparator = topSeparator;
        this.touchLock = touchLock;
    }

    @NonNull
    public static ProfilesListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so no component-specific adapters are passed in.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ProfilesListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot keep LayoutInflater's meaning: root can supply layout parameters
        // even when the view is not attached.
        return ViewDataBinding.<ProfilesListBinding>inflateInternal(inflater, R.layout.profiles_list, root, attachToRoot, component);
    }

    @NonNull
    public static ProfilesListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ProfilesListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent, the view is inflated detached and without parent layout parameters.
        return ViewDataBinding.<ProfilesListBinding>inflateInternal(inflater, R.layout.profiles_list, null, false, component);
    }

    @NonNull
    public static ProfilesListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ProfilesListBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of profiles_list; the generic bind result is cast to this
        // type.
        return (ProfilesListBinding)bind(component, view, R.layout.profiles_list);
    }
}
