/*
 * Closed root type for the video sizes reported to player listeners.
 */
package ru.bravania.lib.player

public sealed class ItemVideoSize
