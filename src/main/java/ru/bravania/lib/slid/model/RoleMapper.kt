/*
 * Converts between role aliases used in JSON and Role values, in both directions.
 */
package ru.bravania.lib.slid.model

import ru.bravania.lib.log.SLog
import ru.bravania.lib.slid.model.user.Role

internal object RoleMapper {

    /**
     * An unknown alias is logged and reported, not thrown, and yields null.
     */
    fun mapToEnum(alias: String): Role? {
        return when (alias) {
            ALIAS_DEALER -> Role.DEALER
            ALIAS_INSTALLER -> Role.INSTALLER
            ALIAS_USER -> Role.USER
            else -> {
                SLog.e(TAG, "[mapToEnum] unexpected role alias: %s", alias)
                SLog.report(IllegalStateException("[RoleMapper.mapToEnum] unexpected role alias: $alias"))
                null
            }
        }
    }

    /**
     * No else branch, so every Role must be listed here to compile.
     */
    fun mapToAlias(role: Role): String = when (role) {
        Role.USER -> ALIAS_USER
        Role.INSTALLER -> ALIAS_INSTALLER
        Role.DEALER -> ALIAS_DEALER
    }

    private const val TAG = "RoleMapper"
}
