/*
 * Builds lists of bot profiles tailored to a given user profile, placing each bot a small random
 * distance from the user and seeding its interests from the user's own. Random bots are made by
 * copying a shared template profile and filling in a random id, name, birthday and description.
 * The girls list then has three fixed custom bots inserted at its front, with ids counting up from
 * the bot id floor. Bot ids come from a reserved nine-digit range, so isBot can tell bots from
 * other users by id alone.
 */
package com.my.project.date.domain.bots

import com.my.project.date.data.local.entities.GeoPosition
import com.my.project.date.data.local.entities.Photo
import com.my.project.date.data.local.entities.Profile
import com.my.project.date.data.remote.ServerAddress
import com.my.project.date.domain.entities.Gender
import com.my.project.date.presentation.ui.adapters.defaultInterests
import java.util.Calendar
import kotlin.random.Random

object UserBots {
    /**
     * With both counts at zero, generateBotProfiles returns empty lists, so the boys list is empty
     * and the girls list holds only the three custom bots.
     */
    private const val BOT_COUNT_GIRLS = 0
    private const val BOT_COUNT_BOYS = 0

    /**
     * Bot ids span every nine-digit number, and isBot checks this inclusive range: 100000000 and
     * 999999999 are bots, but 99999999 is not.
     */
    const val BOT_MINIMUM_ID = 100_000_000L
    const val BOT_MAXIMUM_ID = 999_999_999L
    const val BOT_TYPE = 8

    fun isBot(userId: Long): Boolean = userId in BOT_MINIMUM_ID..BOT_MAXIMUM_ID

    /**
     * Template copied for every bot; type marks each copy as a bot, while the other fields are
     * overwritten per bot, except the timestamps and, for random bots, the photos.
     */
    private val defaultProfile = Profile(
        user_id = 0L,
        last_online = 0L,
        created_at = 0L,
        updated_at = 0L,
        name = "",
        birthday = 0L,
        gender = "",
        description = "",
        geo_position = GeoPosition(0.0, 0.0),
        photos = emptyList(),
        interests = emptyList(),
        type = BOT_TYPE
    )

    /**
     * Random.nextLong excludes its upper bound, so BOT_MAXIMUM_ID itself is never produced.
     */
    private fun generateRandomUserId(): Long = Random.nextLong(BOT_MINIMUM_ID, BOT_MAXIMUM_ID)
    /**
     * Gives a year from 1984 to 2006, a month from 0 to 11 as Calendar expects, and a day from 1
     * to 28 so that every month is valid; the time of day comes from the current clock, and the
     * result is in epoch seconds.
     */
    private fun generateRandomBirthday(): Long {
        val year = Random.nextInt(1984, 2007)
        val month = Random.nextInt(0, 12)
        val day = Random.nextInt(1, 29)
        return Calendar.getInstance().apply { set(year, month, day) }.timeInMillis / 1000
    }

    private fun generateNearbyGeoPosition(userGeoPosition: GeoPosition): GeoPosition {
        // Each coordinate shifts by up to 0.025 degrees either way; in latitude that is roughly
        // 2.8 km.
        val radius = 0.025
        val latOffset = Random.nextDouble(-radius, radius)
        val lngOffset = Random.nextDouble(-radius, radius)

        return GeoPosition(
            userGeoPosition.latitude + latOffset,
            userGeoPosition.longitude + lngOffset
        )
    }

    private fun generateRandomBotInterests(userProfile: Profile): List<String> {
        // The first interest is one the user already has, so every bot shares at least one
        // interest with the user; a user with no interests gets "Traveling".
        val firstInterest = userProfile.interests.randomOrNull() ?: "Traveling"
        // Adds 2 to 6 more defaults, because nextInt excludes 7, and skips the first interest so
        // it is not repeated; there are fewer if defaultInterests is short.
        val otherInterests = defaultInterests
            .filterNot { it == firstInterest }
            .shuffled()
            .take(Random.nextInt(2, 7))
        return listOf(firstInterest) + otherInterests
    }


    /**
     * Name and description are drawn independently for each bot, so repeats across bots are
     * possible; random() throws on an empty list when botCount is positive.
     */
    private fun generateBotProfiles(gender: String, nameList: List<String>, descriptionList: List<String?>, userProfile: Profile, botCount: Int): List<Profile> {
        return (0 until botCount).map {
            defaultProfile.copy(
                user_id = generateRandomUserId(),
                name = nameList.random(),
                birthday = generateRandomBirthday(),
                gender = gender,
                description = descriptionList.random(),
                geo_position = generateNearbyGeoPosition(userProfile.geo_position),
                interests = generateRandomBotInterests(userProfile),
            )
        }
    }

    fun getGirlsList(userProfile: Profile): List<Profile> {
        return generateBotProfiles(
            gender = Gender.FEMALE.value,
            nameList = BotNames.girlNames,
            descriptionList = BotDescriptions.girlDescriptions,
            userProfile = userProfile,
            botCount = BOT_COUNT_GIRLS
        ).toMutableList().apply {
            // Fixed ids put the custom bots at the bottom of the bot range, and inserting them at
            // indexes 0 to 2 keeps them ahead of any random bots.
            add(0, createCustomGirlBot("Anastasia", 21, "Hi. Just here to chat, I guess.",
                listOf(
                    "https://media.example/opt/media/126/10ae35b041899d1cdd6a0e80f5534f4c353ba5cc.png",
                    "https://media.example/opt/media/127/2912f43220388b4473d908fe07ff622baffb11f3.png",
                    "https://media.example/opt/media/128/75e19807e2ea94c49e175f2546ca54f5e11c204a.png"
                ), userProfile, BOT_MINIMUM_ID))
            add(1, createCustomGirlBot("Lexie", 24, "You really thought you'd impress me? That's cute.",
                listOf(
                    "https://media.example/opt/media/129/_yzVef-6qe0.jpg",
                    "https://media.example/opt/media/130/XYBm42WOySg.jpg",
                    "https://media.example/opt/media/131/Y8tf3_fn9sA.jpg"
                ), userProfile, BOT_MINIMUM_ID+1L))
            add(2, createCustomGirlBot("Mira Hale", 23, "they call me their Custom Queen with unmatched talents - ready to find out why? 😏",
                listOf(
                    "https://media.example/opt/media/81/11.jpg",
                    "https://media.example/opt/media/80/22.jpg",
                    "https://media.example/opt/media/79/3.JPG"
                ), userProfile, BOT_MINIMUM_ID+2L))
        }
    }

    fun getBoysList(userProfile: Profile): List<Profile> {
        return generateBotProfiles(
            gender = Gender.MALE.value,
            nameList = BotNames.boyNames,
            descriptionList = BotDescriptions.boyDescriptions,
            userProfile = userProfile,
            botCount = BOT_COUNT_BOYS
        )
    }

    /**
     * Photos get random ids, and their URLs pass through ServerAddress.rewrite; age 21 gives
     * January 1 twenty-one years before the current year, which makes the bot 21 throughout this
     * year.
     */
    private fun createCustomGirlBot(name: String, age: Int, description: String, photoUrls: List<String>, userProfile: Profile, botId: Long = generateRandomUserId()): Profile {
        // Birthday is January 1st of the year that gives the requested age
        val birthday = Calendar.getInstance().apply { set(get(Calendar.YEAR) - age, 0, 1) }.timeInMillis / 1000
        return defaultProfile.copy(
            user_id = botId,
            name = name,
            birthday = birthday,
            gender = Gender.FEMALE.value,
            description = description,
            geo_position = generateNearbyGeoPosition(userProfile.geo_position),
            photos = photoUrls.map { url -> Photo(Random.nextInt(), ServerAddress.rewrite(url)) },
            interests = generateRandomBotInterests(userProfile)
        )
    }
}
