// Stand-in for the Branch SDK (io.branch, an attribution service), which no package registry here
// serves: the event that presentation/util/BranchEvent.kt builds and logs. Logging records the event in
// memory ([BranchEvent.loggedEvents], for tests) and writes it to android.util.Log; nothing goes over
// the network. It is not a copy of that SDK.
package io.branch.referral.util

import android.content.Context
import android.util.Log
import io.branch.indexing.BranchUniversalObject
import java.util.Collections

class BranchEvent(private val event: BRANCH_STANDARD_EVENT) {

    private val contentItems = mutableListOf<BranchUniversalObject>()

    fun addContentItems(vararg items: BranchUniversalObject): BranchEvent {
        contentItems.addAll(items)
        return this
    }

    /** Records the event for the app [context]'s package and logs it; true once recorded. */
    fun logEvent(context: Context): Boolean {
        val logged = LoggedEvent(event.eventName, contentItems.toList(), context.packageName)
        events.add(logged)
        Log.i(TAG, "logged $logged")
        // Always true here. The SDK's logEvent queues a request to the Branch service and returns
        // false when no Branch instance has been initialised.
        return true
    }

    /** One logged event: its name, its content items and the package of the app that logged it. */
    data class LoggedEvent(
        val name: String,
        val contentItems: List<BranchUniversalObject>,
        val packageName: String,
    )

    companion object {
        private const val TAG = "BranchEvent"
        private val events: MutableList<LoggedEvent> = Collections.synchronizedList(mutableListOf())

        /** Every event logged in this process so far, oldest first. */
        val loggedEvents: List<LoggedEvent>
            get() = synchronized(events) { events.toList() }
    }
}
