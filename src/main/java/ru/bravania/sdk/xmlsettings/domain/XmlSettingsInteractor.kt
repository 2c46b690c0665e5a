/*
 * Declares the per-device settings operations: resetting the connection, loading the form
 * structure and variable values, observing the resulting XmlSettings, reading and saving
 * variables, and recording or discarding user edits. Reads, fetches and writes are reactive types
 * that run when subscribed. The user-value calls return nothing.
 */
package ru.bravania.sdk.xmlsettings.domain

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import ru.bravania.sdk.xmlsettings.data.context.HasType
import ru.bravania.sdk.xmlsettings.data.model.xml.ui.Field

interface XmlSettingsInteractor {

    fun obtainConnection(deviceId: Long, crcCheckEnabled: Boolean): Completable

    fun fetchStructure(deviceId: Long): Completable

    fun observeSettings(deviceId: Long): Observable<XmlSettings>

    fun readVariable(deviceId: Long, key: String, forceRemote: Boolean): Single<Any>

    fun fetchVariables(deviceId: Long, fields: List<Field>, typeProvider: HasType): Completable

    fun saveVariables(deviceId: Long, variablesMap: Map<String, Any>): Completable

    fun saveVariablesForceGsm(deviceId: Long, variablesMap: Map<String, Any>): Completable

    fun putUserValue(deviceId: Long, groupName: String, fieldID: String, value: Any?)

    fun dropUserValues()
}
