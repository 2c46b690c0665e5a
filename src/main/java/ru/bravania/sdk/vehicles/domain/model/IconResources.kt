/*
 * Sealed base choosing icon resources: either the default set or an explicitly defined set.
 */
package ru.bravania.sdk.vehicles.domain.model

sealed class IconResources
