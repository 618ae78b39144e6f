/*
 * Collects every screen ViewModel into a Dagger map keyed by class, and makes ViewModelFactory the
 * ViewModelProvider.Factory that screens inject.
 */
package com.my.project.date.di.modules

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.my.project.date.di.factories.ViewModelFactory
import com.my.project.date.presentation.viewmodels.ChatsViewModel
import com.my.project.date.presentation.viewmodels.DialogsViewModel
import com.my.project.date.presentation.viewmodels.LikeViewModel
import com.my.project.date.presentation.viewmodels.MainViewModel
import com.my.project.date.presentation.viewmodels.OnboardingMainViewModel
import com.my.project.date.presentation.viewmodels.ProfileViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class ViewModelModule {

    /**
     * Requests for the ViewModelProvider.Factory type are served by ViewModelFactory, with no
     * separate provider method.
     */
    @Binds
    internal abstract fun bindViewModelFactory(factory: ViewModelFactory): ViewModelProvider.Factory

    @Binds
    @IntoMap
    @ViewModelKey(DialogsViewModel::class)
    abstract fun viewModelDialogs(viewModel: DialogsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ChatsViewModel::class)
    abstract fun viewModelChats(viewModel: ChatsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(LikeViewModel::class)
    abstract fun viewModelLike(viewModel: LikeViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(OnboardingMainViewModel::class)
    abstract fun viewModelOnboarding(viewModel: OnboardingMainViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MainViewModel::class)
    abstract fun viewModelMain(viewModel: MainViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ProfileViewModel::class)
    abstract fun viewModelProfile(viewModel: ProfileViewModel): ViewModel
}
