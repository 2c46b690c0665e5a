/*
 * Extra data for popup checks; each carries a fragment launch source.
 */
package ru.bravania.app.inapppopup.model

interface AdditionalCredentials {

    val fragmentLaunchSource: FragmentLaunchSource
}
