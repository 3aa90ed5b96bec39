/*
 * Horizontal strip of two headers, episodes and clips. Clicking a header records it as selected,
 * redraws the old and new headers, and posts the clicked index on the event bus.
 */
package pl.prilatro.obvolor.portal.fragments;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.List;

import pl.draribex.foapp.app.ResProvider;
import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.utils.EventBus;
import pl.prilatro.obvolor.portal.views.adapters.EpisodesOrClipsAdapter;

public class EpisodesOrClipsSectionFragment extends BaseFragment implements EpisodesOrClipsAdapter.EpisodesOrClipsAdapterListener {
	/**
	 * These match the indices in headers: 0 is episodes and 1 is clips, the values carried by
	 * OnEpisodesOrClipsClickedEvent.
	 */
	public static final int EPISODES = 0;
	public static final int CLIPS = 1;

	protected RecyclerView seasons;

    protected EventBus bus;

    protected boolean areClipsAvailable;

	private final List<Integer> headers = Arrays.asList(R.string.glossary_episodes, R.string.clips_label);

	/**
	 * Null until the first click, so no header starts selected.
	 */
	protected Integer selectedPosition = null;

	protected void setup() {
		LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false);
		seasons.setLayoutManager(layoutManager);
		// areClipsAvailable must be set before setup(), because it is passed when the adapter is
		// built.
		seasons.setAdapter(new EpisodesOrClipsAdapter(this, areClipsAvailable));
	}

	@Override
	public void onHeaderClicked(int position, String value) {
		// The previous index is kept so that both headers redraw; on the first click only the new
		// one does.
		Integer previousPosition = selectedPosition;
		EpisodesOrClipsAdapter adapter = (EpisodesOrClipsAdapter) seasons.getAdapter();
		selectedPosition = position;
		if (previousPosition != null) {
			adapter.notifyItemChanged(previousPosition);
		}
		adapter.notifyItemChanged(position);
		bus.post(new OnEpisodesOrClipsClickedEvent(position));
	}

	@Override
	public Integer getSelectedPosition() {
		return selectedPosition;
	}

	@Override
	public String getHeaderTitle(int position) {
		return ResProvider.INSTANCE.getString(headers.get(position));
	}

	@Override
	public int countHeaders() {
		return headers.size();
	}

	public static class OnEpisodesOrClipsClickedEvent {
		private int clipsOrEpisodes;

		public OnEpisodesOrClipsClickedEvent(int clipsOrEpisodes) {
			this.clipsOrEpisodes = clipsOrEpisodes;
		}

		public int getClipsOrEpisodes() {
			return clipsOrEpisodes;
		}
	}

	@Override
    public void onStart() {
        super.onStart();
	}
}
