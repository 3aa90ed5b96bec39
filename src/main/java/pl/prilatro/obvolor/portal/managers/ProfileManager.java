/*
 * Keeps the current subscriber's profiles and the selected profile, and sends profile create,
 * update and remove requests through the REST client. The profile list lives in the in-memory
 * SubscriberDetail. The selected profile is stored in preferences as Gson JSON, next to its uid,
 * so every getter built on getProfile reads and parses preferences again. Server results are
 * observed on the Android main thread. There the callbacks edit the profile list in place and post
 * ProfileAdded, ProfileUpdated, ProfileRemoved or ShowError on the event bus.
 */
package pl.prilatro.obvolor.portal.managers;

import android.graphics.Color;
import android.text.TextUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Collections;
import java.util.List;

import com.google.common.collect.Iterables;
import com.google.common.base.Predicate;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.sharedpreferences.Pref;

import pl.draribex.foapp.data.source.ixdador.service.pojo.ProfileAvatarPojo;
import pl.draribex.foapp.data.source.ixdador.service.pojo.ProfilePojo;
import pl.draribex.foapp.domain.model.Profile;
import pl.draribex.foapp.domain.model.SubscriberDetail;
import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.network.BaseRestClient;
import pl.prilatro.obvolor.portal.network.ixdador.ApiException;
import pl.prilatro.obvolor.portal.network.ixdador.ErrorCode;
import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient;
import pl.prilatro.obvolor.portal.utils.EventBus;
import pl.prilatro.obvolor.portal.utils.Strings;

@EBean(scope = EBean.Scope.Singleton)
public class ProfileManager {

    @Bean protected EventBus bus;
    @Bean protected ErrorManager errorManager;
    @Bean protected IxdaDorClient client;
    @Bean protected AppStateController appStateController;
    @Bean protected Strings strings;
    @Pref protected PreferencesManager_ preferencesManager;

    /**
     * Every profile-list read goes through this field. A null value means no subscriber is known:
     * ids come back as null and the profile list as empty.
     */
    public volatile SubscriberDetail subscriberDetail;

    /**
     * Fallback palette for getProfileColor, used when a profile's own color string can't be
     * parsed. Indexes wrap modulo its three entries.
     */
    private final int[] colors = {
            0xFF008EA6,
            0xFFF4225F,
            0xFFFFFFFF
    };

    public Integer getActiveProfileId() {
        if (subscriberDetail == null) {
            return null;
        }
        return subscriberDetail.getActiveProfileId();
    }

    public Integer getActiveSubscriberId() {
        if (subscriberDetail == null) {
            return null;
        }
        return subscriberDetail.getId();
    }

    private SubscriberDetail getSubscriberDetail() {
        return subscriberDetail;
    }

    /**
     * A non-null detail copies the active profile into preferences only when shouldUpdateProfile
     * allows it. Passing null removes only the stored uid; the stored profile JSON stays in
     * preferences.
     */
    public void setSubscriberDetail(SubscriberDetail subscriberDetail) {
        this.subscriberDetail = subscriberDetail;

        if (subscriberDetail != null) {
            if (shouldUpdateProfile()) {
                updateProfileWithSubscriberDetail();
            }
        } else {
            saveProfileUid(null);
        }
    }

    public List<Profile> getProfiles() {
        // With no subscriber this returns Collections.emptyList, which is immutable.
        return getSubscriberDetail() == null ? Collections.<Profile>emptyList() : getSubscriberDetail().getProfiles();
    }

    public Profile getProfile() {
        // Deserializes the stored JSON with the shared Gson instance on each call. It returns null
        // when nothing has been stored.
        String profileString = preferencesManager.profile().getOr(null);
        if (profileString == null) {
            return null;
        }
        return BaseRestClient.getGson().fromJson(profileString, Profile.class);
    }

    /**
     * The profile must be non-null, because its uid is read first. The uid is saved before the
     * JSON is written.
     */
    public void setProfile(Profile profile) {
        saveProfileUid(profile.getUid());
        preferencesManager.profile().put(BaseRestClient.getGson().toJson(profile));
    }

    /**
     * True when the stored uid is missing or empty, or when a stored profile exists but has a null
     * token. Each getProfile call here parses preferences separately.
     */
    private boolean shouldUpdateProfile() {
        return TextUtils.isEmpty(preferencesManager.profileUid().getOr(""))
                || (getProfile() != null && getProfile().getToken() == null);
    }

    /**
     * Stores the list entry whose id equals the active profile id. If no entry matches,
     * preferences are left as they were.
     */
    private void updateProfileWithSubscriberDetail() {
        int profileId = subscriberDetail.getActiveProfileId();
        for (Profile p : subscriberDetail.getProfiles()) {
            if (p.getId() == profileId) {
                setProfile(p);
                saveProfileUid(p.getUid());
                return;
            }
        }
    }

    /**
     * Reads the flag from the in-memory list rather than from the stored profile. It returns false
     * when there is no subscriber or no entry has the active id.
     */
    public boolean isAdultPinDisabled() {
        if (subscriberDetail != null) {
            int profileId = subscriberDetail.getActiveProfileId();
            for (Profile p : subscriberDetail.getProfiles()) {
                if (p.getId() == profileId) {
                    return p.getAdultPinDisabled();
                }
            }
        }

        return false;
    }

    /**
     * A null or empty uid removes the key. A different non-empty uid is written. A uid equal to
     * the stored one writes nothing.
     */
    private void saveProfileUid(String profileUid) {
        if (TextUtils.isEmpty(profileUid)) {
            preferencesManager.profileUid().remove();
        } else if (!profileUid.equals(getProfileUid())) {
            preferencesManager.profileUid().put(profileUid);
        }
    }

    /**
     * Compares the profile's uid with the stored uid; an absent stored uid is read as an empty
     * string.
     */
    public boolean isDefault(Profile profile) {
        String profileUid = preferencesManager.profileUid().getOr("");
        return profileUid.equals(profile.getUid());
    }

    public String getProfileUid() {
        if (preferencesManager.profileUid().exists()) {
            return preferencesManager.profileUid().get();
        }
        return null;
    }

    public String getProfileName() {
        if (getProfile() != null) {
            return getProfile().getName();
        }
        return null;
    }

    /**
     * Returns 0 when no profile is stored or the stored id is -12. Otherwise it returns the stored
     * id.
     */
    public int getProfileId() {
        if (getProfile() == null || getProfile().getId() == -12) {
            return 0;
        }
        return getProfile().getId();
    }

    public String getProfileToken() {
        if (getProfile() != null) {
            return getProfile().getToken();
        }
        return null;
    }

    /**
     * Only the name, the default flag and an optional avatar are set; all other request fields are
     * null. Success goes to onProfileCreated and failure to onCreateProfileFailed, both on the
     * main thread.
     */
    public void createNewProfile(String name, Integer avatarId, boolean isDefault) {
        ProfileAvatarPojo avatar = avatarId == null ? null : new ProfileAvatarPojo(avatarId, null);
        ProfilePojo profile = new ProfilePojo(null, name, null, null, null, null, isDefault, null, avatar, null);
        client.createProfile(profile)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onProfileCreated, this::onCreateProfileFailed);
    }

    /**
     * Three API error codes each map to a localized message, posted as ShowError. Any other
     * ApiException code, and any non-API error, goes to errorManager.
     */
    protected void onCreateProfileFailed(Throwable throwable) {
        if (throwable instanceof ApiException) {
            ApiException exc = (ApiException) throwable;
            String errorCode = exc.getErrorCode();

            if (ErrorCode.PROFILE_LIMIT_EXCEEDED.equals(errorCode)) {
                showError(Strings.formatErrorMessage(exc, strings.get(R.string.profile_limit_exceeded)));
                return;
            }

            if (ErrorCode.PROFILE_NAME_LENGTH_LIMIT_EXCEEDED.equals(errorCode)) {
                showError(Strings.formatErrorMessage(exc, strings.get(R.string.profile_name_length_limit_exceeded)));
                return;
            }

            if (ErrorCode.PROFILE_ALREADY_EXISTS.equals(errorCode)) {
                showError(Strings.formatErrorMessage(exc, strings.get(R.string.profile_already_exists)));
                return;
            }
        }

        errorManager.onError(this, throwable);

    }

    protected void showError(String exc) {
        bus.post(new ShowError(exc));
    }

    /**
     * First it tries the profile's own color string; any exception, including a null string, falls
     * through to the palette. Example: four profiles and a profile not found in the list gives
     * index 4, and 4 % 3 = 1 selects 0xFFF4225F.
     */
    public int getProfileColor(Profile profile) {
        try {
            if (profile != null) {
                return Color.parseColor(profile.getColor());
            }
        } catch (Exception e) { }

        int profileIndex = -1;
        if (profile != null && getProfiles() != null) {
            profileIndex = indexOf(profile);
        } else {
            profileIndex = countProfiles();
        }
        if (profileIndex < 0) {
            profileIndex = countProfiles();
        }

        return colors[profileIndex % colors.length];
    }

    private int indexOf(final Profile profile) {
        return Iterables.indexOf(getProfiles(), new Predicate<Profile>() {
            @Override
            public boolean apply(Profile p) {
                // Entries with id -12 never match, so such a profile gets the count-based fallback
                // index.
                return p != null && p.getId() != -12 && p.getId() == profile.getId();
            }
        });
    }

    public int countProfiles() {
        return getProfiles() == null ? 0 : getProfiles().size();
    }

    /**
     * The local append is followed by a fresh subscriber fetch. setSubscriberDetail then swaps in
     * the server's list, so the ProfileAdded position is the last index of that refreshed list.
     */
    protected void onProfileCreated(Profile created) {
        if (getProfiles() == null) {
            return;
        }
        getProfiles().add(created);
        client.getSubscriberDetail()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriberDetail -> {
                    setSubscriberDetail(subscriberDetail);
                    // A created profile without an avatar is posted with a null avatar id.
                    bus.post(new ProfileAdded(getProfiles().size() - 1, created.getUid(),
                            created.getAvatar() == null ? null : created.getAvatar().getId()));
                }, e -> errorManager.onError(this, e));
    }

    /**
     * Returns null when no entry has the given id.
     */
    Profile getProfileById(int idProfileEdit) {
        return Iterables.tryFind(getProfiles(), profile -> profile != null && profile.getId() == idProfileEdit).orNull();
    }

    /**
     * An unknown id falls back to Profile EMPTY for uid, token, color and adult-pin flag, while
     * the request path still uses the caller's id. On failure, the name-length ApiException posts
     * a message; other ApiException codes post nothing; non-API errors go to errorManager.
     */
    public void updateProfile(int id, String name, Integer avatarId, boolean isDefault) {
        Profile currentProfile = getProfileById(id);
        if (currentProfile == null) {
            currentProfile = Profile.Companion.getEMPTY();
        }

        ProfileAvatarPojo avatar = avatarId == null ? null : new ProfileAvatarPojo(avatarId, null);
        ProfilePojo profile = new ProfilePojo(
                currentProfile.getId(),
                name,
                currentProfile.getUid(),
                currentProfile.getToken(),
                currentProfile.getColor(), null, isDefault,
                currentProfile.getAdultPinDisabled(),
                avatar,
                null);
        client.updateProfile(id, profile)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onProfileUpdated, e -> {
                    if (e instanceof ApiException) {
                        ApiException apiException = (ApiException) e;
                        if (ErrorCode.PROFILE_NAME_LENGTH_LIMIT_EXCEEDED.equals(apiException.getErrorCode())) {
                            showError(Strings.formatErrorMessage(apiException, strings.get(R.string.profile_name_length_limit_exceeded)));
                        }
                    } else {
                        errorManager.onError(this, e);
                    }
                });
    }

    /**
     * The entry is replaced at the same index, so list positions stay stable for the posted
     * ProfileUpdated. If the updated profile is the stored one, appStateController is asked to
     * re-initialize. When no entry matches, nothing happens.
     */
    protected void onProfileUpdated(final Profile updatedProfile) {
        if (getProfiles() == null) {
            return;
        }
        final int indexOfUpdated = Iterables.indexOf(getProfiles(), partitionWrap -> partitionWrap != null && partitionWrap.getId() == updatedProfile.getId());
        if (indexOfUpdated >= 0) {
            getProfiles().remove(indexOfUpdated);
            getProfiles().add(indexOfUpdated, updatedProfile);
            bus.post(new ProfileUpdated(indexOfUpdated));
            if (updatedProfile.getUid().equals(getProfileUid())) {
                appStateController.initializeIfNeeded();
            }
        }
    }

    /**
     * Removes the first entry with this id and posts its former position. If that entry was the
     * stored profile, app state is re-initialized.
     */
    protected void onProfileRemoved(int id) {
        if (getProfiles() == null) {
            return;
        }
        final int indexOfRemoved = Iterables.indexOf(getProfiles(), partitionWrap -> partitionWrap != null && partitionWrap.getId() == id);
        if (indexOfRemoved >= 0) {
            Profile removed = getProfiles().remove(indexOfRemoved);
            bus.post(new ProfileRemoved(indexOfRemoved));
            if (removed.getUid().equals(getProfileUid())) {
                appStateController.initializeIfNeeded();
            }
        }
    }

    /**
     * The request completes without a value; the local list is then updated on the main thread.
     */
    public void removeProfile(int id) {
        client.removeProfile(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> onProfileRemoved(id), e -> errorManager.onError(this, e));
    }

    /**
     * Event for a newly added profile: its list position, its uid, and its avatar id, which is
     * null when it has no avatar.
     */
    public static class ProfileAdded {
        private final int position;
        private final String prfoileUid;
        private final Integer avatarId;

        public ProfileAdded(int position, String profileUid, Integer avatarId) {
            this.position = position;
            this.prfoileUid = profileUid;
            this.avatarId = avatarId;
        }

        public int getPosition() {
            return position;
        }

        public String getPrfoileUid() {
            return prfoileUid;
        }

        public Integer getAvatarId() {
            return avatarId;
        }
    }

    public static class ProfileUpdated {
        private final int position;

        public ProfileUpdated(int position) {
            this.position = position;
        }

        public int getPosition() {
            return position;
        }
    }

    public static class ProfileRemoved {
        private final int position;

        public ProfileRemoved(int position) {
            this.position = position;
        }

        public int getPosition() {
            return position;
        }
    }

    public static class ShowError {
        private final String text;

        public ShowError(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }
    }

}
