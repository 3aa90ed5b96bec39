/*
 * Holds typed references to the five required child views of the fragment_epg_live layout,
 * together with its ConstraintLayout root. Callers either inflate the layout through one of the
 * two inflate overloads or pass an already inflated root to bind. Both paths end in bind, which
 * looks up each child by id and builds an immutable holder. The object never updates views itself,
 * so its fields stay valid for as long as the inflated hierarchy lives.
 */
package pl.prilatro.obvolor.portal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.ProgressBar;

import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.views.selectList.SelectListView;

public final class FragmentEpgLiveBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final View epgScreenTopMargin;

  @NonNull
  public final SelectListView fragmentEpgFilter;

  @NonNull
  public final TextView fragmentEpgLabel;

  @NonNull
  public final ProgressBar fragmentEpgLoading;

  @NonNull
  public final RecyclerView fragmentEpgRecycler;

  private FragmentEpgLiveBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull View epgScreenTopMargin,
      @NonNull SelectListView fragmentEpgFilter, @NonNull TextView fragmentEpgLabel,
      @NonNull ProgressBar fragmentEpgLoading, @NonNull RecyclerView fragmentEpgRecycler) {
    this.rootView = rootView;
    this.epgScreenTopMargin = epgScreenTopMargin;
    this.fragmentEpgFilter = fragmentEpgFilter;
    this.fragmentEpgLabel = fragmentEpgLabel;
    this.fragmentEpgLoading = fragmentEpgLoading;
    this.fragmentEpgRecycler = fragmentEpgRecycler;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container, and the caller
   * must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentEpgLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEpgLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. Otherwise LayoutInflater would return
    // the parent instead of the layout root, and bind needs the layout root. The parent is still
    // used to build the root's layout params.
    View root = inflater.inflate(R.layout.fragment_epg_live, parent, false);
    // attachToParent true needs a non-null parent; with a null parent the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEpgLiveBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // Views are checked in a fixed order, so when several are missing only the first in this order
    // is reported.
    missingId: {
      id = R.id.epg_screen_top_margin;
      View epgScreenTopMargin = ViewBindings.findChildViewById(rootView, id);
      if (epgScreenTopMargin == null) {
        break missingId;
      }

      id = R.id.fragment_epg_filter;
      SelectListView fragmentEpgFilter = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEpgFilter == null) {
        break missingId;
      }

      id = R.id.fragment_epg_label;
      TextView fragmentEpgLabel = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEpgLabel == null) {
        break missingId;
      }

      id = R.id.fragment_epg_loading;
      ProgressBar fragmentEpgLoading = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEpgLoading == null) {
        break missingId;
      }

      id = R.id.fragment_epg_recycler;
      RecyclerView fragmentEpgRecycler = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEpgRecycler == null) {
        break missingId;
      }

      // The cast assumes the layout root is a android.view.View; binding any other view throws
      // ClassCastException here.
      return new FragmentEpgLiveBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, epgScreenTopMargin,
          fragmentEpgFilter, fragmentEpgLabel, fragmentEpgLoading, fragmentEpgRecycler);
    }
    // Turns the numeric id into its full resource name, e.g.
    // pl.prilatro.obvolor.portal:id/fragment_epg_recycler, so the message names the view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
