/*
 * Wraps the section_middle_spacer layout, whose only exposed view is its LinearLayout root.
 * inflate builds the tree and passes it to bind, which rejects null and casts the root; no child
 * lookups occur.
 */
package pl.prilatro.obvolor.portal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.prilatro.obvolor.portal.R;

public final class SectionMiddleSpacerBinding implements ViewBinding {

  /**
   * The only field; getRoot() returns it.
   */
  @NonNull private final LinearLayout rootView;

  private SectionMiddleSpacerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionMiddleSpacerBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionMiddleSpacerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; attaching is done below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.section_middle_spacer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionMiddleSpacerBinding bind(@NonNull View rootView) {
    // A null argument fails here with the message rootView instead of later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException.
    return new SectionMiddleSpacerBinding((LinearLayout) rootView);
  }
}
