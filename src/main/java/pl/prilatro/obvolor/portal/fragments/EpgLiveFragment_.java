/*
 * Fills the annotated fields of EpgLiveFragment, as generated by AndroidAnnotations. onCreate
 * makes its own view notifier current, injects singletons, preferences, the title string and
 * fragment arguments, then restores the previous notifier. Once the view exists, onViewCreated
 * triggers onViewChanged, which looks up each view by id and then calls baseFragmentSetup and
 * setup, so setup always sees bound views. onDestroyView releases the view fields after the base
 * cleanup. FragmentBuilder_ packs deepLinkLabel and isAsScreen into the arguments Bundle that
 * injectFragmentArguments_ reads back.
 */
package pl.prilatro.obvolor.portal.fragments;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import carbon.widget.ProgressBar;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.managers.EpgLiveManager_;
import pl.prilatro.obvolor.portal.managers.ErrorManager_;
import pl.prilatro.obvolor.portal.managers.FavoritesManager_;
import pl.prilatro.obvolor.portal.managers.LoginManager_;
import pl.prilatro.obvolor.portal.managers.PreferencesManager_;
import pl.prilatro.obvolor.portal.managers.StatisticsController_;
import pl.prilatro.obvolor.portal.managers.TimeProvider_;
import pl.prilatro.obvolor.portal.utils.EventBus_;
import pl.prilatro.obvolor.portal.utils.ImageLoaderBridge_;
import pl.prilatro.obvolor.portal.views.adapters.EpgLiveChannelsAdapter_;

public final class EpgLiveFragment_
    extends EpgLiveFragment
    implements BeanHolder, HasViews, OnViewChangedListener {

  /**
   * Bundle keys shared by the builder and injectFragmentArguments_; both sides must use the same
   * key for an argument to come through.
   */
  public static final String DEEP_LINK_LABEL_ARG = "deepLinkLabel";

  public static final String IS_AS_SCREEN_ARG = "isAsScreen";

  /**
   * Per-instance notifier; listeners registered during init_ attach to it because onCreate makes
   * it current first.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  private View contentView_;

  /**
   * Backs getBean and putBean, keyed by class.
   */
  private final Map<Class<?>, Object> beans_ = new HashMap<>();

  public static FragmentBuilder_ builder() {
    return new FragmentBuilder_();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Making this notifier current means the registerOnViewChangedListener call in init_ lands on
    // this fragment, and restoring the previous one afterwards leaves it in place for others.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    // Injection runs before super.onCreate, so the fields are already set when base lifecycle code
    // runs.
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  private void init_(Bundle savedInstanceState) {
    // Needs an attached activity, because getActivity() is dereferenced without a check.
    Resources resources_ = this.getActivity().getResources();
    preferencesManager = new PreferencesManager_(getActivity());
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    menuTitleTvString = resources_.getString(R.string.menu_title_tv);
    injectFragmentArguments_();
    statisticsController = StatisticsController_.getInstance_(getActivity());
    epgManager = EpgLiveManager_.getInstance_(getActivity());
    timeProvider = TimeProvider_.getInstance_(getActivity());
    imageLoaderBridge = ImageLoaderBridge_.getInstance_(getActivity());
    // The adapter receives this fragment as a second argument.
    adapter = EpgLiveChannelsAdapter_.getInstance_(getActivity(), this);
    errorManager = ErrorManager_.getInstance_(getActivity());
    loginManager = LoginManager_.getInstance_(getActivity());
    favoritesManager = FavoritesManager_.getInstance_(getActivity());
    bus = EventBus_.getInstance_(getActivity());
    statisticsController = StatisticsController_.getInstance_(getActivity());
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Uses the base class view when one is returned; otherwise it inflates the annotated layout
    // without attaching it to the container.
    contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    if (contentView_ == null) {
      contentView_ = inflater.inflate(R.layout.fragment_epg_live, container, false);
    }
    return contentView_;
  }

  @Override
  public void onViewCreated(final View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Binds the views and runs setup only once the view hierarchy exists.
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    baseFragmentToolbar = ((Toolbar) hasViews.internalFindViewById(R.id.toolbar));
    loading = ((ProgressBar) hasViews.internalFindViewById(R.id.loading));
    recycler = ((RecyclerView) hasViews.internalFindViewById(R.id.recycler));
    epgLabel = ((TextView) hasViews.internalFindViewById(R.id.epg_label));
    message = ((TextView) hasViews.internalFindViewById(R.id.message));
    title = ((TextView) hasViews.internalFindViewById(R.id.title));
    image_placeholder = ((ImageView) hasViews.internalFindViewById(R.id.image_placeholder));
    favoriteFilter = ((ImageView) hasViews.internalFindViewById(R.id.favorite_filter));
    // imagePlaceholder and image_placeholder end up pointing at the same image_placeholder view.
    imagePlaceholder = image_placeholder;
    // Base setup runs before this fragment's own setup.
    baseFragmentSetup();
    setup();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Runs after super.onDestroyView, so the parent disposes its subscriptions while the views
    // still exist.
    contentView_ = null;
    baseFragmentToolbar = null;
    loading = null;
    recycler = null;
    epgLabel = null;
    message = null;
    title = null;
    image_placeholder = null;
    imagePlaceholder = null;
    favoriteFilter = null;
  }

  @Override
  public <T> T getBean(Class<T> clazz) {
    // Unchecked cast; returns null when nothing was stored for that class.
    return (T) beans_.get(clazz);
  }

  @Override
  public <T> void putBean(Class<T> clazz, T bean) {
    beans_.put(clazz, bean);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Returns null when there is no view, for example after onDestroyView.
    if (contentView_ == null) {
      return null;
    }
    return (T) contentView_.findViewById(id);
  }

  @Override
  public void removeSelf() {
    // Skips removal when the fragment is not attached to an activity.
    if (getActivity()!= null) {
      super.removeSelf();
    }
  }

  private void injectFragmentArguments_() {
    Bundle args_ = getArguments();
    // Each field is overwritten only when its key is present, so missing arguments keep the
    // defaults of a null label and a false flag.
    if (args_!= null) {
      if (args_.containsKey(EpgLiveFragment_.DEEP_LINK_LABEL_ARG)) {
        deepLinkLabel = args_.getString(EpgLiveFragment_.DEEP_LINK_LABEL_ARG);
      }
      if (args_.containsKey(EpgLiveFragment_.IS_AS_SCREEN_ARG)) {
        isAsScreen = args_.getBoolean(EpgLiveFragment_.IS_AS_SCREEN_ARG);
      }
    }
  }

  public static class FragmentBuilder_
      extends FragmentBuilder<FragmentBuilder_, EpgLiveFragment> {


    @Override
    public EpgLiveFragment build() {
      // Always builds the generated subclass so injection takes place; callers get it typed as
      // EpgLiveFragment.
      EpgLiveFragment_ fragment_ = new EpgLiveFragment_();
      fragment_.setArguments(args);
      return fragment_;
    }

    public FragmentBuilder_ deepLinkLabel(String deepLinkLabel) {
      args.putString(EpgLiveFragment_.DEEP_LINK_LABEL_ARG, deepLinkLabel);
      return this;
    }

    public FragmentBuilder_ isAsScreen(boolean isAsScreen) {
      args.putBoolean(EpgLiveFragment_.IS_AS_SCREEN_ARG, isAsScreen);
      return this;
    }
  }
}
