/*
 * Converts a Boolean to an Int, where true gives 1 and false gives 0.
 */
package ru.bravania.lib.statistics.util

val Boolean.asInt: Int
    get() = if (this) 1 else 0
