/*
 * Each property searches the activity's view tree by id on every read, with nothing cached. The
 * declared type is the type the found view is cast to, and reads work only while a layout holding
 * these ids is the content view.
 */
package kotlinx.android.synthetic.main.activity_base_title

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.view.View
import cn.dorrenor.ldcx.xpassenger.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout

// The views of layout activity_base_title, by id, as the Kotlin Android Extensions named them.
val Activity.appBarLayout: AppBarLayout get() = findViewById(R.id.appBarLayout)
val Activity.collapsingToolbarLayout: CollapsingToolbarLayout get() = findViewById(R.id.collapsingToolbarLayout)
val Activity.frameLayout: FrameLayout get() = findViewById(R.id.frameLayout)
val Activity.iv_navigation_icon: ImageView get() = findViewById(R.id.iv_navigation_icon)
val Activity.title_right_container: View get() = findViewById(R.id.title_right_container)
val Activity.title_right: TextView get() = findViewById(R.id.title_right)
