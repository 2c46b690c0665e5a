/*
 * Splits an ordered node list into consecutive runs of equal speed index; the constants name the
 * three index values.
 */
package ru.bravania.app.feature.device.map.model

data class SpeedGroup(
    val speedIndex: Int,
    val nodes: List<ItemNode>
)

const val NORMAL_SPEED_INDEX = 0
const val MIDDLE_SPEED_INDEX = 1
const val HIGH_SPEED_INDEX = 2

fun List<ItemNode>.groupBySpeedIndex(): List<SpeedGroup> {
    val speedGroups = mutableListOf<SpeedGroup>()
    val itemNodes = mutableListOf<ItemNode>()
    var prevNode: ItemNode? = null

    this.forEach { currentNode ->
        when {
            prevNode == null -> {
                itemNodes.add(currentNode)
            }
            prevNode?.speedIndex == currentNode.speedIndex -> {
                itemNodes.add(currentNode)
            }
            else -> {
                // When the index changes, the closing group also takes the current node, so
                // neighbouring groups share it: indices 0,0,1 on nodes a,b,c give (0,[a,b,c]) then
                // (1,[c]). plus builds a new list, so the clear below leaves the stored group
                // intact.
                speedGroups.add(
                    SpeedGroup(
                        prevNode?.speedIndex!!,
                        itemNodes.plus(currentNode)
                    )
                )
                itemNodes.clear()
                itemNodes.add(currentNode)
            }
        }

        prevNode = currentNode
    }

    // Empty input returns an empty list; otherwise the last open run is added here.
    if (itemNodes.isNotEmpty()) {
        speedGroups.add(
            SpeedGroup(
                itemNodes.last().speedIndex,
                itemNodes
            )
        )
    }

    return speedGroups
}
