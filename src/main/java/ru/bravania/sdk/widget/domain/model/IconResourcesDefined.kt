/*
 * IconResources variant carrying one icon string; as a data class, two instances are equal when
 * their strings match.
 */
package ru.bravania.sdk.widget.domain.model

data class IconResourcesDefined(
	val icon: String,
) : IconResources()
