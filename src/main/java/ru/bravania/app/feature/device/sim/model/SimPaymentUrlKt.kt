/*
 * Converts an SDK PaymentUrl: a PaymentUrlImpl keeps its url, and anything else becomes
 * SimPaymentUrlEmpty.
 */
package ru.bravania.app.feature.device.sim.model

import ru.bravania.sdk.device.domain.model.PaymentUrl
import ru.bravania.sdk.device.domain.model.PaymentUrlImpl

fun PaymentUrl.parsePaymentUrl(): SimPaymentUrl =
    (this as? PaymentUrlImpl)
        ?.let { SimPaymentUrlImpl(it.url) }
        ?: SimPaymentUrlEmpty
