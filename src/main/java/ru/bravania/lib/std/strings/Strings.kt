/*
 * Hashes a string's UTF-8 bytes with SHA-256, SHA-1 or MD5 and returns lowercase hex, plus two
 * helpers that run a block only for non-blank strings and then return the receiver.
 */
package ru.bravania.lib.std.strings

import java.security.MessageDigest

val String.sha256: String get() = "SHA-256".digest().hash(this.toByteArray())

val String.sha1: String get() = "SHA-1".digest().hash(this.toByteArray())

val String.md5: String get() = "MD5".digest().hash(this.toByteArray())

private fun String.digest(): MessageDigest {
    return MessageDigest.getInstance(this)
}

private fun MessageDigest.hash(bytes: ByteArray): String {
    val hashBytes = this.digest(bytes)
    // Each byte becomes two hex digits, so SHA-256 yields 64 characters.
    return kotlin.text.buildString { hashBytes.forEach { byte -> append(String.format("%02x", byte)) } }
}


fun String.applyIfNotBlank(block: (String) -> Unit): String {
    if (this.isNotBlank()) {
        block(this)
    }
    return this
}

fun String.alsoIfNotBlank(block: (String) -> Unit): String {
    if (this.isNotBlank()) {
        block.invoke(this)
    }
    return this
}
