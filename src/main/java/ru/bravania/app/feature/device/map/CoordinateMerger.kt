/*
 * Groups coordinates into clusters of points closer than range kilometres (default 0.05, i.e. 50
 * m). Each outer pass i recomputes the coordinates not yet clustered and seeds cluster i with the
 * element at position i of that list, adding every other element nearer than range. Empty input
 * gives an empty map. Trace A, B far apart: pass 0 makes {0:[A]}, and pass 1 finds B alone at
 * index 0, so cluster 1 becomes [B].
 */
package ru.bravania.app.feature.device.map

import ru.bravania.sdk.common.geo.GeoCoordinate

private const val NODE_RANGE_KM = 0.05

object CoordinateMerger {

    fun merge(
        coordinates: Collection<GeoCoordinate>,
        range: Double = NODE_RANGE_KM
    ): Map<GeoCoordinate, List<GeoCoordinate>> {
        val nodes: MutableMap<Int, MutableList<GeoCoordinate>> = hashMapOf()

        if (coordinates.size == 1) {
            nodes[0] = coordinates.toMutableList()
        } else {
            for (i in coordinates.indices) {
                val  remainingList = coordinates.filter { coordinate ->
                    if (nodes.isNotEmpty()) {
                        nodes.values.none { it.contains(coordinate) }
                    } else {
                        true
                    }
                }.toMutableList()

                for (element in remainingList.indices) {
                    // When the remaining list is shorter than i+1, its first element is put into
                    // cluster i on its own and the pass ends.
                    val zeroClusterIndex = remainingList.getOrNull(i) ?: run { // добавить в кластер
                        nodes.getOrPut(i) { mutableListOf() }.add(remainingList[element])
                        break
                    }

                    if (zeroClusterIndex != remainingList[element]) {

                        val distance = remainingList[i].distanceTo(remainingList[element]).toKilometers()

                        if (nodes[i].isNullOrEmpty()) {
                            nodes[i] = mutableListOf(remainingList[i])

                            if (distance < range) {
                                nodes.getOrPut(i) { mutableListOf() }.add(remainingList[element])
                            }
                        } else {
                            if (distance < range) {
                                nodes.getOrPut(i) { mutableListOf() }.add(remainingList[element])
                            }
                        }
                    }
                }
            }
        }

        // Each key is a new GeoCoordinate copied from the cluster's first point, which is its
        // seed.
        return nodes.map { clusterT ->
            GeoCoordinate(
                clusterT.value.first().latitude,
                clusterT.value.first().longitude
            ) to clusterT.value
        }.toMap()
    }
}
