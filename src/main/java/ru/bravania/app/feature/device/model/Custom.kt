/*
 * Period case holding an explicit range between two dates.
 */
package ru.bravania.app.feature.device.model

import java.util.Date

data class Custom(
    val from: Date,
    val to: Date
) : Period()
