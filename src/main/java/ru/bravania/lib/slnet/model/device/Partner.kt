package ru.bravania.lib.slnet.model.device

/**
 * A partner a device is linked to, named by its alias (for example "arkan").
 */
data class Partner(val alias: String)
