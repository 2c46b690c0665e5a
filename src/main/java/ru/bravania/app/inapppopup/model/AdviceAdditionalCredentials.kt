/*
 * Credentials variant that adds an integer id of the current fragment.
 */
package ru.bravania.app.inapppopup.model

interface AdviceAdditionalCredentials : AdditionalCredentials {

    val currentFragmentId: Int
}
