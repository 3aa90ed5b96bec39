package pl.prilatro.obvolor.portal.models;

import lombok.Getter;

/**
 * A channel of the live list with the programme on air.
 */
@Getter
public class TvStationModel {
    private final SectionProduct tvStation;
    private final EpgProgram program;

    public TvStationModel(SectionProduct tvStation, EpgProgram program) {
        this.tvStation = tvStation;
        this.program = program;
    }
}
