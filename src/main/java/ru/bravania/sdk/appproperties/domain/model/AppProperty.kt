package ru.bravania.sdk.appproperties.domain.model

/**
 * One named setting of the application, as the identity server lists it.
 */
data class AppProperty(
    val name: String,
    val value: String
)
