/*
 * Contract that maps a score cluster, within a given cluster count, to a color value.
 */
package ru.bravania.app.feature.device.rank.history

interface ColorProvider {
    fun getColor(clusterCount: Int, scoreCluster: Int): Int
}
