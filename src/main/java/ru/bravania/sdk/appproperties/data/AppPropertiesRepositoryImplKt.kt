/*
 * Converts the remote response into domain properties; a missing container yields an empty list,
 * while any item with a null name or value throws IllegalStateException.
 */
package ru.bravania.sdk.appproperties.data

import ru.bravania.lib.slid.model.app.GetAppPropertiesResponse
import ru.bravania.sdk.appproperties.domain.model.AppProperty

internal fun GetAppPropertiesResponse.mapToDomain(): List<AppProperty> =
    appProperties?.properties?.map {
        AppProperty(
            it.name ?: error("GetAppPropertiesResponse.settings.name must not be null"),
            it.value ?: error("GetAppPropertiesResponse.settings.value must not be null")
        )
    } ?: emptyList()
