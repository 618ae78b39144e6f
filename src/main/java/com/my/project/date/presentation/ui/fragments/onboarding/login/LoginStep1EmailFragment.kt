/*
 * Handles the first login step by reading an email address and checking it when the keyboard's
 * Done action fires. A valid address is stored in the viewModel of the hosting OnboardingActivity,
 * and then the app moves on to the second step. An invalid one marks the input with an error
 * message and the error colour and stays on this screen. The back button returns to the main
 * onboarding screen.
 */
package com.my.project.date.presentation.ui.fragments.onboarding.login

import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.my.project.date.R
import com.my.project.date.databinding.FragmentLoginStep1EmailBinding
import com.my.project.date.presentation.ui.activities.OnboardingActivity
import com.my.project.date.presentation.util.hideKeyboard
import com.my.project.date.presentation.util.invalid
import com.my.project.date.presentation.util.valid

class LoginStep1EmailFragment : Fragment() {
    private lateinit var binding: FragmentLoginStep1EmailBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLoginStep1EmailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListeners()
    }

    private fun setListeners() {
        binding.btnMainElementBack.setOnClickListener {
            findNavController().navigate(R.id.action_loginStep1EmailFragment_to_onboardingMainFragment)
        }
        // Only IME Done triggers the check; returning true consumes it, while false leaves other
        // actions to the default handling.
        binding.textInputEditTextEmail.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                onEmailInputFinish()
                true
            } else {
                false
            }
        }
    }

    private fun onEmailInputFinish() {
        // The text is read before the keyboard is hidden.
        val emailAddress = binding.textInputEditTextEmail.text.toString()
        binding.textInputEditTextEmail.hideKeyboard()
        if (isValidEmail(emailAddress) &&
            binding.textInputEditTextEmail.text != null &&
            binding.textInputEditTextEmail.text!!.isNotEmpty()
        ) {
            // The input is swapped for the progress bar before navigating away.
            showProgress()
            binding.textInputLayoutEmail.valid()
            binding.textInputEditTextEmail.setTextColor(
                requireContext().getColor(R.color.onSurface)
            )
            (requireActivity() as OnboardingActivity).viewModel.emailAddress = emailAddress
            findNavController().navigate(R.id.action_loginStep1EmailFragment_to_loginStep2EmailFragment)
        } else {
            // Stays on this screen so the user can correct the address and press Done again.
            binding.textInputLayoutEmail.invalid(getString(R.string.email_input_error))
            binding.textInputEditTextEmail.setTextColor(requireContext().getColor(R.color.onError))
        }

    }

    private fun isValidEmail(email: String): Boolean {
        val emailPattern = Patterns.EMAIL_ADDRESS
        return emailPattern.matcher(email).matches()
    }

    private fun showProgress() {
        // INVISIBLE keeps the field's space, so the layout does not shift while the bar shows.
        binding.textInputLayoutEmail.visibility = View.INVISIBLE
        binding.progressBar.visibility = View.VISIBLE
    }

    private fun hideProgress() {
        binding.textInputLayoutEmail.visibility = View.VISIBLE
        binding.progressBar.visibility = View.GONE
    }

}
