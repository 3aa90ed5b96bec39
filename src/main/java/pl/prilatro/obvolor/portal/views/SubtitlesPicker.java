/*
 * Shows the player's subtitle languages plus a final "no subtitles" entry in a NumberPicker, and
 * switches the player's subtitles and saves the choice when the user scrolls. setup must run
 * first: it reads the languages from the player's subtitles controller, builds display names,
 * selects the current language and registers this picker as its own change listener. onValueChange
 * maps the picked position back into the same language list, turns subtitles on or off, stores or
 * removes the chosen language id in OfflineCacheStorage_, and then calls the settings-changed
 * callback set through setOnVideoSettingsChange.
 */
package pl.prilatro.obvolor.portal.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import androidx.annotation.RequiresApi;

import com.prilatro.obvolor.player.controller.StyledMediaController;

import java.lang.reflect.Field;
import java.util.List;

import pl.obvolor.player.ObvoLorPlayer;
import pl.obvolor.player.SubtitlesController;
import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.managers.OfflineCacheStorage_;

public class SubtitlesPicker extends NumberPicker
        implements NumberPicker.OnValueChangeListener {

    private ObvoLorPlayer player;
    /**
     * Position of the "no subtitles" entry, equal to the number of languages. For example, three
     * languages use positions 0 to 2, so lastIdx is 3.
     */
    private int lastIdx;
    /**
     * Called at the end of every onValueChange, so it must be set before the user can change the
     * value.
     */
    private StyledMediaController.OnPlayingSettingsChangedIpresso onVideoSettingsChangedIpresso;
    private OfflineCacheStorage_ storage;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public SubtitlesPicker(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public SubtitlesPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SubtitlesPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SubtitlesPicker(Context context) {
        super(context);
    }

    /**
     * With languages [a, b], the id "b" returns 1, while null or "c" returns lastIdx, which is 2.
     */
    private int findCurrentElementIdx(String subtitleId, List<SubtitlesController.Language> languages){
        // Falls back to lastIdx, the "no subtitles" entry, when no language id matches or the id
        // is null.
        int result = lastIdx;
        if(subtitleId != null){
            for(SubtitlesController.Language language : languages){
                if(subtitleId.equals(language.getId())){
                    // The index of the first language whose id equals the given id, which matches the
                    // picker position since entries are listed in the same order.
                    result = languages.indexOf(language);
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Looks up a localized name in a string resource named "smc_lang_" plus the language id. If
     * the id is empty or no such resource exists, it shows the position number instead, for
     * example "2".
     */
    private String getSubtitleName(int idx, String subtitleTag){
        if (TextUtils.isEmpty(subtitleTag)) {
            return String.valueOf(idx);
        }

        String packageName = getContext().getPackageName();

        // Search for internationalized names.
        String key = "smc_lang_" + subtitleTag;
        // getIdentifier returns 0 when no resource has that name, which leads to the numeric
        // fallback below.
        int id = getResources().getIdentifier(key, "string", packageName);

        if (id == 0) {
            return String.valueOf(idx);
        } else {
            return getContext().getString(id);
        }
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {

        // Picking the last entry turns subtitles off and removes the stored language only if
        // subtitles were on. Otherwise it only notifies the callback.
        if(getValue() == lastIdx){
            if(player.getSubtitlesController().isEnabled()){
                player.getSubtitlesController().disable();
                storage.selectedSubtitlesLanguage().remove();
            }
        } else {
            // Any other position indexes straight into a freshly fetched language list, so that
            // list must have the same order and size as when setup built the entries.
            SubtitlesController.Language language = player.getSubtitlesController().getSubtitlesFromRenderers().get(getValue());
            player.getSubtitlesController().setCurrentLanguage(language.getId());
            storage.selectedSubtitlesLanguage().put(language.getId());
        }

        onVideoSettingsChangedIpresso.onVideoSettingsChanged();
    }

    public void setOnVideoSettingsChange(StyledMediaController.OnPlayingSettingsChangedIpresso onVideoSettingsChange){
        this.onVideoSettingsChangedIpresso = onVideoSettingsChange;
    }

    @SuppressLint("ResourceAsColor")
    public void setup(final ObvoLorPlayer player){
        // Each call to setup creates a new storage instance.
        storage = new OfflineCacheStorage_(getContext());
        this.player = player;
        List<SubtitlesController.Language> languages = player.getSubtitlesController().getSubtitlesFromRenderers();

        // One slot more than there are languages, with the last slot holding the "no subtitles"
        // text. With no languages, the picker has only that entry.
        String[] displayValues = new String[languages.size() + 1];
        for(int i = 0; i < languages.size(); i++){
            displayValues[i] = getSubtitleName(i, languages.get(i).getId());
        }
        lastIdx = displayValues.length - 1;
        displayValues[lastIdx] = getContext().getString(R.string.no_subtitles_text);


        // Make the picker's selection divider transparent.
        try {
            // Reaches the private divider field by reflection. If the field is missing or cannot
            // be accessed, the exception is printed and setup continues with the default divider.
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

        setDisplayedValues(displayValues);
        setWrapSelectorWheel(true);
        setMinValue(0);
        // The range 0 to lastIdx matches displayValues exactly, one position per entry.
        setMaxValue(lastIdx);

        // Starts on the player's current language, or on "no subtitles" when no language matches.
        setValue(findCurrentElementIdx(player.getSubtitlesController().getCurrentLanguageId(), languages));

        setOnValueChangedListener(this);
    }
}
