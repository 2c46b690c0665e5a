/*
 * Wraps an Int in the RemoteConfigInfo interface as a non-null defaultValuesResourceId, and each
 * read of remoteConfigInfo builds a new object.
 */
package ru.bravania.app.servicemessage

import ru.bravania.sdk.servicemessage.RemoteConfigInfo

class RemoteConfigInfoProvider(val defaultValuesResource: Int) {
    val remoteConfigInfo: RemoteConfigInfo
        get() = object : RemoteConfigInfo {
            override val defaultValuesResourceId: Int? = defaultValuesResource
        }
}
