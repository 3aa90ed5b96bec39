/*
 * A Product that can also appear as an EpgProgram. toEpgProgramme fills a new programme from the
 * item's own fields and assigns the same images object rather than a copy. It leaves every other
 * programme field as a new EpgProgram has it.
 */
package pl.prilatro.obvolor.portal.models;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;

/**
 * A product as it stands in a section row.
 */
@Getter
public class SectionProduct extends Product {

    /** The products of the section. */
    private List<Product> items = new ArrayList<>();

    /**
     * The same item as a programme (id, type, title, times, channel, recording and images), so its
     * catch-up can be played.
     */
    public EpgProgram toEpgProgramme() {
        EpgProgram programme = new EpgProgram();
        programme.id = id;
        programme.type = type;
        programme.title = title;
        programme.since = since;
        programme.till = till;
        programme.catchupTill = catchupTill;
        programme.live = live;
        programme.programRecordingId = programRecordingId;
        programme.images = images;
        return programme;
    }
}
