/*
 * Defines the Room database that holds profiles, messages and pair users, and builds it under one
 * fixed file name. The type converters let Room store geo positions, photo lists and other lists
 * in columns. The three DAOs give the data layer access to these tables.
 */
package com.my.project.date.data.local

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import com.my.project.date.data.local.converters.GeoPositionConverter
import com.my.project.date.data.local.converters.ListConverter
import com.my.project.date.data.local.converters.PhotoListConverter
import com.my.project.date.data.local.dao.DialogsDao
import com.my.project.date.data.local.dao.MessagesDao
import com.my.project.date.data.local.dao.ProfileDao
import com.my.project.date.data.local.entities.MessageDataClass
import com.my.project.date.data.local.entities.PairUserDataClass
import com.my.project.date.data.local.entities.Profile

@Database(
    entities = [Profile::class, MessageDataClass::class, PairUserDataClass::class],
    version = 14,
    exportSchema = false
)
@TypeConverters(GeoPositionConverter::class, PhotoListConverter::class, ListConverter::class)
abstract class AppDatabase : RoomDatabase() {
    abstract fun profileDao(): ProfileDao
    abstract fun messagesDao(): MessagesDao
    abstract fun dialogsDao(): DialogsDao

    companion object {
        private const val DATABASE_NAME = "main-db"
        fun buildDatabase(context: Context): AppDatabase {
            // On a version change that has no migration, such as a bump from 14, Room drops and
            // recreates every table, so all local data is lost.
            return Room.databaseBuilder(context, AppDatabase::class.java, DATABASE_NAME)
                .fallbackToDestructiveMigration().build()
        }
    }
}
