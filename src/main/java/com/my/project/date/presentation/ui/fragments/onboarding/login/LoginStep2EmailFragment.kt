/*
 * Mails a code to the address held in the shared onboarding view model and checks what the user
 * types into the OTP view. Because the view model belongs to the activity, the address entered in
 * the previous step is still there. onViewCreated sets up the e-mail API, the views, the retrieve
 * link and the completion listener, and sends a code only on a first creation. After a successful
 * send, a 60-second countdown replaces the link text, and when it ends the link comes back.
 * Callbacks from the view model return early once the fragment is detached.
 */
package com.my.project.date.presentation.ui.fragments.onboarding.login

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
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.my.project.date.R
import com.my.project.date.databinding.FragmentLoginStep2EmailBinding
import com.my.project.date.presentation.ui.activities.OnboardingActivity
import com.my.project.date.presentation.util.hideKeyboard
import com.my.project.date.presentation.util.showKeyboard
import com.my.project.date.presentation.viewmodels.OnboardingMainViewModel

/**
 * E-mail twin of LoginStep2Fragment: a code is mailed to the address from the previous step and
 * the right code ends the validation like the phone path does.
 */
class LoginStep2EmailFragment : Fragment() {

    private lateinit var binding: FragmentLoginStep2EmailBinding
    private lateinit var viewModel: OnboardingMainViewModel
    /**
     * Kept so a resend or a destroyed view can cancel the running countdown; it stays null until
     * the first successful send.
     */
    private var countdownTimer: CountDownTimer? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLoginStep2EmailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast fails unless the host is OnboardingActivity; sharing its view model is how the
        // e-mail address reaches this screen.
        viewModel = (requireActivity() as OnboardingActivity).viewModel
        viewModel.initEmailApi(requireContext())

        // The input starts empty and focused with the keyboard open, before any code has been
        // sent.
        resetViews()
        setLinkifyText()
        onCodeInputFinish()
        goBack()
        // A recreated screen keeps the code already mailed.
        if (savedInstanceState == null) sendCode()
    }

    private fun goBack() {
        binding.btnMainElementBack.setOnClickListener {
            findNavController().navigate(R.id.action_loginStep2EmailFragment_to_loginStep1EmailFragment)
        }
    }

    /**
     * Mails a new code; the retrieve link waits for the countdown before it can send again.
     */
    private fun sendCode() {
        val email = viewModel.emailAddress
        // Without an address nothing can be sent, so the screen goes back to the e-mail step.
        if (email.isNullOrEmpty()) {
            findNavController().navigate(R.id.action_loginStep2EmailFragment_to_loginStep1EmailFragment)
            return
        }
        showProgress()
        viewModel.sendVerificationEmail(email) { isSent ->
            if (!isAdded) return@sendVerificationEmail
            // hideProgress runs for both outcomes, but only a successful send starts the
            // countdown, so after a failure the retrieve link stays tappable.
            hideProgress()
            if (isSent) {
                startRetrieveCountdownTimer()
            } else {
                Toast.makeText(requireContext(), "Could not send the code. Please try again.", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun setLinkifyText() {
        val text = getString(R.string.you_can_retrieve_registration_code)
        val needClickedString = getString(R.string.retrieve)

        SpannableString(text).apply spannable@{
            val clickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    sendCode()
                }
            }
            // indexOf finds only the first occurrence; for example, a word of 8 letters found at
            // 12 gets a span from 12 to 20.
            val startIndex = text.indexOf(needClickedString)
            // Without the word in the text the whole line is the link.
            if (startIndex >= 0) {
                setSpan(clickableSpan, startIndex, startIndex + needClickedString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            } else {
                setSpan(clickableSpan, 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            binding.tvRetrieveCode.apply {
                setText(this@spannable)
                // LinkMovementMethod is what passes taps to the ClickableSpan; without it onClick
                // never fires.
                movementMethod = LinkMovementMethod.getInstance()
                setLinkTextColor(ContextCompat.getColor(requireContext(), R.color.primaryContainer))
                // A transparent highlight hides the press flash on the link.
                highlightColor = ContextCompat.getColor(requireContext(), R.color.transparent)
            }
        }
    }

    private fun startRetrieveCountdownTimer() {
        // Cancelling first keeps two timers from writing the label at the same time after a
        // resend.
        countdownTimer?.cancel()
        countdownTimer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Example: 59 400 ms left gives 59 seconds, shown as 00:59; a tick at 60 000 ms
                // shows 01:00.
                val seconds = millisUntilFinished / 1000
                // While the countdown runs, the plain text replaces the spannable, so the link
                // cannot be tapped.
                binding.tvRetrieveCode.text =
                    "Retrieve your registration code in %02d:%02d".format(seconds / 60, seconds % 60)
            }

            override fun onFinish() {
                // Putting the spannable back makes the resend link tappable again.
                setLinkifyText()
            }
        }.start()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A stopped screen counts on; the ticks end with the view.
        countdownTimer?.cancel()
    }

    private fun onCodeInputFinish() {
        binding.otpView.setOtpCompletionListener {
            validateCode(it)
        }
    }

    private fun validateCode(code: String) {
        // The progress state hides the input and the keyboard while the view model checks the
        // code.
        showProgress()
        viewModel.validateEmailCode(code) { isValid ->
            if (!isAdded) return@validateEmailCode
            hideProgress()
            binding.otpView.hideKeyboard()
            if (isValid) {
                binding.otpViewState.setItemBackground(
                    ResourcesCompat.getDrawable(resources, R.drawable.ic_onboarding_check, null)
                )
                // The check icon shows for 2 s before the activity asks for the token.
                Handler(Looper.getMainLooper()).postDelayed({
                    (activity as? OnboardingActivity)?.onPhoneValidationEnd()
                }, 2000)
            } else {
                binding.otpViewState.setItemBackground(
                    ResourcesCompat.getDrawable(resources, R.drawable.ic_onboarding_error, null)
                )
                // The error icon shows for 3 s, then a fresh input opens.
                Handler(Looper.getMainLooper()).postDelayed({
                    // The delayed reset is skipped if the fragment has been detached in the
                    // meantime.
                    if (isAdded) resetViews()
                }, 3000)
            }
            // These lines run right after either branch, so the result icon replaces the input at
            // once while the delayed step waits.
            binding.otpView.visibility = View.GONE
            binding.tvRetrieveCode.visibility = View.GONE
            binding.otpViewState.visibility = View.VISIBLE
        }
    }

    private fun resetViews() {
        // Clearing the old code makes the next attempt start from an empty input.
        binding.otpView.setText("")
        binding.otpView.visibility = View.VISIBLE
        binding.tvRetrieveCode.visibility = View.VISIBLE
        binding.otpViewState.visibility = View.GONE
        binding.otpView.requestFocus()
        binding.otpView.showKeyboard()
    }

    private fun showProgress() {
        binding.progressBar.hideKeyboard()
        // INVISIBLE rather than GONE keeps the views' space, so the layout does not shift while
        // the spinner shows.
        binding.tvRetrieveCode.visibility = View.INVISIBLE
        binding.otpView.visibility = View.INVISIBLE
        binding.tvTitleLoginStep2.visibility = View.INVISIBLE
        binding.progressBar.visibility = View.VISIBLE
    }

    private fun hideProgress() {
        // hideProgress always shows the input and the link again; validateCode hides them straight
        // afterwards to show the result icon.
        binding.tvRetrieveCode.visibility = View.VISIBLE
        binding.otpView.visibility = View.VISIBLE
        binding.tvTitleLoginStep2.visibility = View.VISIBLE
        binding.progressBar.visibility = View.GONE
    }
}
