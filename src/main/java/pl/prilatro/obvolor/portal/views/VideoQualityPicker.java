/*
 * Shows the player's video quality options in a NumberPicker and passes the picked one to the
 * player. setup reads the player's MediaFormat list and labels each entry either as automatic,
 * when both height and width are NO_VALUE, or as its height plus its bitrate in Mbps. It records
 * each position in qualityIndex and registers the picker as its own change listener. onValueChange
 * compares the picked quality index with the player's current one, fires the settings-changed
 * callback only when they differ, and then always hands the index to the player.
 */
package pl.prilatro.obvolor.portal.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import androidx.annotation.RequiresApi;

import com.google.android.exoplayer.MediaFormat;
import com.prilatro.obvolor.player.controller.StyledMediaController;

import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import pl.obvolor.player.ObvoLorPlayer;
import pl.prilatro.obvolor.portal.R;

public class VideoQualityPicker extends NumberPicker
        implements NumberPicker.OnValueChangeListener {

    private ObvoLorPlayer player;
    /**
     * Maps a picker position to a quality-list index. setup fills it with 0, 1, 2 and so on, so
     * position and index are equal.
     */
    private ArrayList<Integer> qualityIndex = new ArrayList<>();
    private StyledMediaController.OnPlayingSettingsChangedIpresso onVideoSettingsChangedIpresso;


    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public VideoQualityPicker(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public VideoQualityPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public VideoQualityPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoQualityPicker(Context context) {
        super(context);
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // The callback fires only when the quality actually changes, but the player is given the
        // choice either way.
        if(player.getSelectedVideoQuality() != qualityIndex.get(getValue())){
            onVideoSettingsChangedIpresso.onVideoSettingsChanged();
        }
        player.onVideoQualityChoosen(qualityIndex.get(getValue()));
    }

    public void setOnVideoSettingsChange(StyledMediaController.OnPlayingSettingsChangedIpresso onVideoSettingsChange){
        this.onVideoSettingsChangedIpresso = onVideoSettingsChange;
    }

    @SuppressLint("ResourceAsColor")
    public void setup(ObvoLorPlayer player){
        this.player = player;
        List<MediaFormat> bitrates = player.getVideoQualityList();

        ArrayList<String> videos = new ArrayList<>();
        // Keeps at most two decimals and drops trailing zeros: a bitrate of 2500000 becomes "2.5"
        // and 3000000 becomes "3".
        DecimalFormat df = new DecimalFormat("#.##");
        for(int i = 0; i < bitrates.size(); i++) {
            if(bitrates.get(i).height == MediaFormat.NO_VALUE && bitrates.get(i).width == MediaFormat.NO_VALUE) {
                videos.add(getResources().getString(R.string.player_settings_video_auto));
            } else{
                // For example, height 720 and bitrate 2500000 give "720p, 2.5" followed by the
                // mbps string.
                videos.add(bitrates.get(i).height + "p, " + df.format((double)bitrates.get(i).bitrate / 1000000) + getResources().getString(R.string.mbps));
            }
            qualityIndex.add(i);
        }

        // Make the picker's selection divider transparent.
        try {
            Field selectionDivider = NumberPicker.class.getDeclaredField("mSelectionDivider");
            selectionDivider.setAccessible(true);
            selectionDivider.set(this, new ColorDrawable(android.R.color.transparent));
        }
        catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // With no qualities, the picker keeps its default range and no listener is registered, so
        // onValueChange never runs.
        if(videos.isEmpty()) {
            return;
        }

        String videos_array[] = videos.toArray(new String[videos.size()]);
        setDisplayedValues(videos_array);
        setWrapSelectorWheel(true);
        setMinValue(0);
        // The range runs from 0 to size − 1, one position per label and per qualityIndex entry.
        setMaxValue(videos_array.length - 1);

        setOnValueChangedListener(this);
    }
}
