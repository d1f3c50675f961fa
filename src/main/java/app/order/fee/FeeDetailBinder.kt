/*
 * Builds the fee breakdown as views in code, with no layout file. bind empties the container and
 * calls addRow once for each fare part in a fixed order. addRow drops any part whose price is null
 * or empty, so absent fares leave no gap.
 */
package app.order.fee

import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.dorrenor.module.basecommon.entity.OrderFeeEntity

/**
 * Fills a vertical container with the fare's parts, one "name  detail  price" row each: the start
 * fare, each time and distance fee, then the long distance, parking, road, high speed and other
 * fares that are present, and the total.
 */
object FeeDetailBinder {

    @JvmStatic
    fun bind(fee: OrderFeeEntity, context: Context, container: LinearLayout) {
        container.removeAllViews()
        // The start fare uses its own label when set and a fixed default otherwise, and it never
        // shows detail text.
        fee.startFare?.let { addRow(context, container, it.startFareShow ?: "起步价", null, it.price) }
        fee.timeFee?.forEach { addRow(context, container, it.typeShow, it.spendDetail, it.price) }
        fee.distanceFee?.forEach { addRow(context, container, it.typeShow, it.spendDetail, it.price) }
        addRow(context, container, "远途费", null, fee.longDistanceFare)
        addRow(context, container, "停车费", null, fee.parkingFare)
        addRow(context, container, "路桥费", null, fee.roadFare)
        addRow(context, container, "高速费", null, fee.highSpeedFare)
        addRow(context, container, "其他费用", null, fee.otherFare)
        addRow(context, container, "合计", null, fee.totalAmount?.toPlainString())
    }

    private fun addRow(context: Context, container: LinearLayout, name: String?, detail: String?, price: String?) {
        if (price.isNullOrEmpty()) return
        val row = LinearLayout(context)
        row.orientation = LinearLayout.HORIZONTAL
        // Zero width with weight 1 lets the name take the leftover space, which pushes the detail
        // and the price to the end.
        row.addView(TextView(context).apply { text = name }, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        if (!detail.isNullOrEmpty()) row.addView(TextView(context).apply { text = detail })
        row.addView(TextView(context).apply {
            text = "$price 元"
            gravity = Gravity.END
        }, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply { marginStart = 24 })
        container.addView(row)
    }
}
