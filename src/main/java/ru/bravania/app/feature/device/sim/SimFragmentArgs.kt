/*
 * Carries a required command key string under "cmdKey", converting it to and from a Bundle or a
 * SavedStateHandle. This argument has no default. Both read paths throw IllegalArgumentException
 * when the key is absent or its value is null, so callers must always supply it.
 */
package ru.bravania.app.feature.device.sim

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SimFragmentArgs(
  val cmdKey: String
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("cmdKey", this.cmdKey)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["cmdKey"] = this.cmdKey
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): SimFragmentArgs {
      bundle.classLoader = SimFragmentArgs::class.java.classLoader
      val __cmdKey : String?
      if (bundle.containsKey("cmdKey")) {
        __cmdKey = bundle.getString("cmdKey")
        // getString returns null for a stored null and also for a value that is not a string.
        // Either case ends up here.
        if (__cmdKey == null) {
          throw IllegalArgumentException("Argument \"cmdKey\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"cmdKey\" is missing and does not have an android:defaultValue")
      }
      return SimFragmentArgs(__cmdKey)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SimFragmentArgs {
      val __cmdKey : String?
      if (savedStateHandle.contains("cmdKey")) {
        // This path mirrors fromBundle, but it reads from a SavedStateHandle and does not set a
        // class loader.
        __cmdKey = savedStateHandle["cmdKey"]
        if (__cmdKey == null) {
          throw IllegalArgumentException("Argument \"cmdKey\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"cmdKey\" is missing and does not have an android:defaultValue")
      }
      return SimFragmentArgs(__cmdKey)
    }
  }
}
