/*
 * Room DAO for the dialogs table, with one row per pair user keyed by pair_user_id; REPLACE
 * inserts overwrite any existing row with the same key.
 */
package com.my.project.date.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.my.project.date.data.local.entities.PairUserDataClass
import kotlinx.coroutines.flow.Flow

@Dao
interface DialogsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertProfilePair(pairUser: PairUserDataClass)

    @Query("SELECT * FROM dialogs WHERE pair_user_id = :userId")
    fun getProfilePairById(userId: Long): PairUserDataClass

    /**
     * Rows with a null last_message_date are left out, the newest dialog comes first, and the Flow
     * re-emits whenever the table changes.
     */
    @Query("SELECT * FROM dialogs WHERE last_message_date IS NOT NULL ORDER BY last_message_date DESC")
    fun getAllPairsWithMessages(): Flow<List<PairUserDataClass>>

    @Query("SELECT * FROM dialogs")
    fun getAllProfilePairs(): Flow<List<PairUserDataClass>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertProfilePairs(pairs: List<PairUserDataClass>)

    @Query("DELETE FROM dialogs")
    fun deleteAllPairs()
}
