/*
 * Holds the SMS log tag and the broadcast action that SmsManagerImpl observes.
 */
package ru.bravania.sdk.sms.data

private const val TAG = "SmsManager"
internal const val ACTION_SMS_RECEIVED = "android.provider.Telephony.SMS_RECEIVED"
