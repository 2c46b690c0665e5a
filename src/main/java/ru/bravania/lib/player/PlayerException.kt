/*
 * Closed base type for the errors raised by the player.
 */
package ru.bravania.lib.player

public sealed class PlayerException : Exception()
