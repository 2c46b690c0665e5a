/*
 * Immutable holder of one boolean setting, compared by value as a data class.
 */
package ru.bravania.sdk.featureconfig.domain.model

data class ChatwootConfig(
    val autoUpdateEnabled: Boolean
)
