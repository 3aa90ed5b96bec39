/*
 * Keeps its own copy of a season list and feeds it to SeasonViewHolder rows, which also receive
 * the listener passed in at construction. It tracks the index of the selected season, set either
 * directly or by looking up a season id, and only the id lookup refreshes the list.
 */
package pl.prilatro.obvolor.portal.views.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import pl.prilatro.obvolor.portal.models.Season;
import pl.prilatro.obvolor.portal.views.adapters.vh.DefaultViewHolder;
import pl.prilatro.obvolor.portal.views.adapters.vh.SeasonViewHolder;

public class SeasonsAdapter extends RecyclerView.Adapter<DefaultViewHolder> {
    /**
     * Final and never replaced, so getSeasons hands out the live list; changes made through it
     * show only after a refresh.
     */
    private final ArrayList<Season> seasons = new ArrayList<>();

    /**
     * Index into seasons, not a season id; it starts at the first entry.
     */
    private int currentlySelectedSeason = 0;
    private SeasonsAdapterListener listener;

    public SeasonsAdapter(SeasonsAdapterListener listener) {
        this.listener = listener;
    }

    public void setSeasons(List<Season> seasons) {
        // A null list leaves the current seasons and display untouched, whereas an empty list
        // clears them.
        if (seasons == null) {
            return;
        }
        this.seasons.clear();
        this.seasons.addAll(seasons);

        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public DefaultViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SeasonViewHolder(parent, LayoutInflater.from(parent.getContext()), listener);
    }

    @Override
    public void onBindViewHolder(@NonNull DefaultViewHolder holder, int position) {
        holder.bindData(seasons.get(position), position);
    }

    @Override
    public int getItemCount() {
        return seasons.size();
    }

    public void setSelectedSeasonId(int seasonId) {
        // Linear scan by id; if no season matches, the selection and display stay as they were.
        // Example: ids 10, 20, 30 with seasonId 20 select index 1.
        for (int i = 0; i < seasons.size(); i++) {
            if (seasons.get(i).getId() == seasonId) {
                currentlySelectedSeason = i;
                notifyDataSetChanged();
            }
        }
    }

    public ArrayList<Season> getSeasons() {
        return seasons;
    }

    public int getCurrentlySelectedSeason() {
        return currentlySelectedSeason;
    }

    public void setCurrentlySelectedSeason(int currentlySelectedSeason) {
        // Stores the index without notifying the adapter, so rows show it only after their next
        // bind.
        this.currentlySelectedSeason = currentlySelectedSeason;
    }

    public interface SeasonsAdapterListener {
        boolean showSeasonNumber();
        boolean isShowSeasonNumberFlagIncluded();
        void onSeasonClicked(int position, Season season);
        int getCurrentlySelectedSeason();
    }
}
