/*
 * Contract for views that can move their scrolled content back to its start.
 */
package ru.bravania.app.feature.device

interface HasScrollableContent {
	fun scrollToStart()
}
