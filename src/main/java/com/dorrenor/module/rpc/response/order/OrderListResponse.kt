/*
 * Holds one page of an order list, read by Moshi from the JSON keys pageNum, totalCount, totalPage
 * and list, and copies it through an Android Parcel. writeToParcel and CREATOR.createFromParcel
 * must keep the same field order: three optional ints, then an optional list whose entities each
 * write themselves.
 */
package com.dorrenor.module.rpc.response.order

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class OrderListResponse(

    @Json(name = "pageNum")
    var pageNum: Int? = null,

    @Json(name = "totalCount")
    var totalCount: Int? = null,

    @Json(name = "totalPage")
    var totalPage: Int? = null,

    @Json(name = "list")
    var list: List<OrderEntity>? = null
) : Parcelable {

    // Each nullable value is preceded by a presence flag (1 = present, 0 = null).
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val pageNum = this.pageNum
        if (pageNum != null) {
            parcel.writeInt(1)
            parcel.writeInt(pageNum)
        } else {
            parcel.writeInt(0)
        }
        val totalCount = this.totalCount
        if (totalCount != null) {
            parcel.writeInt(1)
            parcel.writeInt(totalCount)
        } else {
            parcel.writeInt(0)
        }
        val totalPage = this.totalPage
        if (totalPage != null) {
            parcel.writeInt(1)
            parcel.writeInt(totalPage)
        } else {
            parcel.writeInt(0)
        }
        val list = this.list
        if (list != null) {
            parcel.writeInt(1)
            // The size goes before the entities so the reader knows how many OrderEntity records
            // follow; an empty non-null list writes flag 1 and size 0 and comes back empty, not
            // null.
            parcel.writeInt(list.size)
            for (entity in list) {
                entity.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderListResponse> {
        override fun createFromParcel(parcel: Parcel): OrderListResponse {
            // Each field reads its presence flag before its value; a null pageNum writes only 0,
            // so the next int read is totalCount's flag.
            val pageNum = if (parcel.readInt() != 0) parcel.readInt() else null
            val totalCount = if (parcel.readInt() != 0) parcel.readInt() else null
            val totalPage = if (parcel.readInt() != 0) parcel.readInt() else null
            var list: ArrayList<OrderEntity>? = null
            if (parcel.readInt() != 0) {
                var size = parcel.readInt()
                list = ArrayList(size)
                // Counts down from the written size; a size of 0 skips the loop.
                while (size != 0) {
                    list.add(OrderEntity.CREATOR.createFromParcel(parcel))
                    size--
                }
            }
            return OrderListResponse(pageNum, totalCount, totalPage, list)
        }

        override fun newArray(size: Int): Array<OrderListResponse?> {
            return arrayOfNulls(size)
        }
    }
}
