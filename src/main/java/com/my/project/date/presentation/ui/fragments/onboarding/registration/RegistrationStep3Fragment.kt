/*
 * Third registration step lets the user pick one relationship goal from four toggle buttons,
 * stores its label in the shared view model's userRegistrationData.goal and navigates to step 4.
 * Each click recolours the button by its checked state. Checking a button runs validation at once,
 * so choosing a single goal advances with no separate confirm button. Validation first requires at
 * least one checked button and then exactly one. Before the goal is saved, the stored goal and the
 * view model's selectedInterests list are cleared.
 */
package com.my.project.date.presentation.ui.fragments.onboarding.registration

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.button.MaterialButton
import com.my.project.date.R
import com.my.project.date.databinding.FragmentRegistrationStep3Binding
import com.my.project.date.presentation.ui.activities.OnboardingActivity
import com.my.project.date.presentation.viewmodels.OnboardingMainViewModel

class RegistrationStep3Fragment : Fragment() {

    private lateinit var binding: FragmentRegistrationStep3Binding

    private lateinit var onboardingMainViewModel: OnboardingMainViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRegistrationStep3Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        onboardingMainViewModel = (requireActivity() as OnboardingActivity).viewModel

        initChecking()
        goBack()
    }

    private fun goBack() {
        binding.mainElementsRegStep3.btnMainElementBack.setOnClickListener { findNavController().navigate(R.id.action_registrationStep3Fragment_to_registrationStep2Fragment) }
    }

    private fun initChecking() {
        onGoalClick(binding.mbGoal1)
        onGoalClick(binding.mbGoal2)
        onGoalClick(binding.mbGoal3)
        onGoalClick(binding.mbGoal4)
    }

    private fun onGoalClick(goal: MaterialButton) {
        goal.setOnClickListener {
            // The branch reads the button's current checked state; only checking, not unchecking,
            // leads to validate.
            if (goal.isChecked) {
                redrawAsSelectedState(goal, selectedState = true)
                validate()
            } else {
                redrawAsSelectedState(goal, selectedState = false)
            }
        }
    }

    private fun redrawAsSelectedState(goal: MaterialButton, selectedState: Boolean) {
        // Writing isChecked keeps the flag in step with the colours applied below.
        goal.isChecked = selectedState
        if (selectedState){
            setColors(goal, R.color.onPrimaryContainer, R.color.primaryContainer)
        } else {
            setColors(goal, R.color.onPrimary, R.color.primary)
        }
    }

    /**
     * Both colour arguments are colour resource IDs resolved through ContextCompat; the foreground
     * colour is applied to both the text and the icon tint.
     */
    private fun setColors(
        goal: MaterialButton, colorForeground: Int, colorBackground: Int
    ) {
        goal.setBackgroundColor(
            ContextCompat.getColor(requireContext(), colorBackground)
        )
        goal.setTextColor(
            ContextCompat.getColor(requireContext(), colorForeground)
        )
        goal.iconTint = ColorStateList.valueOf(
            ContextCompat.getColor(requireContext(), colorForeground)
        )
    }

    /**
     * Checks in two stages: no checked button shows a toast and returns false, otherwise
     * saveSelectedInterests decides and its result is returned.
     */
    private fun validate(): Boolean {
        val selectedCheck = listOf(
            binding.mbGoal1,
            binding.mbGoal2,
            binding.mbGoal3,
            binding.mbGoal4
        ).any { it.isChecked }
        if (!selectedCheck) {
            Toast.makeText(requireContext(), "Choose your goal", Toast.LENGTH_SHORT).show()
            return false
        } else {
            return saveSelectedInterests()
        }
    }

    private fun saveSelectedInterests(): Boolean {
        val selectedGoalTypes = mutableListOf<String>()
        if (binding.mbGoal1.isChecked) selectedGoalTypes.add("Serious relationships")
        if (binding.mbGoal2.isChecked) selectedGoalTypes.add("Free relationships")
        if (binding.mbGoal3.isChecked) selectedGoalTypes.add("Friendship")
        if (binding.mbGoal4.isChecked) selectedGoalTypes.add("New experience")

        // Example: with goals 1 and 3 checked the list holds two labels, so a toast is shown,
        // nothing is saved and the screen stays.
        return if (selectedGoalTypes.size != 1) {
            Toast.makeText(requireContext(), "You should choose only one goal", Toast.LENGTH_SHORT).show()
            false
        } else {
            // With exactly one entry, joinToString yields that single label, such as "Friendship",
            // with no separator.
            val goal = selectedGoalTypes.joinToString()
            resetRegistrationDataIfBacked()
            onboardingMainViewModel.userRegistrationData.goal = goal
            findNavController().navigate(R.id.action_registrationStep3Fragment_to_registrationStep4Fragment)
            true
        }
    }

    /**
     * Clears both the goal and the shared selectedInterests list in the view model, so the step
     * can be reached again without stale values carrying over.
     */
    private fun resetRegistrationDataIfBacked() {
        onboardingMainViewModel.userRegistrationData.goal = null
        onboardingMainViewModel.selectedInterests.clear()
    }
}
