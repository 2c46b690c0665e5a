package ru.bravania.app.util

/**
 * Addresses of the command icons served beside the device's command library.
 */
object CmdUtils {

    /**
     * The white icon of the command, as the command list loads it: for key "lock" this is
     * "<baseUrl>/android/white/xxxhdpi/lock.png".
     */
    fun createCmdIconUri(baseUrl: String, key: String): String =
        "$baseUrl/android/white/xxxhdpi/$key.png"
}
