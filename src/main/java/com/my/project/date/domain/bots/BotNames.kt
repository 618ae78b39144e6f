/*
 * Holds two read-only lists of twenty first names each, one per gender, in alphabetical order.
 */
package com.my.project.date.domain.bots

/**
 * First names for generated bot profiles (UserBots).
 */
object BotNames {
    /**
     * Indices run from 0 to 19, and boyNames has the same count, so one index range fits both
     * lists.
     */
    val girlNames: List<String> = listOf(
        "Alice", "Bella", "Chloe", "Daria", "Emma", "Eva", "Grace", "Hanna", "Isla", "Julia",
        "Kate", "Lena", "Lily", "Maya", "Mia", "Nina", "Olivia", "Sofia", "Vera", "Zoe"
    )

    val boyNames: List<String> = listOf(
        "Adam", "Alex", "Ben", "Daniel", "David", "Eric", "Felix", "George", "Henry", "Ivan",
        "Jack", "Leo", "Liam", "Mark", "Max", "Noah", "Oscar", "Paul", "Sam", "Tom"
    )
}
