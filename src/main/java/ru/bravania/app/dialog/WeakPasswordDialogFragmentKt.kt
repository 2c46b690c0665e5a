/*
 * Adds the weak password dialog to a FragmentActivity unless one with the same tag is already
 * there.
 */
@file:JvmName("WeakPasswordDialogFragmentKt")

package ru.bravania.app.dialog

import android.app.Activity

import androidx.fragment.app.FragmentActivity

import ru.bravania.lib.log.SLog

private const val TAG = "WeakPassDialogFragment"

/**
 * Returns null, showing nothing, when the activity is not a FragmentActivity. The duplicate check
 * works because showAllowingStateLoss commits synchronously.
 */
fun Activity.showWeakPasswordDialog(): Unit? =
    (this as? FragmentActivity)?.run {
        supportFragmentManager.findFragmentByTag(TAG).let { fragment ->
            if (fragment != null) {
                SLog.w(TAG, "[showWeakPasswordDialog] rejected (already shown): %s", fragment)
            } else {
                WeakPasswordDialogFragment.showAllowingStateLoss(supportFragmentManager, TAG)
            }
        }
    }
