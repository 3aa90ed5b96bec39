/*
 * Indexes one channel's programmes by time range in epoch milliseconds, so a lookup for a moment
 * in the RangeMap returns the programme airing at that moment.
 */
package pl.prilatro.obvolor.portal.models;

import java.util.Collection;

import com.google.common.collect.Range;
import com.google.common.collect.RangeMap;
import com.google.common.collect.TreeRangeMap;

public class EpgRangedModel {

    private int channelId;
    private RangeMap<Long, EpgProgram> epgs = TreeRangeMap.create();

    public int getChannelId() {
        return channelId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public RangeMap<Long, EpgProgram> getEpgs() {
        return epgs;
    }

    public void setEpgs(RangeMap<Long, EpgProgram> epgs) {
        this.epgs = epgs;
    }

    public EpgRangedModel() {
    }

    // Each programme is keyed by its since..till range in epoch milliseconds
    public EpgRangedModel(int channelId, Collection<? extends EpgProgram> epgPrograms) {
        this.channelId = channelId;
        for (EpgProgram program : epgPrograms) {
            // Ranges are half-open, so a programme ending at 15:00 and the next one starting at
            // 15:00 do not overlap. A later overlapping programme overwrites the overlapped part,
            // and equal since and till add nothing. A till before since makes Range throw, and a
            // null since or till throws as well.
            this.epgs.put(Range.closedOpen(Long.valueOf(program.getSince().toEpochMilli()),
                    Long.valueOf(program.getTill().toEpochMilli())), program);
        }
    }

    public EpgRangedModel(int channelId, RangeMap<Long, EpgProgram> epgs) {
        this.channelId = channelId;
        // A null map keeps the default empty map. Otherwise the given map is used directly, not
        // copied.
        if (epgs != null) {
            this.epgs = epgs;
        }
    }
}
