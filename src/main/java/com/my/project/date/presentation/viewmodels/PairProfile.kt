/*
 * Bundles a profile with its latest message text, timestamp, read flag and an image URL that
 * defaults to empty.
 */
package com.my.project.date.presentation.viewmodels

import com.my.project.date.data.local.entities.Profile

data class PairProfile(val profile: Profile, val lastMessage : String, val lastMessageDate : Long, val isRead :Boolean, val lastMessageImageUrl :String = "")
