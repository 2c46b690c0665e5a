package ru.bravania.lib.player

/**
 * A known video size in pixels.
 */
public data class ItemVideoSizeImpl(
    val width: Int,
    val height: Int
) : ItemVideoSize()
