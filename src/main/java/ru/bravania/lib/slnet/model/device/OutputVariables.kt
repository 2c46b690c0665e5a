/*
 * Holds at most one value per Variable key, and any value may be null.
 */
package ru.bravania.lib.slnet.model.device

data class OutputVariables(val variables: Map<Variable, Any?>)
