/*
 * Gives typed access to a layout whose root is a Carbon FrameLayout with an AvatarView (id avatar)
 * and a Carbon TextView (id name). The inflate overloads inflate without attaching, add the view
 * to the parent if asked, and then call bind. bind looks up each child in order and throws a
 * NullPointerException naming the first id it cannot find.
 */
package pl.prilatro.obvolor.portal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.FrameLayout;
import carbon.widget.TextView;

import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.views.AvatarView;

public final class AvatarsItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final TextView name;

  private AvatarsItemBinding(@NonNull FrameLayout rootView, @NonNull AvatarView avatar,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.name = name;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvatarsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvatarsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the returned view the layout root rather than the
    // parent, which bind needs; if attachToParent is true with a null parent, addView throws.
    View root = inflater.inflate(R.layout.avatars_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvatarsItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id currently being searched for, so breaking out of the block leaves the
    // missing id behind for the error message.
    missingId: {
      id = R.id.avatar;
      AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The cast requires the given root to be a Carbon FrameLayout; any other root type fails
      // with a ClassCastException.
      return new AvatarsItemBinding((FrameLayout) rootView, avatar, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
