/*
 * Second registration step collects an optional free-text description into the activity-shared
 * view model's userRegistrationData, then moves on to step 3. A text watcher swaps between a skip
 * button while the field is empty and a go button once it has text. Both buttons run the same
 * save-and-navigate path, so skipping stores an empty string rather than leaving the field null.
 * The back button returns to step 1 and leaves stored data as it is.
 */
package com.my.project.date.presentation.ui.fragments.onboarding.registration

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.my.project.date.R
import com.my.project.date.databinding.FragmentRegistrationStep2Binding
import com.my.project.date.presentation.ui.activities.OnboardingActivity
import com.my.project.date.presentation.viewmodels.OnboardingMainViewModel

class RegistrationStep2Fragment : Fragment() {

    private lateinit var binding: FragmentRegistrationStep2Binding

    private lateinit var onboardingMainViewModel: OnboardingMainViewModel


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View{
        binding = FragmentRegistrationStep2Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast requires this fragment to be hosted by OnboardingActivity; the view model is
        // taken from it so all registration steps share one userRegistrationData, and it must be
        // set here before any listener can fire.
        onboardingMainViewModel = (requireActivity() as OnboardingActivity).viewModel

        setupDescriptionListener()
        setupButtons()
    }

    private fun setupDescriptionListener() {
        binding.textInputEditTextDescription.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // isNullOrEmpty treats spaces as content, so input of only spaces shows the go
                // button, yet the trimmed value saved is "".
                if (s.isNullOrEmpty()) {
                    binding.btnSkipToStep3.visibility = View.VISIBLE
                    // INVISIBLE keeps the go button's layout space while skip is shown, whereas
                    // skip is removed with GONE below.
                    binding.btnGoToStep3.visibility = View.INVISIBLE
                    binding.btnGoToStep3.isEnabled = false
                } else {
                    binding.btnSkipToStep3.visibility = View.GONE
                    binding.btnGoToStep3.visibility = View.VISIBLE
                    binding.btnGoToStep3.isEnabled = true
                }
            }
        })
    }

    private fun setupButtons() {
        binding.btnSkipToStep3.setOnClickListener { saveDescriptionAndGoNext() }
        binding.btnGoToStep3.setOnClickListener { saveDescriptionAndGoNext() }
        binding.mainElementsRegStep2.btnMainElementBack.setOnClickListener { findNavController().navigate(R.id.action_registrationStep2Fragment_to_registrationStep1Fragment) }
    }

    private fun resetRegistrationDataIfBacked(){
        onboardingMainViewModel.userRegistrationData.description = null
    }

    private fun saveDescriptionAndGoNext() {
        resetRegistrationDataIfBacked()
        // Trimming means whitespace-only input is stored as "", the same as skipping.
        onboardingMainViewModel.userRegistrationData.description = binding.textInputEditTextDescription.text.toString().trim()
        findNavController().navigate(R.id.action_registrationStep2Fragment_to_registrationStep3Fragment)
    }
}
