/*
 * Stateless singleton CodeValidation case, matched alongside CodeInvalid; it carries no data.
 */
package ru.bravania.app.feature.deviceinfo.devicecodes.models

data object CodeValid : CodeValidation()
