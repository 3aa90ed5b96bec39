/*
 * Holds only the root FrameLayout of the under_maintenance layout. There are no child ids to
 * resolve, so bind reduces to a null check and a cast. Inflation with or without a parent goes
 * through it.
 */
package pl.prilatro.obvolor.portal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import pl.prilatro.obvolor.portal.R;

public final class UnderMaintenanceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private UnderMaintenanceBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnderMaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnderMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.under_maintenance, parent, false);
    // The view is added to parent only when asked, and parent must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnderMaintenanceBinding bind(@NonNull View rootView) {
    // A null root fails here with message rootView; a root that is not a FrameLayout fails the
    // cast.
    Objects.requireNonNull(rootView, "rootView");
    return new UnderMaintenanceBinding((FrameLayout) rootView);
  }
}
