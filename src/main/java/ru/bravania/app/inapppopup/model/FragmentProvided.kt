/*
 * View provider that decides from credentials whether to show itself.
 */
package ru.bravania.app.inapppopup.model

interface FragmentProvided : ViewProvider {

    fun showIfNecessary(credentials: Array<AdditionalCredentials>)
}
