/*
 * Singleton for a missing user id, whose toString returns its simple class name.
 */
package ru.bravania.lib.statistics.model

object StatUserIdUndefined: StatUserId() {
    override fun toString() = StatUserIdUndefined::class.simpleName!!
}
