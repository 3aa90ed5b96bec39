/*
 * Gives typed access to the seven views of the user-rating layout: two ConstraintLayout groups,
 * three TextViews and two ImageViews. inflate places the layout's content straight into a required
 * parent and then binds that parent, so getRoot returns the caller's own view rather than a new
 * one. bind looks up each child in a fixed order and throws NullPointerException naming the first
 * one it cannot find. It casts nothing at the root, so the root may be any View.
 */
package pl.prilatro.obvolor.portal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import pl.prilatro.obvolor.portal.R;

public final class ViewUserRatingBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or whatever view was given to bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final android.widget.TextView actionSummaryDescriptionTextView;

  /**
   * Both ConstraintLayout fields are nested groups found by id under the root, not the root
   * itself.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout actionSummaryLayout;

  @NonNull
  public final android.widget.TextView actionSummaryTitleTextView;

  @NonNull
  public final android.widget.TextView overallRatingTextView;

  @NonNull
  public final android.widget.ImageView thumbsDownImageView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout thumbsLayout;

  @NonNull
  public final android.widget.ImageView thumbsUpImageView;

  private ViewUserRatingBinding(@NonNull View rootView,
      @NonNull android.widget.TextView actionSummaryDescriptionTextView,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout actionSummaryLayout,
      @NonNull android.widget.TextView actionSummaryTitleTextView, @NonNull android.widget.TextView overallRatingTextView,
      @NonNull android.widget.ImageView thumbsDownImageView, @NonNull androidx.constraintlayout.widget.ConstraintLayout thumbsLayout,
      @NonNull android.widget.ImageView thumbsUpImageView) {
    this.rootView = rootView;
    this.actionSummaryDescriptionTextView = actionSummaryDescriptionTextView;
    this.actionSummaryLayout = actionSummaryLayout;
    this.actionSummaryTitleTextView = actionSummaryTitleTextView;
    this.overallRatingTextView = overallRatingTextView;
    this.thumbsDownImageView = thumbsDownImageView;
    this.thumbsLayout = thumbsLayout;
    this.thumbsUpImageView = thumbsUpImageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUserRatingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked up front because the two-argument inflate attaches the content to parent, and bind
    // then searches that parent.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_user_rating, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewUserRatingBinding bind(@NonNull View rootView) {
    int id;
    // The seven lookups run in alphabetical order of their ids. For example, if thumbs_layout is
    // absent, the five earlier lookups succeed and id is left at thumbs_layout when the block
    // exits. Each result is converted to its local variable's type at assignment, so a view of
    // another class under one of these ids throws ClassCastException.
    missingId: {
      id = R.id.action_summary_description_text_view;
      android.widget.TextView actionSummaryDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (actionSummaryDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.action_summary_layout;
      androidx.constraintlayout.widget.ConstraintLayout actionSummaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionSummaryLayout == null) {
        break missingId;
      }

      id = R.id.action_summary_title_text_view;
      android.widget.TextView actionSummaryTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (actionSummaryTitleTextView == null) {
        break missingId;
      }

      id = R.id.overall_rating_text_view;
      android.widget.TextView overallRatingTextView = ViewBindings.findChildViewById(rootView, id);
      if (overallRatingTextView == null) {
        break missingId;
      }

      id = R.id.thumbs_down_image_view;
      android.widget.ImageView thumbsDownImageView = ViewBindings.findChildViewById(rootView, id);
      if (thumbsDownImageView == null) {
        break missingId;
      }

      id = R.id.thumbs_layout;
      androidx.constraintlayout.widget.ConstraintLayout thumbsLayout = ViewBindings.findChildViewById(rootView, id);
      if (thumbsLayout == null) {
        break missingId;
      }

      id = R.id.thumbs_up_image_view;
      android.widget.ImageView thumbsUpImageView = ViewBindings.findChildViewById(rootView, id);
      if (thumbsUpImageView == null) {
        break missingId;
      }

      // Unlike the ConstraintLayout-rooted bindings, this one stores the root without a cast.
      return new ViewUserRatingBinding(rootView, actionSummaryDescriptionTextView,
          actionSummaryLayout, actionSummaryTitleTextView, overallRatingTextView,
          thumbsDownImageView, thumbsLayout, thumbsUpImageView);
    }
    // getResourceName gives the package:id/name form of id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
