/*
 * Carries the one required navigation argument of the debt screen, an ItemPaymentDTO kept under
 * the key "paymentData" in a raw HashMap. Instances come from fromBundle or fromSavedStateHandle,
 * which reject a missing or null value, or from Builder, which copies an existing instance or
 * takes a value directly. toBundle and toSavedStateHandle write the value back under the same key.
 * That key string is repeated in every method, so renaming it in one place breaks reading back
 * what another wrote. equals and hashCode depend only on this single value.
 */
package ru.bravania.app.feature.parkingpay.debt;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import ru.bravania.app.feature.parkingpay.confirmation.model.ItemPaymentDTO;

public class ParkingPayHasDebtFragmentArgs implements NavArgs {
  /**
   * Maps argument names to values; only "paymentData" is ever stored, and every reader casts it
   * back to ItemPaymentDTO.
   */
  private final HashMap arguments = new HashMap();

  private ParkingPayHasDebtFragmentArgs() {
  }

  /**
   * Copies the entries, so later Builder changes do not reach this instance; the ItemPaymentDTO
   * object itself is shared, not copied.
   */
  private ParkingPayHasDebtFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ParkingPayHasDebtFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ParkingPayHasDebtFragmentArgs __result = new ParkingPayHasDebtFragmentArgs();
    // The Bundle needs a class loader that can see ItemPaymentDTO before it unparcels it; without
    // this, reading the Parcelable can fail to find the class.
    bundle.setClassLoader(ParkingPayHasDebtFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("paymentData")) {
      ItemPaymentDTO paymentData;
      // The test depends only on the class, not the value, so for a given ItemPaymentDTO type it
      // always takes the same branch.
      if (Parcelable.class.isAssignableFrom(ItemPaymentDTO.class) || Serializable.class.isAssignableFrom(ItemPaymentDTO.class)) {
        // bundle.get returns Object; a value of another type stored under this key fails here with
        // ClassCastException.
        paymentData = (ItemPaymentDTO) bundle.get("paymentData");
      } else {
        throw new UnsupportedOperationException(ItemPaymentDTO.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A key that is present but holds null is rejected just like a missing key.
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
  public static ParkingPayHasDebtFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ParkingPayHasDebtFragmentArgs __result = new ParkingPayHasDebtFragmentArgs();
    if (savedStateHandle.contains("paymentData")) {
      ItemPaymentDTO paymentData;
      // Unlike fromBundle, no class loader or type check is done; the stored object is cast by
      // type inference on assignment.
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

  @SuppressWarnings("unchecked")
  @NonNull
  public ItemPaymentDTO getPaymentData() {
    // Every factory method and Builder constructor either stores a non-null value or throws, so
    // this does not return null for instances made here.
    return (ItemPaymentDTO) arguments.get("paymentData");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("paymentData")) {
      ItemPaymentDTO paymentData = (ItemPaymentDTO) arguments.get("paymentData");
      // The null clause routes a null value to putParcelable instead of the exception branch; with
      // the non-null checks elsewhere this does not happen in practice.
      if (Parcelable.class.isAssignableFrom(ItemPaymentDTO.class) || paymentData == null) {
        __result.putParcelable("paymentData", Parcelable.class.cast(paymentData));
      } else if (Serializable.class.isAssignableFrom(ItemPaymentDTO.class)) {
        __result.putSerializable("paymentData", Serializable.class.cast(paymentData));
      } else {
        throw new UnsupportedOperationException(ItemPaymentDTO.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Each call returns a new handle, so writing into it does not affect this instance.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("paymentData")) {
      ItemPaymentDTO paymentData = (ItemPaymentDTO) arguments.get("paymentData");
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
    ParkingPayHasDebtFragmentArgs that = (ParkingPayHasDebtFragmentArgs) object;
    // Presence of the key is compared before the value itself.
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
    // Example: with a payment hash of h the result is 31 + h; with no payment data it is 31.
    result = 31 * result + (getPaymentData() != null ? getPaymentData().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ParkingPayHasDebtFragmentArgs{"
        + "paymentData=" + getPaymentData()
        + "}";
  }

  /**
   * Mutable counterpart of the args; build copies the map, so one Builder can produce several
   * independent instances.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Starts from an existing instance so a caller can replace paymentData with setPaymentData and
     * build again.
     */
    public Builder(@NonNull ParkingPayHasDebtFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull ItemPaymentDTO paymentData) {
      // The explicit check is needed because @NonNull is not enforced at runtime.
      if (paymentData == null) {
        throw new IllegalArgumentException("Argument \"paymentData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("paymentData", paymentData);
    }

    @NonNull
    public ParkingPayHasDebtFragmentArgs build() {
      ParkingPayHasDebtFragmentArgs result = new ParkingPayHasDebtFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setPaymentData(@NonNull ItemPaymentDTO paymentData) {
      // Same null rule as the constructor, so a built instance always holds a value.
      if (paymentData == null) {
        throw new IllegalArgumentException("Argument \"paymentData\" is marked as non-null but was passed a null value.");
      }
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
