/*
 * Spotlight credentials variant that adds no members to the base contract.
 */
package ru.bravania.app.inapppopup.model

interface SpotlightAdditionalCredentialsDefault : SpotlightAdditionalCredentials
