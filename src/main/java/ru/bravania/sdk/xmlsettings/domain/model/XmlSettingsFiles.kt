/*
 * Bundles up to five settings files, one per Type, and checks them on disk. Each File getter
 * builds a new File from the stored path on every access. The exists and readable flags report
 * false for a null entry, so exists() and readable() pass only when all five entries are present
 * and each passes its check. delete() removes whichever of the files currently exist.
 */
package ru.bravania.sdk.xmlsettings.domain.model

import java.io.File

data class XmlSettingsFiles(
    val strings: XmlSettingsFile?,
    val widgets: XmlSettingsFile?,
    val forms: XmlSettingsFile?,
    val json: XmlSettingsFile?,
    val dependencies: XmlSettingsFile?
) {
    val stringsFile: File?
        get() = strings?.let { File(it.path) }

    val widgetsFile: File?
        get() = widgets?.let { File(it.path) }

    val formsFile: File?
        get() = forms?.let { File(it.path) }

    val jsonFile: File?
        get() = json?.let { File(it.path) }

    val dependenciesFile: File?
        get() = dependencies?.let { File(it.path) }

    val isStringsExists: Boolean
        get() = stringsFile?.exists() ?: false
    val isWidgetsExists: Boolean
        get() = widgetsFile?.exists() ?: false
    val isFormsExists: Boolean
        get() = formsFile?.exists() ?: false
    val isJsonExists: Boolean
        get() = jsonFile?.exists() ?: false
    val isDependenciesExists: Boolean
        get() = dependenciesFile?.exists() ?: false

    val isStringsReadable: Boolean
        get() = stringsFile?.canRead() ?: false

    val isWidgetsReadable: Boolean
        get() = widgetsFile?.canRead() ?: false

    val isFormsReadable: Boolean
        get() = formsFile?.canRead() ?: false

    val isJsonReadable: Boolean
        get() = jsonFile?.canRead() ?: false

    val isDependenciesReadable: Boolean
        get() = dependenciesFile?.canRead() ?: false

    /**
     * Null entries and files already gone are skipped, and the Boolean results of File.delete are
     * not checked.
     */
    fun delete() {
        stringsFile?.takeIf { it.exists() }?.delete()
        widgetsFile?.takeIf { it.exists() }?.delete()
        formsFile?.takeIf { it.exists() }?.delete()
        jsonFile?.takeIf { it.exists() }?.delete()
        dependenciesFile?.takeIf { it.exists() }?.delete()
    }

    /**
     * With strings, widgets, forms and json present on disk but dependencies null, this returns
     * false.
     */
    fun exists(): Boolean = isStringsExists
            && isWidgetsExists
            && isFormsExists
            && isJsonExists
            && isDependenciesExists

    fun readable(): Boolean = isStringsReadable
            && isWidgetsReadable
            && isFormsReadable
            && isJsonReadable
            && isDependenciesReadable


    /**
     * For a null entry, the left side is null and the hash is non-null, so these return false.
     */
    fun isStringsHashEqual(hash: String) = strings?.hash == hash
    fun isWidgetsHashEqual(hash: String) = widgets?.hash == hash
    fun isFormsHashEqual(hash: String) = forms?.hash == hash
    /**
     * These accept a nullable hash, and the null check keeps a null hash from matching a null
     * entry.
     */
    fun isJsonHashEqual(hash: String?) = hash != null && json?.hash == hash
    fun isDependenciesHashEqual(hash: String?) = hash != null && dependencies?.hash == hash
}
