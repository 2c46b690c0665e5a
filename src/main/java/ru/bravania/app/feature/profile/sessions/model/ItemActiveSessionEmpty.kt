/*
 * Single entry meaning no sessions, and its toString gives the plain type name.
 */
package ru.bravania.app.feature.profile.sessions.model

object ItemActiveSessionEmpty : ItemActiveSession() {
  override fun toString(): String = """ItemActiveSessionEmpty"""
}
