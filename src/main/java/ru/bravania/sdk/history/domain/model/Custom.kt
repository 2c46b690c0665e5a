/*
 * Period variant that carries explicit from and to Date bounds; no ordering between them is
 * enforced.
 */
package ru.bravania.sdk.history.domain.model

import java.util.Date

data class Custom(val from: Date, val to: Date) : Period()
