/*
 * Gives typed access to the icon in view_add_to_my_list_button. Unlike the bindings that inflate a
 * standalone tree, inflate here adds the layout's content directly into the required parent and
 * then binds that parent. getRoot therefore returns the caller's parent view.
 */
package pl.prilatro.obvolor.portal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import pl.prilatro.obvolor.portal.R;

public final class ViewAddToMyListButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView icon;

  private ViewAddToMyListButtonBinding(@NonNull View rootView, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.icon = icon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAddToMyListButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the content to parent, so the icon is then searched for
    // under the parent.
    inflater.inflate(R.layout.view_add_to_my_list_button, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewAddToMyListButtonBinding bind(@NonNull View rootView) {
    int id;
    // A missing icon breaks out to the error path, which throws NullPointerException naming the
    // icon id.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      return new ViewAddToMyListButtonBinding(rootView, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
