/*
 * Looks up the order list screen's refresh container and list by id on every read, without
 * caching, and only while this layout is the activity's content.
 */
package kotlinx.android.synthetic.main.activity_order_list

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cn.dorrenor.ldcx.xpassenger.R

// The views of layout activity_order_list, by id, as the Kotlin Android Extensions named them.
val Activity.swipeRefreshLayout: SwipeRefreshLayout get() = findViewById(R.id.swipeRefreshLayout)
val Activity.rv_order_list: RecyclerView get() = findViewById(R.id.rv_order_list)
