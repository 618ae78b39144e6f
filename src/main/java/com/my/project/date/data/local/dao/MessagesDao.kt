/*
 * Room DAO for the messages table; the Flow query re-emits the whole list, ordered by timestamp,
 * after each change.
 */
package com.my.project.date.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.my.project.date.data.local.entities.MessageDataClass
import kotlinx.coroutines.flow.Flow

@Dao
interface MessagesDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMessage(message: MessageDataClass)

    @Query("SELECT * FROM messages ORDER BY timestamp")
    fun getAllMessages(): Flow<List<MessageDataClass>>

    /**
     * Sets isRead on every message sent from the given user at once, not on a single message.
     */
    @Query("UPDATE messages SET isRead = 1 WHERE id_from = :pairUserId")
    fun markMessagesAsRead(pairUserId: Long)

    @Query("DELETE FROM messages")
    fun deleteAllMessages()
}
