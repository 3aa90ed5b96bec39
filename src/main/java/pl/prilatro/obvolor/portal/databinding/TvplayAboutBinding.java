/*
 * Gives typed access to the about layout: a RelativeLayout root and one TextView. Both inflate
 * overloads inflate detached and pass the root to bind. bind finds the text view by id and throws
 * NullPointerException naming the id if it is absent.
 */
package pl.prilatro.obvolor.portal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.prilatro.obvolor.portal.R;

public final class TvplayAboutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final android.widget.TextView text;

  private TvplayAboutBinding(@NonNull RelativeLayout rootView, @NonNull android.widget.TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TvplayAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is unattached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvplayAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching follows separately, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.tvplay_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvplayAboutBinding bind(@NonNull View rootView) {
    // A missing required child view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.text;
      android.widget.TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new TvplayAboutBinding((RelativeLayout) rootView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
