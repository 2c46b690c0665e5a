/*
 * Holds the single required "paymentData" argument of the parking-payment info screen in a raw
 * HashMap and converts it to and from a Bundle or a SavedStateHandle. The factory methods throw
 * IllegalArgumentException when the entry is missing or null, so an instance they return carries a
 * non-null ItemPaymentDTO. toBundle and toSavedStateHandle write the value as a Parcelable when
 * ItemPaymentDTO implements Parcelable, otherwise as a Serializable. The nested Builder creates or
 * copies args under the same non-null rule.
 */
package ru.bravania.app.feature.parkingpay.info;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import ru.bravania.app.feature.parkingpay.confirmation.model.ItemPaymentDTO;

public class ParkingPayInfoFragmentArgs implements NavArgs {
  /**
   * Keyed by "paymentData", the same string used in bundles and saved state; a raw map, so every
   * read casts.
   */
  private final HashMap arguments = new HashMap();

  private ParkingPayInfoFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private ParkingPayInfoFragmentArgs(HashMap argumentsMap) {
    // Copying means a Builder changed after build() leaves this instance untouched.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ParkingPayInfoFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ParkingPayInfoFragmentArgs __result = new ParkingPayInfoFragmentArgs();
    // Lets the bundle resolve ItemPaymentDTO while unparceling; with a loader that cannot see the
    // class, reading the custom type can fail.
    bundle.setClassLoader(ParkingPayInfoFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("paymentData")) {
      ItemPaymentDTO paymentData;
      // The test is on the class, not the value, so an unsupported type would make every call
      // throw before anything is read.
      if (Parcelable.class.isAssignableFrom(ItemPaymentDTO.class) || Serializable.class.isAssignableFrom(ItemPaymentDTO.class)) {
        paymentData = (ItemPaymentDTO) bundle.get("paymentData");
      } else {
        throw new UnsupportedOperationException(ItemPaymentDTO.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A key mapped to null is rejected just like a missing key.
      if (paymentData == null) {
        throw new IllegalArgumentException("Argument \"paymentData\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("paymentData", paymentData);
    } else {
      throw new IllegalArgumentException("Required argument \"paymentData\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ParkingPayInfoFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
    ParkingPayInfoFragmentArgs __result = new ParkingPayInfoFragmentArgs();
    if (savedStateHandle.contains("paymentData")) {
      ItemPaymentDTO paymentData;
      // No type test here. A stored object of another type fails at this assignment with
      // ClassCastException.
      paymentData = savedStateHandle.get("paymentData");
      if (paymentData == null) {
        throw new IllegalArgumentException("Argument \"paymentData\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("paymentData", paymentData);
    } else {
      throw new IllegalArgumentException("Required argument \"paymentData\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public ItemPaymentDTO getPaymentData() {
    // This is null only if the key is absent, which the factories and Builder constructors
    // prevent.
    return (ItemPaymentDTO) arguments.get("paymentData");
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("paymentData")) {
      ItemPaymentDTO paymentData = (ItemPaymentDTO) arguments.get("paymentData");
      // A null value takes the Parcelable branch, where casting null succeeds, so it is stored as
      // a null entry.
      if (Parcelable.class.isAssignableFrom(ItemPaymentDTO.class) || paymentData == null) {
        __result.putParcelable("paymentData", Parcelable.class.cast(paymentData));
      } else if (Serializable.class.isAssignableFrom(ItemPaymentDTO.class)) {
        // Only used when ItemPaymentDTO is Serializable but not Parcelable.
        __result.putSerializable("paymentData", Serializable.class.cast(paymentData));
      } else {
        throw new UnsupportedOperationException(ItemPaymentDTO.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("paymentData")) {
      ItemPaymentDTO paymentData = (ItemPaymentDTO) arguments.get("paymentData");
      // The same type order as toBundle, so both forms hold the value in the same way.
      if (Parcelable.class.isAssignableFrom(ItemPaymentDTO.class) || paymentData == null) {
        __result.set("paymentData", Parcelable.class.cast(paymentData));
      } else if (Serializable.class.isAssignableFrom(ItemPaymentDTO.class)) {
        __result.set("paymentData", Serializable.class.cast(paymentData));
      } else {
        throw new UnsupportedOperationException(ItemPaymentDTO.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ParkingPayInfoFragmentArgs that = (ParkingPayInfoFragmentArgs) object;
    // Key presence is compared before the values, so having the key differs from lacking it even
    // if both getters return null.
    if (arguments.containsKey("paymentData") != that.arguments.containsKey("paymentData")) {
      return false;
    }
    // Value equality comes from ItemPaymentDTO.equals; null equals only null.
    if (getPaymentData() != null ? !getPaymentData().equals(that.getPaymentData()) : that.getPaymentData() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For a value hash of 7 the result is 31 * 1 + 7 = 38. Equal values give equal hashes.
    result = 31 * result + (getPaymentData() != null ? getPaymentData().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Printing includes the value's own toString, so whatever the DTO prints appears here too.
    return "ParkingPayInfoFragmentArgs{"
        + "paymentData=" + getPaymentData()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull ItemPaymentDTO paymentData) {
      // Checked at runtime, because the annotation alone does not keep Java callers from passing
      // null.
      if (paymentData == null) {
        throw new IllegalArgumentException("Argument \"paymentData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("paymentData", paymentData);
    }

    public Builder(@NonNull ParkingPayInfoFragmentArgs original) {
      // Copies the entries, so changes made through this builder never reach the original args.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public ParkingPayInfoFragmentArgs build() {
      // The constructor copies the map again, so the builder stays usable after build() without
      // altering earlier results.
      ParkingPayInfoFragmentArgs result = new ParkingPayInfoFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setPaymentData(@NonNull ItemPaymentDTO paymentData) {
      if (paymentData == null) {
        throw new IllegalArgumentException("Argument \"paymentData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("paymentData", paymentData);
      // Returns the same builder for chaining.
      return this;
    }

    @NonNull
    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public ItemPaymentDTO getPaymentData() {
      // Reads the builder's current value, which is the last one set.
      return (ItemPaymentDTO) arguments.get("paymentData");
    }
  }
}
