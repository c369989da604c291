/*
 * Defines a Parcelable error value that pairs a numeric reason code with an Exception, built
 * through the companion factories and passed across Parcel boundaries. The reason is written as an
 * Int and the exception as a Serializable, and the Parcel constructor reads them back in that same
 * order.
 */
package jp.gr.java_conf.gibsonnishi.agfanplaylerdonation.license

import android.os.Parcel
import android.os.Parcelable
import jp.gr.java_conf.gibsonnishi.agfanplayer.util.ext.readSerializableCompat

data class LicensingTechnicalError(val reason: Int, val exception: Exception) : Parcelable {

    /**
     * If the serialized exception reads back as null, an Exception with the message "empty" takes
     * its place, so the non-null property always holds a value.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readSerializableCompat(Exception::class.java)?: Exception("empty"))

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(reason)
        parcel.writeSerializable(exception)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LicensingTechnicalError> {
        //パートナーアプリが見つからない（エラーコード
        const val REASON_PARTNER_NOT_FOUND = 0
        //本アプリが非対応
        const val REASON_NO_PARTNER_THIS = 1
        //パートナーアプリバージョンが非対応
        const val REASON_NO_PARTNER_BEYOND = 2
        //ヘルパーアプリのバージョンが自身のものより低い
        const val REASON_INELIGIBLE_APP_VERSION = 3
        //例外の発生
        const val REASON_EXCEPTION = 4

        override fun createFromParcel(parcel: Parcel): LicensingTechnicalError {
            return LicensingTechnicalError(parcel)
        }

        override fun newArray(size: Int): Array<LicensingTechnicalError?> {
            return arrayOfNulls(size)
        }

        /**
         * A current of 0 selects REASON_NO_PARTNER_THIS (1); any other value, for example
         * noPartner(3), selects REASON_NO_PARTNER_BEYOND (2).
         */
        fun noPartner(current: Int): LicensingTechnicalError {
            return if (current == 0) LicensingTechnicalError(REASON_NO_PARTNER_THIS, Exception(""))
            else LicensingTechnicalError(REASON_NO_PARTNER_BEYOND, Exception(""))
        }

        fun ineligibleAppVersion() = LicensingTechnicalError(REASON_INELIGIBLE_APP_VERSION, Exception(""))

        fun notFound() = LicensingTechnicalError(REASON_PARTNER_NOT_FOUND, Exception(""))

        fun onError(e: Exception) = LicensingTechnicalError(REASON_EXCEPTION, e)
    }
}
