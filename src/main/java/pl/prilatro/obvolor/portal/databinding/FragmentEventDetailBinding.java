/*
 * Declares the typed view holder for the fragment_event_detail layout as an abstract data binding.
 * Its fields cover the layout's views and the bindings of its included layouts: hero images,
 * loading indicator and the event info section. Every factory method funnels into ViewDataBinding
 * and passes the layout id, so the library builds the concrete subclass and fills these fields.
 * The inflate and bind overloads without a component argument fetch DataBindingUtil's default
 * component and forward to the deprecated overloads that take one explicitly.
 */
package pl.prilatro.obvolor.portal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import pl.prilatro.obvolor.portal.R;

public abstract class FragmentEventDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbarLayout;

  /**
   * coverImage and itemImage share one binding type, so both expose the same set of child views.
   */
  @NonNull
  public final SectionHeroImageBinding coverImage;

  @NonNull
  public final FragmentEventDetailInfoBinding fragmentEventDetailInfo;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline gradientGuideline;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout imageContainer;

  @NonNull
  public final SectionHeroImageBinding itemImage;

  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View view;

  /**
   * Fields are set once here. _localFieldCount tells the base class how many observed fields the
   * subclass tracks.
   */
  protected FragmentEventDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbarLayout,
      SectionHeroImageBinding coverImage, FragmentEventDetailInfoBinding fragmentEventDetailInfo,
      androidx.constraintlayout.widget.Guideline gradientGuideline, androidx.constraintlayout.widget.ConstraintLayout imageContainer,
      SectionHeroImageBinding itemImage, LoadingBinding loading, Toolbar toolbar, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.coverImage = coverImage;
    this.fragmentEventDetailInfo = fragmentEventDetailInfo;
    this.gradientGuideline = gradientGuideline;
    this.imageContainer = imageContainer;
    this.itemImage = itemImage;
    this.loading = loading;
    this.toolbar = toolbar;
    this.view = view;
  }

  @NonNull
  public static FragmentEventDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEventDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id both selects what to inflate and tells the library which binding class to
    // build for it.
    return ViewDataBinding.<FragmentEventDetailBinding>inflateInternal(inflater, R.layout.fragment_event_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEventDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEventDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attachment, so the caller is responsible for adding the root to a
    // hierarchy.
    return ViewDataBinding.<FragmentEventDetailBinding>inflateInternal(inflater, R.layout.fragment_event_detail, null, false, component);
  }

  public static FragmentEventDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEventDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The library identifies the binding for the view by this layout id and returns it as a
    // general ViewDataBinding, hence the cast.
    return (FragmentEventDetailBinding)bind(component, view, R.layout.fragment_event_detail);
  }
}
