/*
 * Player exception wrapping an arbitrary underlying Throwable as its exposed cause.
 */
package ru.bravania.lib.player

public class UnknownPlayerException(
  public val e: Throwable,
) : PlayerException()
