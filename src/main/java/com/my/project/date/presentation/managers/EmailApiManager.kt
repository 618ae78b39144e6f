/*
 * sendEmail stores a fresh code in the view model before mailing it, so verifyCode compares
 * against that code even while the mail is still in flight. Both methods report through the
 * main-thread handler.
 */
package com.my.project.date.presentation.managers

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.viewModelScope
import com.my.project.date.data.repositories.ProfileRepository
import com.my.project.date.presentation.viewmodels.OnboardingMainViewModel
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * E-mail verification: a 4-digit code is mailed through ProfileRepository.sendEmail and kept in
 * the view model's verificationCode for verifyCode. Callbacks run on the main thread.
 */
class EmailApiManager(
    private val context: Context,
    private val profileRepository: ProfileRepository,
    private val viewModel: OnboardingMainViewModel
) {
    private val mainHandler = Handler(Looper.getMainLooper())

    // Each call makes a new code, so only the code of the last mail is accepted
    fun sendEmail(email: String, onResult: (Boolean) -> Unit) {
        // The upper bound is exclusive, so codes run from 1000 to 9999 and always have four
        // digits.
        val code = Random.nextInt(1000, 10000).toString()
        viewModel.verificationCode = code
        val appName = context.applicationInfo.loadLabel(context.packageManager).toString()
        // The send runs on the view model's scope, so if the view model is cleared first, onResult
        // is never called.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            val sent = profileRepository.sendEmail(
                email = email,
                title = "$appName verification code",
                text = "Your $appName verification code is $code"
            )
            mainHandler.post { onResult(sent) }
        }
    }

    fun verifyCode(code: String, onResult: (Boolean) -> Unit) {
        val expected = viewModel.verificationCode
        // trim lets a code with stray spaces match; a null verificationCode rejects every code.
        val valid = expected != null && code.trim() == expected
        if (Looper.myLooper() == Looper.getMainLooper()) onResult(valid) else mainHandler.post { onResult(valid) }
    }
}
