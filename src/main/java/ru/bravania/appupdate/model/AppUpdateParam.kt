/*
 * Sealed root of update parameters; subclasses must share its package and module.
 */
package ru.bravania.appupdate.model

sealed class AppUpdateParam
