/*
 * Sealed root of the tooltip models; ItemTooltipEmpty and ItemTooltipImpl extend it directly.
 */
package ru.bravania.app.feature.device.control.model

sealed class ItemTooltip
