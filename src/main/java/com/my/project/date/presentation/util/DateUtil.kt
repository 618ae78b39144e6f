/*
 * Converts between epoch-second timestamps and readable dates. All three functions work in whole
 * seconds, not Date's milliseconds: convertLongToAge multiplies by 1000, parseDateToLong divides
 * by 1000, and convertLongToStringDate uses Instant.ofEpochSecond. Calendar and SimpleDateFormat
 * use the device's default time zone and locale.
 */
package com.my.project.date.presentation.util

import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.Locale

fun convertLongToAge(birthday: Long): Int {
    val birthDate = Calendar.getInstance()
    birthDate.time = Date(birthday * 1000)
    val currentDate = Calendar.getInstance()
    var age = currentDate[Calendar.YEAR] - birthDate[Calendar.YEAR]
    // Subtracts a year if this year's birthday has not come yet, comparing the month first and
    // then the day. For example, born in month 8 and checked in month 3 of a year 24 later gives
    // 24 - 1 = 23.
    if (compareValuesBy(currentDate, birthDate, { it[Calendar.MONTH] }, { it[Calendar.DAY_OF_MONTH] }) < 0) age--
    return age
}

/**
 * Returns null for unparsable input. SimpleDateFormat is lenient by default, so out-of-range
 * fields such as day 32 roll over into the next month.
 */
fun parseDateToLong(dateString: String): Long? {
    return try {
        val sdf = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        val date = sdf.parse(dateString)
        date?.time?.div(1000)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

fun convertLongToStringDate(
    timestamp: Long,
    pattern: String
): String {
    val localDateTime = LocalDateTime.ofInstant(
        Instant.ofEpochSecond(timestamp),
        ZoneId.systemDefault()
    )

    val formatter = DateTimeFormatter.ofPattern(pattern)

    return localDateTime.format(formatter)
}
