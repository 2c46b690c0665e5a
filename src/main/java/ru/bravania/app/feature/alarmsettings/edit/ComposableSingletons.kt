/*
 * Preview composables for the edit alarm alert. The first renders EditAlarmAlertContent with a
 * fixed sample alarm: id 1, 23:59, no days, enabled. The second wraps that stored lambda in
 * SLSurface, so both previews share one content instance.
 */
@file:Suppress(
    "MaxLineLength",
)

package ru.bravania.app.feature.alarmsettings.edit

import androidx.compose.runtime.Composable
import ru.bravania.app.designsystem.SLSurface
import ru.bravania.app.feature.alarmsettings.model.AlarmState
import ru.bravania.app.feature.alarmsettings.model.AlarmTime

object ComposableSingletons {

    internal object EditAlarmAlertKt {
        val lambda1761268995: @Composable (() -> Unit) = @Composable {
            EditAlarmAlertContent(AlarmState(
                id = 1,
                time = AlarmTime(23, 59),
                days = emptyList(),
                enabled = true,
            )
            )
        }

        val lambda755402720: @Composable (() -> Unit) = @Composable {
            SLSurface(content = EditAlarmAlertKt.lambda1761268995)
        }
    }
}
