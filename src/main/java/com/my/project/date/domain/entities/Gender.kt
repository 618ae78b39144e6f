/*
 * Maps genders to lowercase strings, with a lookup that returns null for unknown strings.
 */
package com.my.project.date.domain.entities

enum class Gender(val value: String) {
    MALE("male"),
    FEMALE("female");

    companion object {
        fun fromString(value: String): Gender? {
            // The match is exact and case-sensitive, so "Male" returns null.
            return Gender.entries.find { it.value == value }
        }
    }
}
