/*
 * Two-way conversion between a wizard Node and its String form.
 */
package ru.bravania.sdk.wizard.data

interface NodeConverter {
    fun convertToValue(model: ru.bravania.sdk.wizard.domain.model.Node): String

    fun convertToModel(value: String): ru.bravania.sdk.wizard.domain.model.Node
}
