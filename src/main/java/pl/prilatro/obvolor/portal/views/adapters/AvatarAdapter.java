/*
 * Shows the profile avatars supplied by an AvatarProvider as RecyclerView rows. Avatars already
 * taken by another user are dimmed, labelled with that user's name and made unclickable, and the
 * current avatar gets a border. The provider answers every count, item, ownership and
 * current-avatar query, and it receives clicks through the Holder, so setProfileProvider must be
 * called before the adapter is used. The image loader and the border width are protected fields
 * that must be filled from outside before binding.
 */
package pl.prilatro.obvolor.portal.views.adapters;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import pl.draribex.foapp.domain.model.ProfileAvatar;
import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.utils.ImageLoaderBridge;
import pl.prilatro.obvolor.portal.views.AvatarPlaceholder;
import pl.prilatro.obvolor.portal.views.AvatarView;

public class AvatarAdapter extends RecyclerView.Adapter<AvatarAdapter.Holder> {

	/**
	 * One shared placeholder is shown in every row while its avatar image loads.
	 */
	private static final AvatarPlaceholder PLACEHOLDER_AVATAR = new AvatarPlaceholder("", Color.BLACK);

	protected ImageLoaderBridge imageLoaderBridge;
	protected int selectedAvatarBorder;

	private AvatarProvider profileProvider;

	@Override
	public Holder onCreateViewHolder(final ViewGroup parent, final int viewType) {
		final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.avatars_item, parent, false);
		return new Holder(view);
	}

	@Override
	public void onBindViewHolder(final Holder holder, final int position) {
		// The avatar is stored in the holder so that a later click reports the item bound last,
		// not the one the holder was created for.
		final ProfileAvatar avatar = profileProvider.getAvatar(position);
		holder.setData(avatar);
		// id -67 is the "no avatar" entry
		final String user = avatar.getId() == -67 ? null : profileProvider.getUserNameForAvatar(avatar.getId());
		// occupied case
		if (user != null && !profileProvider.isCurrent(avatar)) {
			// An avatar owned by someone other than the current profile shows the owner's name, is
			// dimmed to 20% opacity and ignores clicks.
			holder.name.setText(user);
			holder.name.setVisibility(View.VISIBLE);
			holder.avatar.setAlpha(0.2f);
			holder.itemView.setClickable(false);
		} else { // free to chose
			// Holders are recycled, so this branch must reset all three properties that the taken
			// branch changed.
			holder.name.setVisibility(View.GONE);
			holder.avatar.setAlpha(1.0f);
			holder.itemView.setClickable(true);
		}
		// avatar
		if (avatar.getId() == -67) {
			// The entry with id -67 uses a fixed icon instead of loading an image from a URL.
			holder.avatar.setNoAvatar(true);
			holder.avatar.setImageResource(R.drawable.ic_not_interested_48);
		} else {
			imageLoaderBridge.fromAvatarUrl(avatar.getUrl())
					.placeholder(PLACEHOLDER_AVATAR)
			        .loadInto(holder.avatar);
		}
		// The width is reset to 0 for other avatars so that a recycled holder does not keep an old
		// border.
		holder.avatar.setBorderWidth(profileProvider.isCurrent(avatar) ? selectedAvatarBorder : 0);
	}

	@Override
	public int getItemCount() {
		return profileProvider.countAvatar();
	}

	public void setProfileProvider(final AvatarProvider profileProvider) {
		this.profileProvider = profileProvider;
	}

	public interface AvatarProvider {
		int countAvatar();
		ProfileAvatar getAvatar(int position);
		boolean isCurrent(ProfileAvatar avatar);
		void onAvatarClicked(ProfileAvatar profileAvatar);
		String getUserNameForAvatar(Integer avatarId);
	}

	/**
	 * Holder
	 * holds avatar's name and avatar's image
	 */
	public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
		private final AvatarView avatar;
		private final TextView name;
		private ProfileAvatar data;

		public Holder(final View avatar) {
			super(avatar);
			this.avatar = avatar.findViewById(R.id.avatar);
			this.name = avatar.findViewById(R.id.name);
			// The whole row is the click target, and its clickability is switched on and off in
			// onBindViewHolder.
			avatar.setOnClickListener(this);
		}

		@Override
		public void onClick(final View view) {
			// data is whatever setData stored during the last bind.
			profileProvider.onAvatarClicked(data);
		}

		public void setData(final ProfileAvatar data) {
			this.data = data;
		}
	}

}
