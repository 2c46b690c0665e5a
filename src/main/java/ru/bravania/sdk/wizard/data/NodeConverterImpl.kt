/*
 * Holds nodes as JSON text. convertToValue wraps a node with its Type tag, and convertToModel
 * reads that tag back to choose the right Node subclass before unwrapping the node.
 */
package ru.bravania.sdk.wizard.data

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import ru.bravania.sdk.wizard.domain.model.InputState

class NodeConverterImpl : NodeConverter {

    override fun convertToValue(model: ru.bravania.sdk.wizard.domain.model.Node): String = GSON.toJson(
        IdentifiedNode(
            type = model.getType(),
            node = model
        )
    )

    override fun convertToModel(value: String): ru.bravania.sdk.wizard.domain.model.Node {
        return GSON.fromJson(value, IdentifiedNode::class.java).node
    }

    companion object {
        /**
         * One Gson shared by all converters. Registering the two adapters applies them wherever
         * IdentifiedNode or InputState appear, including InputState fields nested inside nodes.
         */
        private val GSON: Gson = GsonBuilder()
            .registerTypeAdapter(IdentifiedNode::class.java, IdentifiedNodeDeserializer())
            .registerTypeAdapter(InputState::class.java, InputStateAdapter())
            .create()
    }
}
