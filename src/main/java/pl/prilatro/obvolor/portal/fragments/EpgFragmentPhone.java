/*
 * Shows a programme guide as a horizontal pager with one EpgChannelFragment per channel from
 * EpgManager, and a DatesFragment child for choosing the day. setup runs once the views are bound
 * and does several things: it prepares the manager, applies an optional requested date and
 * attaches the adapter. The fragment listens on the shared EventBus only between onStart and
 * onStop. Channel-change events and onResume both call update, which refreshes the pages and
 * returns to the channel held in displayChannelId. It also keeps the loading indicator and the
 * selected day in step. Selecting a page writes displayChannelId back and posts PageSelected, and
 * a real date change posts DateChanged.
 */
package pl.prilatro.obvolor.portal.fragments;

import android.content.res.Configuration;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.Subscribe;
import org.threeten.bp.Instant;
import org.threeten.bp.LocalDate;

import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.managers.EpgManager;
import pl.prilatro.obvolor.portal.managers.TimeProvider;
import pl.prilatro.obvolor.portal.utils.EventBus;
import pl.prilatro.obvolor.portal.views.ViewPagerOut;

import timber.log.Timber;

@EFragment(R.layout.epg_fragment)
public class EpgFragmentPhone extends BaseFragment
        implements DatesFragment.DateSwitcher, EpgChannelFragment.EpgChannelFragmentParent {
    /**
     * Tag under which the dates fragment is placed in the child fragment manager.
     */
    private static final String DATES_FRAG = "dates_frag";
    /**
     * ImageView.setAlpha(int) takes 0 to 255, so 255 draws an arrow fully opaque and 80 dims an
     * arrow that cannot move further.
     */
    private static final int FULL_ALPHA = 255;
    private static final int NOT_FULL_ALPHA = 80;

    /**
     * Id of the channel to keep on screen, where -1 means none has been chosen. It survives state
     * restore and is rewritten on every page selection, so update can find the same channel again
     * after the list changes.
     */
    @FragmentArg
    @InstanceState
    public int displayChannelId = -1;

    /**
     * Optional epoch-millisecond instant; setup turns its local date into the guide day.
     */
    @FragmentArg
    public Long displayDate;

    @FragmentArg
    public Integer displayProgramId;

    @Bean
    public EventBus bus;

    @ViewById
    public TextView centeredTitle;

    @Bean
    public EpgManager epgManager;

    @ViewById
    public View loading;

    @ViewById
    public ImageView left;

    @ViewById
    public ViewPagerOut programsPager;

    @ViewById
    public ImageView right;

    @ViewById
    public Toolbar toolbar;

    private SectionsPagerAdapter adapter;
    private DatesFragment datesFragment;

    public int getDisplayChannelId() {
        return displayChannelId;
    }

    public Integer getDisplayProgramId() {
        return displayProgramId;
    }

    /**
     * Lets a channel page check whether it is the one being shown, by comparing its position with
     * the pager's current item.
     */
    @Override
    public boolean isCurrent(int viewPosition) {
        return programsPager.getCurrentItem() == viewPosition;
    }

    /**
     * Arrows are refreshed even when no move happens, so their dim and clickable state always
     * matches the current page.
     */
    @Click
    public void left() {
        if (canGoLeft()) {
            programsPager.setCurrentItem(programsPager.getCurrentItem() - 1);
        }
        updateArrows();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        final int oldHeight = programsPager.getHeight(), oldWidth = programsPager.getWidth();
        programsPager.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (programsPager != null) {
                    if (programsPager.getHeight() != oldHeight && programsPager.getWidth() != oldWidth) {
                        programsPager.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }
            }
        });
    }

    /**
     * The getView check skips the refresh when the view is gone, because update touches the pager
     * and other views.
     */
    @Subscribe
    public void onDataChanged(EpgManager.ChannelsChanged e) {
        Timber.i("provider date changed");
        if (getView() != null) {
            update();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        update();
    }

    @Override
    public void onStart() {
        super.onStart();
        bus.register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        bus.unregister(this);
    }

    @Click
    public void right() {
        if (canGoRight()) {
            programsPager.setCurrentItem(programsPager.getCurrentItem() + 1);
        }
        updateArrows();
    }

    /**
     * The dates strip is marked first. DateChanged is posted only when EpgManager reports that the
     * date really changed, so picking the same day again triggers no reload.
     */
    @Override
    public void setDate(LocalDate localDate) {
        datesFragment.setCurrentDate(localDate);
        if (epgManager.setDate(localDate)) {
            bus.post(new DateChanged());
        }
    }

    /**
     * clearDate runs before the requested displayDate is applied, so an explicit date wins over
     * any earlier one. The page listener is added before setAdapter so the first selection is
     * seen.
     */
    @AfterViews
    public void setup() {
        if (isFirstRun()) {
            epgManager.resetEpgs();
        }
        centeredTitle.setText(R.string.epg_title);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(v -> getActivity().onBackPressed());
        // Keeping the dates fragment in a field means a rebuilt view within the same instance
        // reuses it rather than adding a second copy under the same tag.
        if (datesFragment == null) {
            datesFragment = DatesFragment_.builder().build();
            getChildFragmentManager().beginTransaction().replace(R.id.fragmentContainer, datesFragment, DATES_FRAG)
                    .commit();
        }
        epgManager.clearDate();
        epgManager.reloadIfNeeded();
        // The millisecond value becomes an Instant, is shifted to local time by TimeProvider, and
        // only its calendar day is kept. Both the manager and the dates strip get that day.
        if (displayDate != null) {
            LocalDate date = TimeProvider.get()
                    .toLocal(Instant.ofEpochMilli(displayDate))
                    .toLocalDate();
            epgManager.setDate(date);
            datesFragment.setCurrentDate(date);
        }
        adapter = new SectionsPagerAdapter(getChildFragmentManager());
        programsPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                updateArrows();
            }

            @Override
            public void onPageSelected(int position) {
                Timber.d("page selected, position: %s", position);
                // Stores the channel id, not the position, so update can find the channel again
                // even if its index moves.
                displayChannelId = epgManager.getChannel(position).getId();
                updateArrows();
                bus.post(new PageSelected());
            }
        });
        programsPager.setEnabled(true);
        programsPager.setAdapter(adapter);
        epgManager.reloadIfNeeded();
        addSearch(toolbar);
    }

    public class DateChanged {
    }

    public class PageSelected {
    }

    /**
     * Builds one page per channel, each given the channel id and its pager position.
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the visible page.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public int getCount() {
            return epgManager.countChannels();
        }

        @Override
        public Fragment getItem(int position) {
            Timber.d("get item position: %s", position);
            return EpgChannelFragment_.builder()
                    .channelId(epgManager.getChannel(position).getId())
                    .viewPosition(position)
                    .build();
        }

        /**
         * The channel id serves as item id, so FragmentPagerAdapter tags each page fragment by
         * channel rather than by position.
         */
        @Override
        public long getItemId(int position) {
            return epgManager.getChannel(position).getId();
        }

        /**
         * Returning POSITION_NONE makes notifyDataSetChanged drop and rebuild every page, so a
         * changed channel list is always reflected.
         */
        @Override
        public int getItemPosition(Object object) {
            return PagerAdapter.POSITION_NONE;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return epgManager.getChannel(position).getTitle();
        }
    }

    private boolean canGoLeft() {
        return programsPager.getCurrentItem() > 0;
    }

    /**
     * With no channels, count - 1 is -1 and the current item is 0, so this returns false and both
     * arrows are dimmed.
     */
    private boolean canGoRight() {
        return programsPager.getCurrentItem() < programsPager.getAdapter().getCount() - 1;
    }

    /**
     * The wanted channel id is copied before the pager moves, because onPageSelected overwrites
     * the field. For example, if channel id 7 is now at index 3 while page 1 shows, the pager
     * scrolls to 3. A negative index leaves the pager where it is.
     */
    private void update() {
        adapter.notifyDataSetChanged();
        final int displayChannelId = this.displayChannelId;
        updateArrows();
        int currentAdapterForChannel = epgManager.getChannelIndexById(displayChannelId);
        if (currentAdapterForChannel >= 0 && programsPager.getCurrentItem() != currentAdapterForChannel) {
            Timber.d("program to set: %s", currentAdapterForChannel);
            programsPager.setCurrentItem(currentAdapterForChannel, true);
        }
        // The loading indicator appears only while loading with zero channels. Once any channel
        // exists, the pages show even if loading continues.
        loading.setVisibility(epgManager.isLoading() && epgManager.countChannels() == 0 ? View.VISIBLE : View.GONE);
        datesFragment.setCurrentDate(epgManager.getDay());
    }

    private void updateArrows() {
        left.setAlpha(canGoLeft() ? FULL_ALPHA : NOT_FULL_ALPHA);
        left.setClickable(canGoLeft());
        right.setAlpha(canGoRight() ? FULL_ALPHA : NOT_FULL_ALPHA);
        right.setClickable(canGoRight());
    }
}
