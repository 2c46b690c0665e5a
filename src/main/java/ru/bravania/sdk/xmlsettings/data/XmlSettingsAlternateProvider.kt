package ru.bravania.sdk.xmlsettings.data

import io.reactivex.Single

/**
 * Single-method contract that supplies an XmlSettingsSlpWorker asynchronously as a Single.
 */
interface XmlSettingsAlternateProvider {

    /**
     * Возвращает Alternate-Worker
     * */
    fun getAlternateWorker(): Single<XmlSettingsSlpWorker>
}
