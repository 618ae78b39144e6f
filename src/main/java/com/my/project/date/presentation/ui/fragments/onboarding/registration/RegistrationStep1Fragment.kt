/*
 * Runs the first onboarding registration screen, where the user enters a name, picks a gender from
 * a dropdown and picks a birth date from a date dialog. onViewCreated restores the picked date,
 * gets the activity's shared view model and wires every listener. Each validator sets its own
 * field's error or normal look. The Next button runs all three validators, then writes the trimmed
 * name, the gender text and the stored date into the view model's userRegistrationData before
 * moving to step 2. The back button navigates to the main onboarding fragment and stores nothing.
 */
package com.my.project.date.presentation.ui.fragments.onboarding.registration

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.my.project.date.R
import com.my.project.date.databinding.FragmentRegistrationStep1Binding
import com.my.project.date.presentation.ui.activities.OnboardingActivity
import com.my.project.date.presentation.ui.adapters.GenderAdapter
import com.my.project.date.presentation.ui.adapters.GenderDataClass
import com.my.project.date.presentation.util.hideKeyboard
import com.my.project.date.presentation.util.invalid
import com.my.project.date.presentation.util.parseDateToLong
import com.my.project.date.presentation.util.valid
import com.my.project.date.presentation.viewmodels.OnboardingMainViewModel
import java.util.Calendar
import java.util.Locale

class RegistrationStep1Fragment : Fragment() {
    private lateinit var binding: FragmentRegistrationStep1Binding
    private lateinit var onboardingMainViewModel: OnboardingMainViewModel
    /**
     * Holds the value from parseDateToLong, and stays 0 until a date is picked. The saved state
     * keeps it, as the field keeps its text.
     */
    private var dateOfBirth = 0L

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRegistrationStep1Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before the listeners are set, so a date picked before recreation is back in place.
        // Bundle.getLong gives 0 if the key is absent.
        savedInstanceState?.let { dateOfBirth = it.getLong("dateOfBirth") }
        // The fragment must be hosted by OnboardingActivity, or this cast throws; sharing the
        // activity's view model lets later steps read what this step writes.
        onboardingMainViewModel = (requireActivity() as OnboardingActivity).viewModel
        setupNameField()
        setupGenderDropdown()
        setupAgePicker()
        onButtonNextClick()
        goBack()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The view restores the date field's text, but not this Long, so it is saved here under
        // the same key that onViewCreated reads.
        outState.putLong("dateOfBirth", dateOfBirth)
    }

    private fun setupNameField() {
        binding.textInputEditTextName.apply {
            // Returning true consumes only the Done action; any other action returns false and
            // keeps its default handling.
            setOnEditorActionListener { _, actionId, _ ->

                when (actionId) {
                    EditorInfo.IME_ACTION_DONE -> {
                        binding.textInputEditTextName.hideKeyboard()
                        // Runs after the keyboard is hidden, so an empty name shows its error
                        // state at once rather than only on Next.
                        validateName()
                        binding.textInputEditTextName.clearFocus()
                        true
                    }
                    else -> false
                }
            }
        }
    }

    private fun setupGenderDropdown() {
        val categories = listOf(
            GenderDataClass("Male", R.drawable.ic_male),
            GenderDataClass("Female", R.drawable.ic_female)
        )

        val adapterGender = GenderAdapter(requireContext(), categories)
        binding.autoCompleteTextViewGender.apply {
            setAdapter(adapterGender)
            // A tap opens the full list at once instead of waiting for typed text to filter it.
            setOnClickListener {
                setDropDownBackgroundResource(R.color.transparent)
                showDropDown()
            }
            setOnItemClickListener { parent, view, position, id ->
                val category = adapterGender.getItem(position)
                // Passing false sets the text without filtering, so the dropdown is not reopened
                // by its own selection.
                binding.autoCompleteTextViewGender.setText(category?.name, false)
                // Undoes the onError tint that validateGender may have set on an earlier failed
                // attempt.
                TextViewCompat.setCompoundDrawableTintList(
                    binding.autoCompleteTextViewGender,
                    ContextCompat.getColorStateList(requireContext(), R.color.onSurface)
                )
                binding.textInputLayoutGender.valid()
            }
        }
    }

    private fun setupAgePicker() {
        binding.autoCompleteTextViewAge.setOnClickListener {
            // Latest selectable birth date is 16 years before today
            val calendar = Calendar.getInstance()
            // Keeps today's month, day and time of day but moves back 16 years. Calendar is
            // lenient, so a 29 February today becomes 1 March sixteen years back, as that year is
            // not a leap year.
            calendar.set(
                calendar.get(Calendar.YEAR) - 16,
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
            )
            val maxDate = calendar.timeInMillis

            // The dialog opens on year 2000, month 0 (January, as months count from zero) and day
            // 1, limited by maxDate below.
            val dialog = DatePickerDialog(
                requireContext(),
                R.style.DatePickerDialogTheme,
                { _, year, monthOfYear, dayOfMonth ->
                    val monthOfYear = monthOfYear + 1
                    val dateOfBirthString = String.format(
                        Locale.getDefault(),
                        "%02d-%02d-%04d",
                        dayOfMonth,
                        monthOfYear,
                        year
                    )

                    val dateOfBirthToLong = parseDateToLong(dateOfBirthString)

                    // On null nothing changes: the field text and dateOfBirth keep any earlier
                    // pick.
                    if (dateOfBirthToLong != null) {
                        binding.textInputLayoutAge.valid()
                        dateOfBirth = dateOfBirthToLong
                        // The visible text is dot-separated and unpadded, for example "1.1.2000",
                        // and is not the string that was parsed.
                        val showDateTextOnCalendarView = "$dayOfMonth.$monthOfYear.$year"
                        binding.autoCompleteTextViewAge.setText(showDateTextOnCalendarView)
                    }
                },
                2000,
                0,
                1
            )
            dialog.datePicker.maxDate = maxDate
            dialog.show()
        }
    }

    private fun validateName(): Boolean {
        // Whitespace-only input counts as empty because of trim.
        return if (binding.textInputEditTextName.text.toString().trim().isEmpty()) {
            binding.textInputLayoutName.invalid("Please, type your name.")
            binding.textInputEditTextName.setTextColor(requireContext().getColor(R.color.onError))
            false
        } else {
            binding.textInputLayoutName.valid()
            binding.textInputEditTextName.setTextColor(requireContext().getColor(R.color.onSurface))
            true
        }
    }

    private fun validateGender(): Boolean {
        return if (binding.autoCompleteTextViewGender.text.toString().trim().isEmpty()) {
            binding.textInputLayoutGender.invalid("Please, choose your gender.")
            TextViewCompat.setCompoundDrawableTintList(
                binding.autoCompleteTextViewGender,
                ContextCompat.getColorStateList(requireContext(), R.color.onError)
            )
            false
        } else {
            binding.textInputLayoutGender.valid()
            TextViewCompat.setCompoundDrawableTintList(
                binding.autoCompleteTextViewGender,
                ContextCompat.getColorStateList(requireContext(), R.color.onSurface)
            )
            true
        }
    }

    private fun validateAge(): Boolean {
        // Checks the field text, not dateOfBirth; the text is set only together with a parsed
        // date.
        return if (binding.autoCompleteTextViewAge.text.toString().trim().isEmpty()) {
            binding.textInputLayoutAge.invalid("Please, choose your birth date.")
            false
        } else {
            binding.textInputLayoutAge.valid()
            true
        }
    }

    private fun validate(): Boolean {
        // Each validator is called before its && test, so no call is skipped and all three fields
        // show their error state in one pass.
        val name = validateName()
        val gender = validateGender() && name
        val age = validateAge() && gender
        return age
    }

    private fun goBack() {
        binding.mainElementsRegStep1.btnMainElementBack.setOnClickListener {
            findNavController().navigate(R.id.action_registrationStep1Fragment_to_onboardingMainFragment)
        }
    }

    private fun resetRegistrationDataIfBacked() {
        // Clears the three values this screen owns in the shared registration data before they are
        // written again from the fields.
        onboardingMainViewModel.userRegistrationData.name = null
        onboardingMainViewModel.userRegistrationData.dateOfBirth = null
        onboardingMainViewModel.userRegistrationData.gender = null
    }

    private fun onButtonNextClick() {
        binding.btnGoToStep2.setOnClickListener {
            // Nothing is written and there is no navigation unless all three fields pass.
            if (validate()) {
                resetRegistrationDataIfBacked()
                onboardingMainViewModel.apply {
                    userRegistrationData.name = binding.textInputEditTextName.text.toString().trim()
                    // Uses the stored Long from the picker, not the displayed text.
                    userRegistrationData.dateOfBirth = dateOfBirth
                    userRegistrationData.gender = binding.autoCompleteTextViewGender.text.toString().trim()
                }
                findNavController().navigate(R.id.action_registrationStep1Fragment_to_registrationStep2Fragment)
            }
        }
    }
}
