/*
 * Contract that exposes SMS messages as a reactive stream.
 */
package ru.bravania.sdk.common.sms

import io.reactivex.Flowable

interface SmsManager {
    fun observeSms(): Flowable<Sms>
}
