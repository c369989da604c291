/*
 * Defines a Parcelable value that holds a partner license result: four Int fields followed by four
 * Long fields, written to and read from a Parcel in declaration order. The companion acts as the
 * Parcelable CREATOR and also holds the numeric constants for license states, player states and
 * error codes.
 */
package jp.gr.java_conf.gibsonnishi.agfanplaylerdonation.license

import android.os.Parcel
import android.os.Parcelable

data class PartnerLicense(
        val state: Int,
        val reason: Int,
        val error: Int,
        val playerState: Int,
        val validityTimestamp: Long,
        val retryUntil: Long,
        val maxRetries: Long,
        val retryCount: Long) : Parcelable {


    /**
     * Reads must follow the exact order of writeToParcel: state, reason, error and playerState,
     * then the four Longs. Swapping any two reads shifts every later value into the wrong field.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readLong(),
            parcel.readLong(),
            parcel.readLong(),
            parcel.readLong())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(state)
        parcel.writeInt(reason)
        parcel.writeInt(error)
        parcel.writeInt(playerState)
        parcel.writeLong(validityTimestamp)
        parcel.writeLong(retryUntil)
        parcel.writeLong(maxRetries)
        parcel.writeLong(retryCount)
    }

    /**
     * Returning 0 declares that the flattened contents hold no file descriptors.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PartnerLicense> {
        const val LICENSED = 0x0100
        const val NOT_LICENSED = 0x0231
        const val RETRY = 0x0123

        const val PLAYER_STATE_OK = 1
        const val PLAYER_STATE_ERROR = 2

        const val ERROR_INVALID_PACKAGE_NAME = 1
        const val ERROR_NON_MATCHING_UID = 2
        const val ERROR_NOT_MARKET_MANAGED = 3 // Application is not managed by Market.
        const val ERROR_CHECK_IN_PROGRESS = 4 // There's already an outstanding request
        const val ERROR_INVALID_PUBLIC_KEY = 5 // Public key for app not defined
        const val ERROR_MISSING_PERMISSION = 6 // Necessary permissions not in manifest

        override fun createFromParcel(parcel: Parcel): PartnerLicense {
            return PartnerLicense(parcel)
        }

        override fun newArray(size: Int): Array<PartnerLicense?> {
            return arrayOfNulls(size)
        }
    }
}
