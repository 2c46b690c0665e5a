/*
 * Holds one command row for the list and derives its icon URL once from baseUrl and key.
 */
package ru.bravania.app.feature.device.commands

import ru.bravania.app.util.CmdUtils
import ru.bravania.sdk.cmd.domain.model.Sms
import ru.bravania.sdk.cmd.domain.model.SmsEmpty

/**
 * Komenda do pokazania na liście
 */
data class ItemCmd(
        val key: String,
        val name: String,
        val position: Int,
        val enabled: Boolean = true,
        val ongoing: Boolean = false,
        val timeLeft: String = "",

        val sms: Sms = SmsEmpty,
        val hasFixedPosition: Boolean = false,
        val editing: Boolean = false,
        val url: String = "",
        val touchProtection: Boolean = false,

        private val baseUrl: String
) {
    /**
     * This is computed in the constructor. Because copy() rebuilds the object, changing the key
     * through copy() also recomputes the URL.
     */
    val iconUrl: String = CmdUtils.createCmdIconUri(baseUrl, key)
}
