/*
 * Given to the rationale callback: proceed() launches the request, while cancel() calls the denial
 * action.
 */
package ru.bravania.lib.stdlibpermissionsandroid

interface PermissionRationaleRequest {

    fun proceed()

    fun cancel()
}
