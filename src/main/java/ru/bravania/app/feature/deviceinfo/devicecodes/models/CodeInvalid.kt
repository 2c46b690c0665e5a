/*
 * Stateless singleton CodeValidation case, matched alongside CodeValid in exhaustive checks.
 */
package ru.bravania.app.feature.deviceinfo.devicecodes.models

data object CodeInvalid : CodeValidation()
