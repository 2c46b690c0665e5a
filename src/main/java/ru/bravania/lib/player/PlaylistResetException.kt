/*
 * Player exception that carries no data of its own.
 */
package ru.bravania.lib.player

public class PlaylistResetException : PlayerException()
