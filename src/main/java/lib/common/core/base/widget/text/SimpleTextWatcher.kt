/*
 * Gives the before-change and on-change callbacks empty bodies and leaves afterTextChanged
 * abstract, so subclasses implement only that one.
 */
package lib.common.core.base.widget.text

import android.text.TextWatcher

/**
 * A TextWatcher whose subclass only says what happens after the text changed.
 */
abstract class SimpleTextWatcher : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
