/*
 * Icon that points at a remote zip, building absolute and relative URLs from its path.
 */
package ru.bravania.sdk.vehicles.domain.model

data class IconItem(
    val path: String,
    val hash: String
) : Icon() {
    /**
     * Built once on first access; for path "a/b" it ends in "/a/b/icon.zip".
     */
    val zipUrl: String by lazy { "https://mbi.vendor.example/$path/icon.zip" }

    val partialZipUrl: String by lazy { "$path/icon.zip" }
}
