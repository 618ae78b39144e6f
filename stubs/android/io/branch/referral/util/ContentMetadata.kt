// Stand-in for the Branch SDK (io.branch, an attribution service), which no package registry here
// serves: the product metadata of a content item, as presentation/util/BranchEvent.kt fills it. Plain
// data, no network. It is not a copy of that SDK.
package io.branch.referral.util

/**
 * Keeps only these six fields. The SDK's ContentMetadata also carries brand, category, rating,
 * address and custom metadata, which have no counterpart here.
 */
class ContentMetadata {
    private var priceValue: Double? = null
    val price: Double? get() = priceValue
    private var currencyTypeValue: CurrencyType? = null
    val currencyType: CurrencyType? get() = currencyTypeValue
    private var productNameValue: String? = null
    val productName: String? get() = productNameValue
    private var quantityValue: Double? = null
    val quantity: Double? get() = quantityValue
    private var skuValue: String? = null
    val sku: String? get() = skuValue
    private var contentSchemaValue: BranchContentSchema? = null
    val contentSchema: BranchContentSchema? get() = contentSchemaValue

    fun setPrice(price: Double, currency: CurrencyType): ContentMetadata {
        priceValue = price
        currencyTypeValue = currency
        return this
    }

    fun setProductName(productName: String): ContentMetadata {
        productNameValue = productName
        return this
    }

    fun setQuantity(quantity: Double): ContentMetadata {
        quantityValue = quantity
        return this
    }

    fun setSku(sku: String): ContentMetadata {
        skuValue = sku
        return this
    }

    fun setContentSchema(schema: BranchContentSchema): ContentMetadata {
        contentSchemaValue = schema
        return this
    }

    override fun toString(): String =
        "ContentMetadata(price=$price, currency=$currencyType, productName=$productName, " +
            "quantity=$quantity, sku=$sku, contentSchema=$contentSchema)"
}
