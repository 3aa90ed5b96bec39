/*
 * Gives typed access to a ConstraintLayout row holding a RecyclerView and a title text. bind finds
 * the recycler first and then the title, leaving the labelled block on the first one that is
 * absent. The code after the block then reports that id by name in a NullPointerException. inflate
 * builds the view detached and passes it to bind.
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

public final class FragmentScheduleDayRowBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final android.widget.TextView title;

  private FragmentScheduleDayRowBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull RecyclerView recycler, @NonNull android.widget.TextView title) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.title = title;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScheduleDayRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScheduleDayRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView after inflation, so with attachToParent true and a null parent
    // that call throws.
    View root = inflater.inflate(R.layout.fragment_schedule_day_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScheduleDayRowBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so the code after the block knows which one failed.
    missingId: {
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.title;
      android.widget.TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a android.view.View, or this cast throws.
      return new FragmentScheduleDayRowBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, recycler, title);
    }
    // For example, if the title is absent, id equals R.id.title here and the message ends with its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
