/*
 * Wraps the show_all_or_less layout, whose root is itself the showAll text view, so getRoot and
 * showAll return the same TextView.
 */
package pl.prilatro.obvolor.portal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.prilatro.obvolor.portal.R;

public final class ShowAllOrLessBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView showAll;

  private ShowAllOrLessBinding(@NonNull TextView rootView, @NonNull TextView showAll) {
    this.rootView = rootView;
    this.showAll = showAll;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowAllOrLessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowAllOrLessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; when attachToParent is true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.show_all_or_less, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowAllOrLessBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no id lookup: the root is cast directly, so a layout whose root is not a TextView
    // fails here with a ClassCastException.
    TextView showAll = (TextView) rootView;

    return new ShowAllOrLessBinding((TextView) rootView, showAll);
  }
}
