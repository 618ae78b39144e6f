// Stand-in for the one-time-code input view of the OtpView library (com.mukeshsolanki), which no
// package registry here serves. It offers what the two login-step-2 bindings and fragments use: an
// EditText for N digits with a completion listener and an item background. It is not a copy of that
// library.
package com.mukeshsolanki

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/** Called with the code once the view holds all of its digits. */
fun interface OnOtpCompletionListener {
    fun onOtpCompleted(otp: String)
}

class OtpView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatEditText(context, attrs) {

    private var completionListener: OnOtpCompletionListener? = null
    private var itemBackground: Drawable? = null

    /**
     * How many digits make a code: the layout's android:maxLength when it gives one, else 4. Setting
     * it cuts the current text to the new length.
     */
    var itemCount: Int = lengthFromLayout(attrs) ?: DEFAULT_ITEM_COUNT
        set(value) {
            require(value > 0) { "itemCount must be positive" }
            field = value
            applyFilters()
            invalidate()
        }

    init {
        inputType = InputType.TYPE_CLASS_NUMBER
        applyFilters()
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                val code = s?.toString().orEmpty()
                if (code.length == itemCount) {
                    completionListener?.onOtpCompleted(code)
                }
            }
        })
    }

    fun setOtpCompletionListener(listener: OnOtpCompletionListener) {
        completionListener = listener
    }

    /** Drawn behind each of the [itemCount] digit slots (null removes it). */
    fun setItemBackground(background: Drawable?) {
        itemBackground = background
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        itemBackground?.let { drawable ->
            val slotWidth = (width - paddingLeft - paddingRight) / itemCount
            val slotHeight = height - paddingTop - paddingBottom
            val size = minOf(slotWidth, slotHeight)
            if (size > 0) {
                for (slot in 0 until itemCount) {
                    val left = scrollX + paddingLeft + slot * slotWidth + (slotWidth - size) / 2
                    val top = scrollY + paddingTop + (slotHeight - size) / 2
                    drawable.setBounds(left, top, left + size, top + size)
                    drawable.draw(canvas)
                }
            }
        }
        super.onDraw(canvas)
    }

    /** Digits only, at most [itemCount] of them; applies to typed and set text alike. */
    private fun applyFilters() {
        val digitsOnly = InputFilter { source, start, end, _, _, _ ->
            val kept = StringBuilder()
            for (i in start until end) {
                if (source[i] in '0'..'9') kept.append(source[i])
            }
            if (kept.length == end - start) null else kept
        }
        filters = arrayOf(digitsOnly, InputFilter.LengthFilter(itemCount))
    }

    // The attribute itself: on SDK 35 an EditText has a LengthFilter (5000) even without one.
    private fun lengthFromLayout(attrs: AttributeSet?): Int? =
        attrs?.getAttributeIntValue("http://schemas.android.com/apk/res/android", "maxLength", 0)?.takeIf { it > 0 }

    companion object {
        const val DEFAULT_ITEM_COUNT = 4
    }
}
