/*
 * Shows a horizontal strip of thirteen days, from six days before today to six after, in a
 * RecyclerView. setup runs once views are bound: it sets currentDate to today, fills the parallel
 * lists dates (labels) and spinnerDates (LocalDate values), and centres the selected day. onResume
 * rebuilds both lists and refreshes the adapter. Tapping a day reports it to whichever parent
 * fragment or activity implements DateSwitcher, then marks it current, rebinds all items and
 * recentres. The selected item is whichever spinnerDates entry equals currentDate.
 */
package pl.prilatro.obvolor.portal.fragments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.threeten.bp.LocalDate;

import pl.draribex.foapp.app.ResProvider;
import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.managers.TimeProvider;
import pl.prilatro.obvolor.portal.utils.Strings;
import pl.prilatro.obvolor.portal.utils.ToastUtils;
import pl.prilatro.obvolor.portal.views.adapters.ItemSpaceHorizontal;

import timber.log.Timber;

@EFragment(R.layout.dates_fragment)
public class DatesFragment extends BaseFragment {
  /**
   * The adapter reads dates and spinnerDates by position, so both lists must always have the same
   * length.
   */
  final DateAdapter adapter = new DateAdapter();

  @Bean protected ItemSpaceHorizontal itemSpace;
  @Bean protected TimeProvider timeProvider;
  @Bean protected Strings strings;
  @Bean protected ToastUtils toastUtils;
  @ViewById protected RecyclerView recycler;

  private final List<String> dates = Lists.newArrayList();
  private final List<LocalDate> spinnerDates = Lists.newArrayList();
  private LocalDate currentDate;

  public interface DateSwitcher {
    void setDate(LocalDate currentDate);
  }

  /**
   * The parent fragment is checked first, then the activity. If neither implements DateSwitcher,
   * this throws, so a tap in such a host crashes.
   */
  protected DateSwitcher getParent() {
    if (getParentFragment() instanceof DateSwitcher) {
      return (DateSwitcher) getParentFragment();
    }
    if (getActivity() instanceof DateSwitcher) {
      return (DateSwitcher) getActivity();
    }

    throw new RuntimeException("parent must implement DateSwitcher iface");
  }

  @AfterViews
  protected void setup() {
    currentDate = timeProvider.zonedDateTimeNow().toLocalDate();
    recycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
    recycler.setAdapter(adapter);

    updateDates();
    centerSelectedCategory();
  }

  public void centerSelectedCategory() {
    // recycler is null before views are bound and again after DatesFragment_.onDestroyView clears
    // it.
    if (recycler == null)
      return;
    int currentDateIndex = getCurrentDateIndex();
    Timber.d("center to %s", currentDateIndex);
    // The index is -1 when currentDate falls outside the thirteen-day window, and then nothing
    // scrolls.
    if (currentDateIndex < 0)
      return;
    recycler.scrollToPosition(currentDateIndex);
    // The work is posted so the item has been laid out after scrollToPosition. recycler is checked
    // again because the view may be destroyed before the runnable runs.
    recycler.post(() -> {
      if (recycler == null)
        return;
      View currentDate = recycler.getLayoutManager()
              .findViewByPosition(currentDateIndex);
      if (currentDate != null) {
        // Example: an item 200 wide in a recycler 1000 wide gives diff -400. With the item's left
        // edge at 600, scrollBy(200) moves that edge to 400, so the item spans 400 to 600 and sits
        // centred.
        final int diff = (currentDate.getWidth() - recycler.getWidth()) / 2;
        recycler.scrollBy(diff + currentDate.getLeft(), 0);
      }
    });
  }

  private int getCurrentDateIndex() {
    // Null entries never match. isEqual compares calendar dates only.
    return Iterables.indexOf(spinnerDates, date -> {
      if (date == null)
        return false;
      return date.isEqual(currentDate);
    });
  }

  @Override
  public void onResume() {
    super.onResume();
    update();
  }

  private void updateDates() {
    dates.clear();
    spinnerDates.clear();
    // i runs from -6 to 6, giving 13 entries. Today sits at index 6 and gets the localized "today"
    // label; every other day gets a formatted date.
    for (int i = -6; i < 7; i++) {
      LocalDate date = timeProvider.zonedDateTimeNow().toLocalDate().plusDays(i);
      spinnerDates.add(date);

      if (i != 0) {
        dates.add(Strings.getDayDateFormat().format(date));
      } else {
        dates.add(ResProvider.INSTANCE.getString(R.string.day_name_today));
      }
    }
  }

  private void update() {
    updateDates();
    adapter.notifyDataSetChanged();
  }

  /**
   * notifyDataSetChanged rebinds every item, so both the old and the new selection redraw before
   * recentring.
   */
  public void setCurrentDate(LocalDate currentDate) {
    this.currentDate = currentDate;
    adapter.notifyDataSetChanged();
    centerSelectedCategory();
  }

  @Override
  public void onStart() {
    super.onStart();
  }

  public class DateAdapter extends RecyclerView.Adapter<DateViewHolder> {
    @Override
    public DateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.date_item, parent, false);
      return new DateViewHolder(v);
    }

    @Override
    public void onBindViewHolder(DateViewHolder holder, int position) {
      Context context = holder.title.getContext();
      holder.setDate(spinnerDates.get(position), dates.get(position));
      // The selected state and the text colour both follow getCurrentDateIndex, which scans
      // spinnerDates again on every bind.
      holder.title.setSelected(position == getCurrentDateIndex());
      if (position == getCurrentDateIndex()) {
        holder.title.setTextColor(ContextCompat.getColor(context, R.color.white));
      } else {
        holder.title.setTextColor(ContextCompat.getColor(context, R.color.epg_accent_color_1));
      }
    }

    @Override
    public int getItemCount() {
      return dates.size();
    }
  }

  public class DateViewHolder extends RecyclerView.ViewHolder
          implements View.OnClickListener {
    private final TextView title;
    private LocalDate date;

    public DateViewHolder(View itemView) {
      super(itemView);
      title = (TextView) itemView.findViewById(R.id.title);
      title.setOnClickListener(this);
    }

    public void setDate(LocalDate date, String dateString) {
      this.date = date;
      // Labels are parsed as HTML, so a formatted date string may carry markup.
      title.setText(HtmlCompat.fromHtml(dateString, HtmlCompat.FROM_HTML_MODE_LEGACY));
    }

    @Override
    public void onClick(View v) {
      // The parent is told first, then the strip updates its own selection. getParent throws if no
      // DateSwitcher host exists.
      getParent().setDate(date);
      setCurrentDate(date);
    }
  }
}
