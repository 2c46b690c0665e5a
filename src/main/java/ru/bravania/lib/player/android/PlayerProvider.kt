/*
 * Exposes the Media3 Player that a manager drives, for callers needing direct access.
 */
package ru.bravania.lib.player.android

import androidx.media3.common.Player

interface PlayerProvider {
    val player: Player
}
