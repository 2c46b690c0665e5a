/*
 * Singleton AppUpdateParam variant with no fields.
 */
package ru.bravania.appupdate.model

object AppUpdateEmptyParam : AppUpdateParam()
