/*
 * Single enabled flag in a data class; copy is the way to change it.
 */
package ru.bravania.sdk.featureconfig.domain.model

data class CrcCheck(
    val enabled: Boolean
)
