/*
 * Builds and holds the app's object graph from a single Android Context. A builder checks that the
 * Context was given, then the component creates its modules and wires every provider once in
 * initialize, before any injection can run. Providers wrapped in DoubleCheck create their object
 * on first get() and return that same object for the component's lifetime; the others build a new
 * object on each request, though what they receive from wrapped providers is shared. Screens
 * receive view models through one shared ViewModelFactory that holds a class-to-provider map, and
 * WorkManager receives workers through a CustomWorkerFactory keyed by worker class.
 */
package com.my.project.date.di;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.work.ListenableWorker;

import com.my.project.date.App;
import com.my.project.date.App_MembersInjector;
import com.my.project.date.data.datasources.LocalDataSource;
import com.my.project.date.data.datasources.LocalDataSource_Factory;
import com.my.project.date.data.datasources.RemoteDataSource;
import com.my.project.date.data.datasources.RemoteDataSource_Factory;
import com.my.project.date.data.local.AppDatabase;
import com.my.project.date.data.local.PrefsHelper;
import com.my.project.date.data.remote.api.ApiService;
import com.my.project.date.data.repositories.ChatsRepository;
import com.my.project.date.data.repositories.ChatsRepository_Factory;
import com.my.project.date.data.repositories.DialogsRepository;
import com.my.project.date.data.repositories.DialogsRepository_Factory;
import com.my.project.date.data.repositories.ProfileRepository;
import com.my.project.date.di.factories.ChildWorkerFactory;
import com.my.project.date.di.factories.CustomWorkerFactory;
import com.my.project.date.di.factories.ViewModelFactory;
import com.my.project.date.di.factories.ViewModelFactory_Factory;
import com.my.project.date.di.modules.AnalyticsModule_ProvideAnalyticsManagerFactory;
import com.my.project.date.di.modules.LocalDataModule;
import com.my.project.date.di.modules.LocalDataModule_ProvideDatabaseFactory;
import com.my.project.date.di.modules.LocalDataModule_ProvidePrefsHelperFactory;
import com.my.project.date.di.modules.LocationModule;
import com.my.project.date.di.modules.LocationModule_ProvideLocationManagerFactory;
import com.my.project.date.di.modules.NotificationModule;
import com.my.project.date.di.modules.NotificationModule_ProvideNotificationManagerFactory;
import com.my.project.date.di.modules.RemoteDataModule;
import com.my.project.date.di.modules.RemoteDataModule_ProvideAnalyticsSenderFactory;
import com.my.project.date.di.modules.RemoteDataModule_ProvideApiServiceFactory;
import com.my.project.date.di.modules.RemoteDataModule_ProvideRetrofitFactory;
import com.my.project.date.di.modules.RepositoryModule;
import com.my.project.date.di.modules.RepositoryModule_ProvideProfileRepoFactory;
import com.my.project.date.presentation.analitycs.AnalyticsManager;
import com.my.project.date.presentation.analitycs.AnalyticsSender;
import com.my.project.date.presentation.managers.AppNotificationManager;
import com.my.project.date.presentation.managers.LocationManager;
import com.my.project.date.presentation.ui.activities.MainActivity;
import com.my.project.date.presentation.ui.activities.MainActivity_MembersInjector;
import com.my.project.date.presentation.ui.activities.OnboardingActivity;
import com.my.project.date.presentation.ui.activities.OnboardingActivity_MembersInjector;
import com.my.project.date.presentation.ui.fragments.ChatsFragment;
import com.my.project.date.presentation.ui.fragments.ChatsFragment_MembersInjector;
import com.my.project.date.presentation.ui.fragments.DialogsFragment;
import com.my.project.date.presentation.ui.fragments.DialogsFragment_MembersInjector;
import com.my.project.date.presentation.ui.fragments.LikeFragment;
import com.my.project.date.presentation.ui.fragments.LikeFragment_MembersInjector;
import com.my.project.date.presentation.ui.fragments.ProfileDialogFragment;
import com.my.project.date.presentation.ui.fragments.profile.ProfileFragment;
import com.my.project.date.presentation.ui.fragments.profile.ProfileFragment_MembersInjector;
import com.my.project.date.presentation.viewmodels.ChatsViewModel;
import com.my.project.date.presentation.viewmodels.ChatsViewModel_Factory;
import com.my.project.date.presentation.viewmodels.DialogsViewModel;
import com.my.project.date.presentation.viewmodels.DialogsViewModel_Factory;
import com.my.project.date.presentation.viewmodels.LikeViewModel;
import com.my.project.date.presentation.viewmodels.LikeViewModel_Factory;
import com.my.project.date.presentation.viewmodels.MainViewModel;
import com.my.project.date.presentation.viewmodels.MainViewModel_Factory;
import com.my.project.date.presentation.viewmodels.OnboardingMainViewModel;
import com.my.project.date.presentation.viewmodels.OnboardingMainViewModel_Factory;
import com.my.project.date.presentation.viewmodels.ProfileViewModel;
import com.my.project.date.presentation.viewmodels.ProfileViewModel_Factory;
import com.my.project.date.presentation.workmanager.BotChatAnalyticsOneTimeWorker;
import com.my.project.date.presentation.workmanager.BotChatAnalyticsOneTimeWorker_Factory;
import com.my.project.date.presentation.workmanager.BotChatAnalyticsWorkerFactory;
import com.my.project.date.presentation.workmanager.BotChatAnalyticsWorkerFactory_Impl;
import com.my.project.date.presentation.workmanager.BotLikeWorker;
import com.my.project.date.presentation.workmanager.BotLikeWorkerFactory;
import com.my.project.date.presentation.workmanager.BotLikeWorkerFactory_Impl;
import com.my.project.date.presentation.workmanager.BotLikeWorker_Factory;
import com.my.project.date.presentation.workmanager.UpdateMessagesWorker;
import com.my.project.date.presentation.workmanager.UpdateMessagesWorkerFactory;
import com.my.project.date.presentation.workmanager.UpdateMessagesWorkerFactory_Impl;
import com.my.project.date.presentation.workmanager.UpdateMessagesWorker_Factory;
import com.my.project.date.presentation.workmanager.WorkManagerHelper;
import com.my.project.date.presentation.workmanager.WorkManagerHelper_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * Cannot be instantiated; the only way in is builder(), which returns an AppComponent once a
 * Context has been set.
 */
public final class DaggerAppComponent {
  private DaggerAppComponent() {
  }

  /**
   * Each call returns a new, empty builder, so each build() yields a separate component with its
   * own singletons.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Carries the single required input; the modules are not settable and are always created inside
   * build().
   */
  private static final class Builder implements AppComponent.Builder {
    private Context context;

    @Override
    public Builder context(Context context) {
      // Rejects null at this call, so a missing Context fails here rather than later inside a
      // provider.
      this.context = Preconditions.checkNotNull(context);
      return this;
    }

    @Override
    public AppComponent build() {
      // Throws if context() was never called, since contextProvider and everything that depends on
      // it would have no instance to return.
      Preconditions.checkBuilderRequirement(context, Context.class);
      // Each module is created with its no-argument constructor, and all five are handed to
      // initialize.
      return new AppComponentImpl(new RemoteDataModule(), new LocalDataModule(), new LocationModule(), new NotificationModule(), new RepositoryModule(), context);
    }
  }

  /**
   * Implements every entry point of AppComponent; all provider fields are assigned once in
   * initialize and are only read afterwards.
   */
  private static final class AppComponentImpl implements AppComponent {
    private final AppComponentImpl appComponentImpl = this;

    /**
     * Shared across the app: App, both activities, ChatsFragment and several view models and one
     * worker read this same provider.
     */
    private Provider<AnalyticsManager> provideAnalyticsManagerProvider;

    private Provider<Context> contextProvider;

    private Provider<PrefsHelper> providePrefsHelperProvider;

    private Provider<AnalyticsSender> provideAnalyticsSenderProvider;

    private Provider<ApiService> provideApiServiceProvider;

    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<AppDatabase> provideDatabaseProvider;

    private Provider<LocalDataSource> localDataSourceProvider;

    private Provider<RemoteDataSource> remoteDataSourceProvider;

    private Provider<OnboardingMainViewModel> onboardingMainViewModelProvider;

    private Provider<ProfileRepository> provideProfileRepoProvider;

    private Provider<DialogsRepository> dialogsRepositoryProvider;

    private Provider<AppNotificationManager> provideNotificationManagerProvider;

    private Provider<ChatsRepository> chatsRepositoryProvider;

    private Provider<WorkManagerHelper> workManagerHelperProvider;

    private Provider<ChatsViewModel> chatsViewModelProvider;

    private Provider<DialogsViewModel> dialogsViewModelProvider;

    private Provider<MainViewModel> mainViewModelProvider;

    private Provider<LikeViewModel> likeViewModelProvider;

    private Provider<ProfileViewModel> profileViewModelProvider;

    private Provider<ViewModelFactory> viewModelFactoryProvider;

    private Provider<LocationManager> provideLocationManagerProvider;

    private Provider<UpdateMessagesWorkerFactory> updateMessagesWorkerFactoryProvider;

    private Provider<BotLikeWorkerFactory> botLikeWorkerFactoryProvider;

    /**
     * Held as concrete factory types because each is passed into its matching
     * _Impl.createFactoryProvider call in initialize.
     */
    private UpdateMessagesWorker_Factory updateMessagesWorkerProvider;

    private BotLikeWorker_Factory botLikeWorkerProvider;

    private Provider<BotChatAnalyticsWorkerFactory> botChatAnalyticsWorkerFactoryProvider;

    private BotChatAnalyticsOneTimeWorker_Factory botChatAnalyticsOneTimeWorkerProvider;

    /**
     * Holds the view-model map provider built in initialize, which is passed straight into
     * ViewModelFactory.
     */
    private Provider mapOfClassOfAndProviderOfViewModelProvider;

    private AppComponentImpl(RemoteDataModule remoteDataModuleParam,
        LocalDataModule localDataModuleParam, LocationModule locationModuleParam,
        NotificationModule notificationModuleParam, RepositoryModule repositoryModuleParam,
        Context contextParam) {
      // Every provider is assigned inside this call, so no inject or accessor method can see an
      // unset field once the constructor returns.
      initialize(remoteDataModuleParam, localDataModuleParam, locationModuleParam, notificationModuleParam, repositoryModuleParam, contextParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final RemoteDataModule remoteDataModuleParam,
        final LocalDataModule localDataModuleParam, final LocationModule locationModuleParam,
        final NotificationModule notificationModuleParam,
        final RepositoryModule repositoryModuleParam, final Context contextParam) {
      // The nested assignments run innermost first: Context is wrapped, then PrefsHelper is built
      // from it, Retrofit from PrefsHelper, ApiService from Retrofit, AnalyticsSender from
      // ApiService, and finally AnalyticsManager from AnalyticsSender and PrefsHelper. Java
      // evaluates arguments left to right, so providePrefsHelperProvider in the final argument is
      // already assigned when it is read. Wrapping each one in DoubleCheck means the whole chain
      // is built once, on the first get().
      this.provideAnalyticsManagerProvider = DoubleCheck.provider(AnalyticsModule_ProvideAnalyticsManagerFactory.create(this.provideAnalyticsSenderProvider = DoubleCheck.provider(RemoteDataModule_ProvideAnalyticsSenderFactory.create(remoteDataModuleParam, this.provideApiServiceProvider = DoubleCheck.provider(RemoteDataModule_ProvideApiServiceFactory.create(remoteDataModuleParam, this.provideRetrofitProvider = DoubleCheck.provider(RemoteDataModule_ProvideRetrofitFactory.create(remoteDataModuleParam, this.providePrefsHelperProvider = DoubleCheck.provider(LocalDataModule_ProvidePrefsHelperFactory.create(localDataModuleParam, this.contextProvider = InstanceFactory.create(contextParam))))))))), this.providePrefsHelperProvider));
      // The database is created once; LocalDataSource is not wrapped, so each consumer that asks
      // gets its own LocalDataSource over that one database.
      this.localDataSourceProvider = LocalDataSource_Factory.create(this.provideDatabaseProvider = DoubleCheck.provider(LocalDataModule_ProvideDatabaseFactory.create(localDataModuleParam, contextProvider)));
      // Reuses the ApiService provider assigned above, so every RemoteDataSource shares one
      // ApiService and Retrofit.
      this.remoteDataSourceProvider = RemoteDataSource_Factory.create(provideApiServiceProvider);
      // ProfileRepository is wrapped, so when it is first created it takes one LocalDataSource and
      // one RemoteDataSource and keeps them; every view model and worker that asks receives that
      // same repository.
      this.onboardingMainViewModelProvider = OnboardingMainViewModel_Factory.create(this.provideProfileRepoProvider = DoubleCheck.provider(RepositoryModule_ProvideProfileRepoFactory.create(repositoryModuleParam, localDataSourceProvider, providePrefsHelperProvider, remoteDataSourceProvider)), providePrefsHelperProvider, provideAnalyticsManagerProvider);
      // Depends only on the Context, so the notification manager can be created before any
      // repository that needs it.
      this.provideNotificationManagerProvider = DoubleCheck.provider(NotificationModule_ProvideNotificationManagerFactory.create(notificationModuleParam, contextProvider));
      // Not wrapped: ChatsViewModel, DialogsViewModel, MainViewModel and UpdateMessagesWorker each
      // get a separate ChatsRepository, all backed by the same database, prefs, API and
      // notification manager.
      this.chatsRepositoryProvider = ChatsRepository_Factory.create(localDataSourceProvider, providePrefsHelperProvider, remoteDataSourceProvider, provideNotificationManagerProvider);
      // WorkManagerHelper is rebuilt from the Context on each request; only ChatsViewModel
      // consumes it.
      this.workManagerHelperProvider = WorkManagerHelper_Factory.create(contextProvider);
      // View model providers are not wrapped, so each get() builds a new view model.
      this.chatsViewModelProvider = ChatsViewModel_Factory.create(chatsRepositoryProvider, provideProfileRepoProvider, providePrefsHelperProvider, workManagerHelperProvider, provideAnalyticsManagerProvider);
      // Like ChatsRepository, a new DialogsRepository is built for each consumer.
      this.dialogsRepositoryProvider = DialogsRepository_Factory.create(localDataSourceProvider, providePrefsHelperProvider, remoteDataSourceProvider);
      this.dialogsViewModelProvider = DialogsViewModel_Factory.create(dialogsRepositoryProvider, chatsRepositoryProvider);
      this.mainViewModelProvider = MainViewModel_Factory.create(provideProfileRepoProvider, chatsRepositoryProvider, dialogsRepositoryProvider, providePrefsHelperProvider);
      this.likeViewModelProvider = LikeViewModel_Factory.create(provideProfileRepoProvider, providePrefsHelperProvider, provideAnalyticsManagerProvider);
      this.profileViewModelProvider = ProfileViewModel_Factory.create(provideProfileRepoProvider, provideAnalyticsManagerProvider);
      // The six puts register one provider per view model class, matching the size given to
      // builder(6). To add a view model, create its provider above, add a put and raise the size.
      // The casts let providers of different view model types share the ViewModel value type. Only
      // the factory is wrapped, so every screen receives the same ViewModelFactory while the view
      // models inside stay per request.
      this.viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactory_Factory.create(this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(6).put(OnboardingMainViewModel.class, (Provider) onboardingMainViewModelProvider).put(ChatsViewModel.class, (Provider) chatsViewModelProvider).put(DialogsViewModel.class, (Provider) dialogsViewModelProvider).put(MainViewModel.class, (Provider) mainViewModelProvider).put(LikeViewModel.class, (Provider) likeViewModelProvider).put(ProfileViewModel.class, (Provider) profileViewModelProvider).build()));
      // Wrapped, so the location manager is created on the first MainActivity injection and reused
      // on later ones.
      this.provideLocationManagerProvider = DoubleCheck.provider(LocationModule_ProvideLocationManagerFactory.create(locationModuleParam, contextProvider));
      // The worker's dependencies are fixed here; the _Impl wrapper turns that worker factory into
      // a provider of UpdateMessagesWorkerFactory, which is what the worker map stores.
      this.updateMessagesWorkerFactoryProvider = UpdateMessagesWorkerFactory_Impl.createFactoryProvider(updateMessagesWorkerProvider = UpdateMessagesWorker_Factory.create(dialogsRepositoryProvider, provideProfileRepoProvider, chatsRepositoryProvider, provideNotificationManagerProvider, providePrefsHelperProvider));
      // Same pattern as above; this worker needs only DialogsRepository and PrefsHelper.
      this.botLikeWorkerFactoryProvider = BotLikeWorkerFactory_Impl.createFactoryProvider(botLikeWorkerProvider = BotLikeWorker_Factory.create(dialogsRepositoryProvider, providePrefsHelperProvider));
      // Same pattern; the analytics worker reads local data and prefs and reports through the
      // shared AnalyticsManager.
      this.botChatAnalyticsWorkerFactoryProvider = BotChatAnalyticsWorkerFactory_Impl.createFactoryProvider(botChatAnalyticsOneTimeWorkerProvider = BotChatAnalyticsOneTimeWorker_Factory.create(localDataSourceProvider, providePrefsHelperProvider, provideAnalyticsManagerProvider));
    }

    /**
     * Each inject override delegates to a private method that sets the target's fields in a fixed
     * order.
     */
    @Override
    public void inject(App app) {
      injectApp(app);
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    @Override
    public void inject(OnboardingActivity activity) {
      injectOnboardingActivity(activity);
    }

    @Override
    public void inject(ChatsFragment fragment) {
      injectChatsFragment(fragment);
    }

    @Override
    public void inject(DialogsFragment fragment) {
      injectDialogsFragment(fragment);
    }

    @Override
    public void inject(ProfileDialogFragment fragment) {
    }

    @Override
    public void inject(LikeFragment fragment) {
      injectLikeFragment(fragment);
    }

    @Override
    public void inject(ProfileFragment fragment) {
      injectProfileFragment(fragment);
    }

    /**
     * Builds a new CustomWorkerFactory and a new worker map on every call; the per-worker factory
     * providers inside it are the same fields each time.
     */
    @Override
    public CustomWorkerFactory workerFactory() {
      return new CustomWorkerFactory(mapOfClassOfAndProviderOfChildWorkerFactory());
    }

    /**
     * Returns the shared AnalyticsSender; if nothing has asked for it yet, this call builds
     * PrefsHelper, Retrofit and ApiService first.
     */
    @Override
    public AnalyticsSender analyticsSender() {
      return provideAnalyticsSenderProvider.get();
    }

    /**
     * Three entries, one per worker class, matching newMapBuilder(3). The casts let each specific
     * worker-factory provider be stored under the common ChildWorkerFactory value type that
     * CustomWorkerFactory looks up.
     */
    @SuppressWarnings("unchecked")
    private Map<Class<? extends ListenableWorker>, javax.inject.Provider<ChildWorkerFactory>> mapOfClassOfAndProviderOfChildWorkerFactory(
        ) {
      return MapBuilder.<Class<? extends ListenableWorker>, javax.inject.Provider<ChildWorkerFactory>>newMapBuilder(3).put(UpdateMessagesWorker.class, (Provider) updateMessagesWorkerFactoryProvider).put(BotLikeWorker.class, (Provider) botLikeWorkerFactoryProvider).put(BotChatAnalyticsOneTimeWorker.class, (Provider) botChatAnalyticsWorkerFactoryProvider).build();
    }

    /**
     * workerFactory() is called here, so App receives its own new CustomWorkerFactory, while the
     * AnalyticsManager is the shared one.
     */
    private App injectApp(App instance) {
      App_MembersInjector.injectWorkerFactory(instance, workerFactory());
      App_MembersInjector.injectAnalyticsManager(instance, provideAnalyticsManagerProvider.get());
      return instance;
    }

    /**
     * Sets four fields. The ViewModelFactory, location manager, analytics manager and prefs are
     * all wrapped providers, so a recreated activity receives the same objects again.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      MainActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      MainActivity_MembersInjector.injectLocationManager(instance, provideLocationManagerProvider.get());
      MainActivity_MembersInjector.injectAnalyticsManager(instance, provideAnalyticsManagerProvider.get());
      MainActivity_MembersInjector.injectPrefsHelper(instance, providePrefsHelperProvider.get());
      return instance;
    }

    /**
     * Gets the same AnalyticsManager and ViewModelFactory objects that MainActivity receives.
     */
    private OnboardingActivity injectOnboardingActivity(OnboardingActivity instance) {
      OnboardingActivity_MembersInjector.injectAnalyticsManager(instance, provideAnalyticsManagerProvider.get());
      OnboardingActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Receives the shared ViewModelFactory plus the shared analytics manager and prefs.
     */
    private ChatsFragment injectChatsFragment(ChatsFragment instance) {
      ChatsFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      ChatsFragment_MembersInjector.injectAnalyticsManager(instance, provideAnalyticsManagerProvider.get());
      ChatsFragment_MembersInjector.injectPrefsHelper(instance, providePrefsHelperProvider.get());
      return instance;
    }

    /**
     * Only the ViewModelFactory is set; the fragment gets its repositories through the view models
     * it requests from that factory.
     */
    private DialogsFragment injectDialogsFragment(DialogsFragment instance) {
      DialogsFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Receives the shared ViewModelFactory and PrefsHelper; LikeViewModel itself is built per
     * request through the factory's map.
     */
    private LikeFragment injectLikeFragment(LikeFragment instance) {
      LikeFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      LikeFragment_MembersInjector.injectPrefsHelper(instance, providePrefsHelperProvider.get());
      return instance;
    }

    /**
     * Only the ViewModelFactory is set; ProfileViewModel then reaches the shared ProfileRepository
     * through its own provider.
     */
    private ProfileFragment injectProfileFragment(ProfileFragment instance) {
      ProfileFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }
}
