/*
 * Supplies a device's older module list, read during migration.
 */
package ru.bravania.sdk.modules.domain

import io.reactivex.Single
import ru.bravania.sdk.modules.domain.model.Module

interface OldModulesProvider {
    fun getModules(deviceId: Long): Single<List<Module>>
}
