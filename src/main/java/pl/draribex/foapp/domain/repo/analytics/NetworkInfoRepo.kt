/*
 * Declares read access to the current network: operator codes, subscriber identifiers, connection
 * type and technology, signal values and cell identifiers.
 */
package pl.draribex.foapp.domain.repo.analytics

interface NetworkInfoRepo {
    val networkName: String?
    fun getMCC(): String?
    fun getMNC(): String?
    val IMEI: String?
    val IMSI: String?
    val networkType: NetworkType
    val networkTechnology: NetworkTechnology
    /**
     * Nullable, unlike networkType and networkTechnology, whose enums have an OTHER member; this
     * enum has none.
     */
    val cellularNetworkClass: CellularNetworkClass?
    fun getSignalLevel(): Int?
    val signalLevelAdditionalParams: String
    val cellularSignalStrength: Int?
    fun getAPN(): String?
    fun getCGI(): String?

    enum class NetworkType {
        BLUETOOTH, CELLULAR, ETHERNET, WIFI, OTHER
    }

    enum class NetworkTechnology {
        EDGE, ETHERNET, GPRS, HSDPA, HSPA, HSPA_PLUS, HSUPA, LTE, UMTS, WIFI, OTHER
    }

    enum class CellularNetworkClass {
        CLASS_SLOW_2G, CLASS_2G, CLASS_3G, CLASS_4G, CLASS_5G
    }
}
