/*
 * Reads typed Parcelable and Serializable extras from Intents and Bundles. On API 33 (TIRAMISU)
 * and newer it uses the class-checked getters, and below that the deprecated untyped ones. The
 * reified T supplies the class object the newer getters need, so callers only name the type
 * argument. On older versions a single parcelable or list comes back through an unchecked generic
 * return, so a wrong stored type is not detected at this call.
 */
package ru.bravania.lib.std.android

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import java.util.ArrayList

/**
 * T may be a nullable type; T::class.java still gives the non-null class for the typed getter.
 */
@Suppress("UNCHECKED_CAST")
inline fun <reified T : Parcelable?> Intent.getParcelable(name: String): T? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelableExtra(name, T::class.java)
    } else {
        @Suppress("DEPRECATION")
        getParcelableExtra(name)
    }
}

@Suppress("UNCHECKED_CAST")
inline fun <reified T : Parcelable?> Intent.getParcelableArray(name: String): Array<T>? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelableArrayExtra(name, T::class.java)
    } else {
        @Suppress("DEPRECATION")
        getParcelableArrayExtra(name) as? Array<T>
    }
}

@Suppress("UNCHECKED_CAST")
inline fun <reified T : Parcelable?> Intent.getParcelableArrayList(name: String): ArrayList<T>? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelableArrayListExtra(name, T::class.java)
    } else {
        @Suppress("DEPRECATION")
        getParcelableArrayListExtra(name)
    }
}

/**
 * Unlike the parcelable readers, T here must be non-null.
 */
@Suppress("UNCHECKED_CAST")
inline fun <reified T : Serializable> Intent.getSerializable(name: String): T? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getSerializableExtra(name, T::class.java)
    } else {
        // With reified T, as? checks the real class, so a value of another type yields null
        // instead of throwing.
        @Suppress("DEPRECATION")
        getSerializableExtra(name) as? T
    }
}

/**
 * These Bundle variants mirror the Intent readers for fragment arguments and other bundles.
 */
@Suppress("DEPRECATION")
inline fun <reified T : Parcelable?> Bundle.getArgumentParcelable(name: String): T? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelable(name, T::class.java)
    } else {
        getParcelable(name)
    }
}

@Suppress("DEPRECATION", "UNCHECKED_CAST")
inline fun <reified T : Parcelable?> Bundle.getArgumentParcelableArray(name: String): Array<T>? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelableArray(name, T::class.java)
    } else {
        getParcelableArray(name) as? Array<T>
    }
}

@Suppress("DEPRECATION")
inline fun <reified T : Parcelable?> Bundle.getArgumentParcelableArrayList(name: String): ArrayList<T>? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelableArrayList(name, T::class.java)
    } else {
        getParcelableArrayList(name)
    }
}

/**
 * Here T may be nullable, unlike Intent.getSerializable.
 */
@Suppress("DEPRECATION", "UNCHECKED_CAST")
inline fun <reified T : Serializable?> Bundle.getArgumentSerializable(name: String): T? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getSerializable(name, T::class.java)
    } else {
        // The reified as? returns null when the stored value is not a T.
        getSerializable(name) as? T
    }
}
