/*
 * View binding for activity_camera_barcode. The inflate helpers create the layout and pass its
 * root to bind, which finds the one camera preview by ID and wraps it and the root in an immutable
 * holder, or throws if the preview is missing.
 */
package pl.prilatro.obvolor.portal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.views.CameraSourcePreview;

public final class ActivityCameraBarcodeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CameraSourcePreview cameraView;

  private ActivityCameraBarcodeBinding(@NonNull FrameLayout rootView,
      @NonNull CameraSourcePreview cameraView) {
    this.rootView = rootView;
    this.cameraView = cameraView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater apply the parent's layout
    // params without attaching; the view is then added by hand. A null parent with attachToParent
    // true fails at addView.
    View root = inflater.inflate(R.layout.activity_camera_barcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraBarcodeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends a failed lookup to the shared error path below. The root must be a
    // FrameLayout, or the cast throws ClassCastException.
    missingId: {
      id = R.id.camera_view;
      CameraSourcePreview cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      return new ActivityCameraBarcodeBinding((FrameLayout) rootView, cameraView);
    }
    // getResourceName turns the numeric ID into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
