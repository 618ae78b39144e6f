// Stand-in for the Branch SDK (io.branch, an attribution service), which no package registry here
// serves: the standard event names (the one presentation/util/BranchEvent.kt logs). It is not a copy of
// that SDK.
package io.branch.referral.util

@Suppress("ClassName")
enum class BRANCH_STANDARD_EVENT(val eventName: String) {
    /**
     * The SDK defines many more standard events.
     */
    PURCHASE("PURCHASE"),
}
