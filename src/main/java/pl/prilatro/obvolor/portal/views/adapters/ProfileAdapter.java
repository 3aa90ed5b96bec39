/*
 * Shows a list of profiles in a RecyclerView, taking every count, profile, color and mode flag
 * from a ProfileProvider that has to be set before the list is laid out. A row shows either a
 * profile's name and avatar, loaded with a name-and-color placeholder, or an add entry when the
 * provider has no profile at that position and allows creating one. Tapping a row reports that
 * row's profile back to the provider.
 */
package pl.prilatro.obvolor.portal.views.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import pl.draribex.foapp.app.ResProvider;
import pl.draribex.foapp.domain.model.Profile;
import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.utils.ImageLoaderBridge;
import pl.prilatro.obvolor.portal.views.AvatarPlaceholder;

public class ProfileAdapter extends RecyclerView.Adapter<ProfileAdapter.Holder> {

    /**
     * Assigned by the ProfileAdapter_ subclass; it must be set before any row with a profile
     * binds.
     */
    protected ImageLoaderBridge imageLoaderBridge;
    protected int avatarBorderWidth;

    private ProfileProvider profileProvider;

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches row views itself.
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.profiles_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Profile profile = profileProvider.getProfile(position);
        // Stored before branching so a tap reports this position's profile, or null on the add
        // entry.
        holder.setProfile(profile);
        // A null profile becomes the add entry only when the provider allows creating profiles.
        if (profile == null && profileProvider.canCreateProfiles()) {
            // INVISIBLE keeps the avatar's layout space, unlike GONE.
            holder.avatar.setVisibility(View.INVISIBLE);
            holder.plus.setVisibility(View.VISIBLE);
            holder.plusIcon.setVisibility(View.VISIBLE);
            holder.name.setText(ResProvider.INSTANCE.getString(R.string.profile_add));
            holder.editable.setVisibility(View.GONE);
        } else {
            // Rows are recycled, so this branch must undo every visibility change the add branch
            // made.
            holder.avatar.setVisibility(View.VISIBLE);
            holder.plus.setVisibility(View.INVISIBLE);
            holder.plusIcon.setVisibility(View.INVISIBLE);
            holder.name.setText(profile.getName());

            AvatarPlaceholder placeholderDrawable = new AvatarPlaceholder(profile.getName(), profileProvider.getProfileColor(profile));
            imageLoaderBridge.fromAvatarUrl(profile.getAvatar().getUrl())
                    .placeholder(placeholderDrawable)
                    .loadInto(holder.avatar);
            // The edit marker reflects the provider's mode only at bind time, so rows change only
            // after they are bound again.
            holder.editable.setVisibility(profileProvider.isInEditMode() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return profileProvider.countProfile();
    }

    public void setProfileProvider(ProfileProvider profileProvider) {
        this.profileProvider = profileProvider;
    }

    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final ImageView avatar;
        private final TextView name;
        private final View editable;
        private final View plus;
        private final ImageView plusIcon;
        private Profile profile;

        public Holder(View view) {
            super(view);
            avatar = view.findViewById(R.id.avatar);
            name = view.findViewById(R.id.name);
            editable = view.findViewById(R.id.editable);
            plus = view.findViewById(R.id.plus);
            plusIcon = view.findViewById(R.id.plus_icon);
            view.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            profileProvider.onProfileClicked(profile);
        }

        public void setProfile(Profile profile) {
            this.profile = profile;
        }
    }

    public interface ProfileProvider {
        Profile getProfile(int position);

        boolean canCreateProfiles();

        int countProfile();

        boolean isInEditMode();

        public void onProfileClicked(Profile profile);

        int getProfileColor(Profile profile);
    }
}
