/*
 * Enumerates section layout kinds for service data; NOT_DEFINED and NOT_KNOWN are separate
 * constants, as are TWO_LINES and TWO_LINE.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.section

enum class SectionLayoutPojo{
    BANNER,
    BANNER_LIST,
    ONE_LINE,
    ONE_LINE_PROMOTIONAL,
    TWO_LINES,
    TWO_LINE,
    LIVE,
    HERO,
    LOGO,
    COLLECTION,
    BILLBOARD,
    EPG_FILTER,
    EPG_SIMPLE,
    EPG_FULL,
    LEADERBOARD,
    SCHEDULE,
    CUSTOM,
    NOT_DEFINED,
    NOT_KNOWN
    }
