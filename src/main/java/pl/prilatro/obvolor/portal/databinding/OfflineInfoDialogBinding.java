/*
 * Binds the offline info dialog layout: a FrameLayout root, a close button, a scrollable extra
 * section with a title and a description, an included fat-line section and seven info rows. The
 * rows and the fat line each become a nested binding. Either inflate overload builds the layout
 * and hands the root to bind. bind finds each child in order, wraps the included ones, and throws
 * a NullPointerException naming the first id it cannot find.
 */
package pl.prilatro.obvolor.portal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.prilatro.obvolor.portal.R;

public final class OfflineInfoDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final android.widget.Button closeButton;

  @NonNull
  public final ScrollView extra;

  @NonNull
  public final TextView extraDescription;

  /**
   * extraTitle is a carbon TextView while extraDescription is a platform TextView. A view of the
   * wrong class under either id throws ClassCastException when bind assigns it.
   */
  @NonNull
  public final carbon.widget.TextView extraTitle;

  @NonNull
  public final FatLineBinding fatLine;

  /**
   * This field is the root view itself, not a separate child.
   */
  @NonNull
  public final FrameLayout offlineFrame;

  /**
   * row1 through row7 each wrap one included row layout through TvplayInfoRowBinding, so the row's
   * own views are reached through these objects.
   */
  @NonNull
  public final TvplayInfoRowBinding row1;

  @NonNull
  public final TvplayInfoRowBinding row2;

  @NonNull
  public final TvplayInfoRowBinding row3;

  @NonNull
  public final TvplayInfoRowBinding row4;

  @NonNull
  public final TvplayInfoRowBinding row5;

  @NonNull
  public final TvplayInfoRowBinding row6;

  @NonNull
  public final TvplayInfoRowBinding row7;

  private OfflineInfoDialogBinding(@NonNull FrameLayout rootView,
      @NonNull android.widget.Button closeButton, @NonNull ScrollView extra, @NonNull TextView extraDescription,
      @NonNull carbon.widget.TextView extraTitle, @NonNull FatLineBinding fatLine,
      @NonNull FrameLayout offlineFrame, @NonNull TvplayInfoRowBinding row1,
      @NonNull TvplayInfoRowBinding row2, @NonNull TvplayInfoRowBinding row3,
      @NonNull TvplayInfoRowBinding row4, @NonNull TvplayInfoRowBinding row5,
      @NonNull TvplayInfoRowBinding row6, @NonNull TvplayInfoRowBinding row7) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.extra = extra;
    this.extraDescription = extraDescription;
    this.extraTitle = extraTitle;
    this.fatLine = fatLine;
    this.offlineFrame = offlineFrame;
    this.row1 = row1;
    this.row2 = row2;
    this.row3 = row3;
    this.row4 = row4;
    this.row5 = row5;
    this.row6 = row6;
    this.row7 = row7;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflineInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfflineInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that bind receives the layout's own root. Passing attachToParent true
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.offline_info_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflineInfoDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // Lookup order is close_button, extra, extra_description, extra_title, fat_line, then row1 to
    // row7. When several ids are absent, the earliest one in this order is the one reported.
    missingId: {
      id = R.id.close_button;
      android.widget.Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.extra;
      ScrollView extra = ViewBindings.findChildViewById(rootView, id);
      if (extra == null) {
        break missingId;
      }

      id = R.id.extra_description;
      TextView extraDescription = ViewBindings.findChildViewById(rootView, id);
      if (extraDescription == null) {
        break missingId;
      }

      id = R.id.extra_title;
      carbon.widget.TextView extraTitle = ViewBindings.findChildViewById(rootView, id);
      if (extraTitle == null) {
        break missingId;
      }

      id = R.id.fat_line;
      View fatLine = ViewBindings.findChildViewById(rootView, id);
      if (fatLine == null) {
        break missingId;
      }
      // The included view is wrapped only after its null check, so FatLineBinding.bind always
      // receives a found view.
      FatLineBinding binding_fatLine = FatLineBinding.bind(fatLine);

      // The root cast is placed after the first five lookups. If one of those lookups fails, the
      // missing-view error comes first; otherwise a root that is not a FrameLayout throws
      // ClassCastException here.
      FrameLayout frameLayout = (FrameLayout) rootView;

      id = R.id.row1;
      View row1 = ViewBindings.findChildViewById(rootView, id);
      if (row1 == null) {
        break missingId;
      }
      // Each row is wrapped right after its own check, so a failure inside a row's bind surfaces
      // before any later row is looked up.
      TvplayInfoRowBinding binding_row1 = TvplayInfoRowBinding.bind(row1);

      id = R.id.row2;
      View row2 = ViewBindings.findChildViewById(rootView, id);
      if (row2 == null) {
        break missingId;
      }
      TvplayInfoRowBinding binding_row2 = TvplayInfoRowBinding.bind(row2);

      id = R.id.row3;
      View row3 = ViewBindings.findChildViewById(rootView, id);
      if (row3 == null) {
        break missingId;
      }
      TvplayInfoRowBinding binding_row3 = TvplayInfoRowBinding.bind(row3);

      id = R.id.row4;
      View row4 = ViewBindings.findChildViewById(rootView, id);
      if (row4 == null) {
        break missingId;
      }
      TvplayInfoRowBinding binding_row4 = TvplayInfoRowBinding.bind(row4);

      id = R.id.row5;
      View row5 = ViewBindings.findChildViewById(rootView, id);
      if (row5 == null) {
        break missingId;
      }
      TvplayInfoRowBinding binding_row5 = TvplayInfoRowBinding.bind(row5);

      id = R.id.row6;
      View row6 = ViewBindings.findChildViewById(rootView, id);
      if (row6 == null) {
        break missingId;
      }
      TvplayInfoRowBinding binding_row6 = TvplayInfoRowBinding.bind(row6);

      id = R.id.row7;
      View row7 = ViewBindings.findChildViewById(rootView, id);
      if (row7 == null) {
        break missingId;
      }
      TvplayInfoRowBinding binding_row7 = TvplayInfoRowBinding.bind(row7);

      // rootView is cast a second time and passed alongside frameLayout, so getRoot() and
      // offlineFrame are the same object.
      return new OfflineInfoDialogBinding((FrameLayout) rootView, closeButton, extra,
          extraDescription, extraTitle, binding_fatLine, frameLayout, binding_row1, binding_row2,
          binding_row3, binding_row4, binding_row5, binding_row6, binding_row7);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
