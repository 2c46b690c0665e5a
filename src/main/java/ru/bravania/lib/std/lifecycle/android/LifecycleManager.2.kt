package ru.bravania.lib.std.lifecycle.android

import android.app.Activity

private const val TAG = "LifecycleManager"

/**
 * Hash code is appended so separate instances of one activity class usually get different names.
 */
private val Activity.className: String
    get() = componentName.className + hashCode()
