/*
 * Provides IMEI and PIN values as Rx Flowable streams for subscribers to observe.
 */
package ru.gardavex.sdk.wizard.domain

import io.reactivex.Flowable
import ru.bravania.sdk.wizard.domain.model.Imei
import ru.bravania.sdk.wizard.domain.model.Pin

interface WizardSmsManager {
    fun observeImei(): Flowable<Imei>

    fun observePin(): Flowable<Pin>
}
