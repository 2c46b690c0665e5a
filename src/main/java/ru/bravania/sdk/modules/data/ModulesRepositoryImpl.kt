package ru.bravania.sdk.modules.data

import ru.bravania.lib.slnet.model.modules.DeviceModule
import ru.bravania.lib.slnet.model.modules.DeviceModuleInfo
import ru.bravania.lib.slnet.model.modules.DeviceModules
import ru.bravania.lib.slnet.model.modules.SetDeviceModule
import ru.bravania.lib.slnet.model.modules.SetDeviceModules
import ru.bravania.sdk.common.cache.CacheStorage
import ru.bravania.sdk.modules.domain.model.Module

/**
 * Entries lacking moduleId or order are dropped. A missing visible flag means disabled, and a null
 * list gives an empty result.
 */
private fun DeviceModules.mapToView(): List<Module> = modules
    ?.mapNotNull { module: DeviceModule ->
        module.moduleId?.let { id ->
            module.order?.let { order ->
                Module(
                    id = id,
                    enabled = module.visible ?: false,
                    order = order
                )
            }
        }
    } ?: emptyList()

/**
 * Returns null when moduleId or order is missing.
 */
private fun DeviceModuleInfo.mapToView(): Module? = moduleId?.let { id ->
    order?.let { order ->
        Module(
            id = id,
            enabled = visible ?: false,
            order = order
        )
    }
}

internal fun List<Module>.mapToSlnet(): SetDeviceModules = SetDeviceModules(
    modules = map {
        SetDeviceModule(
            id = it.id,
            visible = it.enabled,
            order = it.order
        )
    }
)

// region Cache

private fun CacheStorage.getModulesHash(deviceId: Long): String? =
    getTyped(key = modulesHashKey(deviceId), clazz = String::class.java)

internal fun CacheStorage.putModulesHash(deviceId: Long, hash: String) {
    putTyped(key = modulesHashKey(deviceId), value = hash)
}

/**
 * Returns null only when no id list is cached. Ids whose module entry is missing are skipped, so
 * the result can be shorter than the id list.
 */
internal fun CacheStorage.getModules(deviceId: Long): List<Module>? {
    return getModuleIds(deviceId)?.mapNotNull { id ->
        getModule(deviceId, id)
    }
}

/**
 * The id list keeps the given order, and each module is stored under its own key. Older per-module
 * entries stay in storage, but getModules reads only the ids in the new list.
 */
internal fun CacheStorage.putModules(deviceId: Long, modules: List<Module>) {
    val ids = modules.map(Module::id)
    putModuleIds(deviceId, ids)

    modules.forEach { module ->
        putModule(deviceId, module)
    }
}

private fun CacheStorage.getModuleIds(deviceId: Long): List<String>? {
    return getTyped(key = moduleIdsKey(deviceId), clazz = List::class.java)
}

private fun CacheStorage.putModuleIds(deviceId: Long, moduleIds: List<String>) {
    putTyped(key = moduleIdsKey(deviceId), value = moduleIds)
}

internal fun CacheStorage.getModule(deviceId: Long, id: String): Module? {
    return getTyped(key = moduleKey(deviceId, id), clazz = Module::class.java)
}

internal fun CacheStorage.putModule(deviceId: Long, module: Module) {
    putTyped(key = moduleKey(deviceId, module.id), value = module)
}

private fun modulesHashKey(deviceId: Long) = "${KEY_MODULES_HASH}_$deviceId"

private fun moduleIdsKey(deviceId: Long) = "${KEY_MODULE_IDS}_$deviceId"

/**
 * Example: device 42 and module "map" give "module_42_map". Device 42's hash key is
 * "modulesHash_42", so each device has separate entries.
 */
private fun moduleKey(deviceId: Long, id: String) = "${KEY_MODULE}_${deviceId}_$id"

// endregion

private const val CODE_405 = 405
private const val TAG = "ModulesRepository"

private const val KEY_MODULES_HASH = "modulesHash"
private const val KEY_MODULE_IDS = "moduleIds"
private const val KEY_MODULE = "module"
