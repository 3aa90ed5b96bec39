/*
 * Declares an enum whose only constant is SETANTA.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem

public enum class SplashScreenPojo {
    SETANTA
}
