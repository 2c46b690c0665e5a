/*
 * Pairs a Node with its Type tag, so the stored JSON records which Node subclass has to be
 * rebuilt.
 */
package ru.bravania.sdk.wizard.data

import com.google.gson.annotations.SerializedName
import ru.bravania.sdk.wizard.domain.model.Node

internal class IdentifiedNode(
    @SerializedName("type")
    val type: Type,

    @SerializedName("node")
    val node: Node
)
