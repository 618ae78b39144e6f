/*
 * Room DAO for the profiles table keyed by user_id, giving one-shot and Flow reads plus bulk
 * queries filtered by type or excluding one user.
 */
package com.my.project.date.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.my.project.date.data.local.entities.Profile
import com.my.project.date.domain.bots.UserBots
import kotlinx.coroutines.flow.Flow

@Dao
interface ProfileDao {
    /**
     * REPLACE overwrites a stored profile that has the same user_id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertProfile(profile: Profile)

    /**
     * Returns null when no row has this user_id.
     */
    @Query("SELECT * FROM profiles where user_id = :userId")
    fun getProfileById(userId: Long): Profile?

    @Query("SELECT * FROM profiles where user_id = :userId")
    fun getProfileFlowById(userId: Long): Flow<Profile?>

    @Query("SELECT * FROM profiles")
    suspend fun getAllProfiles(): List<Profile>

    /**
     * The default botType selects the bot profiles; pass another value for other types.
     */
    @Query("SELECT * FROM profiles WHERE type=:botType")
    fun getAllBotProfiles(botType: Int = UserBots.BOT_TYPE): Flow<List<Profile>>

    @Query("SELECT * FROM profiles WHERE user_id != :excludedUserId")
    fun getAllProfilesExcluding(excludedUserId: Long): Flow<List<Profile>>

    /**
     * Deletes every profile whose user_id differs from excludedUserId, so only that one row is
     * kept.
     */
    @Query("DELETE FROM profiles WHERE user_id != :excludedUserId")
    fun deleteAllProfilesExcluding(excludedUserId: Long)
}
