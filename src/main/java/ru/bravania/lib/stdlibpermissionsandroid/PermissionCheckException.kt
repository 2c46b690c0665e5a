/*
 * Carries the message of a failed permission check so it can be reported to SLog.
 */
package ru.bravania.lib.stdlibpermissionsandroid

internal class PermissionCheckException(
    override val message: String?
) : Exception()
