/*
 * Defines three role constants, declared in the order USER, INSTALLER, DEALER.
 */
package ru.bravania.lib.slid.model.user

enum class Role {
    USER, INSTALLER, DEALER
}
