/*
 * Carries the outcome of a rewarded ad as a parcelable value: whether a reward was granted, plus
 * its currency name and amount. The success factory and the RewardItem constructor mark the entity
 * as rewarded and copy type and amount from the ads library item. Parcels are written and read in
 * the fixed order flag byte, name string, amount int, and both sides must keep that order.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.android.gms.ads.rewarded.RewardItem

class RewardItemEntity(
        val isRewarded: Boolean,
        private val currencyName: String,
        private val currencyAmount: Int) : Parcelable {

    /**
     * Naming the companion CREATOR lets Android find the Parcelable creator as a static field.
     */
    companion object CREATOR : Parcelable.Creator<RewardItemEntity> {
        override fun createFromParcel(parcel: Parcel): RewardItemEntity {
            return RewardItemEntity(parcel)
        }

        override fun newArray(size: Int): Array<RewardItemEntity?> {
            return arrayOfNulls(size)
        }

        fun success(rewardItem: RewardItem) = RewardItemEntity(rewardItem)
    }

    /**
     * A null string read from the parcel becomes "", so the non-null currencyName always holds a
     * value.
     */
    constructor(parcel: Parcel) : this(
            parcel.readByte() != 0.toByte(),
            parcel.readString() ?: "",
            parcel.readInt()) {
    }

    constructor(rewardItem: RewardItem) : this(true, rewardItem.type, rewardItem.amount)


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RewardItemEntity) return false

        if (isRewarded != other.isRewarded) return false
        if (currencyName != other.currencyName) return false
        if (currencyAmount != other.currencyAmount) return false

        return true
    }

    override fun hashCode(): Int {
        var result = if (isRewarded) 1 else 0
        result = 31 * result + currencyName.hashCode()
        result = 31 * result + currencyAmount
        return result
    }

    override fun toString(): String {
        return "RewardItemEntity(isRewarded=$isRewarded, currencyName=$currencyName, currencyAmount=$currencyAmount)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (isRewarded) 1 else 0)
        parcel.writeString(currencyName)
        parcel.writeInt(currencyAmount)
    }

}
