/*
 * Marker type for extra data given to the rate-app popup.
 */
package ru.bravania.app.inapppopup.model

interface RateAppAdditionalCredentials : AdditionalCredentials {
}
