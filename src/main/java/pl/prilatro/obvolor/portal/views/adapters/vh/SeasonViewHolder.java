/*
 * Binds one season to a tab label. The label comes from the season's title, its display text or a
 * formatted number. Two listener flags decide whether the number wins. Selection and clicks are
 * decided by the bound position.
 */
package pl.prilatro.obvolor.portal.views.adapters.vh;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.models.Season;
import pl.prilatro.obvolor.portal.views.adapters.SeasonsAdapter;

/**
 * One season tab: its number (where the product shows season numbers) or its title, selected when it is
 * the listener's current season; a tap reports the season.
 */
public class SeasonViewHolder extends DefaultViewHolder<Season, SeasonsAdapter.SeasonsAdapterListener> {

    private final TextView title;

    public SeasonViewHolder(@NonNull ViewGroup parent, @NonNull LayoutInflater inflater, @NonNull SeasonsAdapter.SeasonsAdapterListener listener) {
        super(inflater.inflate(R.layout.viewholder_season, parent, false), listener);
        // The view is looked up once per holder and reused on every bind.
        this.title = getItemView().findViewById(R.id.title);
    }

    @Override
    public void bindData(Season season, int position) {
        // The number is shown unless the flag is included and showSeasonNumber is false. Example:
        // a flag that is not included means the number is shown.
        boolean showNumber = !listener.isShowSeasonNumberFlagIncluded() || listener.showSeasonNumber();
        // Falls back to the display text when the title is null.
        String text = season.getTitle() != null ? season.getTitle() : season.getDisplay();
        // A non-null number replaces the title or display text when showNumber is true.
        if (showNumber && season.getNumber() != null) {
            text = context().getString(R.string.product_season_number, season.getNumber());
        }
        title.setText(text);
        title.setSelected(position == listener.getCurrentlySelectedSeason());
        getItemView().setOnClickListener(v -> listener.onSeasonClicked(position, season));
    }
}
