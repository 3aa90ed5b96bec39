/*
 * Binds one header title of the episodes/clips strip. Whether clips are available is fixed when
 * the holder is built, so a holder reflects the clips state it was created with. Selection is
 * looked up from the listener on every bind, so marking another header needs a rebind.
 */
package pl.prilatro.obvolor.portal.views.adapters.vh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.util.Objects;

import pl.prilatro.obvolor.portal.databinding.ViewholderEpisodeOrClipBinding;
import pl.prilatro.obvolor.portal.views.adapters.EpisodesOrClipsAdapter;

/**
 * One header of the episodes/clips strip: its title, selected when it is the listener's selected
 * position, with a separator before every header but the first when clips are there to switch to; a tap
 * reports the header.
 */
public class EpisodesOrClipsHeaderViewHolder extends DefaultViewHolder<String, EpisodesOrClipsAdapter.EpisodesOrClipsAdapterListener> {

    private final ViewholderEpisodeOrClipBinding binding;
    /**
     * Read on every bind to decide the separator. It never changes for this holder.
     */
    private final boolean areClipsAvailable;

    public EpisodesOrClipsHeaderViewHolder(@NonNull ViewGroup parent, @NonNull LayoutInflater inflater,
                                           @NonNull EpisodesOrClipsAdapter.EpisodesOrClipsAdapterListener listener,
                                           boolean areClipsAvailable) {
        this(ViewholderEpisodeOrClipBinding.inflate(inflater, parent, false), listener, areClipsAvailable);
    }

    /**
     * Taking the inflated binding lets the public constructor inflate once and still assign the
     * final binding field.
     */
    private EpisodesOrClipsHeaderViewHolder(ViewholderEpisodeOrClipBinding binding,
                                            EpisodesOrClipsAdapter.EpisodesOrClipsAdapterListener listener,
                                            boolean areClipsAvailable) {
        super(binding.getRoot(), listener);
        this.binding = binding;
        this.areClipsAvailable = areClipsAvailable;
    }

    @Override
    public void bindData(String headerTitle, int position) {
        binding.title.setText(headerTitle);
        // Objects.equals compares the boxed position by value, so equal numbers match and a null
        // selection matches no header.
        binding.title.setSelected(Objects.equals(listener.getSelectedPosition(), position));
        // Example: with clips available, the header at position 0 has no separator and the header
        // at position 1 shows one. Without clips, no header shows a separator.
        binding.separator.setVisibility(areClipsAvailable && position > 0 ? View.VISIBLE : View.GONE);
        // The position and title are captured at bind time and reported as they were bound.
        getItemView().setOnClickListener(v -> listener.onHeaderClicked(position, headerTitle));
    }
}
