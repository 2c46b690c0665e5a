/*
 * Command entry whose iconUrl is computed once at construction from baseUrl and key.
 */
package ru.bravania.app.shortcut

import ru.bravania.app.util.CmdUtils

data class ItemCmd(
    val key: String,
    val name: String,
    val hasUrl: Boolean,
    private val baseUrl: String
) {

    val iconUrl: String = CmdUtils.createCmdIconUri(baseUrl, key)
}
