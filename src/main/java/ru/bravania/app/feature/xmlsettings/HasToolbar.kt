/*
 * Lets a hosted screen set the host's toolbar title text.
 */
package ru.bravania.app.feature.xmlsettings

interface HasToolbar {

    fun setToolbarTitle(title: String)
}
