/*
 * Renders the lazy-list row at a given index as an AlarmItem. It reads the alarm from items and
 * wires each row event to its callback through a small handler that carries that alarm. Each
 * handler is remembered per callback and alarm, so a row keeps the same handler instances across
 * recompositions until its alarm or callback changes.
 */
package ru.bravania.app.feature.alarmsettings.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.bravania.app.feature.alarmsettings.R
import ru.bravania.app.feature.alarmsettings.model.AlarmState
import ru.bravania.app.feature.alarmsettings.model.ItemAlarmDay

class AlarmSettingsItemContent(
    private val items: List<AlarmState>,
    private val onTimeClick: (AlarmState) -> Unit,
    private val onDayClick: (AlarmState, ItemAlarmDay) -> Unit,
    private val onToggleAlarmClick: (AlarmState) -> Unit,
    private val onExpandAlarmClick: (AlarmState) -> Unit,
    private val onRemoveAlarmClick: (AlarmState) -> Unit
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // items[index] throws for an index outside items.
        val item = items[index]
        // The time text formats hour and minute with the display_time resource, expanded follows
        // inEditMode, and animateItem needs the LazyItemScope receiver.
        AlarmItem(
            time = stringResource(R.string.display_time, item.time.hour, item.time.minute),
            days = item.days,
            enabled = item.enabled,
            expanded = item.inEditMode,
            modifier = with(scope) { Modifier.animateItem() },
            onTimeClick = remember(
                onTimeClick,
                item
            ) { AlarmTimeClickHandler(onTimeClick, item) },
            onDayClick = remember(
                onDayClick,
                item
            ) { AlarmDayClickHandler(onDayClick, item) },
            onEnableStatusChange = remember(
                onToggleAlarmClick,
                item
            ) { AlarmToggleHandler(onToggleAlarmClick, item) },
            onExpandClick = remember(
                onExpandAlarmClick,
                item
            ) { AlarmExpandHandler(onExpandAlarmClick, item) },
            onRemoveClick = remember(
                onRemoveAlarmClick,
                item
            ) { AlarmRemoveHandler(onRemoveAlarmClick, item) }
        )
    }
}
