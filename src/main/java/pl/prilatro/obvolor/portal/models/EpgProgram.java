/*
 * An EPG programme modelled as a Product that adds banners and availability flags. It can build
 * placeholder programmes for empty hours and offers a DiffUtil callback for list updates. It also
 * resolves the live title and external stream id through a chain of fallbacks: first the programme
 * itself, then its live channel, then its emissions.
 */
package pl.prilatro.obvolor.portal.models;

import java.util.List;
import java.util.Map;

import androidx.recyclerview.widget.DiffUtil;

import org.threeten.bp.Instant;
import org.threeten.bp.temporal.ChronoUnit;

import pl.draribex.foapp.app.ResProvider;
import pl.prilatro.obvolor.portal.R;

@SuppressWarnings("unused")
public class EpgProgram extends Product implements BannerSource {

    /**
     * Every placeholder shares this id, so areItemsTheSame treats any two placeholders as the same
     * item.
     */
    public static final int EMPTY_PROGRAMMER_ID = -1;
    private boolean liveProgramme;

    // Placeholder programme covering the full hour that contains the given timestamp
    public static EpgProgram createEmptyProgramme(Instant timestamp) {
        EpgProgram epgProgram = new EpgProgram();
        epgProgram.setId(EMPTY_PROGRAMMER_ID);
        epgProgram.setType("LIVE");
        epgProgram.setTitle(ResProvider.INSTANCE.getString(R.string.epg_empty_program));
        // Instant truncation works in UTC hours. For example, 14:25:10 becomes a since of
        // 14:00:00.
        epgProgram.setSince(timestamp.truncatedTo(ChronoUnit.HOURS));
        // The hour is added before truncating, so 14:25:10 gives a till of 15:00:00. An exact
        // 14:00:00 gives 14:00 to 15:00.
        epgProgram.setTill(timestamp.plus(1, ChronoUnit.HOURS).
                truncatedTo(ChronoUnit.HOURS));
        return epgProgram;
    }

    /**
     * Items are matched by id, and their contents are compared with equals.
     */
    public static DiffUtil.ItemCallback<EpgProgram> DIFF_CALLBACK = new DiffUtil.ItemCallback<EpgProgram>() {
        @Override
        public boolean areItemsTheSame(final EpgProgram oldProgram, final EpgProgram newProgram) {
            return oldProgram.getId() == newProgram.getId();
        }


        @Override
        public boolean areContentsTheSame(final EpgProgram oldProgram, final EpgProgram newProgram) {
            return oldProgram.equals(newProgram);
        }
    };

    private Map<String, List<Cover>> banner;
    private boolean npvrAvailable;
    private boolean available;
    private boolean timeshiftAvailable;
    private boolean startoverAvailable;
    private boolean networkRestriction;
    private boolean premiere;
    private boolean recommended;

    @Override
    public String getLiveTitle() {
        // Uses the channel's title if present, otherwise the first emission that yields one. Each
        // emission applies the same fallback to its own emissions.
        String t = live == null ? null : live.getTitle();
        return t == null ? getLiveTitleFromEmissions() : t;
    }

    protected String getLiveTitleFromEmissions() {
        if (emissions != null && !emissions.isEmpty()) {
            for (EpgProgram epgProgram : emissions) {
                if (epgProgram.getLiveTitle() != null) {
                    return epgProgram.getLiveTitle();
                }
            }
        }
        return null;
    }

    /**
     * Returns the first emission whose live channel has a stream id set, reading the field
     * directly.
     */
    private Integer getExternalStreamIdFromEmissions() {
        if (emissions != null && !emissions.isEmpty()) {
            for (EpgProgram epgProgram : emissions) {
                if (epgProgram.getLive() != null && epgProgram.getLive().externalStreamId != null) {
                    return epgProgram.getLive().externalStreamId;
                }
            }
        }
        return null;
    }

    public boolean isLiveProgramme() {
        return liveProgramme;
    }

    public void setLiveProgramme(boolean liveProgramme) {
        this.liveProgramme = liveProgramme;
    }

    // Falls back through the live stream, the emissions and the live id to the programme's own id
    @Override
    public Integer getExternalStreamId() {
        // The lookup order is: the own field, the live channel's getter, the emissions, getLiveId,
        // and finally the programme id. For example, if the first four are all null and the id is
        // 77, the result is 77, so this never returns null.
        Integer id = externalStreamId;
        if (id == null) {
            id = getLiveExternalStreamId();
        }
        if (id == null) {
            id = getExternalStreamIdFromEmissions();
        }
        if (id == null) {
            id = getLiveId();
        }
        return id == null ? Integer.valueOf(getId()) : id;
    }

    private Integer getLiveExternalStreamId() {
        return getLive() == null ? null : getLive().getExternalStreamId();
    }

    @Override
    public long getSinceTime() {
        // An unknown start is reported as 0, the epoch.
        return since == null ? 0 : since.toEpochMilli();
    }

    public boolean isPastFromNow(final long referenceTimeMillis) {
        // The comparison is strict, so a programme whose till equals the reference time is not
        // past. An unknown till is never past.
        return till != null && till.isBefore(Instant.ofEpochMilli(referenceTimeMillis));
    }

    @Override
    public Map<String, List<Cover>> getBanner() {
        return banner;
    }

    public boolean isNpvrAvailable() {
        return npvrAvailable;
    }

    public boolean isAvailable() {
        return available;
    }

    public boolean isTimeshiftAvailable() {
        return timeshiftAvailable;
    }

    public boolean isStartoverAvailable() {
        return startoverAvailable;
    }

    public boolean isNetworkRestriction() {
        return networkRestriction;
    }

    public Integer getProgramRecordingId() {
        return programRecordingId;
    }

    public boolean isPremiere() {
        return premiere;
    }

    public boolean isRecommended() {
        return recommended;
    }

    @Override
    public String toString() {
        // Only the banner and the flags are printed, not inherited fields such as id or title.
        return "EpgProgram{" +
                "banner=" + banner +
                ", npvrAvailable=" + npvrAvailable +
                ", available=" + available +
                ", timeshiftAvailable=" + timeshiftAvailable +
                ", startoverAvailable=" + startoverAvailable +
                ", networkRestriction=" + networkRestriction +
                ", programRecordingId=" + programRecordingId +
                ", premiere=" + premiere +
                ", recommended=" + recommended +
                '}';
    }

    /**
     * The programme's channel, known by its id only.
     */
    public void setLiveId(int liveId) {
        // Replaces any previous live object, so its title and stream id no longer feed the
        // fallbacks.
        Epg channel = new Epg();
        channel.setId(liveId);
        setLive(channel);
    }
}
