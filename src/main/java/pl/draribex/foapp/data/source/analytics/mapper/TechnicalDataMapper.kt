/*
 * Flattens TechnicalParameters, the network and cellular details, into an analytics parameter map
 * with one key per field, each written through addTextToMap.
 */
package pl.draribex.foapp.data.source.analytics.mapper

import pl.draribex.foapp.data.source.utils.addTextToMap
import pl.draribex.foapp.domain.model.analytics.parameters.TechnicalParameters

object TechnicalDataMapper {

    private const val NETWORK_TYPE = "param_network_type"
    private const val NETWORK_NAME = "param_network_name"
    private const val NETWORK_SIGNAL = "param_network_signal"
    private const val IMSI = "param_imsi"
    private const val IMEI = "param_imei"
    private const val MNC = "param_mnc"
    private const val MCC = "param_mcc"
    private const val TECHNOLOGY = "param_technology"
    private const val SIGNAL_LEVEL = "param_signal_level"
    private const val CGI = "param_cgi"
    private const val APN = "param_apn"

    /**
     * Entries go in the order of these calls, not the order of the constant declarations, so MCC
     * comes before MNC when the map is iterated. A new field needs both a key constant and a call
     * here.
     */
    fun toMap(technicalParameters: TechnicalParameters): Map<String, Any> = with(technicalParameters) {
        mutableMapOf<String, Any>().apply {
            addTextToMap(NETWORK_TYPE, networkType, this)
            addTextToMap(NETWORK_NAME, networkName, this)
            addTextToMap(NETWORK_SIGNAL, networkSignal, this)
            addTextToMap(IMSI, imsi, this)
            addTextToMap(IMEI, imei, this)
            addTextToMap(MCC, mcc, this)
            addTextToMap(MNC, mnc, this)
            addTextToMap(TECHNOLOGY, technology, this)
            addTextToMap(SIGNAL_LEVEL, signalLevel, this)
            addTextToMap(CGI, cgi, this)
            addTextToMap(APN, apn, this)
        } }
}
