/*
 * Holds typed references to the views of the tvplay_detail2 layout: a RelativeLayout root with a
 * ScrollView and a LinearLayout inside it. Both inflate overloads end in bind, which looks up each
 * required child by id and builds the holder. If a child is missing, bind throws, naming the first
 * id it could not find. Callers keep the returned object and reach the views through its fields
 * instead of repeating the lookups.
 */
package pl.prilatro.obvolor.portal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.prilatro.obvolor.portal.R;

public final class TvplayDetail2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final android.widget.ScrollView scroll;

  @NonNull
  public final LinearLayout sections;

  private TvplayDetail2Binding(@NonNull RelativeLayout rootView, @NonNull android.widget.ScrollView scroll,
      @NonNull LinearLayout sections) {
    this.rootView = rootView;
    this.scroll = scroll;
    this.sections = sections;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TvplayDetail2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvplayDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than parent, which is the
    // view bind needs; parent still supplies layout params, and attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.tvplay_detail2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvplayDetail2Binding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.scroll;
      android.widget.ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.sections;
      LinearLayout sections = ViewBindings.findChildViewById(rootView, id);
      if (sections == null) {
        break missingId;
      }

      return new TvplayDetail2Binding((RelativeLayout) rootView, scroll, sections);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
