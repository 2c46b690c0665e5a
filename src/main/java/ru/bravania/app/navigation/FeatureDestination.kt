/*
 * Defines the app's navigation destinations as sealed Parcelable hierarchies, one per feature,
 * nested inside a single holder object. Each hierarchy overrides describeContents once. Its
 * members are hand-parcelled singleton objects, except the two Auth screens that carry a code,
 * which are @Parcelize data classes. Every singleton writes one int marker, and its CREATOR reads
 * that int back and returns the same instance, so a destination keeps its identity after passing
 * through a Parcel. Because the classes are sealed, a when over one feature's destinations can be
 * checked for exhaustiveness at compile time.
 */
package ru.bravania.app.navigation

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Serves only as a namespace and holds no state, so destinations are referenced through it, as in
 * FeatureDestination.Auth.Root.
 */
object FeatureDestination {

    /**
     * A compile-time constant, so its value is inlined at every use site, and changing it means
     * recompiling every module that reads it.
     */
    const val NAME = "destination"

    /**
     * Authentication destinations: one singleton entry point and two data-carrying screens, each
     * holding the code string it was opened with.
     */
    sealed class Auth: Parcelable {
        /**
         * Returns 0 because no member parcels a file descriptor; with this declared here, each
         * subtype needs only writeToParcel and a CREATOR.
         */
        override fun describeContents() = 0

        /**
         * A stateless singleton, so its parcel form carries no payload, and unparcelling must
         * return this very instance rather than a copy.
         */
        object Root: Auth() {

            /**
             * Writes a single int, 1, so the parcelled form is exactly four bytes; the reader
             * consumes those bytes without checking the value.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }

            @JvmField
            val CREATOR: Parcelable.Creator<Root> = object : Parcelable.Creator<Root> {
                // Reads the int written above to keep the Parcel position in step, then returns
                // the existing singleton. Without the read, in a Parcel holding Root followed by
                // another value, that next reader would get the 1 instead of its own data. Because
                // the same instance comes back, == and identity checks on the result still match
                // Root.
                override fun createFromParcel(source: Parcel) = Root.also { _ ->
                    source.readInt()
                }
                // Required by the Creator contract; the array starts filled with nulls, for
                // example three null slots for size 3.
                override fun newArray(size: Int) = arrayOfNulls<Root>(size)
            }

        }

        /**
         * The Parcelize plugin generates writeToParcel and a CREATOR that write and read code. A
         * restored Restore is therefore a new instance, equal to the original through data-class
         * equality but not the same object.
         */
        @Parcelize
        data class Restore(val code: String): Auth()

        /**
         * Parcelled the same way as Restore; a Restore and a Confirm with the same code are still
         * unequal, because the generated data-class equals also compares the class.
         */
        @Parcelize
        data class Confirm(val code: String): Auth()
    }

    /**
     * Profile destinations: three singletons, each using the one-int format and
     * identity-preserving CREATOR described for Auth.Root.
     */
    sealed class Profile: Parcelable {
        override fun describeContents() = 0

        object Root: Profile() {

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }

            @JvmField
            val CREATOR: Parcelable.Creator<Root> = object : Parcelable.Creator<Root> {
                override fun createFromParcel(source: Parcel) = Root.also { _ ->
                    source.readInt()
                }
                override fun newArray(size: Int) = arrayOfNulls<Root>(size)
            }
        }

        /**
         * Like every singleton here, AddEmail must keep writeToParcel and createFromParcel
         * symmetric. If one side stopped writing or reading the int, every value parcelled after
         * it would be read from the wrong offset.
         */
        object AddEmail: Profile() {

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }

            @JvmField
            val CREATOR: Parcelable.Creator<AddEmail> = object : Parcelable.Creator<AddEmail> {
                override fun createFromParcel(source: Parcel) = AddEmail.also { _ ->
                    source.readInt()
                }
                override fun newArray(size: Int) = arrayOfNulls<AddEmail>(size)
            }
        }

        object ChangePassword: Profile() {

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }

            @JvmField
            val CREATOR: Parcelable.Creator<ChangePassword> = object : Parcelable.Creator<ChangePassword> {
                override fun createFromParcel(source: Parcel) = ChangePassword.also { _ ->
                    source.readInt()
                }
                override fun newArray(size: Int) = arrayOfNulls<ChangePassword>(size)
            }
        }
    }

    sealed class AppSettings: Parcelable {
        override fun describeContents() = 0

        object Root: AppSettings() {

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }

            @JvmField
            val CREATOR: Parcelable.Creator<Root> = object : Parcelable.Creator<Root> {
                override fun createFromParcel(source: Parcel) = Root.also { _ ->
                    source.readInt()
                }
                override fun newArray(size: Int) = arrayOfNulls<Root>(size)
            }
        }

        object Otp: AppSettings() {

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }

            @JvmField
            val CREATOR: Parcelable.Creator<Otp> = object : Parcelable.Creator<Otp> {
                override fun createFromParcel(source: Parcel) = Otp.also { _ ->
                    source.readInt()
                }
                override fun newArray(size: Int) = arrayOfNulls<Otp>(size)
            }
        }

        object AppSecurity: AppSettings() {

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }

            @JvmField
            val CREATOR: Parcelable.Creator<AppSecurity> = object : Parcelable.Creator<AppSecurity> {
                override fun createFromParcel(source: Parcel) = AppSecurity.also { _ ->
                    source.readInt()
                }
                override fun newArray(size: Int) = arrayOfNulls<AppSecurity>(size)
            }
        }
    }

    /**
     * Lock-settings destinations: Root plus the Pin and Pattern screens, all singletons without a
     * payload.
     */
    sealed class LockSettings: Parcelable {
        override fun describeContents() = 0

        object Root: LockSettings() {

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }

            @JvmField
            val CREATOR: Parcelable.Creator<Root> = object : Parcelable.Creator<Root> {
                override fun createFromParcel(source: Parcel) = Root.also { _ ->
                    source.readInt()
                }
                override fun newArray(size: Int) = arrayOfNulls<Root>(size)
            }
        }

        object Pin: LockSettings() {

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }

            @JvmField
            val CREATOR: Parcelable.Creator<Pin> = object : Parcelable.Creator<Pin> {
                override fun createFromParcel(source: Parcel) = Pin.also { _ ->
                    source.readInt()
                }
                override fun newArray(size: Int) = arrayOfNulls<Pin>(size)
            }
        }

        object Pattern: LockSettings() {

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }

            @JvmField
            val CREATOR: Parcelable.Creator<Pattern> = object : Parcelable.Creator<Pattern> {
                override fun createFromParcel(source: Parcel) = Pattern.also { _ ->
                    source.readInt()
                }
                override fun newArray(size: Int) = arrayOfNulls<Pattern>(size)
            }
        }
    }

    /**
     * Holds only Root, so a when over Devices has exactly one branch to cover.
     */
    sealed class Devices: Parcelable {
        override fun describeContents() = 0

        object Root: Devices() {

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }

            @JvmField
            val CREATOR: Parcelable.Creator<Root> = object : Parcelable.Creator<Root> {
                override fun createFromParcel(source: Parcel) = Root.also { _ ->
                    source.readInt()
                }
                override fun newArray(size: Int) = arrayOfNulls<Root>(size)
            }
        }
    }

    /**
     * Device destinations: four singletons, Root, Vision, Personalization and SimInfo; an
     * exhaustive when over Device must cover all four.
     */
    sealed class Device: Parcelable {
        override fun describeContents() = 0

        object Root: Device() {

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }

            @JvmField
            val CREATOR: Parcelable.Creator<Root> = object : Parcelable.Creator<Root> {
                override fun createFromParcel(source: Parcel) = Root.also { _ ->
                    source.readInt()
                }
                override fun newArray(size: Int) = arrayOfNulls<Root>(size)
            }
        }

        /**
         * Vision, Personalization and SimInfo follow Root's pattern exactly, so their parcel
         * payloads are identical. When they are written with writeParcelable, the class name
         * Parcel stores before the payload is what selects the matching CREATOR.
         */
        object Vision: Device() {

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }

            @JvmField
            val CREATOR: Parcelable.Creator<Vision> = object : Parcelable.Creator<Vision> {
                override fun createFromParcel(source: Parcel) = Vision.also { _ ->
                    source.readInt()
                }
                override fun newArray(size: Int) = arrayOfNulls<Vision>(size)
            }
        }

        object Personalization: Device() {

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }

            @JvmField
            val CREATOR: Parcelable.Creator<Personalization> = object : Parcelable.Creator<Personalization> {
                override fun createFromParcel(source: Parcel) = Personalization.also { _ ->
                    source.readInt()
                }
                override fun newArray(size: Int) = arrayOfNulls<Personalization>(size)
            }
        }

        object SimInfo: Device() {

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }

            @JvmField
            val CREATOR: Parcelable.Creator<SimInfo> = object : Parcelable.Creator<SimInfo> {
                override fun createFromParcel(source: Parcel) = SimInfo.also { _ ->
                    source.readInt()
                }
                override fun newArray(size: Int) = arrayOfNulls<SimInfo>(size)
            }
        }
    }

    /**
     * A single-member hierarchy kept apart from Devices and Device, so its Root is a distinct type
     * and instance from theirs even though the names match.
     */
    sealed class DeviceInfo: Parcelable {
        override fun describeContents() = 0

        object Root: DeviceInfo() {

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }

            @JvmField
            val CREATOR: Parcelable.Creator<Root> = object : Parcelable.Creator<Root> {
                override fun createFromParcel(source: Parcel) = Root.also { _ ->
                    source.readInt()
                }
                override fun newArray(size: Int) = arrayOfNulls<Root>(size)
            }
        }
    }

    /**
     * Security destinations: Root and AppAccess, both singletons.
     */
    sealed class Security: Parcelable {
        override fun describeContents() = 0

        object Root: Security() {

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }

            @JvmField
            val CREATOR: Parcelable.Creator<Root> = object : Parcelable.Creator<Root> {
                override fun createFromParcel(source: Parcel) = Root.also { _ ->
                    source.readInt()
                }
                override fun newArray(size: Int) = arrayOfNulls<Root>(size)
            }
        }

        object AppAccess: Security() {

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }

            @JvmField
            val CREATOR: Parcelable.Creator<AppAccess> = object : Parcelable.Creator<AppAccess> {
                override fun createFromParcel(source: Parcel) = AppAccess.also { _ ->
                    source.readInt()
                }
                override fun newArray(size: Int) = arrayOfNulls<AppAccess>(size)
            }
        }
    }

    /**
     * Parking-payment destinations: Root, History and Settings, each a singleton;
     * ParkingPay.Settings is a different type from AppSettings despite the similar name.
     */
    sealed class ParkingPay: Parcelable {
        override fun describeContents() = 0

        object Root: ParkingPay() {

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }

            @JvmField
            val CREATOR: Parcelable.Creator<Root> = object : Parcelable.Creator<Root> {
                override fun createFromParcel(source: Parcel) = Root.also { _ ->
                    source.readInt()
                }
                override fun newArray(size: Int) = arrayOfNulls<Root>(size)
            }
        }

        object History: ParkingPay() {

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }

            @JvmField
            val CREATOR: Parcelable.Creator<History> = object : Parcelable.Creator<History> {
                override fun createFromParcel(source: Parcel) = History.also { _ ->
                    source.readInt()
                }
                override fun newArray(size: Int) = arrayOfNulls<History>(size)
            }
        }

        object Settings: ParkingPay() {

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }

            @JvmField
            val CREATOR: Parcelable.Creator<Settings> = object : Parcelable.Creator<Settings> {
                override fun createFromParcel(source: Parcel) = Settings.also { _ ->
                    source.readInt()
                }
                override fun newArray(size: Int) = arrayOfNulls<Settings>(size)
            }
        }
    }

    /**
     * Sharing destinations: Root and Trunk, both singletons using the shared one-int parcel
     * format.
     */
    sealed class Sharing: Parcelable {
        override fun describeContents() = 0

        object Root: Sharing() {

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }

            @JvmField
            val CREATOR: Parcelable.Creator<Root> = object : Parcelable.Creator<Root> {
                override fun createFromParcel(source: Parcel) = Root.also { _ ->
                    source.readInt()
                }
                override fun newArray(size: Int) = arrayOfNulls<Root>(size)
            }
        }

        object Trunk: Sharing() {

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }

            @JvmField
            val CREATOR: Parcelable.Creator<Trunk> = object : Parcelable.Creator<Trunk> {
                override fun createFromParcel(source: Parcel) = Trunk.also { _ ->
                    source.readInt()
                }
                override fun newArray(size: Int) = arrayOfNulls<Trunk>(size)
            }
        }
    }

    /**
     * Support destinations: Root and FallbackChannel, the last hierarchy in the holder.
     */
    sealed class AppSupport: Parcelable {
        override fun describeContents() = 0

        object Root: AppSupport() {

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }

            @JvmField
            val CREATOR: Parcelable.Creator<Root> = object : Parcelable.Creator<Root> {
                override fun createFromParcel(source: Parcel) = Root.also { _ ->
                    source.readInt()
                }
                override fun newArray(size: Int) = arrayOfNulls<Root>(size)
            }
        }

        object FallbackChannel: AppSupport() {

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }

            @JvmField
            val CREATOR: Parcelable.Creator<FallbackChannel> = object : Parcelable.Creator<FallbackChannel> {
                // As in every CREATOR here, the int is read and discarded, and the FallbackChannel
                // singleton is returned unchanged.
                override fun createFromParcel(source: Parcel) = FallbackChannel.also { _ ->
                    source.readInt()
                }
                override fun newArray(size: Int) = arrayOfNulls<FallbackChannel>(size)
            }
        }
    }

}
