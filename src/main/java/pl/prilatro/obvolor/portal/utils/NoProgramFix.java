/*
 * Guarantees an EPG channel has at least one program. When the schedule is empty, fill appends one
 * entry titled with the no_program text, running from now to one hour later.
 */
package pl.prilatro.obvolor.portal.utils;

import org.threeten.bp.Instant;

import pl.prilatro.obvolor.portal.managers.TimeProvider;
import pl.prilatro.obvolor.portal.models.Epg;
import pl.prilatro.obvolor.portal.models.EpgProgram;

public class NoProgramFix {
    protected String noProgramText;

    /**
     * Mutates and returns the same Epg; channels that already have programs pass through
     * unchanged.
     */
    public Epg fill(Epg epg) {
        if (epg.countPrograms() == 0) {
            var epgProgram = new EpgProgram();
            epgProgram.setLiveId(epg.getId());
            epgProgram.setTitle(noProgramText);
            setDates(epgProgram);
            epg.getEpgProgrammes().add(epgProgram);
        }
        return epg;
    }

    private void setDates(EpgProgram epgProgram) {
        // Both times come from TimeProvider, and the end is taken from a second reading plus one
        // hour, so the entry spans about an hour.
        var since = TimeProvider.get().zonedDateTimeNow().toInstant();
        var till = TimeProvider.get().zonedDateTimeNow().plusHours(1).toInstant();
        epgProgram.setSince(since);
        epgProgram.setTill(till);
    }
}
