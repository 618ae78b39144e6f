/*
 * Runs onboarding: the user proves a phone number or email address through the SMS or email
 * manager, then a token is fetched and a profile is created on the server. The verification
 * methods store `phoneNumber` or `emailAddress`, which `getToken` reads later, while the screens
 * fill `userRegistrationData`, which `createAccount` turns into the create request. `initSmsApi`
 * must run before `validateNumber` and `validateOtp`, and `initEmailApi` before the email methods.
 * Results come back through callbacks; repository work runs in coroutines on `Dispatchers.IO`, and
 * failures there are only printed or logged.
 */
package com.my.project.date.presentation.viewmodels

import android.content.Context
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.my.project.date.data.local.PrefsHelper
import com.my.project.date.data.remote.api.request.CreateUserRequest
import com.my.project.date.data.remote.api.request.GeoPositionString
import com.my.project.date.data.remote.api.response.GetTokenResponse
import com.my.project.date.data.repositories.ProfileRepository
import com.my.project.date.presentation.analitycs.AnalyticsManager
import com.my.project.date.presentation.managers.EmailApiManager
import com.my.project.date.presentation.managers.ResponseInitEntity
import com.my.project.date.presentation.managers.SmsApiManager
import com.my.project.date.presentation.util.sendEventPostback
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OnboardingMainViewModel @Inject constructor(
    private val profileRepository: ProfileRepository,
    private val prefsHelper: PrefsHelper,
    private val analyticsManager: AnalyticsManager,
) : ViewModel() {


    /**
     * Assigned only in `initSmsApi`; using it earlier throws
     * `UninitializedPropertyAccessException`.
     */
    private lateinit var smsApiManager: SmsApiManager
    /**
     * Assigned only in `initEmailApi`, which passes this view model to the manager; the email
     * methods throw if it is not yet set.
     */
    private lateinit var emailApiManager: EmailApiManager
    private var phoneNumber: String? = null
    var emailAddress: String? = null
    var verificationCode: String? = null
    val userRegistrationData = UserRegistrationData()
    val selectedInterests = mutableListOf<String>()

    /**
     * Holds the footer from the latest `sendCode` response.
     */
    var footer: String = ""

    fun initSmsApi(context: Context, onInit: (ResponseInitEntity?, message: String) -> Unit) {
        smsApiManager = SmsApiManager(context)
        smsApiManager.initSms(onInit)
    }

    fun initEmailApi(context: Context) {
        emailApiManager = EmailApiManager(
            context, profileRepository,
            this
        )
    }

    fun validateNumber(number: String, onValidate: (Boolean) -> Unit) {
        // Stored before the request and kept even if sending fails, so a later `getToken` still
        // uses this number.
        phoneNumber = number

        // Every number, a test number too, gets its code from the SMS service, which checks it
        smsApiManager.sendCode(number) { response ->
            Log.e("TAG", response.toString())
            // A null response or a missing footer resets `footer` to an empty string.
            footer = response?.footer ?: ""
            // Проверка успешности отправки
            val isSuccess = response != null && response.success
            onValidate(isSuccess)
        }
    }

    fun validateOtp(otp: String, onValidate: (Boolean) -> Unit) {

        smsApiManager.verifyCode(otp) { response ->
            Log.e("TAG", response.toString())
            // A null response counts as a failed check, the same as `success == false`.
            val isSuccess = response != null && response.success
            onValidate(isSuccess)
        }
    }

    // Метод для отправки email кода
    fun sendVerificationEmail(email: String, onEmailSent: (Boolean) -> Unit) {
        emailAddress = email  // Сохраняем email в переменной
        emailApiManager.sendEmail(email) { isSuccess ->
            onEmailSent(isSuccess)
            // The email goes into preferences after the callback has run, whether or not sending
            // succeeded.
            prefsHelper.userEmail = email
        }
    }

    // Метод для валидации email кода
    fun validateEmailCode(enteredCode: String, onCodeValidated: (Boolean) -> Unit) {
        emailApiManager.verifyCode(enteredCode) { isValid ->
            onCodeValidated(isValid)
        }
    }

    // Проверка, есть ли данные регистрации
    fun checkRegistrationData(): Boolean {
        // True only for a non-empty interest list; `goal` and the other fields are not checked.
        return userRegistrationData.interests != null && !userRegistrationData.interests!!.isEmpty()
    }

    fun checkToken(): Boolean {
        val token = prefsHelper.userToken
        return token.isNotEmpty()
    }

    /**
     * If neither phone nor email is set, nothing is launched and `onGetToken` is never called. If
     * both are set, two requests run at once and the callback may fire twice, in either order.
     */
    fun getToken(onGetToken: (response: GetTokenResponse?) -> Unit) {
        // Если есть номер телефона, используем его для регистрации
        phoneNumber?.let { phone ->
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    profileRepository.getToken(phone, onGetToken)
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
        }
        // Если есть email, используем его для регистрации
        emailAddress?.let { email ->
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    profileRepository.getToken(email, onGetToken)
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
        }
    }

    fun saveToken(token: String) {
        prefsHelper.userToken = token
    }

    fun saveProfileId(profileId: Long) {
        prefsHelper.myProfileId = profileId
    }

    fun getProfile(profileId: Long, onProfileFound: () -> Unit = {}) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                profileRepository.getProfileFromServer(profileId) {
                    onProfileFound()
                }
            } catch (e: Throwable) {
                // On failure `onProfileFound` is not called, so callers waiting on it get no
                // signal.
                e.printStackTrace()
            }
        }
    }

    fun isProfileExist(): Boolean {
        val token = prefsHelper.userToken
        val profileId = prefsHelper.myProfileId
        Log.e("TAG", "userToken present: ${token.isNotEmpty()}")
        Log.e("TAG", "myProfileId ${prefsHelper.myProfileId}")
        // A stored profile id of 0 counts as no profile, even when a token exists.
        return token.isNotEmpty() && profileId != 0L
    }

    // Метод для создания аккаунта
    fun createAccount(
        context: Context,
        files: List<File>? = null,
        onProfileCreated: (profileId: Long) -> Unit
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Подготовка данных для создания профиля
                val interests: List<String> = listOfNotNull(userRegistrationData.goal) + (userRegistrationData.interests ?: emptyList())

                // Missing fields fall back to defaults: name "", birthday 0, gender "male". A
                // gender of "Female" is sent as "female". The position is always "0","0" and the
                // type always "1".
                val createUserRequest = CreateUserRequest(
                    name = userRegistrationData.name ?: "",
                    birthday = userRegistrationData.dateOfBirth ?: 0L,
                    gender = userRegistrationData.gender?.lowercase() ?: "male",
                    description = userRegistrationData.description ?: "",
                    geo_position = GeoPositionString("0", "0"),
                    interests = interests,
                    type = "1"
                )

                // Создаем профиль
                profileRepository.createProfileToServer(createUserRequest) { profileId ->
                    // Save profile state
                    saveProfileId(profileId)

                    // Загружаем фото, если список не пустой
                    if (!files.isNullOrEmpty()) {
                        CoroutineScope(Dispatchers.IO).launch { // outlives the activity, which finishes once the profile exists
                            try {
                                // The upload is not awaited, and its failures are only logged, so
                                // profile creation still counts as successful.
                                profileRepository.uploadProfilePhoto(files)
                            } catch (e: Exception) {
                                Log.e("TAG", "Error uploading photos: ${e.message}")
                            }
                        }
                    }

                    // Логируем событие регистрации
                    analyticsManager.logRegistrationEvent(
                        profileId = profileId,
                        gender = createUserRequest.gender
                    )

                    // Sent after the analytics event and before the caller is told the profile id.
                    sendEventPostback(context,"registration")

                    // This can run while the photo upload is still in progress.
                    onProfileCreated(profileId)
                }

            } catch (e: Throwable) {
                // Errors while building the request or creating the profile are only printed, and
                // `onProfileCreated` is not called.
                e.printStackTrace()
            }
        }
    }
}
