/*
 * Holds the one required navigation argument of the parking-pay confirmation screen, an
 * ItemPaymentDTO stored under the key "paymentData", and converts it between a Bundle, a
 * SavedStateHandle and this typed object. fromBundle and fromSavedStateHandle read and validate an
 * incoming value, and toBundle and toSavedStateHandle write it back out. The nested Builder
 * creates or edits instances before build. Each path that adds the key refuses a missing or null
 * value, so an instance made through these paths always carries non-null payment data, read
 * through that one key of the shared arguments map.
 */
package ru.bravania.app.feature.parkingpay.confirmation;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import ru.bravania.app.feature.parkingpay.confirmation.model.ItemPaymentDTO;

public class ParkingPayConfirmationFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to value; only "paymentData" is ever written, and equals, hashCode
   * and both writers look it up by that key.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used only by the two static readers, which fill the map or throw before returning.
   */
  private ParkingPayConfirmationFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private ParkingPayConfirmationFragmentArgs(HashMap argumentsMap) {
    // Copies the entries so later Builder changes do not reach this instance; the ItemPaymentDTO
    // object itself is shared.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ParkingPayConfirmationFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ParkingPayConfirmationFragmentArgs __result = new ParkingPayConfirmationFragmentArgs();
    // Set before any read so the Bundle can unparcel the app's own ItemPaymentDTO class, which the
    // default class loader may not find.
    bundle.setClassLoader(ParkingPayConfirmationFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("paymentData")) {
      // The Bundle can only carry the value if ItemPaymentDTO is Parcelable or Serializable; the
      // test is on the class, so its answer never changes between calls.
      if (!Parcelable.class.isAssignableFrom(ItemPaymentDTO.class) && !Serializable.class.isAssignableFrom(ItemPaymentDTO.class)) {
        throw new UnsupportedOperationException(ItemPaymentDTO.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A value of another type under "paymentData" makes this cast throw ClassCastException, not
      // IllegalArgumentException.
      ItemPaymentDTO paymentData = (ItemPaymentDTO) bundle.get("paymentData");
      // A key that is present but holds null is refused the same way as a missing key.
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
  @RequiresApi(
      api = Build.VERSION_CODES.O
  )
  @SuppressWarnings("unchecked")
  public static ParkingPayConfirmationFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ParkingPayConfirmationFragmentArgs __result = new ParkingPayConfirmationFragmentArgs();
    // Unlike fromBundle, no class loader is set and no Parcelable or Serializable check is made;
    // the presence and null rules match.
    if (savedStateHandle.contains("paymentData")) {
      ItemPaymentDTO paymentData = (ItemPaymentDTO) savedStateHandle.get("paymentData");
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
    // Returns the stored value; @NonNull holds because no creation path accepts null.
    return (ItemPaymentDTO) arguments.get("paymentData");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Without the key, the result is an empty Bundle rather than an error.
    if (arguments.containsKey("paymentData")) {
      ItemPaymentDTO paymentData = (ItemPaymentDTO) arguments.get("paymentData");
      // Parcelable wins when ItemPaymentDTO implements both interfaces; a null value also lands
      // here and is stored as a null entry.
      if (Parcelable.class.isAssignableFrom(ItemPaymentDTO.class) || paymentData == null) {
        __result.putParcelable("paymentData", (Parcelable) Parcelable.class.cast(paymentData));
      } else if (Serializable.class.isAssignableFrom(ItemPaymentDTO.class)) {
        __result.putSerializable("paymentData", (Serializable) Serializable.class.cast(paymentData));
      } else {
        throw new UnsupportedOperationException(ItemPaymentDTO.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @RequiresApi(
      api = Build.VERSION_CODES.O
  )
  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("paymentData")) {
      ItemPaymentDTO paymentData = (ItemPaymentDTO) arguments.get("paymentData");
      // Mirrors toBundle; the cast only picks which set overload is called, and either way the
      // same object is stored under "paymentData".
      if (Parcelable.class.isAssignableFrom(ItemPaymentDTO.class) || paymentData == null) {
        __result.set("paymentData", (Parcelable) Parcelable.class.cast(paymentData));
      } else if (Serializable.class.isAssignableFrom(ItemPaymentDTO.class)) {
        __result.set("paymentData", (Serializable) Serializable.class.cast(paymentData));
      } else {
        throw new UnsupportedOperationException(ItemPaymentDTO.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ParkingPayConfirmationFragmentArgs that = (ParkingPayConfirmationFragmentArgs) object;
    // Key presence must match before values are compared; two instances both lacking the key then
    // compare equal, since each getPaymentData returns null.
    if (arguments.containsKey("paymentData") != that.arguments.containsKey("paymentData")) {
      return false;
    }
    if (getPaymentData() != null ? !getPaymentData().equals(that.getPaymentData()) : that.getPaymentData() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Payment data whose hashCode is 7 gives 31 * 1 + 7 = 38, and an absent value gives 31,
    // matching what equals treats as equal.
    result = 31 * result + (getPaymentData() != null ? getPaymentData().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ParkingPayConfirmationFragmentArgs{"
        + "paymentData=" + getPaymentData()
        + "}";
  }

  /**
   * Build from an ItemPaymentDTO or from an existing instance, adjust with setPaymentData, then
   * call build.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull ParkingPayConfirmationFragmentArgs original) {
      // Works on a copy of the original's map, so edits here never alter the original instance.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull ItemPaymentDTO paymentData) {
      // The @NonNull annotation is not enforced at run time, so a null is caught here with
      // IllegalArgumentException.
      if (paymentData == null) {
        throw new IllegalArgumentException("Argument \"paymentData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("paymentData", paymentData);
    }

    @NonNull
    public ParkingPayConfirmationFragmentArgs build() {
      // The constructor copies this map, so later setPaymentData calls leave already built
      // instances unchanged.
      ParkingPayConfirmationFragmentArgs result = new ParkingPayConfirmationFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setPaymentData(@NonNull ItemPaymentDTO paymentData) {
      if (paymentData == null) {
        throw new IllegalArgumentException("Argument \"paymentData\" is marked as non-null but was passed a null value.");
      }
      // Overwrites any earlier value; returning this allows chaining before build.
      this.arguments.put("paymentData", paymentData);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ItemPaymentDTO getPaymentData() {
      return (ItemPaymentDTO) arguments.get("paymentData");
    }
  }
}
