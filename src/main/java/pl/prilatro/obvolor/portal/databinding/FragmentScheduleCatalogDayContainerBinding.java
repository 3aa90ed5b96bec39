/*
 * Holds references to a ConstraintLayout root's RecyclerView, day title text and included loading
 * indicator. inflate delegates to bind, which finds the three children by id in that order. If one
 * is absent, bind throws a NullPointerException naming the first missing child. Otherwise it wraps
 * the loading indicator in a LoadingBinding before building the binding object.
 */
package pl.prilatro.obvolor.portal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.prilatro.obvolor.portal.R;

public final class FragmentScheduleCatalogDayContainerBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final RecyclerView channelsViews;

  @NonNull
  public final android.widget.TextView dayTitle;

  @NonNull
  public final LoadingBinding loadingIndicator;

  private FragmentScheduleCatalogDayContainerBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull RecyclerView channelsViews, @NonNull android.widget.TextView dayTitle,
      @NonNull LoadingBinding loadingIndicator) {
    this.rootView = rootView;
    this.channelsViews = channelsViews;
    this.dayTitle = dayTitle;
    this.loadingIndicator = loadingIndicator;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScheduleCatalogDayContainerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScheduleCatalogDayContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the parent only supplies layout params. The root is added afterwards
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_schedule_catalog_day_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScheduleCatalogDayContainerBinding bind(@NonNull View rootView) {
    int id;
    // If any lookup returns null, the block is exited with id still set to that view's id.
    missingId: {
      id = R.id.channelsViews;
      RecyclerView channelsViews = ViewBindings.findChildViewById(rootView, id);
      if (channelsViews == null) {
        break missingId;
      }

      id = R.id.dayTitle;
      android.widget.TextView dayTitle = ViewBindings.findChildViewById(rootView, id);
      if (dayTitle == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      View loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }
      // Binds the included layout's own children, since the lookup above only proves that the
      // include's root exists.
      LoadingBinding binding_loadingIndicator = LoadingBinding.bind(loadingIndicator);

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentScheduleCatalogDayContainerBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, channelsViews,
          dayTitle, binding_loadingIndicator);
    }
    // getResourceName turns the failing id into its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
