/*
 * Marker credentials type for app update checks, adding no members.
 */
package ru.bravania.app.inapppopup.model

interface AppUpdateAdditionalCredentials : AdditionalCredentials
