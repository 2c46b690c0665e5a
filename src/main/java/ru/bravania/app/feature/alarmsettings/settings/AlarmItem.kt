/*
 * Draws one alarm as a collapsible Compose card: a header row with the time and an on/off switch,
 * a row of day toggles that animates in and out, and a footer that shows either a remove button or
 * a summary of the active days, next to a rotating arrow. AlarmItem keeps no state of its own. The
 * time, days, enabled flag and expanded flag all come from the caller, and each interaction is
 * sent back only through a callback, so the card changes only when the caller passes in new
 * values. AlarmDay draws one day label whose color animates between active and inactive.
 */
package ru.bravania.app.feature.alarmsettings.settings

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.fastForEach
import ru.bravania.app.R
import ru.bravania.app.designsystem.AppPreviews
import ru.bravania.app.designsystem.SLButton
import ru.bravania.app.designsystem.SLButtonStyle
import ru.bravania.app.designsystem.SLColumn
import ru.bravania.app.designsystem.SLFlowRow
import ru.bravania.app.designsystem.SLIcon
import ru.bravania.app.designsystem.SLRow
import ru.bravania.app.designsystem.SLSwitch
import ru.bravania.app.designsystem.SLText
import ru.bravania.app.designsystem.theme.AppTheme
import ru.bravania.app.designsystem.theme.LocalAppColors
import ru.bravania.app.designsystem.theme.LocalAppTypography
import ru.bravania.app.feature.alarmsettings.LocalAlarmSettingsIcons
import ru.bravania.app.feature.alarmsettings.model.ItemAlarmDay

/**
 * Rotation targets for the arrowDown icon: it is drawn as is while the card is collapsed and
 * turned upside down while it is expanded.
 */
private const val ROTATION_ITEM_COLLAPSED_DEG = 0f
private const val ROTATION_ITEM_EXPANDED_DEG = 180f

/**
 * The callbacks default to no-ops, so the previews can render the card without wiring any
 * handlers.
 */
@Composable
internal fun AlarmItem(
    time: String,
    days: List<ItemAlarmDay>,
    enabled: Boolean,
    expanded: Boolean,
    modifier: Modifier = Modifier,
    onTimeClick: () -> Unit = {},
    onDayClick: (ItemAlarmDay) -> Unit = {},
    onEnableStatusChange: (Boolean) -> Unit = {},
    onExpandClick: (Boolean) -> Unit = {},
    onRemoveClick: () -> Unit = {},
) {
    // A tap anywhere on the card sends the opposite of the current flag, so expanded = false calls
    // onExpandClick(true). The bottom padding is 16dp only while collapsed and 0dp while expanded.
    SLColumn(
        modifier = modifier
            .background(
                LocalAppColors.current.listItemBackground,
            )
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                onClick = { onExpandClick(!expanded) },
            )
            .padding(
                top = dimensionResource(R.dimen.size_16dp),
                bottom = if (!expanded) dimensionResource(R.dimen.size_16dp) else 0.dp,
            ),
    ) {
        SLRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(R.dimen.size_16dp)),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // When enabled flips, the time color animates between the primary and secondary text
            // colors instead of jumping.
            val timeColor by animateColorAsState(
                targetValue = if (enabled) {
                    LocalAppColors.current.primaryTextColor
                } else {
                    LocalAppColors.current.secondaryTextColor
                },
            )
            SLText(
                text = time,
                style = LocalAppTypography.current.alarmTime,
                // The time is tinted through a color filter so that the color change is animated
                modifier = Modifier
                    .graphicsLayer {
                        // timeColor is read inside the layer lambda, so each animation frame
                        // updates only the layer's tint and does not recompose SLText.
                        colorFilter = ColorFilter.tint(timeColor)
                    }
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(),
                        onClick = onTimeClick,
                    ),
            )
            // The switch shows the enabled parameter and forwards each toggle to
            // onEnableStatusChange; it changes only after the caller passes a new enabled value.
            SLSwitch(
                enabled,
                onCheckedChange = onEnableStatusChange,
            )
        }
        // The day picker exists only while the card is expanded. The flow row wraps the labels
        // onto more lines when the width runs out.
        AnimatedVisibility(modifier = Modifier.fillMaxWidth(), visible = expanded) {
            SLFlowRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = dimensionResource(R.dimen.size_8dp))
                    .padding(horizontal = dimensionResource(R.dimen.size_16dp)),
                horizontalArrangement = Arrangement.Absolute.SpaceBetween,
            ) {
                // A day click hands the caller the whole ItemAlarmDay, not a new flag, so the
                // caller decides how to toggle it.
                days.fastForEach { day ->
                    AlarmDay(
                        text = stringResource(day.dayName.stringRes),
                        active = day.enabled,
                        onClick = { onDayClick(day) },
                    )
                }
            }
        }
        // The footer row has end padding but no start padding. The collapsed summary adds its own
        // horizontal 16dp, and the remove button has none.
        SLRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = dimensionResource(R.dimen.size_8dp),
                    end = dimensionResource(R.dimen.size_16dp),
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The two AnimatedVisibility blocks get opposite visible flags, so on each toggle one
            // animates in while the other animates out.
            SLColumn {
                AnimatedVisibility(visible = expanded) {
                    SLButton(
                        text = stringResource(ru.bravania.app.feature.alarmsettings.R.string.action_remove),
                        style = SLButtonStyle.TEXT,
                        leadingIcon = {},
                        onClick = onRemoveClick,
                    )
                }
                AnimatedVisibility(
                    modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.size_16dp)),
                    visible = !expanded,
                ) {
                    // When no day is enabled, the "no repeat" text is shown. Otherwise only the
                    // enabled days are listed, in list order, 4dp apart. For example, with days [A
                    // off, B on, C on], only B and C appear.
                    if (days.none { it.enabled }) {
                        SLText(
                            text = stringResource(ru.bravania.app.feature.alarmsettings.R.string.no_repeat),
                            style = LocalAppTypography.current.descriptionMedium,
                        )
                    } else {
                        SLRow(
                            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.size_4dp)),
                        ) {
                            days
                                .filter { it.enabled }
                                .forEach { day ->
                                    SLText(
                                        text = stringResource(day.dayName.stringRes),
                                        style = LocalAppTypography.current.descriptionMedium,
                                    )
                                }
                        }
                    }
                }
            }
            // The arrow rotation animates between 0 and 180 degrees as expanded changes.
            val rotation by animateFloatAsState(
                if (expanded) ROTATION_ITEM_EXPANDED_DEG else ROTATION_ITEM_COLLAPSED_DEG,
            )
            SLIcon(
                painterResource(LocalAlarmSettingsIcons.current.arrowDown),
                Modifier.graphicsLayer {
                    rotationZ = rotation
                },
                LocalAppColors.current.tintIconColor,
            )
        }
    }
}

/**
 * Stateless day label: active selects the animated color, and the caller owns the toggle logic
 * through onClick.
 */
@Composable
fun AlarmDay(
    text: String,
    active: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    val color by animateColorAsState(
        if (active) {
            LocalAppColors.current.activeComponentColor
        } else {
            LocalAppColors.current.inactiveComponentColor
        },
    )
    // The ripple is unbounded, so the touch feedback can spread past the bounds of the short label
    // text.
    SLText(
        text = text,
        style = LocalAppTypography.current.alarmDays,
        modifier = modifier
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(bounded = false),
                onClick = onClick,
            ),
        color = color,
    )
}

/**
 * Expanded state: the day toggles and the remove button are shown, with days built by
 * ItemAlarmDay.allByDefault(enabled = true).
 */
@AppPreviews
@Composable
private fun AlarmItemExpandedPreview() {
    AppTheme {
        AlarmItem(
            expanded = true,
            enabled = true,
            time = "06:00",
            days = ItemAlarmDay.allByDefault(enabled = true),
        )
    }
}

/**
 * Collapsed state with the same days, so the footer takes the branch that lists enabled day names
 * instead of "no repeat".
 */
@AppPreviews
@Composable
private fun AlarmItemCollapsedPreview() {
    AppTheme {
        AlarmItem(
            expanded = false,
            enabled = true,
            time = "06:00",
            days = ItemAlarmDay.allByDefault(enabled = true),
        )
    }
}
