/*
 * Sealed middle layer that separates concrete tooltips from the ItemTooltipEmpty placeholder.
 */
package ru.bravania.app.feature.device.control.model

sealed class ItemTooltipImpl : ItemTooltip()
