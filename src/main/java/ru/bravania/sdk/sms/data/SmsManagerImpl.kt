/*
 * Exposes SMS-received broadcasts as a Flowable of Sms. Each matching intent has its PDUs decoded
 * and the message parts joined into one body. A null intent, a different action or missing extras
 * yields Sms.empty().
 */
package ru.bravania.sdk.sms.data

import android.content.Context
import android.content.Intent
import android.telephony.SmsMessage
import io.reactivex.Flowable
import ru.bravania.lib.std.reactive.android.listenBroadcast
import ru.bravania.sdk.common.sms.Sms
import ru.bravania.sdk.common.sms.SmsManager

class SmsManagerImpl(private val context: Context) : SmsManager {

    override fun observeSms(): Flowable<Sms> = context.listenBroadcast(ACTION_SMS_RECEIVED)
            .map { getSms(it) }

    /**
     * Checks the action again even though the broadcast is registered for ACTION_SMS_RECEIVED.
     */
    private fun getSms(intent: Intent?) = when {
        intent == null ->
            Sms.empty()
        intent.action != ACTION_SMS_RECEIVED ->
            Sms.empty()
        else ->
            intent.extras?.let { bundles ->
                val pdus = bundles["pdus"] as Array<*>
                // Each PDU is cast to ByteArray and decoded into one message part.
                val messages = Array(pdus.size) {
                    SmsMessage.createFromPdu(pdus[it] as ByteArray)
                }
                var fromAddress = ""
                var body = StringBuilder()
                // Parts are appended in arrival order so that a multipart message is rebuilt. The
                // sender is taken from the last part that has a body.
                for (message in messages) {
                    if (message?.messageBody != null) {
                        fromAddress = message.originatingAddress!!
                        body.append(message.messageBody)
                    }
                }
                // If no part has a body, this produces an Sms with an empty sender and an empty
                // body, not Sms.empty().
                Sms(fromAddress, body.toString())
            } ?: Sms.empty()
    }
}
