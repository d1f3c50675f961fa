/*
 * Looks up the settings screen's logout button and version row by id on each read; ll_version is
 * cast to the custom SettingTabLayout.
 */
package kotlinx.android.synthetic.main.activity_setting

import android.app.Activity
import android.widget.Button
import cn.dorrenor.ldcx.xpassenger.R
import com.dorrenor.module.uicomponent.custom.layout.SettingTabLayout

// The views of layout activity_setting, by id, as the Kotlin Android Extensions named them.
val Activity.btn_log_out: Button get() = findViewById(R.id.btn_log_out)
val Activity.ll_version: SettingTabLayout get() = findViewById(R.id.ll_version)
