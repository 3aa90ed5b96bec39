/*
 * Binds the image_progress_view layout: a ConstraintLayout root that doubles as the cover view,
 * two ImageViews and a ProgressBar. inflate inflates the layout, optionally adds it to the parent,
 * and hands it to bind, which looks up the three children by id and stops with a
 * NullPointerException naming the first one it cannot find. Fields are final and set once in the
 * private constructor, so a binding holds the views found at bind time.
 */
package pl.prilatro.obvolor.portal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.prilatro.obvolor.portal.R;

public final class ImageProgressViewBinding implements ViewBinding {
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

     /**
      * Same object as the root view; bind assigns rootView to it directly instead of looking up a
      * child.
      */
     @NonNull
    public final android.view.View cover;

     @NonNull
    public final android.widget.ImageView imageProgressComponent;

     @NonNull
    public final android.widget.ImageView imageProgressLogo;

     @NonNull
    public final ProgressBar progressComponent;

    private ImageProgressViewBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.view.View cover,
                                     @NonNull android.widget.ImageView imageProgressComponent,
                                     @NonNull android.widget.ImageView imageProgressLogo,
                                     @NonNull ProgressBar progressComponent) {
        this.rootView = rootView;
        this.cover = cover;
        this.imageProgressComponent = imageProgressComponent;
        this.imageProgressLogo = imageProgressLogo;
        this.progressComponent = progressComponent;
    }

     @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

     @NonNull
    public static ImageProgressViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

     @NonNull
    public static ImageProgressViewBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // The view is inflated detached and only added by addView, so it is attached once;
        // attachToParent true with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.image_progress_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

     @NonNull
    public static ImageProgressViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // cover needs no lookup and so can never trigger the missing-id path; only the three
            // lookups below can.
            android.view.View cover = rootView;

            id = R.id.image_progress_component;
            android.widget.ImageView imageProgressComponent = ViewBindings.findChildViewById(rootView, id);
            if (imageProgressComponent == null) {
                break missingId;
            }

            id = R.id.image_progress_logo;
            android.widget.ImageView imageProgressLogo = ViewBindings.findChildViewById(rootView, id);
            if (imageProgressLogo == null) {
                break missingId;
            }

            id = R.id.progress_component;
            ProgressBar progressComponent = ViewBindings.findChildViewById(rootView, id);
            if (progressComponent == null) {
                break missingId;
            }

            // Casts the root to ConstraintLayout; a root of another type throws ClassCastException
            // here, after all children were found.
            return new ImageProgressViewBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, cover,
                    imageProgressComponent, imageProgressLogo, progressComponent);
        }
        // id still holds the failed lookup's id, for example R.id.progress_component when both
        // ImageViews exist but the ProgressBar does not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
