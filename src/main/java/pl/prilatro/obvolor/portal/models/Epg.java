/*
 * Extends Product with the channel's programme list and two display flags. visibleOnEpg starts
 * true, so a channel shows on the EPG unless it is set otherwise.
 */
package pl.prilatro.obvolor.portal.models;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * A live channel ("LIVE") with the programmes loaded for it.
 */
@Getter
@Setter
public class Epg extends Product {
    private List<EpgProgram> epgProgrammes;
    private boolean liveProgrammeIndicatorDisabled;
    private boolean visibleOnEpg = true;

    public int countPrograms() {
        return epgProgrammes == null ? 0 : epgProgrammes.size();
    }

    /**
     * Replaces the Lombok getter: a null list becomes a stored empty list, so callers can add to
     * it. countPrograms reads the field directly and creates nothing.
     */
    public List<EpgProgram> getEpgProgrammes() {
        if (epgProgrammes == null) {
            epgProgrammes = new ArrayList<>();
        }
        return epgProgrammes;
    }
}
