/*
 * Looks up the mobile-number screen's views afresh on every read, with nothing cached, so repeated
 * reads from a text listener repeat the tree search. They resolve only while this layout is the
 * activity's content.
 */
package kotlinx.android.synthetic.main.activity_input_mobile

import android.app.Activity
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import cn.dorrenor.ldcx.xpassenger.R

// The views of layout activity_input_mobile, by id, as the Kotlin Android Extensions named them.
val Activity.et_mobile: EditText get() = findViewById(R.id.et_mobile)
val Activity.iv_clean_text: ImageView get() = findViewById(R.id.iv_clean_text)
val Activity.cb_protocol_stuff: CheckBox get() = findViewById(R.id.cb_protocol_stuff)
val Activity.tv_protocol_stuff: TextView get() = findViewById(R.id.tv_protocol_stuff)
val Activity.btn_next_step: Button get() = findViewById(R.id.btn_next_step)
