/*
 * File-private RemoteConfigInfo implementation whose default-values resource id is null unless one
 * is passed.
 */
package ru.bravania.sdk

import ru.bravania.sdk.servicemessage.RemoteConfigInfo

private class DefaultRemoteConfigInfo(
    override val defaultValuesResourceId: Int? = null
) : RemoteConfigInfo
