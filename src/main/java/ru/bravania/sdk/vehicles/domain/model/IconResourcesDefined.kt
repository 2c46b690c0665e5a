/*
 * IconResources case that wraps an explicit IconsFiles bundle, compared by value.
 */
package ru.bravania.sdk.vehicles.domain.model

data class IconResourcesDefined(val files: IconsFiles) : IconResources()
