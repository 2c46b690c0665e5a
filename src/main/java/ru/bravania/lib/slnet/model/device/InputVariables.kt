/*
 * Wraps a list of Variable objects; with no annotation, the property name "variables" is the JSON
 * key.
 */
package ru.bravania.lib.slnet.model.device

data class InputVariables(
    val variables: List<Variable>
)
