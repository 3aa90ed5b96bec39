/*
 * Wraps the tvplay_info_row layout, a LinearLayout row holding two carbon TextViews for a key and
 * a value. Inflation always ends in bind, which resolves both children by id and returns the
 * holder, so callers set the row's text through the key and value fields.
 */
package pl.prilatro.obvolor.portal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.TextView;

import pl.prilatro.obvolor.portal.R;

public final class TvplayInfoRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView key;

  @NonNull
  public final TextView value;

  private TvplayInfoRowBinding(@NonNull LinearLayout rootView, @NonNull TextView key,
      @NonNull TextView value) {
    this.rootView = rootView;
    this.key = key;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TvplayInfoRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvplayInfoRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated row itself, not parent; the row is added to parent afterwards only when
    // asked.
    View root = inflater.inflate(R.layout.tvplay_info_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvplayInfoRowBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // Lookups run key, then value; if both are missing, only key is named in the exception,
    // because the block is left at the first miss.
    missingId: {
      id = R.id.key;
      TextView key = ViewBindings.findChildViewById(rootView, id);
      if (key == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails with
      // ClassCastException.
      return new TvplayInfoRowBinding((LinearLayout) rootView, key, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
