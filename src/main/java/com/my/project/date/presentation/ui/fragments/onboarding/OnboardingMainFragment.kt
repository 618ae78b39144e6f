/*
 * Holds no state of its own: it inflates its binding and, once the view exists, makes the login
 * button follow the action to the first login step. That action has to exist for the current
 * navigation destination, or navigate throws.
 */
package com.my.project.date.presentation.ui.fragments.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.my.project.date.R
import com.my.project.date.databinding.FragmentOnboardingMainBinding

/**
 * First onboarding screen: the app's title and the button that starts phone sign-in.
 */
class OnboardingMainFragment : Fragment() {

    private lateinit var binding: FragmentOnboardingMainBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOnboardingMainBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnLogin.setOnClickListener {
            findNavController().navigate(R.id.action_onboardingMainFragment_to_loginStep1Fragment)
        }
    }
}
