/*
 * Wraps every subclass layout in a shared bar layout and sets up the toolbar from overridable
 * hooks once the content is in place.
 */
package cn.dorrenor.ldcx.app.ui.base

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import cn.dorrenor.ldcx.xpassenger.R
import com.dorrenor.module.basecommon.base.BaseActivity

/**
 * A title bar over the subclass's layout: its title, its navigation icon and listener (a back press
 * when none is given). The bar hides when there is neither a title nor an icon. parseIntent runs
 * before initView; onRefresh on every resume.
 */
abstract class BaseBarActivity : BaseActivity() {

    open fun getToolbarTitle(): String? = null

    open fun getNavigationIcon(): Int? = null

    open fun getNavigationListener(): View.OnClickListener? = null

    /**
     * With no icon of its own, the bar shows the back arrow.
     */
    open fun isBackEnabled(): Boolean = false

    open fun parseIntent(intent: Intent) {}

    open fun onRefresh() {}

    override fun setContentView(layoutResID: Int) {
        // The subclass layout is inflated into R.id.container rather than set directly, so lookups
        // by id in subclasses find both the bar and the content.
        super.setContentView(R.layout.activity_base_bar)
        LayoutInflater.from(this).inflate(layoutResID, findViewById<FrameLayout>(R.id.container), true)
    }

    override fun onContentViewSet() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        // An explicit icon wins; otherwise isBackEnabled picks the back arrow, and null leaves the
        // toolbar's icon as it is.
        val icon = getNavigationIcon() ?: if (isBackEnabled()) R.drawable.ic_black_back else null
        val title = getToolbarTitle()
        // A layout without R.id.toolbar skips all bar setup, while parseIntent still runs.
        if (toolbar != null) {
            toolbar.visibility = if (title == null && icon == null) View.GONE else View.VISIBLE
            toolbar.title = title
            icon?.let { toolbar.setNavigationIcon(it) }
            toolbar.setNavigationOnClickListener(getNavigationListener() ?: View.OnClickListener { onBackPressed() })
        }
        intent?.let { parseIntent(it) }
    }

    override fun onResume() {
        super.onResume()
        // Runs after super.onResume on every return to the screen, including the first one after
        // onCreate.
        onRefresh()
    }
}
