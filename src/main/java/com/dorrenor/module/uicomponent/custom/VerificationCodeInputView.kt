/*
 * Shows a row of single-character EditText boxes for entering a verification code, and reports the
 * joined code once every box is filled. Styled attributes are read once in init, and then
 * createBoxes adds the boxes, giving each an id equal to its index; the focus helpers use that id
 * to find neighbours. Typing a character moves focus to the next empty box and checks for
 * completion, while delete on an empty box steps focus back and clears the previous box. onMeasure
 * may recompute horizontalPadding to spread the boxes, and onLayout places them with that value,
 * so measuring must run before layout.
 */
package com.dorrenor.module.uicomponent.custom

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SizeUtils
import com.dorrenor.module.uicomponent.R

/**
 * 布局实例
 *
*  <com.dorrenor.module.uicomponent.custom.VerificationCodeInputView
 *         android:id="@+id/pinView"
 *         style="@style/code_input_box"
 *         android:layout_width="wrap_content"
 *         app:layout_constraintStart_toStartOf="parent"
 *         app:layout_constraintEnd_toEndOf="parent"
 *         android:layout_marginTop="20dp"
 *         app:layout_constraintTop_toBottomOf="@id/tv_hint"
 *         android:layout_height="wrap_content"
 *         app:box="6"
 *         app:child_height="47.67dp"
 *         app:child_width="42dp"
 *         app:child_h_padding="17dp"
 *         app:text_color="@color/text_deep_black"
 *         app:text_size="22sp"
 *         app:box_bg_focus="@drawable/shape_code_focus"
 *         app:box_bg_normal="@drawable/code_normal"
 *         app:inputType="number" />
 */
class VerificationCodeInputView @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    ViewGroup(context, attrs) {
    /**
     * 监听输入完成
     */
    interface OnCompleteListener {
        /**
         * Receives the characters of boxes 0 to boxCount-1 joined in order, and is called only
         * when none of them is empty.
         */
        fun onComplete(code: String)
    }

    /**
     * Null until setOnCompleteListener is called; with no listener, a completed code is not
     * reported anywhere.
     */
    private var onCompleteListener: OnCompleteListener? = null
    /**
     * emitCodeIfComplete walks children by this count rather than childCount, so it must match the
     * number of boxes added.
     */
    private var boxCount = 4
    /**
     * Pixel fallbacks, used only when child_width or child_height is absent from the attributes.
     */
    private var childWidth = 120
    private var childHeight = 120
    /**
     * The initial 14 is always replaced in init by child_h_padding or 0, and onMeasure may
     * overwrite it again.
     */
    private var horizontalPadding = 14
    private var verticalPadding = 14
    /**
     * createBoxes compares this with "text", "number", "phone" and "password"; any other string
     * leaves the EditText's default input type.
     */
    private var inputType: String = "number"
    /**
     * Applied to a box while it holds text; when the drawable for a state is null,
     * setBoxBackground leaves the current background in place.
     */
    private var focusBackground: Drawable? = null
    private var normalBackground: Drawable? = null

    /**
     * init always assigns both textColor and textSize, so the fallback colour and size in
     * createBoxes are not reached from this constructor.
     */
    @ColorInt
    private var textColor: Int? = null
    private var textSize: Float? = null


    init {
        val typeArray =
            context.obtainStyledAttributes(
                attrs,
                R.styleable.VerificationCodeInputView
            )
        boxCount = typeArray.getInt(R.styleable.VerificationCodeInputView_box, 4)
        horizontalPadding = typeArray
            .getDimension(R.styleable.VerificationCodeInputView_child_h_padding, 0f)
            .toInt()
        verticalPadding = typeArray
            .getDimension(R.styleable.VerificationCodeInputView_child_v_padding, 0f)
            .toInt()
        focusBackground = typeArray.getDrawable(R.styleable.VerificationCodeInputView_box_bg_focus)
        normalBackground =
            typeArray.getDrawable(R.styleable.VerificationCodeInputView_box_bg_normal)
        // A missing inputType attribute reads as null and falls back to "number".
        inputType = typeArray.getString(R.styleable.VerificationCodeInputView_inputType) ?: "number"
        childWidth = typeArray
            .getDimension(R.styleable.VerificationCodeInputView_child_width, childWidth.toFloat())
            .toInt()
        childHeight = typeArray
            .getDimension(R.styleable.VerificationCodeInputView_child_height, childHeight.toFloat())
            .toInt()
        textColor = typeArray.getColor(
            R.styleable.VerificationCodeInputView_text_color,
            ContextCompat.getColor(context, R.color.text_black)
        )
        // The value is in pixels; the fallback converts 23sp to pixels to match the
        // COMPLEX_UNIT_PX used in createBoxes.
        textSize = typeArray.getDimension(
            R.styleable.VerificationCodeInputView_text_size,
            SizeUtils.sp2px(23f).toFloat()
        )

        typeArray.recycle()

        // Boxes are built only after every field above is set, because createBoxes reads them.
        createBoxes()
    }

    fun setOnCompleteListener(onCompleteListener: OnCompleteListener) {
        this.onCompleteListener = onCompleteListener
    }

    /**
     * Scans all children and returns the box that holds focus, or null when none does; every child
     * is cast to EditText.
     */
    private val currentEditText: EditText?
        private get() {
            val count = childCount
            for (i in 0 until count) {
                val child = getChildAt(i)
                val editText = child as EditText
                if (editText.isFocused) {
                    return editText
                }
            }
            return null
        }

    /**
     * create the boxes (edit view) depending on the [.boxCount]
     */
    fun createBoxes() {
        // One watcher instance is shared by all boxes, and it acts only when the changed box is
        // non-empty, so clearing a box never moves focus or emits a code.
        val textWatcher: TextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                if (s.length > 0) {
                    focusNextEmpty()
                    emitCodeIfComplete()
                }
            }
        }

        // Returning false lets delete still reach the EditText's own handling, so a box holding a
        // character deletes it normally; only key-down of delete in an already empty box steps
        // back.
        val keyListener = OnKeyListener { view, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                if (event.action == KeyEvent.ACTION_DOWN) {
                    val editText = view as EditText
                    val text = editText.text.toString()
                    if (text.length == 0) {
                        focusPreviousBox(editText)
                    }
                }
            }
            false
        }
        for (i in 0 until boxCount) {
            val editText = EditText(getContext())
            // measureChild uses only the width and height of these params; onLayout positions
            // boxes itself and ignores the margins and gravity.
            val layoutParams = LinearLayout.LayoutParams(childWidth, childHeight)
            layoutParams.topMargin = verticalPadding
            layoutParams.bottomMargin = verticalPadding
            layoutParams.rightMargin = horizontalPadding
            layoutParams.leftMargin = horizontalPadding
            layoutParams.gravity = Gravity.BOTTOM
            editText.setOnKeyListener(keyListener)
            editText.addTextChangedListener(textWatcher)
            setBoxBackground(editText, false)
            editText.setTextColor(
                textColor
                    ?: ContextCompat.getColor(getContext(), R.color.text_dark_blue)
            )
            editText.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                textSize ?: SizeUtils.sp2px(23f).toFloat()
            )
            editText.layoutParams = layoutParams
            editText.gravity = Gravity.CENTER

            editText.setPadding(0, 0, 0, SizeUtils.dp2px(1f))
            // Each box accepts at most one character, and a longer paste is cut to its first
            // character.
            editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(1))
            when (inputType) {
                "text" -> editText.inputType = InputType.TYPE_CLASS_TEXT
                "number" -> editText.inputType = InputType.TYPE_CLASS_NUMBER
                "phone" -> editText.inputType = InputType.TYPE_CLASS_PHONE
                "password" -> editText.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            // The id equals the child index, which focusNextEmpty and focusPreviousBox pass to
            // getChildAt to reach neighbours.
            editText.id = i
            editText.setEms(1)
            editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // A box with text gets the focus drawable and an empty box the normal
                    // drawable, whether or not it actually has focus.
                    setBoxBackground(editText, !(s == null || s.length == 0))
                }
                override fun afterTextChanged(s: Editable?) {
                }
            })
            addView(editText, i)
            if (i == 0) {
                // Posting defers the focus request to the message queue, so it runs after the box
                // has been added and construction has returned.
                editText.post(FocusRunnable(editText))
            }
        }
    }

    /**
     * Starts at the box just filled and focuses the first empty box at or after it. Nothing
     * happens on the last box or when all later boxes are filled. Example with 4 boxes: typing
     * into box 1 while box 2 holds a digit and box 3 is empty moves focus to box 3.
     */
    private fun focusNextEmpty() {
        val currentEditText = currentEditText
        if (currentEditText != null && currentEditText.id < getChildCount() - 1) {
            var next = currentEditText.id
            run {
                while (next < getChildCount()) {
                    val editText = getChildAt(next) as EditText
                    val text = editText.getText()
                    if (text.length == 0) {
                        editText.requestFocus()
                        break
                    }
                    next++
                }
            }
        }
    }

    /**
     * Lets XML-declared children carry LinearLayout layout attributes.
     */
    override fun generateLayoutParams(attrs: AttributeSet): ViewGroup.LayoutParams {
        return LinearLayout.LayoutParams(getContext(), attrs)
    }

    /**
     * Places the boxes in one row from the measured child size and the current horizontalPadding.
     * Example: with padding 46 and width 126, box 2 gets left = 46 + 2 * 172 = 390, and its top is
     * verticalPadding.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val count = childCount
        for (index in 0 until count) {
            val child = getChildAt(index)
            // Every child is forced visible on each layout pass.
            child.visibility = View.VISIBLE
            val width = child.measuredWidth
            val height = child.measuredHeight
            val left = horizontalPadding + index * (horizontalPadding + width)
            val top = verticalPadding
            val right = left + width
            val bottom = top + height
            child.layout(left, top, right, bottom)
        }
    }

    /**
     * Sizes the group as count boxes plus count+1 horizontal gaps, taking the first box's measured
     * size for all boxes.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val layoutParams = getLayoutParams()
        // Any width but WRAP_CONTENT spreads the boxes across the width the parent measures.
        var parentWidth = layoutParams.width
        if (parentWidth != LayoutParams.WRAP_CONTENT) {
            parentWidth = MeasureSpec.getSize(widthMeasureSpec)
        }
        val count = childCount

        // measure child
        for (index in 0 until count) {
            measureChild(getChildAt(index), widthMeasureSpec, heightMeasureSpec)
        }

        // dynamic setting padding
        if (count > 0) {
            // Reached only with at least one child; otherwise the size set by super.onMeasure
            // stands.
            val child = getChildAt(0)
            val width = child.measuredWidth
            if (parentWidth != LayoutParams.WRAP_CONTENT) {
                val space = parentWidth - width * count
                // Example: a width of 1080 with six 126 px boxes leaves 324 px, so each gap is 324
                // / 7 = 46; integer division drops the remainder, giving a measured width of 1078.
                horizontalPadding = space / (count + 1)
            }
            val realHeight =
                child.measuredHeight + verticalPadding * 2
            setMeasuredDimension(
                resolveSize(horizontalPadding * (count + 1) + width * count, widthMeasureSpec),
                resolveSize(realHeight, heightMeasureSpec)
            )
        }
    }

    /**
     * Changes the enabled state of each box only; the group's own enabled flag keeps its value.
     */
    override fun setEnabled(enabled: Boolean) {
        val count = childCount
        for (index in 0 until count) {
            val child = getChildAt(index)
            child.isEnabled = enabled
        }
    }

    /**
     * 清空所有输入内容
     */
    fun clearAll() {
        // Clearing fires the watchers, so the boxes get the normal background and no code is
        // emitted; focus then returns to box 0.
        val count = childCount
        for (i in 0 until count) {
            val child = getChildAt(i)
            val editText = child as EditText
            editText.text.clear()
            if (i == 0) {
                editText.isFocusable = true
                editText.isFocusableInTouchMode = true
                editText.requestFocus()
            }
        }
    }

    /**
     * focus previous box when delete key pressed off current cell
     *
     * @param editText current focused edit text
     */
    fun focusPreviousBox(editText: EditText) {
        // Box 0 has no previous box, so nothing happens there. For any other box, focus moves to
        // index-1 and that box's single character is removed, so one press both steps back and
        // deletes.
        var nextEditText = editText
        val index = nextEditText.id
        if (index > 0) {
            val childAt = getChildAt(index - 1)
            nextEditText = childAt as EditText
            nextEditText.requestFocus()
            if (nextEditText.text.length == 1) {
                nextEditText.text.clear()
            }
        }
    }

    /**
     * set edit box background drawable
     *
     * @param editText the edit box
     * @param focused  true, the edit box is focused
     */
    fun setBoxBackground(editText: EditText, focused: Boolean) {
        if (normalBackground != null && !focused) {
            editText.background = normalBackground
        } else if (focusBackground != null && focused) {
            editText.background = focusBackground
        }
    }

    /**
     * called to check if input is complete and publish onComplete event
     */
    private fun emitCodeIfComplete() {
        // Joins boxes 0 to boxCount-1 in order and stops at the first empty one; the listener
        // fires only when the loop reaches the last box. Example with 4 boxes holding 1, 2, empty
        // and 4: the loop breaks at box 2 and nothing is emitted.
        val builder = StringBuilder()
        for (i in 0 until boxCount) {
            val child = getChildAt(i)
            val editText = child as EditText
            val box = editText.text.toString()
            if (box.length == 0) {
                break
            }
            builder.append(box)
            if (i == boxCount - 1 && onCompleteListener != null) {
                onCompleteListener!!.onComplete(builder.toString())
            }
        }
    }

    /**
     * Makes the box focusable in touch mode before requesting focus, because requestFocus does not
     * take effect in touch mode otherwise.
     */
    private class FocusRunnable internal constructor(private val editText: EditText) : Runnable {
        override fun run() {
            editText.isFocusable = true
            editText.isFocusableInTouchMode = true
            editText.requestFocus()
        }
    }
}
