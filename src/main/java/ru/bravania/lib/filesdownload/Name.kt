/*
 * Qualifier name linking the builder's base URL to its consumer.
 */
package ru.bravania.lib.filesdownload

object Name {
    const val BASE_URL = "baseUrl"
}
