/*
 * Builds on SeasonEpisodePickerView by supplying its helper objects, inflating its layout, binding
 * its child views and saving three fields across state save and restore. Each constructor runs
 * init_, which fetches the helpers through getInstance_ while this view's own
 * OnViewChangedNotifier is installed, so this view is registered as that notifier's listener. The
 * first onFinishInflate inflates view_season_episode_picker into the view and notifies that
 * notifier, which calls onViewChanged to look up the two RecyclerViews and the close button and
 * then run afterViews. onSaveInstanceState nests the parent state in a Bundle next to seriesId,
 * selectedSeasonId and startVideoAfterClosing, and onRestoreInstanceState unpacks the same layout.
 */
package pl.prilatro.obvolor.portal.views;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.managers.details.TvProductDetailsProvider_;
import pl.prilatro.obvolor.portal.utils.BadgeHelper_;
import pl.prilatro.obvolor.portal.utils.ImageLoaderBridge_;
import pl.prilatro.obvolor.portal.utils.Strings_;

public final class SeasonEpisodePickerView_
    extends SeasonEpisodePickerView
    implements HasViews, OnViewChangedListener
{

    /**
     * Its value is the same literal that onSaveInstanceState and onRestoreInstanceState use as the
     * key for the parent's nested state.
     */
    public final static String INSTANCE_STATE_KEY = "instanceState";
    /**
     * Makes onFinishInflate inflate and notify only once, even when both a build method and the
     * layout inflater call it.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SeasonEpisodePickerView_(Context context) {
        super(context);
        init_();
    }

    /**
     * A view made in code gets no onFinishInflate call from an XML inflater, so it is called here
     * to inflate the content and bind the child views before the instance is returned.
     */
    public static SeasonEpisodePickerView build(Context context) {
        SeasonEpisodePickerView_ instance = new SeasonEpisodePickerView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public SeasonEpisodePickerView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static SeasonEpisodePickerView build(Context context, AttributeSet attrs) {
        SeasonEpisodePickerView_ instance = new SeasonEpisodePickerView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public SeasonEpisodePickerView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static SeasonEpisodePickerView build(Context context, AttributeSet attrs, int defStyleAttr) {
        SeasonEpisodePickerView_ instance = new SeasonEpisodePickerView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    public SeasonEpisodePickerView_(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init_();
    }

    public static SeasonEpisodePickerView build(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        SeasonEpisodePickerView_ instance = new SeasonEpisodePickerView_(context, attrs, defStyleAttr, defStyleRes);
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        // This view's notifier stays installed while the helpers are fetched, so the registration
        // on the next line lands on it. The previous notifier is put back afterwards, so whatever
        // notifier was active before keeps its own listeners.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        strings = Strings_.getInstance_(getContext());
        imageLoaderBridge = ImageLoaderBridge_.getInstance_(getContext());
        badgeHelper = BadgeHelper_.getInstance_(getContext());
        tvProductDetailsProvider = TvProductDetailsProvider_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Writes only the three fields. onSaveInstanceState stores the parent's state separately under
     * "instanceState".
     */
    private void saveInstanceState(Bundle state) {
        state.putInt("seriesId", seriesId);
        state.putInt("selectedSeasonId", selectedSeasonId);
        state.putBoolean("startVideoAfterClosing", startVideoAfterClosing);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Passing this as the root attaches the layout's views as children before
            // notifyViewChanged runs, so the lookups in onViewChanged can find them.
            FrameLayout.inflate(getContext(), R.layout.view_season_episode_picker, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Expects the Bundle built by onSaveInstanceState. The parent's own state is unwrapped
        // from it and passed up, so the parent gets back the object it produced.
        Bundle savedInstanceState_ = ((Bundle) state);
        state = savedInstanceState_.getParcelable("instanceState");
        seriesId = savedInstanceState_.getInt("seriesId");
        selectedSeasonId = savedInstanceState_.getInt("selectedSeasonId");
        startVideoAfterClosing = savedInstanceState_.getBoolean("startVideoAfterClosing");
        super.onRestoreInstanceState(state);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable _superState = super.onSaveInstanceState();
        Bundle state = new Bundle();
        state.putParcelable("instanceState", _superState);
        saveInstanceState(state);
        return state;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Runs after the first inflation. The views are assigned before afterViews, so that method
        // can rely on them.
        seasons = ((RecyclerView) hasViews.internalFindViewById(R.id.seasons));
        episodes = ((RecyclerView) hasViews.internalFindViewById(R.id.episodes));
        View view_close_picker = hasViews.internalFindViewById(R.id.close_picker);
        if (view_close_picker!= null) {
            view_close_picker.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    SeasonEpisodePickerView_.this.onSeasonsEpisodesPickerCloseClicked();
                }

            });
        }
        afterViews();
    }

}
