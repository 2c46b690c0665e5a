/*
 * Pairs two integer version codes as the CriticalAppUpdate variant; nothing here checks their
 * relative order.
 */
package ru.bravania.sdk.featureconfig.domain.model

data class CriticalAppUpdateImpl(
    val versionCodeFrom: Int,
    val versionCodeTo: Int
) : CriticalAppUpdate()
