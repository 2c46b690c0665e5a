/*
 * Builds a flat JSON object with one property per command variable, keyed by the variable's key.
 */
package ru.bravania.lib.slnet.model

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import ru.bravania.lib.slnet.model.cmd.IntVariable
import ru.bravania.lib.slnet.model.cmd.StringVariable
import ru.bravania.lib.slnet.model.cmd.Variable

internal object CmdVariablesMapper {

    fun mapToJson(variables: List<Variable>): JsonElement {
        val json = JsonObject()
        // Variables that are neither StringVariable nor IntVariable are skipped, an empty list
        // gives {}, and a repeated key keeps the last value because addProperty replaces the
        // earlier one.
        variables.forEach {
            when (it) {
                is StringVariable -> json.addProperty(it.key, it.value)
                is IntVariable -> json.addProperty(it.key, it.value)
            }
        }
        return json
    }
}
