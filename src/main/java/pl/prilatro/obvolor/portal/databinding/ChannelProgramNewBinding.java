/*
 * Declares the typed binding for the channel_program_new layout: six public view references, a
 * bindable Product item, and static factories. Each inflate or bind call passes the
 * channel_program_new layout id to ViewDataBinding and casts the result to this type. The
 * overloads without a component use DataBindingUtil.getDefaultComponent. Subclasses store the item
 * through setItem, and getItem reads it back.
 */
package pl.prilatro.obvolor.portal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.models.Product;
import pl.prilatro.obvolor.portal.views.BadgeView;
import pl.prilatro.obvolor.portal.views.ImageProgressView;

public abstract class ChannelProgramNewBinding extends ViewDataBinding {

    /**
     * Bindable field read by getItem and written by the subclass setItem, which also requests a
     * rebind.
     */
    @Bindable
    protected Product mItem;
    @NonNull
    public final BadgeView badgeView;
    @NonNull
    public final ImageProgressView imageProgress;
    @NonNull
    public final TextView info;
    @NonNull
    public final android.widget.FrameLayout infoFrame;
    @NonNull
    public final android.widget.ImageView timeIcon;
    @NonNull
    public final android.widget.TextView title;

    protected ChannelProgramNewBinding(Object _bindingComponent, View _root, int _localFieldCount
            , BadgeView badgeView
            , ImageProgressView imageProgress
            , TextView info
            , android.widget.FrameLayout infoFrame
            , android.widget.ImageView timeIcon
            , android.widget.TextView title
    ) {
        // The local field count tells ViewDataBinding how many observable fields the subclass
        // tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.badgeView = badgeView;
        this.imageProgress = imageProgress;
        this.info = info;
        this.infoFrame = infoFrame;
        this.timeIcon = timeIcon;
        this.title = title;
    }

    @NonNull
    public static ChannelProgramNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component and keeps the caller's parent and attach choice.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ChannelProgramNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only if channel_program_new yields a binding of this type.
        return (ChannelProgramNewBinding) inflateInternal(inflater, R.layout.channel_program_new, root, attachToRoot, component);
    }

    @NonNull
    public static ChannelProgramNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ChannelProgramNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and without attaching, so the returned root has no parent.
        return (ChannelProgramNewBinding) inflateInternal(inflater, R.layout.channel_program_new, null, false, component);
    }

    public static ChannelProgramNewBinding bind(@NonNull View view) {
        // Binds a view that was already inflated from channel_program_new, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChannelProgramNewBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id lets ViewDataBinding check which binding to build for the given view.
        return (ChannelProgramNewBinding) bind(component, view, R.layout.channel_program_new);
    }

    @Nullable
    public Product getItem() {
        return mItem;
    }

    /**
     * Implementations store the item and schedule a rebind, so a null item is allowed.
     */
    public abstract void setItem(@Nullable Product item);
}
