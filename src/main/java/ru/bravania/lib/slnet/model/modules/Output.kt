/*
 * File-private key strings matching the JSON keys of DeviceModuleInfo and DeviceModules; other
 * files cannot reference them.
 */
package ru.bravania.lib.slnet.model.modules

// modules info
private const val VISIBILITY = "visibility"
private const val MODULE_ID = "module_id"
private const val ORDER = "order"
private const val MODULES_HASH = "modules_list_hash"

// modules list
private const val DEVICE_ID = "device_id"
private const val MODULES = "modules"
