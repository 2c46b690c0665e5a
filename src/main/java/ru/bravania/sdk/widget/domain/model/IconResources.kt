/*
 * Sealed root of icon choices, so a when over its subclasses can be exhaustive.
 */
package ru.bravania.sdk.widget.domain.model

sealed class IconResources
