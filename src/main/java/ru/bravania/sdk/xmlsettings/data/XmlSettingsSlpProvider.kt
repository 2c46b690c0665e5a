/*
 * Supplies the XmlSettingsSlpWorker to use, emitted asynchronously as a Single.
 */
package ru.bravania.sdk.xmlsettings.data

import io.reactivex.Single

interface XmlSettingsSlpProvider {
    fun getWorker(): Single<XmlSettingsSlpWorker>
}
