/*
 * Pairs a channel, held as a section product, with one programme.
 */
package pl.prilatro.obvolor.portal.models;

import lombok.Getter;
import lombok.Setter;

/**
 * A channel of the live list with the programme on air.
 */
@Getter
@Setter
public class TvStationModel {
    private SectionProduct tvStation;
    private EpgProgram program;
}
