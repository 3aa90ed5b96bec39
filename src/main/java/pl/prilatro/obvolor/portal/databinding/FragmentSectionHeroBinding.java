/*
 * Binds the fragment_section_hero layout, a ConstraintLayout whose descendants are exposed as
 * final public fields: texts, action buttons, rating views, guidelines, a trailer image, a
 * progress bar and two nested image bindings. bind walks the required ids in a fixed order. It
 * assigns id before every lookup, so the labeled block can break out and report exactly the first
 * view that is absent. guidelineSquareEnd is looked up without that check and may be null. The two
 * image fields are themselves bindings, built by SectionHeroImageBinding.bind over the child views
 * found under their ids.
 */
package pl.prilatro.obvolor.portal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.views.AddToMyListButton_;
import pl.prilatro.obvolor.portal.views.BadgeView;
import pl.prilatro.obvolor.portal.views.OfflineButton_;
import pl.prilatro.obvolor.portal.views.ReminderButton_;
import pl.prilatro.obvolor.portal.views.UserRatingView;

public final class FragmentSectionHeroBinding implements ViewBinding {
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;
    @NonNull
    public final LinearLayout action;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView actionIcon;
    @NonNull
    public final TextView actionText;
    @NonNull
    public final TextView backToParent;
    /**
     * Cast to the custom BadgeView class, so the layout must declare that type, or a subclass,
     * under badge_view.
     */
    @NonNull
    public final BadgeView badgeView;
    @NonNull
    public final LinearLayout buttonsScrollview;
    @NonNull
    public final TextView description;
    /**
     * Held as a plain View: bind applies no cast to it, so any view type carrying this id is
     * accepted; guidelineEnd and guidelineStart work the same way.
     */
    @NonNull
    public final android.view.View gradientGuideline;
    @NonNull
    public final android.view.View guidelineEnd;
    /**
     * The one field marked Nullable; callers must check it before use, since bind stores null when
     * the id is not in the tree.
     */
    @Nullable
    public final androidx.constraintlayout.widget.Guideline guidelineSquareEnd;
    @NonNull
    public final android.view.View guidelineStart;
    /**
     * Wraps the child found under R.id.image in a nested binding; imageCover wraps a second child,
     * under R.id.imageCover, in the same binding type.
     */
    @NonNull
    public final SectionHeroImageBinding image;
    @NonNull
    public final SectionHeroImageBinding imageCover;
    @NonNull
    public final ImageButton info;
    @NonNull
    public final android.widget.TextView lead;
    /**
     * myList, offlineButton and reminderButton are cast to the custom button classes imported
     * above, so the layout must declare those exact types, or subclasses, under these ids.
     */
    @NonNull
    public final AddToMyListButton_ myList;
    @NonNull
    public final OfflineButton_ offlineButton;
    @NonNull
    public final android.widget.TextView originalTitleOrTimer;
    @NonNull
    public final TextView overallRating;
    @NonNull
    public final TextView price;
    @NonNull
    public final ImageButton rateProduct;
    /**
     * Plain View found under rating_click_interceptor; like the guideline views it is stored
     * without a cast.
     */
    @NonNull
    public final View ratingClickInterceptor;
    @NonNull
    public final TextView remainingTime;
    @NonNull
    public final ReminderButton_ reminderButton;
    @NonNull
    public final ImageButton share;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final ImageView trailer;
    @NonNull
    public final ProgressBar tvplayPlaceholder;
    @NonNull
    public final UserRatingView userRatingView;
    /**
     * Field named view for the child with id R.id.view; it is a different object from rootView.
     */
    @NonNull
    public final View view;

    /**
     * Only bind calls this, and every argument except guidelineSquareEnd has already been
     * null-checked there, so the NonNull annotations hold for any instance that exists.
     */
    private FragmentSectionHeroBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull LinearLayout action,
            @NonNull androidx.appcompat.widget.AppCompatImageView actionIcon, @NonNull TextView actionText, @NonNull TextView backToParent,
            @NonNull BadgeView badgeView, @NonNull LinearLayout buttonsScrollview, @NonNull TextView description,
            @NonNull android.view.View gradientGuideline, @NonNull android.view.View guidelineEnd,
            @Nullable androidx.constraintlayout.widget.Guideline guidelineSquareEnd, @NonNull android.view.View guidelineStart,
            @NonNull SectionHeroImageBinding image, @NonNull SectionHeroImageBinding imageCover,
            @NonNull ImageButton info, @NonNull android.widget.TextView lead, @NonNull AddToMyListButton_ myList,
            @NonNull OfflineButton_ offlineButton, @NonNull android.widget.TextView originalTitleOrTimer,
            @NonNull TextView overallRating, @NonNull TextView price, @NonNull ImageButton rateProduct,
            @NonNull View ratingClickInterceptor, @NonNull TextView remainingTime,
            @NonNull ReminderButton_ reminderButton, @NonNull ImageButton share, @NonNull android.widget.TextView title,
            @NonNull ImageView trailer, @NonNull ProgressBar tvplayPlaceholder,
            @NonNull UserRatingView userRatingView, @NonNull View view) {
        this.rootView = rootView;
        this.action = action;
        this.actionIcon = actionIcon;
        this.actionText = actionText;
        this.backToParent = backToParent;
        this.badgeView = badgeView;
        this.buttonsScrollview = buttonsScrollview;
        this.description = description;
        this.gradientGuideline = gradientGuideline;
        this.guidelineEnd = guidelineEnd;
        this.guidelineSquareEnd = guidelineSquareEnd;
        this.guidelineStart = guidelineStart;
        this.image = image;
        this.imageCover = imageCover;
        this.info = info;
        this.lead = lead;
        this.myList = myList;
        this.offlineButton = offlineButton;
        this.originalTitleOrTimer = originalTitleOrTimer;
        this.overallRating = overallRating;
        this.price = price;
        this.rateProduct = rateProduct;
        this.ratingClickInterceptor = ratingClickInterceptor;
        this.remainingTime = remainingTime;
        this.reminderButton = reminderButton;
        this.share = share;
        this.title = title;
        this.trailer = trailer;
        this.tvplayPlaceholder = tvplayPlaceholder;
        this.userRatingView = userRatingView;
        this.view = view;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSectionHeroBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSectionHeroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so parent only provides layout parameters; adding the root
        // manually afterwards needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_section_hero, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSectionHeroBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Each step below follows one pattern: set id, look up the descendant, break on null.
            // Reordering steps changes which id is reported when more than one is missing; e.g. a
            // tree lacking both action and share reports action.
            id = R.id.action;
            LinearLayout action = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (action == null) {
                break missingId;
            }

            id = R.id.action_icon;
            androidx.appcompat.widget.AppCompatImageView actionIcon = (androidx.appcompat.widget.AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (actionIcon == null) {
                break missingId;
            }

            id = R.id.action_text;
            TextView actionText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (actionText == null) {
                break missingId;
            }

            id = R.id.back_to_parent;
            TextView backToParent = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (backToParent == null) {
                break missingId;
            }

            id = R.id.badge_view;
            BadgeView badgeView = (BadgeView) ViewBindings.findChildViewById(rootView, id);
            if (badgeView == null) {
                break missingId;
            }

            id = R.id.buttons_scrollview;
            LinearLayout buttonsScrollview = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (buttonsScrollview == null) {
                break missingId;
            }

            id = R.id.description;
            TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.gradientGuideline;
            // No cast here, so a Guideline or any other View under this id passes; only a missing
            // id stops the bind.
            android.view.View gradientGuideline = ViewBindings.findChildViewById(rootView, id);
            if (gradientGuideline == null) {
                break missingId;
            }

            id = R.id.guidelineEnd;
            android.view.View guidelineEnd = ViewBindings.findChildViewById(rootView, id);
            if (guidelineEnd == null) {
                break missingId;
            }

            // Optional view, may be null
            androidx.constraintlayout.widget.Guideline guidelineSquareEnd = (androidx.constraintlayout.widget.Guideline) ViewBindings.findChildViewById(rootView,
                    R.id.guidelineSquareEnd);

            // The optional guidelineSquareEnd lookup just above leaves id unchanged, so if a later
            // check fails the message still names a required view, never the optional one.
            id = R.id.guidelineStart;
            android.view.View guidelineStart = ViewBindings.findChildViewById(rootView, id);
            if (guidelineStart == null) {
                break missingId;
            }

            id = R.id.image;
            View image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }
            // The nested bind runs only after the null check, so it always receives a real view;
            // any exception it throws leaves this method directly instead of going through the
            // missing-id message below.
            SectionHeroImageBinding binding_image = SectionHeroImageBinding.bind(image);

            id = R.id.imageCover;
            View imageCover = ViewBindings.findChildViewById(rootView, id);
            if (imageCover == null) {
                break missingId;
            }
            // Both nested bindings are created before the remaining lookups, so if a later view is
            // missing they are simply dropped along with the thrown exception.
            SectionHeroImageBinding binding_imageCover = SectionHeroImageBinding.bind(imageCover);

            id = R.id.info;
            ImageButton info = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (info == null) {
                break missingId;
            }

            id = R.id.lead;
            android.widget.TextView lead = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
            if (lead == null) {
                break missingId;
            }

            id = R.id.my_list;
            AddToMyListButton_ myList = (AddToMyListButton_) ViewBindings.findChildViewById(rootView, id);
            if (myList == null) {
                break missingId;
            }

            id = R.id.offline_button;
            OfflineButton_ offlineButton = (OfflineButton_) ViewBindings.findChildViewById(rootView, id);
            if (offlineButton == null) {
                break missingId;
            }

            id = R.id.original_title_or_timer;
            android.widget.TextView originalTitleOrTimer = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
            if (originalTitleOrTimer == null) {
                break missingId;
            }

            id = R.id.overallRating;
            TextView overallRating = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (overallRating == null) {
                break missingId;
            }

            id = R.id.price;
            TextView price = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (price == null) {
                break missingId;
            }

            id = R.id.rateProduct;
            ImageButton rateProduct = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (rateProduct == null) {
                break missingId;
            }

            id = R.id.rating_click_interceptor;
            View ratingClickInterceptor = ViewBindings.findChildViewById(rootView, id);
            if (ratingClickInterceptor == null) {
                break missingId;
            }

            id = R.id.remainingTime;
            TextView remainingTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (remainingTime == null) {
                break missingId;
            }

            id = R.id.reminderButton;
            ReminderButton_ reminderButton = (ReminderButton_) ViewBindings.findChildViewById(rootView, id);
            if (reminderButton == null) {
                break missingId;
            }

            id = R.id.share;
            ImageButton share = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (share == null) {
                break missingId;
            }

            id = R.id.title;
            android.widget.TextView title = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.trailer;
            ImageView trailer = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (trailer == null) {
                break missingId;
            }

            id = R.id.tvplay_placeholder;
            ProgressBar tvplayPlaceholder = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (tvplayPlaceholder == null) {
                break missingId;
            }

            id = R.id.user_rating_view;
            UserRatingView userRatingView = (UserRatingView) ViewBindings.findChildViewById(rootView, id);
            if (userRatingView == null) {
                break missingId;
            }

            // Last required check; getting past it means every argument passed to the constructor,
            // except guidelineSquareEnd, has been found.
            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // The cast assumes the inflated root is a android.view.View; guidelineSquareEnd is passed
            // through even when null.
            return new FragmentSectionHeroBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, action, actionIcon, actionText, backToParent,
                    badgeView, buttonsScrollview, description, gradientGuideline, guidelineEnd, guidelineSquareEnd,
                    guidelineStart, binding_image, binding_imageCover, info, lead, myList, offlineButton,
                    originalTitleOrTimer, overallRating, price, rateProduct, ratingClickInterceptor, remainingTime,
                    reminderButton, share, title, trailer, tvplayPlaceholder, userRatingView, view);
        }
        // Shared failure path: id holds whichever lookup broke out; e.g. R.id.price if everything
        // up to overallRating was found but price was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
