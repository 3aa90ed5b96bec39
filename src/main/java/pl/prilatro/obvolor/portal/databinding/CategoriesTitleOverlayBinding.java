/*
 * Declares the fields of the data-bound categories_title_overlay layout and the static factories
 * that create it. A concrete subclass builds the instance and passes every view through the
 * protected constructor. Each inflate overload reaches ViewDataBinding.inflateInternal with the
 * categories_title_overlay layout id, and bind reaches ViewDataBinding.bind with the same id.
 * Overloads without a component parameter use DataBindingUtil's default component.
 */
package pl.prilatro.obvolor.portal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import pl.prilatro.obvolor.portal.R;

public abstract class CategoriesTitleOverlayBinding extends ViewDataBinding {
  @NonNull
  public final View blurPanel;

  @NonNull
  public final Space bottomMargin;

  @NonNull
  public final RecyclerView categories;

  @NonNull
  public final TextView categoriesTitle;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout categoriesTitleLayout;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout categorySelectorGroup;

  @NonNull
  public final TextView expandArrow;

  @NonNull
  public final Space leftToolbarInsetSpace;

  @NonNull
  public final FrameLayout overlayBackground;

  @NonNull
  public final Space rightToolbarInsetSpace;

  @NonNull
  public final FrameLayout titleCategoriesSeparator;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * The two guideline fields hold ConstraintLayout positioning helpers rather than visible
   * widgets; only the references are kept here.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Guideline toolbarTitleGuideline;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline toolbarTitleGuidelineEnd;

  /**
   * Stores each view argument in the field of the same name with no checks. _localFieldCount goes
   * to ViewDataBinding unchanged.
   */
  protected CategoriesTitleOverlayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View blurPanel, Space bottomMargin, RecyclerView categories,
      TextView categoriesTitle, androidx.constraintlayout.widget.ConstraintLayout categoriesTitleLayout,
      androidx.constraintlayout.widget.ConstraintLayout categorySelectorGroup, TextView expandArrow, Space leftToolbarInsetSpace,
      FrameLayout overlayBackground, Space rightToolbarInsetSpace,
      FrameLayout titleCategoriesSeparator, TextView toolbarTitle,
      androidx.constraintlayout.widget.Guideline toolbarTitleGuideline,
      androidx.constraintlayout.widget.Guideline toolbarTitleGuidelineEnd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurPanel = blurPanel;
    this.bottomMargin = bottomMargin;
    this.categories = categories;
    this.categoriesTitle = categoriesTitle;
    this.categoriesTitleLayout = categoriesTitleLayout;
    this.categorySelectorGroup = categorySelectorGroup;
    this.expandArrow = expandArrow;
    this.leftToolbarInsetSpace = leftToolbarInsetSpace;
    this.overlayBackground = overlayBackground;
    this.rightToolbarInsetSpace = rightToolbarInsetSpace;
    this.titleCategoriesSeparator = titleCategoriesSeparator;
    this.toolbarTitle = toolbarTitle;
    this.toolbarTitleGuideline = toolbarTitleGuideline;
    this.toolbarTitleGuidelineEnd = toolbarTitleGuidelineEnd;
  }

  @NonNull
  public static CategoriesTitleOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fetches the default component on each call and forwards attachToRoot, so a true value adds
    // the inflated view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CategoriesTitleOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil and returns the binding created
    // for it, typed as this class.
    return ViewDataBinding.<CategoriesTitleOverlayBinding>inflateInternal(inflater, R.layout.categories_title_overlay, root, attachToRoot, component);
  }

  @NonNull
  public static CategoriesTitleOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in inflateInternal with a null root and attachToRoot false, so the view is returned
    // detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CategoriesTitleOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CategoriesTitleOverlayBinding>inflateInternal(inflater, R.layout.categories_title_overlay, null, false, component);
  }

  public static CategoriesTitleOverlayBinding bind(@NonNull View view) {
    // For a view already inflated from categories_title_overlay; uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CategoriesTitleOverlayBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets ViewDataBinding choose the binding class; the result is cast back to this
    // type.
    return (CategoriesTitleOverlayBinding)bind(component, view, R.layout.categories_title_overlay);
  }
}
