// Stand-in for the PhoneNumberKit phone-input library (me.ibrahimsn.lib), which no package registry
// here serves. It offers the members LoginStep1Fragment calls and hands parsing and validation on to
// libphonenumber (com.googlecode.libphonenumber). It is not a copy of that library.
package me.ibrahimsn.lib

import android.content.Context
import com.google.android.material.textfield.TextInputLayout
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber
import java.util.Locale

class PhoneNumberKit private constructor(
    private val context: Context,
    private val iconEnabled: Boolean,
) {

    private val util: PhoneNumberUtil = PhoneNumberUtil.getInstance()

    /** The input given to [attachToInput]; [isValid] reads its current text. */
    private var input: TextInputLayout? = null

    /** ISO 3166 region (upper case) the attached input's text is parsed for. */
    private var region: String = ""

    class Builder(private val context: Context) {
        private var iconEnabled = false

        /** With the icon on, the input's prefix shows the region's flag before "+<country code>". */
        fun setIconEnabled(enabled: Boolean): Builder {
            iconEnabled = enabled
            return this
        }

        fun build(): PhoneNumberKit = PhoneNumberKit(context, iconEnabled)
    }

    /**
     * Remembers [input] and [countryIso] (the device locale's country when blank) for [isValid]. When
     * libphonenumber knows the region, the input's prefix text becomes "+<country code>" (after the
     * flag when the icon is enabled), so the user types the national number; a number typed with its
     * own "+" parses too.
     */
    fun attachToInput(input: TextInputLayout, countryIso: String) {
        // Only the prefix is set and no text watcher is added, so the number is not formatted as
        // it is typed, unlike the library's attachToInput, which formats while typing.
        this.input = input
        region = countryIso.ifBlank { context.resources.configuration.locales[0].country }
            .trim().uppercase(Locale.ROOT)
        val countryCode = util.getCountryCodeForRegion(region)
        if (countryCode != 0) {
            input.prefixText = if (iconEnabled) "${flagOf(region)} +$countryCode" else "+$countryCode"
        }
    }

    /** [text] parsed for region [iso]; null when libphonenumber cannot read it as a phone number. */
    fun parsePhoneNumber(text: String, iso: String): Phonenumber.PhoneNumber? {
        if (text.isBlank()) return null
        return try {
            util.parse(text, iso.trim().uppercase(Locale.ROOT))
        } catch (e: NumberParseException) {
            null
        }
    }

    /** True when the attached input's current text is a valid phone number of the attached region. */
    fun isValid(): Boolean {
        val text = input?.editText?.text?.toString() ?: return false
        val number = parsePhoneNumber(text, region) ?: return false
        return util.isValidNumberForRegion(number, region)
    }

    private fun flagOf(region: String): String {
        if (region.length != 2 || !region.all { it in 'A'..'Z' }) return region
        // Regional indicator symbols: 'A' is U+1F1E6.
        return region.map { String(Character.toChars(0x1F1E6 + (it - 'A'))) }.joinToString("")
    }
}
