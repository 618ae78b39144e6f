/*
 * Runs the fourth registration step, where the user picks interests from a default list and either
 * continues or skips. Selections are kept in the activity-owned view model's selectedInterests;
 * each toggle updates it and then refreshes the two buttons. On view creation it clears earlier
 * data first, then builds the buttons, sets button state and attaches click listeners. Next stores
 * the selection in the registration data; Skip leaves interests null.
 */
package com.my.project.date.presentation.ui.fragments.onboarding.registration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isGone
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.my.project.date.R
import com.my.project.date.databinding.FragmentRegistrationStep4Binding
import com.my.project.date.presentation.ui.activities.OnboardingActivity
import com.my.project.date.presentation.ui.adapters.InterestsButtonAdapter
import com.my.project.date.presentation.ui.adapters.defaultInterests
import com.my.project.date.presentation.viewmodels.OnboardingMainViewModel

class RegistrationStep4Fragment : Fragment() {
    private lateinit var binding: FragmentRegistrationStep4Binding
    private lateinit var onboardingMainViewModel: OnboardingMainViewModel
    private lateinit var interestsButtonAdapter: InterestsButtonAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRegistrationStep4Binding.inflate(inflater, container, false)
        interestsButtonAdapter = InterestsButtonAdapter(requireContext())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model belongs to the hosting activity, so the registration steps share it. The
        // cast throws if another activity hosts this fragment.
        onboardingMainViewModel = (requireActivity() as OnboardingActivity).viewModel

        // This must run before the buttons and their state are set up, so the screen starts with
        // nothing selected. Coming back from step 5 therefore discards earlier choices.
        resetRegistrationDataIfBacked()
        setupInterestsButtons()
        updateButtonsState()

        onSkipButtonClick()
        onNextButtonClick()
        goBack()
    }

    private fun setupInterestsButtons() {
        val interestButtons = defaultInterests.map { interestText ->
            interestsButtonAdapter.createInterestButton(
                interest = interestText,
                isEditableForEvery = true,
                onSelectionChanged = ::toggleInterest
            ).also { it.id = View.generateViewId() }
        }

        interestButtons.forEach { button ->
            binding.containerRegistrationInterests.addView(button)
        }

        binding.flowInterests.referencedIds = interestButtons.map { it.id }.toIntArray()

        // Place the interests flow directly above the next button, aligned to its sides
        ConstraintSet().apply {
            clone(binding.containerRegistrationInterests)
            connect(binding.flowInterests.id, ConstraintSet.BOTTOM, binding.btnGoToStep5.id, ConstraintSet.TOP)
            connect(binding.flowInterests.id, ConstraintSet.START, binding.btnGoToStep5.id, ConstraintSet.START)
            connect(binding.flowInterests.id, ConstraintSet.END, binding.btnGoToStep5.id, ConstraintSet.END)
            applyTo(binding.containerRegistrationInterests)
        }
    }

    private fun goBack() {
        binding.mainElementsRegStep4.btnMainElementBack.setOnClickListener {
            findNavController().navigate(R.id.action_registrationStep4Fragment_to_registrationStep3Fragment)
        }
    }

    /**
     * Called by each interest button whenever its selection changes, so the button state stays in
     * step with the collection.
     */
    private fun toggleInterest(interest: String, isSelected: Boolean) {
        if(isSelected) {
            onboardingMainViewModel.selectedInterests.add(interest)
        } else {
            onboardingMainViewModel.selectedInterests.remove(interest)
        }
        updateButtonsState()
    }

    private fun updateButtonsState() {
        val hasSelectedInterests = onboardingMainViewModel.selectedInterests.isNotEmpty()
        // INVISIBLE keeps the button's space, so the interests Flow anchored above it does not
        // move. Only one of the two buttons is shown: after one pick Next appears and Skip is
        // gone; after removing the last pick it is the other way round.
        binding.btnGoToStep5.visibility = if (hasSelectedInterests) View.VISIBLE else View.INVISIBLE
        binding.btnGoToStep5.isEnabled = hasSelectedInterests

        binding.btnSkipToStep5.isGone = hasSelectedInterests
    }

    private fun onSkipButtonClick() {
        binding.btnSkipToStep5.setOnClickListener {
            findNavController().navigate(R.id.action_registrationStep4Fragment_to_registrationStep5Fragment)
        }
    }

    private fun onNextButtonClick() {
        binding.btnGoToStep5.setOnClickListener {
            // Assignment shares the collection rather than copying it, so later changes to
            // selectedInterests also show in the registration data.
            onboardingMainViewModel.userRegistrationData.interests = onboardingMainViewModel.selectedInterests
            findNavController().navigate(R.id.action_registrationStep4Fragment_to_registrationStep5Fragment)
        }
    }

    private fun resetRegistrationDataIfBacked() {
        // Setting the field to null first detaches it from the shared collection before that
        // collection is cleared.
        onboardingMainViewModel.userRegistrationData.interests = null
        onboardingMainViewModel.selectedInterests.clear()
    }
}
