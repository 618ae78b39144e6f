/*
 * Runs the one-time code step of phone login: the user enters a code, the activity's view model
 * checks it, and the screen shows a success or error state. On view creation it fills the
 * agreement footer, clears and focuses the code input, builds the clickable retrieve link and
 * starts a 60-second countdown that replaces the link until it ends. A correct code leads, after a
 * pause, to the activity's end-of-validation step, and a wrong one leads to a reset of the input
 * after a longer pause. The timer and the main-thread handler are shared by these steps and
 * cleared when the view is destroyed.
 */
package com.my.project.date.presentation.ui.fragments.onboarding.login

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.my.project.date.R
import com.my.project.date.databinding.FragmentLoginStep2Binding
import com.my.project.date.presentation.ui.activities.OnboardingActivity

class LoginStep2Fragment : Fragment() {

    private lateinit var binding: FragmentLoginStep2Binding
    private var countdownTimer: CountDownTimer? = null
    /**
     * Main-thread handler for the delayed steps after a code is checked; its callbacks are removed
     * in onDestroyView.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLoginStep2Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.textAgreement.text =
            (requireActivity() as OnboardingActivity).viewModel.footer
        resetViews()
        setLinkifyText()
        onCodeInputFinish()
        // Started after setLinkifyText, so the countdown text shows first and the link only
        // returns when the timer finishes.
        startRetrieveCountdownTimer()
        goBack()
    }

    private fun goBack() {
        binding.btnMainElementBack.setOnClickListener {
            findNavController().navigate(R.id.action_loginStep2Fragment_to_loginStep1Fragment)
        }
    }

    private fun setLinkifyText() {
        val text = getString(R.string.you_can_retrieve_registration_code)
        val needClickedString = getString(R.string.retrieve)

        SpannableString(text).apply spannable@{
            val clickableSpan = object : ClickableSpan() {
                // Tapping the link starts a new countdown, whose text overwrites the link until it
                // finishes.
                override fun onClick(widget: View) {
                    startRetrieveCountdownTimer()
                    Toast.makeText(requireContext(), "Success retrieved", Toast.LENGTH_SHORT).show()
                }
            }
            // Only the part matching the retrieve string becomes clickable; e.g. if it starts at
            // index 20 and is 8 characters long, the span covers 20 up to 28, end excluded.
            val startIndex = text.indexOf(needClickedString)
            val endIndex = startIndex + needClickedString.length
            setSpan(clickableSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.tvRetrieveCode.apply {
                setText(this@spannable)
                // LinkMovementMethod routes taps to the ClickableSpan; without it the link would
                // not react.
                movementMethod = LinkMovementMethod.getInstance()
                setLinkTextColor(this@LoginStep2Fragment.resources.getColor(R.color.primaryContainer))
                highlightColor = ContextCompat.getColor(requireContext(), R.color.transparent)
            }
        }
    }

    private fun startRetrieveCountdownTimer() {
        val originalString = getString(R.string.you_can_retrieve_registration_code)
        countdownTimer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Turns the remaining time into mm:ss, e.g. 59400 ms gives 59 seconds and "00:59",
                // while 60000 ms gives "01:00".
                val seconds = millisUntilFinished / 1000
                val updatedString =
                    "Retrieve your registration code in %02d:%02d".format(seconds / 60, seconds % 60)
                binding.tvRetrieveCode.text = updatedString
            }

            override fun onFinish() {
                // Puts back the plain text, then setLinkifyText reapplies the span so the code can
                // be requested again.
                binding.tvRetrieveCode.text = originalString
                setLinkifyText()
            }
        }.start()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops ticks and the delayed steps once the view is gone; a stopped screen counts on.
        countdownTimer?.cancel()
        handler.removeCallbacksAndMessages(null)
    }

    private fun onCodeInputFinish() {
        binding.otpView.setOtpCompletionListener {
            validateCode(it)
        }
    }

    private fun validateCode(code: String) {
        showProgress()
        (requireActivity() as OnboardingActivity).viewModel.validateOtp(code) {
            // hideProgress makes the code input and retrieve text visible again, so the visibility
            // changes at the end of this callback must run after it to leave the state view
            // showing in their place.
            hideProgress()
            hideKeyboard(binding.otpView)
            if (it) {
                binding.otpViewState.setItemBackground(
                    ResourcesCompat.getDrawable(resources, R.drawable.ic_onboarding_check, null)
                )
                // Success keeps the check icon on screen for 2000 ms before handing control to the
                // activity; failure keeps the error icon for 3000 ms before resetViews brings the
                // input back.
                handler.postDelayed({
                    (requireActivity() as OnboardingActivity).onPhoneValidationEnd()
                }, 2000)
            } else {
                binding.otpViewState.setItemBackground(
                    ResourcesCompat.getDrawable(resources, R.drawable.ic_onboarding_error, null)
                )
                handler.postDelayed({
                    resetViews()
                }, 3000)
            }
            binding.otpView.visibility = View.GONE
            binding.tvRetrieveCode.visibility = View.GONE
            binding.otpViewState.visibility = View.VISIBLE
        }
    }

    private fun resetViews() {
        // Clears the previous entry before the input is shown, focused and the keyboard raised.
        binding.otpView.setText("")
        binding.otpView.visibility = View.VISIBLE
        binding.tvRetrieveCode.visibility = View.VISIBLE
        binding.otpViewState.visibility = View.GONE
        binding.otpView.requestFocus()
        showKeyboard(binding.otpView)
    }

    private fun showKeyboard(view: View) {
        val imm: InputMethodManager =
            activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    private fun hideKeyboard(view: View) {
        val imm: InputMethodManager =
            activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    private fun showProgress() {
        // hideSoftInputFromWindow only needs the window token, and any view in the window has it,
        // so the progress bar serves here.
        hideKeyboard(binding.progressBar)
        binding.tvRetrieveCode.visibility = View.INVISIBLE
        binding.otpView.visibility = View.INVISIBLE
        binding.tvTitleLoginStep2.visibility = View.INVISIBLE
        binding.progressBar.visibility = View.VISIBLE
    }

    private fun hideProgress() {
        binding.tvRetrieveCode.visibility = View.VISIBLE
        binding.otpView.visibility = View.VISIBLE
        binding.tvTitleLoginStep2.visibility = View.VISIBLE
        binding.progressBar.visibility = View.GONE
    }

}
