/*
 * Reports a purchase to the Branch SDK. logEvent describes a fixed product priced at the given
 * payout in US dollars, attaches it to a standard PURCHASE event and logs it with the given
 * context. The companion object lets callers use it without creating an instance.
 */
package com.my.project.date.presentation.util

import android.content.Context
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.util.BRANCH_STANDARD_EVENT
import io.branch.referral.util.BranchContentSchema
import io.branch.referral.util.ContentMetadata
import io.branch.referral.util.CurrencyType

class BranchEvent {
    companion object {
        fun logEvent(applicationContext: Context, payout: Double) {

            val branchUniversalObject: BranchUniversalObject = BranchUniversalObject()
                .setCanonicalIdentifier("subprod/1234")
                .setContentMetadata(
                    ContentMetadata()
                        .setPrice(payout, CurrencyType.USD)
                        .setProductName("prod_name")
                        .setQuantity(1.0)
                        .setSku("prod_sku")
                        .setContentSchema(BranchContentSchema.COMMERCE_PRODUCT)
                )

            // The SDK class is fully qualified because this file's own class has the same simple
            // name and would otherwise be used here.
            io.branch.referral.util.BranchEvent(BRANCH_STANDARD_EVENT.PURCHASE)
                .addContentItems(branchUniversalObject)
                .logEvent(applicationContext)

        }
    }
}
