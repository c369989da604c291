/*
 * Parcelable list of InformationDataSet items, filled either from a parcel or through a small
 * builder reached by with(). On API 33 and above, the parcel constructor uses the typed
 * readParcelableArray overload; older versions use the deprecated overload and cast the result.
 * Each builder add call appends to one shared instance and returns the builder for chaining, and
 * create hands back that same instance.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity

import android.os.Build
import android.os.Parcel
import android.os.Parcelable

class WebInformationDataItems() : Parcelable {

    val items: MutableList<InformationDataSet> = mutableListOf()

    constructor(parcel: Parcel) : this() {
        // If the parcel holds a null array, !! throws a NullPointerException instead of leaving
        // the list empty.
        items.addAll(
            if (Build.VERSION.SDK_INT >= 33) {
                parcel.readParcelableArray(
                    InformationDataSet::class.java.classLoader,
                    InformationDataSet::class.java
                )?.toList()
            } else {
                @Suppress("DEPRECATION", "UNCHECKED_CAST")
                parcel.readParcelableArray(
                    InformationDataSet::class.java.classLoader
                )
                    ?.toList() as List<InformationDataSet>
            }!!
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelableArray(items.toTypedArray(), flags)
    }

    companion object CREATOR : Parcelable.Creator<WebInformationDataItems> {
        override fun createFromParcel(parcel: Parcel): WebInformationDataItems {
            return WebInformationDataItems(parcel)
        }

        override fun newArray(size: Int): Array<WebInformationDataItems?> {
            return arrayOfNulls(size)
        }

        fun with() = Creator()

        class Creator {
            private var dataItems = WebInformationDataItems()

            fun add(informationDataSet: InformationDataSet): Creator {
                dataItems.items.add(informationDataSet)
                return this
            }

            fun create() = dataItems
        }
    }
}
