package ru.bravania.app.feature.device.map.model

/**
 * Pairs one speedIndex with its nodes, in the order passed.
 */
data class SpeedGroup(
    val speedIndex: Int,
    val nodes: List<ItemNode>
)
