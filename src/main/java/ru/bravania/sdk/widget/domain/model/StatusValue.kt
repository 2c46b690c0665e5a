/*
 * Sealed base type for status values, closed to subclasses outside this package.
 */
package ru.bravania.sdk.widget.domain.model

sealed class StatusValue
