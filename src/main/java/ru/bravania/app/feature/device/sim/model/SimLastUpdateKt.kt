/*
 * Maps an SDK Balance timestamp to SimLastUpdate, keeping a date only from a TimestampImpl.
 */
@file:JvmName("SimLastUpdateKt")

package ru.bravania.app.feature.device.sim.model

import ru.bravania.sdk.device.domain.model.Balance
import ru.bravania.sdk.device.domain.model.TimestampImpl

fun Balance.parseLastUpdateTime(): SimLastUpdate = when (val timestamp = timestamp) {
    is TimestampImpl -> {
        // A TimestampImpl whose date is null also yields SimLastUpdateEmpty.
        timestamp.date?.let {
            SimLastUpdateImpl(it)
        } ?: SimLastUpdateEmpty
    }

    else -> SimLastUpdateEmpty
}
