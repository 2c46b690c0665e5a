/*
 * Turns the raw SMS stream from SmsManager into streams of Pin and Imei values, each pairing the
 * sender address with text parsed from the body. Every SMS yields one item, with empty text when
 * the body does not parse, so WizardInteractorImpl filters out empty values. An upstream error is
 * logged and replaced by one empty item, after which the stream completes.
 */
package ru.bravania.sdk.wizard.domain

import io.reactivex.Flowable
import io.reactivex.Scheduler
import ru.gardavex.sdk.wizard.domain.WizardSmsManager
import ru.bravania.lib.log.SLog
import ru.bravania.sdk.common.sms.SmsManager
import ru.bravania.sdk.wizard.domain.model.Imei
import ru.bravania.sdk.wizard.domain.model.Pin

class WizardSmsManagerImpl(
        private val smsManager: SmsManager,
        private val scheduler: Scheduler
) : WizardSmsManager {

    override fun observePin(): Flowable<Pin> {
        return smsManager.observeSms()
                .doOnNext { SLog.d(TAG, "[observePin] sms: %s", it) }
                .map { sms -> Pin(sms.address, parsePin(sms.body)) }
                .doOnNext { SLog.d(TAG, "[observePin] pin: %s", it) }
                .doOnError { th -> SLog.d(TAG, "[observePin] failed: %s", th) }
                .onErrorReturn { Pin.empty() }
    }

    override fun observeImei(): Flowable<Imei> {
        return smsManager.observeSms()
                .doOnNext { SLog.d(TAG, "[observeImei] sms: %s", it) }
                .map { sms -> Imei(sms.address, parseImei(sms.body)) }
                .doOnNext { SLog.d(TAG, "[observeImei] imei: %s", it) }
                .doOnError { th -> SLog.d(TAG, "[observeImei] failed: %s", th) }
                .onErrorReturn { Imei.empty() }
    }

    /**
     * Accepts only a body of the form tag=value with a single =, where the tag is PIN in any
     * letter case; trailing empty parts from split are dropped first. Examples: pin= 1234 gives
     * 1234, PIN= gives empty text, and PIN = 1234 gives empty text because the tag then carries a
     * trailing space.
     */
    private fun parsePin(smsText: String): String {
        val sms = smsText.split("=".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        if (sms.size == 2 && sms[0].equals(PIN, ignoreCase = true)) {
            return sms[1].trim { it <= ' ' }
        }
        return ""
    }

    /**
     * Finds the first case-sensitive IMEI tag, skips it and one following character, and returns
     * the next IMEI_LEN characters trimmed of surrounding whitespace. It returns empty text if the
     * tag is missing or the body is too short. Example: IMEI:123456789012345 has the tag at 0, so
     * the slice runs from 5 to 20, exactly the body length, and yields all 15 digits.
     */
    private fun parseImei(smsText: String?): String {
        var smsText = smsText
        if (smsText == null) {
            return ""
        }
        var index = smsText.indexOf(IMEI)
        if (index == -1) {
            return ""
        }
        // the value starts one separator character after the tag
        index += IMEI.length + 1
        val end = index + IMEI_LEN
        if (end <= smsText.length) {
            smsText = smsText.substring(index, end).trim { it <= ' ' }
            return smsText
        }
        return ""
    }

    companion object {

        private const val TAG = "WizardSmsManager"
        private const val PIN = "PIN"
        private const val IMEI = "IMEI"
        private const val SPACE = " "
        private const val IMEI_LEN = 15
    }
}
