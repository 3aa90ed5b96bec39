/*
 * Drives the profile chooser and manager screen. The user can switch profile, or switch to edit
 * mode and use an inline editor to create, rename, re-avatar, flag as kid or delete a profile.
 * ProfileManager owns the profile list and applies changes, and its bus events, received only
 * between onResume and onPause, refresh single adapter rows. The edited* fields hold the editor's
 * draft, and update() re-derives every panel from isInEditMode, editedId and the current profile,
 * so each state change is followed by update(). Both adapters pull their data back through the
 * provider methods implemented here.
 */
package pl.prilatro.obvolor.portal.fragments;

import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.Lazy;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.DataBound;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;
import org.greenrobot.eventbus.Subscribe;
import org.koin.java.KoinJavaComponent;

import pl.draribex.foapp.app.ResProvider;
import pl.draribex.foapp.apputils.rx.RxExtensionsKt;
import pl.draribex.foapp.domain.interactor.analytics.ChangeProfileEventUseCase;
import pl.draribex.foapp.domain.interactor.analytics.ReportPopupEventUseCase;
import pl.draribex.foapp.domain.model.Profile;
import pl.draribex.foapp.domain.model.ProfileAvatar;
import pl.draribex.foapp.domain.model.analytics.EventType;
import pl.draribex.foapp.domain.model.analytics.ReportViewType;
import pl.draribex.foapp.domain.model.apiinfo.ApiInfo;
import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.analytics.AnalyticsViewEventLogger;
import pl.prilatro.obvolor.portal.managers.AppStateController;
import pl.prilatro.obvolor.portal.managers.AvatarsManager;
import pl.prilatro.obvolor.portal.managers.LoginManager;
import pl.prilatro.obvolor.portal.managers.OfflineCache;
import pl.prilatro.obvolor.portal.managers.PreferencesManager_;
import pl.prilatro.obvolor.portal.managers.ProfileManager;
import pl.prilatro.obvolor.portal.models.NaviBackAware;
import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient;
import pl.prilatro.obvolor.portal.utils.AndroidUtils;
import pl.prilatro.obvolor.portal.utils.EventBus;
import pl.prilatro.obvolor.portal.utils.ImageLoaderBridge;
import pl.prilatro.obvolor.portal.utils.SimpleTextWatcher;
import pl.prilatro.obvolor.portal.utils.ToastUtils;
import pl.prilatro.obvolor.portal.views.AvatarPlaceholder;
import pl.prilatro.obvolor.portal.views.adapters.AvatarAdapter;
import pl.prilatro.obvolor.portal.views.adapters.ProfileAdapter;

import timber.log.Timber;

@EFragment(R.layout.profiles_list)
@DataBound
public class ProfilesFragment extends BaseFragment implements ProfileAdapter.ProfileProvider, AvatarAdapter.AvatarProvider,
        NaviBackAware {

    /**
     * Resolved from Koin on first getValue(), so the use case is only created when a
     * delete-confirmation popup event is actually reported.
     */
    public final Lazy<ReportPopupEventUseCase> reportPopupEventUseCaseLazy = KoinJavaComponent.inject(ReportPopupEventUseCase.class);
    public boolean ignoreCloseEventOnDismiss = false;

    @ViewById(R.id.profiles_recycler_view)
    public RecyclerView recyclerView;

    @ViewById
    public View editProfiles;

    @ViewById
    public View mainProfileInfo;

    @ViewById
    public AppCompatImageView closeButton;

    @ViewById
    public View logout;

    @ViewById
    public View touchLock;

    @ViewById
    public AppCompatImageView avatar;

    @ViewById
    public View editor;

    @ViewById
    public View remover;

    @ViewById
    public AppCompatImageView removerAvatar;

    @ViewById
    public View bottomSeparator;

    @ViewById
    public EditText name;

    @ViewById
    public TextView title;

    @ViewById
    public TextView editorTitle;

    @ViewById
    public TextView nameError;

    @ViewById
    public AppCompatCheckBox kidCheckbox;

    @ViewById
    public TextView removerName;

    @ViewById
    public TextView editorAccept;

    @ViewById
    public View remove;

    @ViewById
    public RecyclerView avatarRecycler;

    @ViewById
    public View avatarPicker;

    @Bean
    public ProfileAdapter profileAdapter;

    @InstanceState
    public boolean isInEditMode;

    @Nullable
    @InstanceState
    public Integer editedAvatarId;

    @Nullable
    @InstanceState
    public String editedAvatarUrl;

    @InstanceState
    public boolean editedIsDefault;

    /**
     * Draft state for the editor: null means no editor is open, a negative value (addProfile uses
     * -1) means a new profile, and any other value is the id of the profile being edited.
     */
    @Nullable
    @InstanceState
    public Integer editedId;

    @Nullable
    @InstanceState
    public String editedName;

    /**
     * Not saved as instance state, so after recreation it is null and isAvatarChanged,
     * isProfileNameChanged and isKidsCheckboxValueChanged all return false.
     */
    @Nullable
    public Profile editedProfile;

    @InstanceState
    public boolean editedKid;

    /**
     * Taken from the current profile in setup(); while true, countProfile adds no "add" row and
     * canCreateProfiles returns false.
     */
    @InstanceState
    public boolean isCurrentProfileKid;

    @Bean
    public LoginManager loginManager;

    @Bean
    public EventBus bus;

    @Bean
    public AppStateController appStateController;

    @Bean
    public ProfileManager profileManager;

    @Bean
    public AvatarsManager avatarsManager;

    @Bean
    public AvatarAdapter avatarAdapter;

    @Bean
    public ImageLoaderBridge imageLoaderBridge;

    @Bean
    public ToastUtils toastUtils;

    @Bean
    public IxdaDorClient client;

    @Pref
    public PreferencesManager_ preferencesManager;

    @Bean
    public OfflineCache offlineCache;

    /**
     * Rebuilt by updateAvatars, which always appends the empty entry last, so after the first
     * rebuild the list is never empty until onDestroy clears it.
     */
    public final List<ProfileAvatar> avatars = new ArrayList<>();
    /**
     * Maps an avatar id to the name of the profile already using it, so the avatar adapter can
     * label taken avatars.
     */
    public final Map<Integer, String> usedAvatarsMap = new HashMap<>();

    /**
     * Defaults used until setup() reads ApiInfo from the offline cache; with no cached ApiInfo
     * only one profile is allowed and names are capped at 22 characters.
     */
    public int maxProfilesCount = 1;
    public int maxProfileNameLength = 22;

    @FragmentArg
    public boolean shouldForceUserToSelectProfile;

    /**
     * Runs on every edit of the name field, and also when bindEditor calls setText. It stores the
     * trimmed name, redraws the avatar placeholder from it, shows or hides the name error, and
     * re-checks whether the accept button should appear.
     */
    public final TextWatcher textWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
            bindProfile();

            validateProfileName();

            toggleEditorAcceptButton();
        }
    };

    public final Lazy<AnalyticsViewEventLogger> eventLogger = KoinJavaComponent.inject(AnalyticsViewEventLogger.class);
    public final Lazy<ChangeProfileEventUseCase> changeProfileEventUseCase = KoinJavaComponent.inject(ChangeProfileEventUseCase.class);

    @Click
    public void logout() {
        // The dialog is tied to the view lifecycle, and only "yes" logs out; when update() next
        // runs and sees the user logged out, it leaves the screen.
        toastUtils.showYesNoDialog(
                getActivity(),
                getViewLifecycleOwner().getLifecycle(),
                R.string.logout_question,
                new ToastUtils.OnYesNoClickedListener() {
                    @Override
                    public void yes() {
                        loginManager.logout();
                    }
                },
                false,
                ReportPopupEventUseCase.PopupType.LOGOUT_CONFIRMATION,
                "MANAGE_PROFILES"
        );
    }

    @Click
    public void editProfiles() {
        // Edit mode only changes how profile taps are handled and which controls update() shows;
        // no draft is opened until a profile is tapped.
        eventLogger.getValue().report("MANAGE_PROFILES", ReportViewType.MY_ACCOUNT, null, null);
        isInEditMode = true;
        update();
    }

    @Click(value = R.id.close_btn)
    public void closeButtonClicked() {
        // In edit mode the close button only leaves edit mode, so the user stays on this screen.
        if (isInEditMode) {
            finishEditing();
        } else {
            back();
        }
    }

    public final void finishEditing() {
        Timber.d("state: " + this);
        isInEditMode = false;
        update();
    }

    @Override
    public int countProfile() {
        // Worked example: 3 profiles with a limit of 5 on a non-kid profile gives 4 rows; at 5
        // profiles, or on a kid profile, the count equals the profile count.
        final int count = getProfiles().size();
        // For non-kid profiles an additional row is added for the add new profile button.
        return !isCurrentProfileKid && count < maxProfilesCount ? count + 1 : count;
    }

    @Override
    public Profile getProfile(final int position) {
        // The position just past the profile list is the "add" row, for which null is returned;
        // onProfileClicked treats null as a request to add a profile.
        return (position >= getProfiles().size()) ? null : getProfiles().get(position);
    }

    @Override
    public int getProfileColor(final Profile profile) {
        return profileManager.getProfileColor(profile);
    }

    @Override
    public String getUserNameForAvatar(final Integer avatarId) {
        return usedAvatarsMap.get(avatarId);
    }

    @Override
    public boolean isInEditMode() {
        return isInEditMode;
    }

    @Override
    public boolean canCreateProfiles() {
        // Only non-kid profiles may add a profile, and only while the list is below the limit.
        // This matches the extra "add" row in countProfile, so keep both in mind when changing
        // either.
        return !isCurrentProfileKid && getProfiles().size() < maxProfilesCount;
    }

    @Override
    public int countAvatar() {
        return avatars.size();
    }

    @Override
    public ProfileAvatar getAvatar(final int position) {
        return avatars.get(position);
    }

    @Override
    public boolean isCurrent(final ProfileAvatar avatar) {
        // Highlights the avatar whose id matches the draft's avatar id; the -67 entry is never
        // highlighted, even if editedAvatarId is -67.
        return (avatar != null && avatar.getId() != -67)
                && Objects.equals(avatar.getId(), editedAvatarId);
    }

    @Override
    public void onAvatarClicked(final ProfileAvatar avatar) {
        // The picker only changes the draft; nothing is saved until editorAccept.
        editedAvatarUrl = avatar.getUrl();
        editedAvatarId = avatar.getId();

        bindAvatar();

        // Lets an avatar change alone make the accept button visible when editing an existing
        // profile.
        toggleEditorAcceptButton();

        avatarPicker.setVisibility(View.GONE);
    }

    @Override
    public void onProfileClicked(@Nullable final Profile profile) {
        // A null profile comes from the "add" row, so it opens a blank new-profile draft.
        if (profile == null) {
            addProfile();
        } else {
            if (isInEditMode) {
                eventLogger.getValue().report("EDIT_PROFILE", ReportViewType.MY_ACCOUNT, null, null);

                // Copies the tapped profile into the draft fields, then update() opens the editor,
                // whose bindEditor fills the views from those fields.
                editedId = profile.getId();
                editedName = profile.getName();
                editedKid = profile.isKid();
                editedAvatarId = profile.getAvatar().getId();
                editedAvatarUrl = profile.getAvatar().getUrl();
                editedIsDefault = profileManager.isDefault(profile);
                editedProfile = profile;
                update();

                // Hidden only after update(), because bindEditor's setText fires the text watcher,
                // which may have shown a validation error.
                nameError.setVisibility(View.INVISIBLE);
            } else {
                // Captured before setProfile so onProfileChanged can compare the old and new
                // profile.
                Profile oldProfile = profileManager.getProfile();
                // Kids mode, the current profile and the cached bookmark hashes are all switched
                // before leaving the screen.
                preferencesManager.isKidsModeEnabled().put(profile.isKid());
                profileManager.setProfile(profile);
                client.removeBookmarkHashes();
                onProfileChanged(oldProfile, profile);
                back();
            }
        }
    }

    public final void onProfileChanged(Profile oldProfile, Profile newProfile) {
        // Fires only for a real switch: both profiles are non-null and their uids differ, so
        // re-selecting the current profile sends no analytics and no ChangeProfileEvent.
        if (oldProfile != null
                && newProfile != null
                && !newProfile.getUid().equals(oldProfile.getUid())) {
            // fireAndForget subscribes without waiting, so the event is posted on the bus right
            // away.
            RxExtensionsKt.fireAndForget(changeProfileEventUseCase
                    .getValue()
                    .invoke(oldProfile, newProfile));
            bus.post(new ChangeProfileEvent());
        }
    }

    @AfterViews
    public void setup() {
        // Runs once views are bound; the drawer and action bar stay hidden until onStop.
        disableDrawer();
        profileAdapter.setProfileProvider(this);
        recyclerView.setAdapter(profileAdapter);

        // Added after the adapter is set up because the watcher calls bindProfile and validation,
        // which touch views and profiles.
        name.addTextChangedListener(textWatcher);

        avatarPicker.setVisibility(View.GONE);
        avatarAdapter.setProfileProvider(this);

        // Phones use 3 avatar columns and tablets 6; an entry with id -67 takes the full span, so
        // it sits alone on its own row.
        GridLayoutManager layoutManager = new GridLayoutManager(
                getActivity(), isTablet() ? 6 : 3) {
            {
                setSpanSizeLookup(new SpanSizeLookup() {
                    @Override
                    public int getSpanSize(final int position) {
                        // The empty avatar entry spans the whole row.
                        return avatars.get(position).getId() == -67 ?
                                getSpanCount() : 1;
                    }
                });
            }
        };
        avatarRecycler.setLayoutManager(layoutManager);
        avatarRecycler.setAdapter(avatarAdapter);

        // Kid profiles can't add profiles or manage the list, so this flag is fixed when the views
        // are created.
        if (profileManager.getProfile() != null) {
            isCurrentProfileKid = profileManager.getProfile().isKid();
        }

        ApiInfo apiInfo = offlineCache.getApiInfo();
        if (apiInfo != null) {
            maxProfilesCount = apiInfo.getMaxProfilesCount();
            maxProfileNameLength = apiInfo.getMaxProfileNameLength();
        }

        // toggleEditorAcceptButton reads kidCheckbox.isChecked() directly, so it is already
        // correct before editedKid is updated.
        kidCheckbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            toggleEditorAcceptButton();
            editedKid = isChecked;
        });

        setupOnBackPressedListener();
    }

    public final void setupOnBackPressedListener() {
        // Registered with this fragment as lifecycle owner, so it is removed when the fragment is
        // destroyed. While the user must pick a profile, back sends the whole task to the
        // background instead of leaving the screen.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (shouldForceToSelectProfile()) {
                    getActivity().moveTaskToBack(true);
                } else {
                    back();
                }
            }
        };
        getActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    public final void disableDrawer() {
        getMainActivity().disableDrawer(true);
        getMainActivity().getSupportActionBar().hide();
    }

    public final void enableDrawer() {
        getMainActivity().disableDrawer(false);
        getMainActivity().getSupportActionBar().show();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Restores the drawer and action bar hidden in setup().
        enableDrawer();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Registering here and unregistering in onPause means bus events are only handled while
        // the screen is in the foreground; update() then resyncs with anything missed.
        bus.register(this);

        // Hides the menu icon and bottom navigation while shown; onDestroyView posts the opposite
        // values.
        bus.post(new NavigationFragment.HideMenuIconEvent(true));
        bus.post(new ToggleBottomNavigationEvent(false));

        update();
    }

    @Override
    public void onPause() {
        bus.unregister(this);
        super.onPause();
    }

    @Subscribe
    public void onEvent(final LoginManager.LoginStatusChanged evt) {
        Timber.d("LoginManager.LoginStatusChanged evt");

        update();
        updateTouchLock();
    }

    @Subscribe
    public void onEvent(final ProfileManager.ProfileAdded evt) {
        Timber.d("ProfileManager.ProfileAdded evt");
        Timber.d("item inserted at %s", evt.getPosition());

        // With a limit of 5, going from 4 to 5 profiles keeps the row count at 5, because the
        // "add" row disappears, so that row is changed rather than inserted. Below the limit the
        // "add" row stays and a row really is inserted.
        if (getProfiles().size() < maxProfilesCount) {
            profileAdapter.notifyItemInserted(evt.getPosition());
        } else {
            profileAdapter.notifyItemChanged(evt.getPosition());
        }

        updateTouchLock();
    }

    @Subscribe
    public void onEvent(final ProfileManager.ProfileUpdated evt) {
        Timber.d("ProfileManager.ProfileUpdated evt");

        profileAdapter.notifyItemChanged(evt.getPosition());

        updateTouchLock();
    }

    @Subscribe
    public void onEvent(final ProfileManager.ProfileRemoved evt) {
        Timber.d("ProfileManager.ProfileRemoved evt");

        profileAdapter.notifyItemRemoved(evt.getPosition());

        updateTouchLock();
    }

    @Subscribe
    public void onEvent(final AppStateController.ChangedEvent evt) {
        Timber.d("AppStateController.ChangedEvent evt");

        // A loading-state change can affect every row, so the whole list is rebound.
        profileAdapter.notifyDataSetChanged();

        updateTouchLock();
    }

    @Subscribe
    public void onEvent(final AvatarsManager.DataUpdated evt) {
        Timber.d("AvatarsManager.DataUpdated evt");

        updateAvatars();
    }

    @Subscribe
    public void onEvent(ProfileManager.ShowError e) {
        toastUtils.showErrorDialogWithReport(getActivity(),
                getViewLifecycleOwner().getLifecycle(),
                e.getText(),
                ReportPopupEventUseCase.PopupType.ERROR_INFO,
                e.getText()
        );
    }

    public final void updateAvatars() {
        // Rebuilds from AvatarsManager each time, so picker contents and used-avatar labels follow
        // the latest profiles.
        avatars.clear();
        avatars.addAll(avatarsManager.getAvatars());

        usedAvatarsMap.clear();
        for (ProfileAvatar avatar : avatars) {
            for (Profile profile : getProfiles()) {
                // Each avatar is compared against every profile; when two profiles share an
                // avatar, the later profile's name wins in the map.
                if ((avatar.getId() != -67)
                        && (avatar.getId() == profile.getAvatar().getId())) {
                    usedAvatarsMap.put(avatar.getId(), profile.getName());
                }
            }
        }

        // Appended after the map is built, so it is never labeled as used and always ends the
        // list.
        avatars.add(ProfileAvatar.Companion.getEMPTY());
        avatarAdapter.notifyDataSetChanged();
    }

    public final List<Profile> getProfiles() {
        return profileManager.getProfiles();
    }

    @Click
    public void avatar() {
        // The keyboard would otherwise cover the picker grid.
        AndroidUtils.hideKeyboard(name);
        avatarPicker.setVisibility(View.VISIBLE);
        // Only an empty list triggers a load; after any updateAvatars the list holds at least the
        // empty entry, so a load happens only on first open or after onDestroy. New data arrives
        // through the DataUpdated event.
        if (avatars.isEmpty()) {
            avatarsManager.load();
        }

        updateAvatars();
    }

    public final String getEditedName() {
        // Trimmed, so "  Anna  " is stored, validated and compared as "Anna".
        return name.getText().toString().trim();
    }

    public final void bindProfile() {
        editedName = getEditedName();
        bindAvatar();
    }

    public final void bindAvatar() {
        // The placeholder shows until the avatar URL loads, or stays if editedAvatarUrl is null,
        // as for a new profile.
        AvatarPlaceholder avatarPlaceholder =
                new AvatarPlaceholder(getEditedName(), ResourcesCompat.getColor(getResources(), R.color.avatar_background_placeholder, requireContext().getTheme()));
        imageLoaderBridge.fromAvatarUrl(editedAvatarUrl)
                .placeholder(avatarPlaceholder)
                .loadInto(avatar);
    }

    public final void bindEditor() {
        // setText fires the text watcher, which re-derives editedName from the field and validates
        // it.
        name.setText(editedName);
        kidCheckbox.setChecked(editedKid);
        bindAvatar();
    }

    public void update() {
        // Checked first so that after logout no views are touched; the screen just goes back.
        if (!loginManager.isLoggedIn()) {
            back();
            return;
        }

        profileAdapter.notifyDataSetChanged();

        validateCurrentProfileManagement();

        showOrHideCloseButton();

        final int titleRes = isInEditMode ? R.string.profile_manage_profiles_label : R.string.whos_watching;
        // Title strings are parsed as HTML in legacy mode, so markup in those resources is
        // rendered.
        title.setText(HtmlCompat
                .fromHtml(
                        ResProvider.INSTANCE.getString(titleRes),
                        HtmlCompat.FROM_HTML_MODE_LEGACY)
        );

        final boolean isNewProfile = isNewProfile();

        // The editor shows whenever a draft exists, whether in edit mode or opened from the "add"
        // row.
        if (isEditing()) {
            editor.setVisibility(View.VISIBLE);
            final int editorTitleRes = isNewProfile ? R.string.new_profile : R.string.edit_profile;
            editorTitle.setText(HtmlCompat
                    .fromHtml(
                            ResProvider.INSTANCE.getString(editorTitleRes),
                            HtmlCompat.FROM_HTML_MODE_LEGACY)
            );

            // The default profile can't be deleted and gets an info note instead, and a new
            // profile has nothing to delete.
            remove.setVisibility(!isNewProfile && !editedIsDefault ? View.VISIBLE : View.INVISIBLE);

            mainProfileInfo.setVisibility(!isNewProfile && editedIsDefault ? View.VISIBLE : View.GONE);

            editorAccept.setText(isNewProfile ? ResProvider.INSTANCE.getString(R.string.create_profile) : ResProvider.INSTANCE.getString(R.string.finish_edit));
            // For existing profiles the accept button starts hidden; toggleEditorAcceptButton
            // shows it once something differs from the saved profile.
            editorAccept.setVisibility(isNewProfile ? View.VISIBLE : View.GONE);

            name.setHint(ResProvider.INSTANCE.getString(isNewProfile ? R.string.enter_new_profile_name : R.string.profile_name));
            bindEditor();
        } else {
            editor.setVisibility(View.GONE);
            AndroidUtils.hideKeyboard(name);
        }

        // Evaluated even when no editor is shown, so it uses the last editedIsDefault value.
        kidCheckbox.setVisibility(!isNewProfile && editedIsDefault ? View.INVISIBLE : View.VISIBLE);

        updateTouchLock();
    }

    @Override
    public void onDestroyView() {
        bus.post(new ToggleBottomNavigationEvent(true));
        bus.post(new NavigationFragment.HideMenuIconEvent(false));
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        avatars.clear();
        // Posted on every destroy, so listeners learn the screen is gone.
        bus.post(new CloseProfileFragment());
        super.onDestroy();
    }

    public final void updateTouchLock() {
        Timber.d("updateTouchLock: isLoading=%s", appStateController.isLoading());

        // @ViewById fields are null until views are bound, and this is reached from update and bus
        // events.
        if (touchLock == null) {
            return;
        }

        touchLock.setVisibility(appStateController.isLoading() ? View.VISIBLE : View.GONE);
    }

    public final void validateCurrentProfileManagement() {
        Profile currentProfile = profileManager.getProfile();
        // Manage and logout show only outside edit mode for a non-kid current profile. In edit
        // mode the manage button hides but logout keeps its last visibility; on a kid profile both
        // are hidden.
        if (!isInEditMode && currentProfile != null && !currentProfile.isKid()) {
            editProfiles.setVisibility(View.VISIBLE);
            logout.setVisibility(View.VISIBLE);
            bottomSeparator.setVisibility(View.VISIBLE);
        } else {
            editProfiles.setVisibility(View.GONE);

            if (currentProfile != null && currentProfile.isKid()) {
                logout.setVisibility(View.GONE);
                bottomSeparator.setVisibility(View.GONE);
            }
        }
    }

    @Click
    public void remove() {
        // Fills the confirmation popup from the draft, using the edited profile's color for the
        // placeholder.
        removerName.setText(editedName);
        remover.setVisibility(View.VISIBLE);

        reportEvent(EventType.POPUP_SHOW, null);

        AvatarPlaceholder avatarPlaceholder =
                new AvatarPlaceholder(editedName, getProfileColor(editedProfile));

        imageLoaderBridge.fromAvatarUrl(editedAvatarUrl)
                .placeholder(avatarPlaceholder)
                .loadInto(removerAvatar);
    }

    @Click
    public void removerCancel() {
        remover.setVisibility(View.GONE);
        // The popup was dismissed by its cancel button, unlike removeCancelOnBack, which reports a
        // POPUP_CLOSE event.
        ignoreCloseEventOnDismiss = true;

        reportEvent(EventType.POPUP_CLICK, ReportPopupEventUseCase.ButtonType.DONT_DELETE);
    }

    @Click
    public void removerAccept() {
        reportEvent(EventType.POPUP_CLICK, ReportPopupEventUseCase.ButtonType.I_WANT_TO_DELETE);
        eventLogger.getValue().report("DELETE_PROFILE", ReportViewType.MY_ACCOUNT, null, null);

        remover.setVisibility(View.GONE);

        // Clearing editedId closes the editor in update(); the list row itself is removed by the
        // ProfileRemoved event.
        profileManager.removeProfile(editedId);
        editedId = null;
        update();
    }

    @Click
    public void editorCancel() {
        editedId = null;
        update();
    }

    @Click
    public void editorAccept() {
        // Validation runs again here because the text watcher result can be stale, for example
        // after a fresh draft with an empty name.
        if (!validateProfileName()) {
            return;
        }

        if (isNewProfile()) {
            // The kid flag is read from the checkbox, not editedKid, although the checkbox
            // listener keeps both in step.
            profileManager.createNewProfile(editedName.trim(), editedAvatarId, kidCheckbox.isChecked());
        } else {
            profileManager.updateProfile(editedId, editedName.trim(), editedAvatarId, kidCheckbox.isChecked());
        }
        editedId = null;
        update();
    }

    public final void addProfile() {
        isInEditMode = false;
        // Any negative id marks a new-profile draft for isNewProfile; edit mode is turned off so
        // the editor opens on the normal screen.
        editedId = -1;
        editedAvatarId = null;
        editedAvatarUrl = null;
        editedProfile = null;
        editedName = null;
        editedKid = false;
        update();

        // Hidden after update(), because bindEditor's empty setText triggers validation, which
        // would show "name required" straight away.
        nameError.setVisibility(View.GONE);
    }

    public void removeCancelOnBack() {
        remover.setVisibility(View.GONE);
        reportEvent(EventType.POPUP_CLOSE, null);
    }

    /**
     * Every delete-popup event is tagged with the same popup type and the "EDIT_PROFILE" screen;
     * buttonType is null for show and close events.
     */
    public final void reportEvent(EventType type, @Nullable ReportPopupEventUseCase.ButtonType buttonType) {
        RxExtensionsKt.fireAndForget(reportPopupEventUseCaseLazy.getValue()
                .invoke(
                        type,
                        ReportPopupEventUseCase.PopupType.DELETE_PROFILE_CONFIRMATION,
                        buttonType,
                        "EDIT_PROFILE"
                ));
    }

    public final boolean isEditing() {
        return editedId != null;
    }

    public final boolean isNewProfile() {
        // Example: editedId -1 from addProfile gives true; null gives false because isEditing is
        // checked first, which also avoids unboxing null.
        return isEditing() && editedId < 0;
    }

    public final boolean isAvatarChanged() {
        // False when there is no edited profile, so a new-profile draft never counts as changed.
        return editedProfile != null
                && !Objects.equals(editedProfile.getAvatar().getId(), editedAvatarId);
    }

    public final boolean isProfileNameChanged() {
        return editedProfile != null && !Objects.equals(editedProfile.getName(), getEditedName());
    }

    public final boolean isKidsCheckboxValueChanged() {
        return editedProfile != null && kidCheckbox.isChecked() != editedProfile.isKid();
    }

    public final void toggleEditorAcceptButton() {
        // New profiles keep the accept button that update() made visible; outside edit mode
        // nothing is toggled.
        if (!isInEditMode || isNewProfile()) {
            return;
        }

        final boolean isSomethingChanged = (isAvatarChanged()
                || isKidsCheckboxValueChanged()
                || isProfileNameChanged());

        if (isSomethingChanged) {
            editorAccept.setVisibility(View.VISIBLE);
        } else {
            editorAccept.setVisibility(View.GONE);
        }
    }

    public final boolean validateProfileName() {
        // Checks run in order, each overwriting the error text: empty, then too long (with the
        // default limit of 22, a 23-character name fails), then duplicate.
        final String name = getEditedName();
        boolean valid = !TextUtils.isEmpty(name);
        if (!valid) {
            nameError.setText(ResProvider.INSTANCE.getString(R.string.profile_name_required));
        }

        if (valid && name.length() > maxProfileNameLength) {
            valid = false;
            nameError.setText(ResProvider.INSTANCE.getString(R.string.profile_name_length_limit_exceeded));
        }

        // The duplicate check runs only for new drafts or changed names, so an unchanged name
        // doesn't match its own profile. The match ignores case: "anna" clashes with an existing
        // "Anna". blockingFirst(false) yields false when no profile matches.
        if ((isProfileNameChanged() || isNewProfile()) && Observable.fromIterable(profileManager.getProfiles())
                .filter(p -> name.equalsIgnoreCase(p.getName()))
                .map(p -> true)
                .blockingFirst(false)) {
            valid = false;
            nameError.setText(ResProvider.INSTANCE.getString(R.string.profile_already_exists));
        }

        // INVISIBLE rather than GONE keeps the error's space reserved, so the layout doesn't jump
        // while typing.
        nameError.setVisibility(valid ? View.INVISIBLE : View.VISIBLE);

        return valid;
    }

    @Override
    public boolean handleBack() {
        // Back closes the innermost layer first, then the next on later presses: the delete popup,
        // then the avatar picker, then the open draft, then edit mode. It returns false only when
        // none is open.
        if (remover != null && remover.getVisibility() == View.VISIBLE) {
            removeCancelOnBack();
            return true;
        } else if (avatarPicker != null && avatarPicker.getVisibility() == View.VISIBLE) {
            avatarPicker.setVisibility(View.GONE);
            return true;
        }

        if (isEditing()) {
            editorCancel();

            return true;
        }

        if (isInEditMode()) {
            isInEditMode = false;
            update();

            return true;
        }

        return false;
    }

    @Override
    public void back() {
        // The name field may still hold focus from the editor, and its keyboard would remain on
        // screen after leaving.
        AndroidUtils.hideKeyboard(name);

        super.back();
    }

    public final boolean shouldForceToSelectProfile() {
        // Editing is allowed even when forced: the constraint applies only while choosing, so the
        // close button returns in edit mode.
        return shouldForceUserToSelectProfile && !isInEditMode();
    }

    public final void showOrHideCloseButton() {
        if (shouldForceToSelectProfile()) {
            closeButton.setVisibility(View.GONE);
        } else {
            closeButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Inner, non-static marker classes posted on the bus; they carry no data.
     */
    public class ChangeProfileEvent {
    }

    public class CloseProfileFragment {
    }

    /**
     * Posted with false on resume and true in onDestroyView to hide and restore the bottom
     * navigation.
     */
    public static class ToggleBottomNavigationEvent {

        public final boolean showBottomNavigation;

        public ToggleBottomNavigationEvent(final boolean showBottomNavigation) {
            this.showBottomNavigation = showBottomNavigation;
        }

        public boolean shouldShowBottomNavigation() {
            return showBottomNavigation;
        }

    }

}
