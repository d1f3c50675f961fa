/*
 * Small view helpers: visibility toggles, child lookups by id that do nothing when the id is
 * absent, inflation against a parent, fragment colours, and a one-call RecyclerView setup built on
 * ItemAdapter.
 */
package app.ui.extens

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.BaseViewAdapter
import app.ui.adapter.ItemAdapter

fun View.setGone() {
    visibility = View.GONE
}

fun View.setVisible() {
    visibility = View.VISIBLE
}

fun View.setChildClick(@IdRes id: Int, click: (View) -> Unit) {
    // findViewById returns null for an id not under this view, so a missing child is skipped
    // without error.
    findViewById<View>(id)?.setOnClickListener { click(it) }
}

fun View.setChildText(@IdRes id: Int, text: CharSequence?) {
    findViewById<TextView>(id)?.text = text
}

fun View.setChildImage(@IdRes id: Int, @DrawableRes res: Int) {
    findViewById<ImageView>(id)?.setImageResource(res)
}

/**
 * Passing the parent with attachToRoot false gives the root LayoutParams from this group but
 * leaves adding it to the caller.
 */
fun ViewGroup.inflate(@LayoutRes layoutRes: Int): View =
    LayoutInflater.from(context).inflate(layoutRes, this, false)

fun Fragment.getColorCompat(@ColorRes id: Int): Int = ContextCompat.getColor(requireContext(), id)

/**
 * One layout per row: bind fills a row from its item, click runs with the tapped item as receiver.
 */
fun <T> RecyclerView.setup(
    items: MutableList<T>, @LayoutRes layoutRes: Int,
    bind: (T, BaseViewAdapter.BaseViewHolder2) -> Unit, click: T.() -> Unit
): ItemAdapter<T> {
    val itemAdapter = ItemAdapter(items, layoutRes, { _: View, item: T, holder -> bind(item, holder) }, { item: T -> item.click() })
    // A layout manager set beforehand, such as a grid, is kept; only a missing one becomes a
    // vertical LinearLayoutManager.
    if (layoutManager == null) layoutManager = LinearLayoutManager(context)
    adapter = itemAdapter
    return itemAdapter
}
