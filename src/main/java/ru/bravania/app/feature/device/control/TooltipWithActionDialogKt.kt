/*
 * Private string constants for a tooltip dialog: keys for its title, description and action text,
 * and a log tag.
 */
package ru.bravania.app.feature.device.control

private const val EMPTY = ""
private const val KEY_TOOLTIP_ACTION_TEXT = "tooltipActionText"
private const val KEY_TOOLTIP_DESCRIPTION = "tooltipDescription"
private const val KEY_TOOLTIP_TITLE = "tooltipTitle"
private const val TAG = "TooltipWithActionDialog"
