/*
 * XmlSettingsSlpProvider stub. Every getWorker Single fails on subscribe with the
 * IllegalStateException thrown by error("worker not specified").
 */
package ru.bravania.sdk.common.bluetooth

import io.reactivex.Single
import ru.bravania.sdk.xmlsettings.data.XmlSettingsSlpProvider
import ru.bravania.sdk.xmlsettings.data.XmlSettingsSlpWorker

object XmlSettingsSlpProviderDummy : XmlSettingsSlpProvider {
    override fun getWorker(): Single<XmlSettingsSlpWorker> =
        Single.error { error("worker not specified") }
}
