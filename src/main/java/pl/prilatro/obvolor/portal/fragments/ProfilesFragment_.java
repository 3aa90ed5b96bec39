/*
 * Wires a profile-list screen to its collaborators and views in two lifecycle phases. During
 * onCreate it fills the manager, adapter and client fields, reads the builder's argument and
 * restores any edit in progress, all before the superclass's own onCreate runs. onViewCreated
 * fires this class's notifier, and its onViewChanged binds every view field, attaches the click
 * handlers and only then runs baseFragmentSetup and setup. onSaveInstanceState and
 * restoreSavedInstanceState_ share one set of keys. onDestroyView drops every view reference so
 * none outlives its hierarchy.
 */
package pl.prilatro.obvolor.portal.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import android.widget.EditText;
import pl.prilatro.obvolor.portal.managers.PreferencesManager_;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;
import pl.prilatro.obvolor.portal.R;

/**
 * ProfilesFragment as AndroidAnnotations builds it: beans, arguments and saved state before onCreate, the views and clicks after onViewCreated.
 */
public final class ProfilesFragment_ extends ProfilesFragment implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Bundle key written by FragmentBuilder_ and read back by injectFragmentArguments_, so both
     * sides must use this constant.
     */
    public static final String SHOULD_FORCE_USER_TO_SELECT_PROFILE_ARG = "shouldForceUserToSelectProfile";
    /**
     * Gets this fragment registered as a listener during onCreate and is fired from onViewCreated
     * once per created view.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * The root returned by onCreateView. It is null before that and after onDestroyView, and then
     * internalFindViewById yields null for every id.
     */
    private View contentView_;
    /**
     * Backing store for getBean and putBean, keyed by class. A class never put reads back as null,
     * and a second put for the same class replaces the first.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    /**
     * Starts argument collection; see FragmentBuilder_ for how the arguments reach the fragment.
     */
    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        // Searches only under the inflated root, so a lookup made before onCreateView or after
        // onDestroyView returns null instead of throwing.
        return ((contentView_ == null) ? null : ((T) contentView_.findViewById(id)));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // registerOnViewChangedListener adds to whichever notifier is current. Installing this
        // fragment's own notifier for the span of init_ routes the registration here, and putting
        // the previous one back leaves other components' registrations untouched.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so injected fields, arguments and restored state are already
        // set by the time the superclass's onCreate executes.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        // A new PreferencesManager_ is built for each fragment, while every field below comes from
        // a getInstance_ call.
        preferencesManager = new PreferencesManager_(getActivity());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Arguments are read before saved state is restored, and the two touch separate fields.
        injectFragmentArguments_();
        restoreSavedInstanceState_(savedInstanceState);
        // ProfileAdapter_, AvatarsManager_ and AvatarAdapter_ receive this fragment as well as the
        // activity.
        profileAdapter = pl.prilatro.obvolor.portal.views.adapters.ProfileAdapter_.getInstance_(getActivity(), this);
        loginManager = pl.prilatro.obvolor.portal.managers.LoginManager_.getInstance_(getActivity());
        bus = pl.prilatro.obvolor.portal.utils.EventBus_.getInstance_(getActivity());
        appStateController = pl.prilatro.obvolor.portal.managers.AppStateController_.getInstance_(getActivity());
        profileManager = pl.prilatro.obvolor.portal.managers.ProfileManager_.getInstance_(getActivity());
        avatarsManager = pl.prilatro.obvolor.portal.managers.AvatarsManager_.getInstance_(getActivity(), this);
        avatarAdapter = pl.prilatro.obvolor.portal.views.adapters.AvatarAdapter_.getInstance_(getActivity(), this);
        imageLoaderBridge = pl.prilatro.obvolor.portal.utils.ImageLoaderBridge_.getInstance_(getActivity());
        toastUtils = pl.prilatro.obvolor.portal.utils.ToastUtils_.getInstance_(getActivity());
        client = pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient_.getInstance_(getActivity());
        offlineCache = pl.prilatro.obvolor.portal.managers.OfflineCache_.getInstance_(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view returned by the superclass wins. The profiles_list layout is inflated only when
        // the superclass returns null.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.profiles_list, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing every bound view lets the destroyed hierarchy be collected while the fragment
        // instance lives on. onViewChanged binds them again when the next view is created.
        contentView_ = null;
        recyclerView = null;
        editProfiles = null;
        mainProfileInfo = null;
        closeButton = null;
        logout = null;
        touchLock = null;
        avatar = null;
        editor = null;
        remover = null;
        removerAvatar = null;
        bottomSeparator = null;
        name = null;
        title = null;
        editorTitle = null;
        nameError = null;
        kidCheckbox = null;
        removerName = null;
        editorAccept = null;
        remove = null;
        avatarRecycler = null;
        avatarPicker = null;
    }

    @Override
    public void onSaveInstanceState(Bundle bundle_) {
        // Keys here must match those read in restoreSavedInstanceState_. editedAvatarId and
        // editedId are stored as Serializable and cast back to Integer, so a null value survives
        // the round trip.
        super.onSaveInstanceState(bundle_);
        bundle_.putBoolean("isInEditMode", isInEditMode);
        bundle_.putSerializable("editedAvatarId", editedAvatarId);
        bundle_.putString("editedAvatarUrl", editedAvatarUrl);
        bundle_.putBoolean("editedIsDefault", editedIsDefault);
        bundle_.putSerializable("editedId", editedId);
        bundle_.putString("editedName", editedName);
        bundle_.putBoolean("editedKid", editedKid);
        bundle_.putBoolean("isCurrentProfileKid", isCurrentProfileKid);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        // On a first creation there is no saved state, so the edit fields keep their declared
        // defaults.
        if (savedInstanceState == null) {
            return;
        }
        // A missing boolean key reads back as false, and a missing string or Serializable reads
        // back as null.
        isInEditMode = savedInstanceState.getBoolean("isInEditMode");
        editedAvatarId = ((Integer) savedInstanceState.getSerializable("editedAvatarId"));
        editedAvatarUrl = savedInstanceState.getString("editedAvatarUrl");
        editedIsDefault = savedInstanceState.getBoolean("editedIsDefault");
        editedId = ((Integer) savedInstanceState.getSerializable("editedId"));
        editedName = savedInstanceState.getString("editedName");
        editedKid = savedInstanceState.getBoolean("editedKid");
        isCurrentProfileKid = savedInstanceState.getBoolean("isCurrentProfileKid");
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each field gets the view carrying that id in the current hierarchy, or null when the
        // layout lacks it.
        recyclerView = hasViews.internalFindViewById(R.id.profiles_recycler_view);
        editProfiles = hasViews.internalFindViewById(R.id.edit_profiles);
        mainProfileInfo = hasViews.internalFindViewById(R.id.main_profile_info);
        closeButton = hasViews.internalFindViewById(R.id.close_button);
        logout = hasViews.internalFindViewById(R.id.logout);
        touchLock = hasViews.internalFindViewById(R.id.touch_lock);
        avatar = hasViews.internalFindViewById(R.id.avatar);
        editor = hasViews.internalFindViewById(R.id.editor);
        remover = hasViews.internalFindViewById(R.id.remover);
        removerAvatar = hasViews.internalFindViewById(R.id.remover_avatar);
        bottomSeparator = hasViews.internalFindViewById(R.id.bottom_separator);
        name = hasViews.internalFindViewById(R.id.name);
        title = hasViews.internalFindViewById(R.id.title);
        editorTitle = hasViews.internalFindViewById(R.id.editor_title);
        nameError = hasViews.internalFindViewById(R.id.name_error);
        kidCheckbox = hasViews.internalFindViewById(R.id.kid_checkbox);
        removerName = hasViews.internalFindViewById(R.id.remover_name);
        editorAccept = hasViews.internalFindViewById(R.id.editor_accept);
        remove = hasViews.internalFindViewById(R.id.remove);
        avatarRecycler = hasViews.internalFindViewById(R.id.avatar_recycler);
        avatarPicker = hasViews.internalFindViewById(R.id.avatar_picker);
        {
            // Each handler is attached only when its view exists, so a layout without one of these
            // ids simply leaves that action unwired.
            View view = hasViews.internalFindViewById(R.id.logout);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ProfilesFragment_.this.logout();
                    }
                });
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.edit_profiles);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ProfilesFragment_.this.editProfiles();
                    }
                });
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.close_btn);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ProfilesFragment_.this.closeButtonClicked();
                    }
                });
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.avatar);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ProfilesFragment_.this.avatar();
                    }
                });
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.remove);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ProfilesFragment_.this.remove();
                    }
                });
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.remover_cancel);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ProfilesFragment_.this.removerCancel();
                    }
                });
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.remover_accept);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ProfilesFragment_.this.removerAccept();
                    }
                });
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.editor_cancel);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ProfilesFragment_.this.editorCancel();
                    }
                });
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.editor_accept);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ProfilesFragment_.this.editorAccept();
                    }
                });
            }
        }
        // Runs last, after every view field and click handler is in place, so both setup methods
        // can rely on the bindings.
        baseFragmentSetup();
        setup();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged for each view creation, so a view rebuilt after onDestroyView is
        // bound and set up again.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> beanClass) {
        // Unchecked cast: the requested class decides the return type, matching whatever putBean
        // stored under that class.
        return ((T) beans_.get(beanClass));
    }

    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // With no arguments, or no such key, shouldForceUserToSelectProfile keeps its default
        // value.
        if (args_ != null) {
            if (args_.containsKey(SHOULD_FORCE_USER_TO_SELECT_PROFILE_ARG)) {
                shouldForceUserToSelectProfile = args_.getBoolean(SHOULD_FORCE_USER_TO_SELECT_PROFILE_ARG);
            }
        }
    }

    /**
     * Collects arguments into the inherited args bundle. build hands that bundle to a new
     * ProfilesFragment_, which copies it into fields during onCreate.
     */
    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, ProfilesFragment> {

        @Override
        public ProfilesFragment build() {
            ProfilesFragment_ fragment_ = new ProfilesFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Returns the builder for chaining. For example,
         * builder().shouldForceUserToSelectProfile(true).build() gives a fragment whose field
         * reads true after onCreate.
         */
        public FragmentBuilder_ shouldForceUserToSelectProfile(boolean shouldForceUserToSelectProfile) {
            args.putBoolean(SHOULD_FORCE_USER_TO_SELECT_PROFILE_ARG, shouldForceUserToSelectProfile);
            return this;
        }
    }
}
