/*
 * A Period bounded by two java.util.Date values, from and to.
 */
package ru.bravania.sdk.parkingpay.domain.model

import java.util.Date

data class Custom(
        val from: Date,
        val to: Date
) : Period()
