package ru.bravania.app.feature.wizard.steps.sigmod.addtype.model

/**
 * Тип добавления модуля.
 */
enum class AddType {
    SMS,

    ACTIVATION_CODE,

    NONE
}
