/*
 * Extension functions let any Activity show or remove the lock dialog, using one fragment tag so
 * that at most one is attached. Showing skips private-source launches, whitelisted activities and
 * an already present dialog, then picks the pin or pattern screen from the lock type. Both
 * functions return null for hosts that are not a FragmentActivity and Unit otherwise.
 */
package ru.bravania.app.access

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import ru.bravania.app.access.pattern.EnterPatternDialogFragment
import ru.bravania.app.access.pin.EnterPinDialogFragment
import ru.bravania.app.feature.fromPrivateSource
import ru.bravania.lib.log.SLog
import ru.bravania.sdk.security.WhiteListedActivity
import ru.bravania.sdk.security.domain.model.LockEnabled
import ru.bravania.sdk.security.domain.model.LockPassword
import ru.bravania.sdk.security.domain.model.LockPattern
import ru.bravania.sdk.security.domain.model.LockPin

/**
 * This is also the fragment tag, so show and dismiss find the same fragment.
 */
private const val TAG = "AccessDialogFragment"

fun Activity.showAccessDialog(lock: LockEnabled): Unit? {
	val activity = this as? FragmentActivity ?: return null
	SLog.v(TAG, "[showAccessDialog] lock: %s, host: %s", lock, activity)
	if (activity.intent.fromPrivateSource) {
		SLog.w(TAG, "[showAccessDialog] rejected (activity started from private source): %s", activity)
		return Unit
	}
	if (activity is WhiteListedActivity) {
		SLog.w(TAG, "[showAccessDialog] rejected (activity is whitelisted): %s", activity)
		return Unit
	}
	(activity.supportFragmentManager.findFragmentByTag(TAG))?.let {
		SLog.w(TAG, "[showAccessDialog] rejected (already shown): %s", it)
		return Unit
	}
	// Showing with state loss allowed means a call made after the host saved its state does not
	// throw.
	when (lock) {
		is LockPin -> EnterPinDialogFragment.showAllowingStateLoss(activity.supportFragmentManager, TAG)
		is LockPattern -> EnterPatternDialogFragment.showAllowingStateLoss(activity.supportFragmentManager, TAG)
		// The password lock has no screen in this version of the app.
		is LockPassword -> SLog.w(TAG, "[showAccessDialog] rejected (no password screen): %s", lock)
	}
	return Unit
}

fun Activity.dismissAccessDialog(): Unit? {
	val activity = this as? FragmentActivity ?: return null
	SLog.v(TAG, "[dismissAccessDialog] host: %s", activity)
	val fragment: AccessDialogFragment? =
		(activity.supportFragmentManager.findFragmentByTag(TAG) as? AccessDialogFragment)
	if (fragment != null) {
		fragment.dismissAllowingStateLoss()
	} else {
		SLog.w(TAG, "[dismissAccessDialog] fragment cannot be found: %s", TAG)
	}
	return Unit
}
