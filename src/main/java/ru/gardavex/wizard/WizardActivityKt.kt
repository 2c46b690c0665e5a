/*
 * Gives wizard step fragments access to the activity's Dagger component; the cast throws if the
 * fragment sits in any other activity.
 */
@file:JvmName("WizardActivityKt")

package ru.gardavex.wizard

import androidx.fragment.app.FragmentActivity

internal val FragmentActivity.wizardFeatureComponent: WizardFeatureComponent
    get() = (this as WizardActivity).featureComponent

private const val TAG = "WizardView"

private const val SMS_BODY = "sms_body"
