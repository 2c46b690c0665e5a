/*
 * Opens a File for appending: a FileOutputStream in append mode, a UTF-8 writer by default, and an
 * optional buffered wrapper.
 */
package ru.bravania.lib.std

import java.io.OutputStreamWriter

fun java.io.File.appendableOutputStream() = java.io.FileOutputStream(this, true)

fun java.io.File.appendableWriter(charset: java.nio.charset.Charset = Charsets.UTF_8) = OutputStreamWriter(appendableOutputStream(), charset)

fun java.io.File.appendableBufferedWriter(charset: java.nio.charset.Charset = Charsets.UTF_8, bufferSize: Int = DEFAULT_BUFFER_SIZE) =
        appendableWriter(charset).buffered(bufferSize)
