/*
 * Gives typed access to a toolbar layout whose root is an appcompat Toolbar holding a centered
 * title TextView. inflate inflates detached and calls bind. bind locates the title by id, reuses
 * the root as the toolbar field, and throws NullPointerException naming the id if the title is
 * missing.
 */
package pl.prilatro.obvolor.portal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.prilatro.obvolor.portal.R;

public final class ToolbarWithCenteredTitleBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final android.widget.TextView centeredTitle;

  @NonNull
  public final Toolbar toolbar;

  private ToolbarWithCenteredTitleBinding(@NonNull Toolbar rootView,
      @NonNull android.widget.TextView centeredTitle, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.centeredTitle = centeredTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarWithCenteredTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is unattached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarWithCenteredTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only. Attaching is separate, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.toolbar_with_centered_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarWithCenteredTitleBinding bind(@NonNull View rootView) {
    // A missing required child view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.centered_title;
      // The title lookup runs before the root cast, so a layout missing the title fails with
      // NullPointerException even when the root type is also wrong.
      android.widget.TextView centeredTitle = ViewBindings.findChildViewById(rootView, id);
      if (centeredTitle == null) {
        break missingId;
      }

      // The root is reused as the toolbar, so toolbar and getRoot() return the same object. The
      // cast throws ClassCastException for any other root type.
      Toolbar toolbar = (Toolbar) rootView;

      return new ToolbarWithCenteredTitleBinding((Toolbar) rootView, centeredTitle, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
