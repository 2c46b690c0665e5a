/*
 * Holds fixed composable lambdas as static fields for the alarm settings screen: an empty-state
 * column body and two full AlarmSettingsContent renderings, one with alarms and one empty. Each
 * rendering is a chain of three lambdas. The content lambda is at the bottom, a lambda above it
 * puts that content inside SLSurface, and an outer lambda provides alarmSettingsIcons through
 * LocalAlarmSettingsIcons before invoking the surface one. Invoking the outermost field of a chain
 * therefore makes the icon set available to everything below that reads
 * LocalAlarmSettingsIcons.current. Invoking an inner field directly leaves that to the caller.
 */
package ru.bravania.app.feature.alarmsettings.settings

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import ru.bravania.app.designsystem.SLIcon
import ru.bravania.app.designsystem.SLSurface
import ru.bravania.app.designsystem.SLText
import ru.bravania.app.designsystem.theme.LocalAppColors
import ru.bravania.app.designsystem.theme.LocalAppTypography
import ru.bravania.app.feature.alarmsettings.LocalAlarmSettingsIcons
import ru.bravania.app.feature.alarmsettings.R
import ru.bravania.app.feature.alarmsettings.alarmSettingsIcons
import ru.bravania.app.feature.alarmsettings.model.AlarmState
import ru.bravania.app.feature.alarmsettings.model.AlarmTime
import ru.bravania.app.feature.alarmsettings.model.ItemAlarmDay
import ru.bravania.app.feature.alarmsettings.model.ItemAlarmDayName

internal object ComposableSingletonsAlarmSettingsScreenKt {
    /**
     * Has a ColumnScope receiver, so it must be invoked inside a Column. The icon and the text
     * then stack vertically in that Column's arrangement.
     */
    @JvmField
    val lambda_1059285071: @Composable (ColumnScope.() -> Unit) = @Composable {
        // The no-alarms painter is read from LocalAlarmSettingsIcons, so an ancestor has to
        // provide that local. For their own chains, lambda_2141972515 and lambda_1118254464 do
        // this.
        val painter = painterResource(LocalAlarmSettingsIcons.current.noAlarms)
        SLIcon(painter = painter, tint = LocalAppColors.current.secondaryIconColor)
        // The message string comes from the feature module's R. The top padding comes from the app
        // module's size_16dp dimension, which is why that R is written out in full.
        SLText(text = stringResource(R.string.alarm_no_data),
            style = LocalAppTypography.current.descriptionMedium,
            modifier = Modifier.padding(top = dimensionResource(
                ru.bravania.app.R.dimen.size_16dp)))
    }

    /**
     * Innermost layer of the populated chain, invoked by lambda_578004125.
     */
    @JvmField
    val lambda_423541952: @Composable (() -> Unit) = @Composable {
        // No unsaved changes, with two alarms. Both are at 10:11 with all seven days active and
        // enabled; they differ only in id, 1 and 2.
        AlarmSettingsContent(
            hasChanges = false, alarms = listOf(
                AlarmState(
                    id = 1,
                    time = AlarmTime(hour = 10, minute = 11),
                    days = listOf(
                        ItemAlarmDay(
                            dayName = ItemAlarmDayName.MONDAY,
                            enabled = true
                        ),
                        ItemAlarmDay(
                            dayName = ItemAlarmDayName.TUESDAY,
                            enabled = true
                        ),
                        ItemAlarmDay(
                            dayName = ItemAlarmDayName.WEDNESDAY,
                            enabled = true
                        ),
                        ItemAlarmDay(
                            dayName = ItemAlarmDayName.THURSDAY,
                            enabled = true
                        ),
                        ItemAlarmDay(
                            dayName = ItemAlarmDayName.FRIDAY,
                            enabled = true
                        ),
                        ItemAlarmDay(
                            dayName = ItemAlarmDayName.SATURDAY,
                            enabled = true
                        ),
                        ItemAlarmDay(
                            dayName = ItemAlarmDayName.SUNDAY,
                            enabled = true
                        )
                    ),
                    enabled = true
                ),
                AlarmState(
                    id = 2,
                    time = AlarmTime(hour = 10, minute = 11),
                    days = listOf(
                        ItemAlarmDay(
                            dayName = ItemAlarmDayName.MONDAY,
                            enabled = true
                        ),
                        ItemAlarmDay(
                            dayName = ItemAlarmDayName.TUESDAY,
                            enabled = true
                        ),
                        ItemAlarmDay(
                            dayName = ItemAlarmDayName.WEDNESDAY,
                            enabled = true
                        ),
                        ItemAlarmDay(
                            dayName = ItemAlarmDayName.THURSDAY,
                            enabled = true
                        ),
                        ItemAlarmDay(
                            dayName = ItemAlarmDayName.FRIDAY,
                            enabled = true
                        ),
                        ItemAlarmDay(
                            dayName = ItemAlarmDayName.SATURDAY,
                            enabled = true
                        ),
                        ItemAlarmDay(
                            dayName = ItemAlarmDayName.SUNDAY,
                            enabled = true
                        )
                    ),
                    enabled = true
                )
            ), noAlarms = false
        )
    }

    /**
     * Middle layer: wraps the populated content in SLSurface. It reads lambda_423541952 at
     * invocation time.
     */
    @JvmField
    val lambda_578004125: @Composable (() -> Unit) = @Composable {
        SLSurface {
            lambda_423541952.invoke()
        }
    }

    /**
     * Outermost layer of the populated chain. It binds LocalAlarmSettingsIcons to
     * alarmSettingsIcons for everything composed inside it, including SLSurface and
     * AlarmSettingsContent.
     */
    @JvmField
    val lambda_2141972515: @Composable (() -> Unit) = @Composable {
        CompositionLocalProvider(LocalAlarmSettingsIcons provides alarmSettingsIcons) {
            lambda_578004125.invoke()
        }
    }

    /**
     * Innermost layer of the empty chain, invoked by lambda_1887409984.
     */
    @JvmField
    val lambda_470670435: @Composable (() -> Unit) = @Composable {
        // Empty state: an empty alarm list with noAlarms true.
        AlarmSettingsContent(hasChanges = false, alarms = emptyList(), noAlarms = true)
    }

    /**
     * Surface layer for the empty state, parallel to lambda_578004125.
     */
    @JvmField
    val lambda_1887409984: @Composable (() -> Unit) = @Composable {
        SLSurface {
            lambda_470670435.invoke()
        }
    }

    /**
     * Outermost layer for the empty state. It provides the same icon set as lambda_2141972515, so
     * both chains draw with identical icons and differ only in the content arguments.
     */
    @JvmField
    val lambda_1118254464: @Composable (() -> Unit) = @Composable {
        CompositionLocalProvider(LocalAlarmSettingsIcons provides alarmSettingsIcons) {
            lambda_1887409984.invoke()
        }
    }
}
