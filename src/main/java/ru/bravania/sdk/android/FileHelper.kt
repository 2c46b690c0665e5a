/*
 * Abstracts turning a file name into a File, exposed as a function property.
 */
package ru.bravania.sdk.android

import java.io.File

interface FileHelper {

    val getFileByName: (String) -> File

}
