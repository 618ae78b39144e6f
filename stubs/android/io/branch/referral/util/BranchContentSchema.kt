// Stand-in for the Branch SDK (io.branch, an attribution service), which no package registry here
// serves: the schema of a content item (the one presentation/util/BranchEvent.kt uses). It is not a
// copy of that SDK.
package io.branch.referral.util

enum class BranchContentSchema {
    /**
     * The SDK defines many more schemas.
     */
    COMMERCE_PRODUCT,
}
