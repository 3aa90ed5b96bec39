/*
 * Binds the header item layout, whose carbon FrameLayout root also serves as the cover field,
 * together with one title TextView. Either inflate overload builds the layout and passes the root
 * to bind. bind checks for the title and either builds the binding or throws a
 * NullPointerException naming the missing id.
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

public final class OfflineHeaderItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout cover;

  @NonNull
  public final TextView title;

  private OfflineHeaderItemBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout cover,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cover = cover;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflineHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfflineHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.offline_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflineHeaderItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    missingId: {
      // The cover is the root itself, so it needs no lookup. Because this cast comes first, a root
      // of another type throws ClassCastException before the title is checked.
      FrameLayout cover = (FrameLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The same object fills both the root and cover slots, so getRoot() and cover are always
      // identical.
      return new OfflineHeaderItemBinding(cover, cover, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
