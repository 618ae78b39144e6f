/*
 * Extension helpers for form fields, the soft keyboard and unit conversion. The invalid and valid
 * functions switch a text input layout between error and normal looks, and the keyboard helpers go
 * through the input method service.
 */
package com.my.project.date.presentation.util

import android.content.Context
import android.content.res.ColorStateList
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager

import com.google.android.material.textfield.TextInputLayout
import com.my.project.date.R

fun TextInputLayout.invalid(error: String) {
    setError(error)
    setErrorTextColor(ColorStateList.valueOf(this.context.getColor(R.color.error)))
    // The box background uses the same error color as the message. valid later restores
    // surfaceContainerHigh.
    boxBackgroundColor = this.context.getColor(R.color.error)
}

fun TextInputLayout.valid() {
    setError(null)
    boxBackgroundColor = this.context.getColor(R.color.surfaceContainerHigh)
}

fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Relies on the view's window token, so a detached view hides nothing.
    imm.hideSoftInputFromWindow(windowToken, 0)
}

fun View.showKeyboard() {
    val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // SHOW_IMPLICIT asks for the keyboard without forcing it, so the view normally needs focus
    // first.
    imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

/**
 * Treats this value as dp and returns pixels for the display density, truncated. For example, 10
 * at density 2.75 gives 27.5, which is returned as 27.
 */
fun Int.toDp(context: Context): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(),
        context.resources.displayMetrics
    ).toInt()
}
