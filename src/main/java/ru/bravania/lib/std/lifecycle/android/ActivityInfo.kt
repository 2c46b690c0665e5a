package ru.bravania.lib.std.lifecycle.android

/**
 * Either no activity, or one identified only by its class name.
 */
private sealed class ActivityInfo

private object ActivityInfoEmpty : ActivityInfo()

private data class ActivityInfoImpl(val className: String) : ActivityInfo()
