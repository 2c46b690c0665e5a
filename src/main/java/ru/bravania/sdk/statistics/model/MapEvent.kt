/*
 * Sends the map provider and layer as MAP, under the current user and device by default.
 */
package ru.bravania.sdk.statistics.model

data class MapEvent(
        val map: MapType,
        val type: MapLayer,
        override val statisticsIds: StatisticsIds = StatisticsIds(
                deviceId = StatisticsDeviceIdDefault,
                userId = StatisticsUserIdDefault
        )
) : StatisticsEvent() {
    override val name: String = "MAP"

    /**
     * map holds the MapType and type holds the MapLayer, so a SATELLITE layer gives TYPE-SATELLITE
     * beside MAP- and the provider name.
     */
    override fun format(): List<String> {
        return listOf("MAP-${map.name}", "TYPE-${type.name}")
    }
}
