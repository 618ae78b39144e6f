/*
 * Holds two fixed, read-only lists of short profile texts, one for each gender, with six entries
 * apiece.
 */
package com.my.project.date.domain.bots

/**
 * Profile descriptions for generated bot profiles (UserBots).
 */
object BotDescriptions {
    /**
     * Built once on first access to the object; indices run from 0 to 5.
     */
    val girlDescriptions: List<String> = listOf(
        "Coffee in the morning, long walks in the evening.",
        "I love travelling and trying food I can't pronounce.",
        "Bookworm with a soft spot for old films.",
        "Looking for someone to go to concerts with.",
        "Yoga, plants and a good playlist.",
        "Ask me about my last trip to the mountains."
    )

    /**
     * Same length as girlDescriptions, so one index range fits both lists.
     */
    val boyDescriptions: List<String> = listOf(
        "Weekend cyclist, weekday coffee addict.",
        "I cook better than I dance, but I try both.",
        "Into board games, hiking and bad puns.",
        "Looking for someone to explore the city with.",
        "Music, football and a good conversation.",
        "Always planning the next trip."
    )
}
