/*
 * Represents an activity as either no information at all or its class name.
 */
package ru.bravania.lib.std.lifecycle.android

internal sealed class ActivityInfo

internal object ActivityInfoEmpty : ActivityInfo()

internal data class ActivityInfoImpl(val className: String) : ActivityInfo()
