/*
 * Singleton video size that readably identifies itself through toString.
 */
package ru.bravania.lib.player

public object ItemVideoSizeEmpty : ItemVideoSize() {
  override fun toString(): String = "ItemVideoSizeEmpty"
}
