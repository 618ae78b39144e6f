// Stand-in for the Branch SDK (io.branch, an attribution service), which no package registry here
// serves: the content item that presentation/util/BranchEvent.kt attaches to an event. Plain data, no
// network. It is not a copy of that SDK.
package io.branch.indexing

import io.branch.referral.util.ContentMetadata

/**
 * Holds only the identifier and metadata; the SDK's object also has title, description and image
 * URL.
 */
class BranchUniversalObject {
    private var canonicalIdentifierValue: String? = null
    val canonicalIdentifier: String? get() = canonicalIdentifierValue
    private var contentMetadataValue: ContentMetadata = ContentMetadata()
    val contentMetadata: ContentMetadata get() = contentMetadataValue

    fun setCanonicalIdentifier(canonicalIdentifier: String): BranchUniversalObject {
        canonicalIdentifierValue = canonicalIdentifier
        return this
    }

    fun setContentMetadata(metadata: ContentMetadata): BranchUniversalObject {
        contentMetadataValue = metadata
        return this
    }

    override fun toString(): String =
        "BranchUniversalObject(canonicalIdentifier=$canonicalIdentifier, contentMetadata=$contentMetadata)"
}
