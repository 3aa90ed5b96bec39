/*
 * Looks up the four required children of the menu_item layout and holds them with its root, a
 * carbon RelativeLayout. Both inflate overloads build the view tree and then go through bind. bind
 * checks the children in a fixed order and either returns a complete binding or throws an
 * exception naming the first one missing.
 */
package pl.prilatro.obvolor.portal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.LinearLayout;
import carbon.widget.RelativeLayout;

import pl.prilatro.obvolor.portal.R;

public final class MenuItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout background;

  @NonNull
  public final android.widget.ImageView image;

  @NonNull
  public final View markerView;

  @NonNull
  public final TextView text;

  private MenuItemBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout background,
      @NonNull android.widget.ImageView image, @NonNull View markerView, @NonNull TextView text) {
    this.rootView = rootView;
    this.background = background;
    this.image = image;
    this.markerView = markerView;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. Attaching happens by hand
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is updated before each lookup, so after a break it holds the missing view's id. Example:
    // if background is found but image is not, the message names image.
    missingId: {
      id = R.id.background;
      LinearLayout background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.image;
      android.widget.ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.marker_view;
      View markerView = ViewBindings.findChildViewById(rootView, id);
      if (markerView == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root is cast to carbon's RelativeLayout; any other root type fails here with
      // ClassCastException.
      return new MenuItemBinding((RelativeLayout) rootView, background, image, markerView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
