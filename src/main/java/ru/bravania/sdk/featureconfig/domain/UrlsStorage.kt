/*
 * Reads and saves the URL set as a single JSON string.
 */
package ru.bravania.sdk.featureconfig.domain

interface UrlsStorage {

    fun getUrls(): String

    fun saveUrls(urlsJson: String)
}
