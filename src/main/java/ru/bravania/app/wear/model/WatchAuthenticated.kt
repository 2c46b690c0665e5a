/*
 * Singleton login status for a watch that is authenticated; it holds no data.
 */
package ru.bravania.app.wear.model

object WatchAuthenticated : WatchLoginStatus()
