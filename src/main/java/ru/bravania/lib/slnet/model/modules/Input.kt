/*
 * File-private copies of the module JSON key strings, visible only inside this file.
 */
package ru.bravania.lib.slnet.model.modules

private const val MODULE_ID = "module_id"
private const val VISIBILITY = "visibility"
private const val ORDER = "order"
private const val MODULES = "modules"
