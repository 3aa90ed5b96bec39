/*
 * Gives typed access to the login fragment layout: a ConstraintLayout root holding a WebView. Both
 * inflate overloads inflate the layout and pass the root to bind. bind looks up the WebView by id
 * and throws NullPointerException naming the id if it is absent.
 */
package pl.prilatro.obvolor.portal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.prilatro.obvolor.portal.R;

public final class SsoLoginFragmentBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final WebView webView;

  private SsoLoginFragmentBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SsoLoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SsoLoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, so the parent only supplies layout params. When
    // attachToParent is true, parent must be non-null, because addView is then called on it
    // directly.
    View root = inflater.inflate(R.layout.sso_login_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SsoLoginFragmentBinding bind(@NonNull View rootView) {
    // A missing required child view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.web_view;
      // Searches the children of rootView by id; a null result means the layout lacks the view.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a android.view.View.
      return new SsoLoginFragmentBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
