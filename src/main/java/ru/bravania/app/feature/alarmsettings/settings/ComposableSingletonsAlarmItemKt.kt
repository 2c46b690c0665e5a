/*
 * Holds fixed composable lambdas as static fields of one object: a delete icon and two AlarmItem
 * renderings of the same sample alarm. Each AlarmItem rendering has a second lambda that draws it
 * inside SLSurface. That lambda reads the inner field only when it is invoked, not when the object
 * is initialized. The two samples share the time string and the day list and differ only in the
 * last positional Boolean argument.
 */
package ru.bravania.app.feature.alarmsettings.settings

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import ru.bravania.app.designsystem.SLIcon
import ru.bravania.app.designsystem.SLSurface
import ru.bravania.app.designsystem.theme.LocalAppColors
import ru.bravania.app.feature.alarmsettings.LocalAlarmSettingsIcons
import ru.bravania.app.feature.alarmsettings.model.ItemAlarmDay
import ru.bravania.app.feature.alarmsettings.model.ItemAlarmDayName

internal object ComposableSingletonsAlarmItemKt {
    /**
     * The icon resource and tint are read from composition locals each time this composes. So they
     * follow whatever LocalAlarmSettingsIcons and LocalAppColors hold at the place where the
     * lambda is invoked.
     */
    @JvmField
    val lambda_1639319573: @Composable (() -> Unit) = @Composable {
        val painter = painterResource(LocalAlarmSettingsIcons.current.delete)
        SLIcon(painter = painter, tint = LocalAppColors.current.tintIconColor)
    }

    /**
     * Sample row at "12:00" with days alternating from Monday. Monday, Wednesday, Friday and
     * Sunday are enabled, and the other three are not, so four of seven are on. Both trailing
     * Boolean arguments are true.
     */
    @JvmField
    val lambda_841280589: @Composable (() -> Unit) = @Composable {
        AlarmItem(
            "12:00",
            listOf(
                ItemAlarmDay(
                    dayName = ItemAlarmDayName.MONDAY,
                    enabled = true
                ),
                ItemAlarmDay(
                    dayName = ItemAlarmDayName.TUESDAY,
                    enabled = false
                ),
                ItemAlarmDay(
                    dayName = ItemAlarmDayName.WEDNESDAY,
                    enabled = true
                ),
                ItemAlarmDay(
                    dayName = ItemAlarmDayName.THURSDAY,
                    enabled = false
                ),
                ItemAlarmDay(
                    dayName = ItemAlarmDayName.FRIDAY,
                    enabled = true
                ),
                ItemAlarmDay(
                    dayName = ItemAlarmDayName.SATURDAY,
                    enabled = false
                ),
                ItemAlarmDay(
                    dayName = ItemAlarmDayName.SUNDAY,
                    enabled = true
                )
            ),
            true,
            true
        )
    }

    /**
     * Draws the all-true sample inside SLSurface, so the row picks up that surface's background
     * and content styling rather than the caller's.
     */
    @JvmField
    val lambda_386350122: @Composable (() -> Unit) = @Composable {
        SLSurface {
            lambda_841280589.invoke()
        }
    }

    /**
     * Same time and day pattern as lambda_841280589. Only the last Boolean argument differs: false
     * here instead of true.
     */
    @JvmField
    val lambda_1454669331: @Composable (() -> Unit) = @Composable {
        AlarmItem(
            "12:00",
            listOf(
                ItemAlarmDay(
                    dayName = ItemAlarmDayName.MONDAY,
                    enabled = true
                ),
                ItemAlarmDay(
                    dayName = ItemAlarmDayName.TUESDAY,
                    enabled = false
                ),
                ItemAlarmDay(
                    dayName = ItemAlarmDayName.WEDNESDAY,
                    enabled = true
                ),
                ItemAlarmDay(
                    dayName = ItemAlarmDayName.THURSDAY,
                    enabled = false
                ),
                ItemAlarmDay(
                    dayName = ItemAlarmDayName.FRIDAY,
                    enabled = true
                ),
                ItemAlarmDay(
                    dayName = ItemAlarmDayName.SATURDAY,
                    enabled = false
                ),
                ItemAlarmDay(
                    dayName = ItemAlarmDayName.SUNDAY,
                    enabled = true
                )
            ),
            true,
            false
        )
    }

    /**
     * Surface wrapper for the false variant, mirroring lambda_386350122 so the two samples differ
     * in nothing but that argument.
     */
    @JvmField
    val lambda_1622355376: @Composable (() -> Unit) = @Composable {
        SLSurface {
            lambda_1454669331.invoke()
        }
    }
}
