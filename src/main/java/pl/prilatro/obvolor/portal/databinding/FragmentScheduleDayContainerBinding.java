/*
 * Wraps a layout whose ScrollView root holds one LinearLayout, found by the day_container id. bind
 * checks that single child and casts the root, and inflate produces the view and passes it to
 * bind.
 */
package pl.prilatro.obvolor.portal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.prilatro.obvolor.portal.R;

public final class FragmentScheduleDayContainerBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout dayContainer;

  private FragmentScheduleDayContainerBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout dayContainer) {
    this.rootView = rootView;
    this.dayContainer = dayContainer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScheduleDayContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScheduleDayContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent, when given, only shapes the layout params.
    // addView attaches the root afterwards when requested.
    View root = inflater.inflate(R.layout.fragment_schedule_day_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScheduleDayContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only one child is required, so the failure path can only name this id.
      id = R.id.day_container;
      LinearLayout dayContainer = ViewBindings.findChildViewById(rootView, id);
      if (dayContainer == null) {
        break missingId;
      }

      // The root must be a ScrollView, or this cast throws.
      return new FragmentScheduleDayContainerBinding((ScrollView) rootView, dayContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
