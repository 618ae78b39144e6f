/*
 * Collects and checks a phone number as the first login step. On view creation it shows a spinner
 * while the activity's view model sets up the SMS service. That callback either navigates to the
 * email screen on a null response or takes the country it returns, then builds the phone formatter
 * and hooks the keyboard's Done action. Done parses the number and sends only a valid, parseable
 * one to the view model, whose boolean answer leads either to the code step or to a toast. The
 * back button returns to the onboarding main screen.
 */
package com.my.project.date.presentation.ui.fragments.onboarding.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.my.project.date.R
import com.my.project.date.databinding.FragmentLoginStep1Binding
import com.my.project.date.presentation.ui.activities.OnboardingActivity
import com.my.project.date.presentation.util.hideKeyboard
import com.my.project.date.presentation.util.invalid
import com.my.project.date.presentation.util.valid
import me.ibrahimsn.lib.PhoneNumberKit

class LoginStep1Fragment : Fragment() {

    private lateinit var binding: FragmentLoginStep1Binding
    private lateinit var phoneNumberKit: PhoneNumberKit
    /**
     * Country used to parse and format the input; it keeps this default unless the SMS setup
     * callback gets a non-null response, whose geo value then replaces it.
     */
    private var countryIso: String = "AE"

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLoginStep1Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showProgress()
        (requireActivity() as OnboardingActivity).viewModel.initSmsApi(requireContext()) { response, geo ->
            hideProgress()
            if (response == null) {
                findNavController().navigate(R.id.loginStep1EmailFragment)
            } else {
                countryIso = geo
            }

            // Built inside the callback so it is attached with the final country;
            // onPhoneInputFinish reads it, and the Done listener that calls that method is only
            // set just below, after the kit exists.
            phoneNumberKit = PhoneNumberKit.Builder(requireContext())
                .setIconEnabled(true)
                .build()

            phoneNumberKit.attachToInput(binding.textInputLayoutPhone, countryIso)

            binding.textInputEditTextPhone.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    onPhoneInputFinish()
                    true
                } else {
                    false
                }
            }
        }

        goBack()
    }

    private fun goBack() {
        binding.btnMainElementBack.setOnClickListener {
            findNavController().navigate(R.id.action_loginStep1Fragment_to_onboardingMainFragment)
        }
    }

    private fun onPhoneInputFinish() {
        // Digits sent for checking are the country code followed by the national number, e.g. code
        // 44 and national number 7700900123 give "447700900123"; input that fails to parse yields
        // an empty string, which the check below rejects.
        val phoneCode = phoneNumberKit
            .parsePhoneNumber(binding.textInputEditTextPhone.text.toString(), countryIso)
            ?.let { "${it.countryCode}${it.nationalNumber}" }
            .orEmpty()

        binding.textInputEditTextPhone.hideKeyboard()
        if (phoneNumberKit.isValid() && phoneCode.isNotEmpty()) {
            binding.textInputLayoutPhone.valid()
            binding.textInputEditTextPhone.setTextColor(requireContext().getColor(R.color.onSurface))

            showProgress()
            (requireActivity() as OnboardingActivity).viewModel.validateNumber(phoneCode) {
                hideProgress()
                if (it) {
                    findNavController().navigate(R.id.action_loginStep1Fragment_to_loginStep2Fragment)
                } else {
                    Toast.makeText(context, "Phone number is not supported! Please try another one.", Toast.LENGTH_SHORT).show()
                }
            }
        } else {
            binding.textInputLayoutPhone.invalid(getString(R.string.phone_input_error))
            binding.textInputEditTextPhone.setTextColor(requireContext().getColor(R.color.onError))
        }
    }

    private fun showProgress() {
        // INVISIBLE rather than GONE keeps the input's space in the layout, so the screen does not
        // shift while the spinner shows.
        binding.textInputLayoutPhone.visibility = View.INVISIBLE
        binding.progressBar.visibility = View.VISIBLE
    }

    private fun hideProgress() {
        binding.textInputLayoutPhone.visibility = View.VISIBLE
        binding.progressBar.visibility = View.GONE
    }

}
