/*
 * Maps a resource, given by integer id, to string key-value pairs.
 */
package ru.bravania.lib.remoteconfig.domain

interface ConfigXmlParser {
    fun parse(resourceId: Int): Map<String, String>
}
