/*
 * Compares an old and a new list of profile screen rows so that RecyclerView's DiffUtil can work
 * out which rows to insert, remove, move or rebind. DiffUtil first asks areItemsTheSame to pair
 * rows across the two lists, then calls areContentsTheSame only for pairs that matched, to decide
 * whether a kept row must be rebound. Rows are paired by subtype alone, and contents are compared
 * on a chosen set of fields per subtype. Both lists are read by index and never changed here.
 */
package com.my.project.date.presentation.ui.fragments.profile

import androidx.recyclerview.widget.DiffUtil

/**
 * The sizes reported below come straight from these lists, and DiffUtil only asks for positions
 * inside them.
 */
class DetailsDiffUtil(private val oldItems: List<ProfileDelegateItems>, private val newItems: List<ProfileDelegateItems>) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size

    /**
     * Two rows count as the same row only when they are of the same subtype. No id or field is
     * compared, so if a list held two rows of one subtype, each would match either row of that
     * subtype in the other list. Example: old [ProfileTitleToolbar, ProfileTitleMain] against new
     * [ProfileTitleMain] keeps the main row and reports the toolbar as removed. A pair of
     * different subtypes gives false, so DiffUtil treats it as one removal plus one insertion.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        (oldItems[oldItemPosition] is ProfileDelegateItems.ProfileCreateMain &&
                newItems[newItemPosition] is ProfileDelegateItems.ProfileCreateMain) ||

                (oldItems[oldItemPosition] is ProfileDelegateItems.ProfileTitleToolbar &&
                        newItems[newItemPosition] is ProfileDelegateItems.ProfileTitleToolbar) ||
                (oldItems[oldItemPosition] is ProfileDelegateItems.ProfileTitleMain &&
                        newItems[newItemPosition] is ProfileDelegateItems.ProfileTitleMain) ||
                (oldItems[oldItemPosition] is ProfileDelegateItems.ProfileTitleGender &&
                        newItems[newItemPosition] is ProfileDelegateItems.ProfileTitleGender) ||
                (oldItems[oldItemPosition] is ProfileDelegateItems.ProfileTitleLookingFor &&
                        newItems[newItemPosition] is ProfileDelegateItems.ProfileTitleLookingFor) ||
                (oldItems[oldItemPosition] is ProfileDelegateItems.ProfileTitleDescription &&
                        newItems[newItemPosition] is ProfileDelegateItems.ProfileTitleDescription) ||
                (oldItems[oldItemPosition] is ProfileDelegateItems.ProfileTitlePassions &&
                        newItems[newItemPosition] is ProfileDelegateItems.ProfileTitlePassions) ||

                (oldItems[oldItemPosition] is ProfileDelegateItems.ProfileEditToolbar &&
                        newItems[newItemPosition] is ProfileDelegateItems.ProfileEditToolbar) ||
                (oldItems[oldItemPosition] is ProfileDelegateItems.ProfileEditMain &&
                        newItems[newItemPosition] is ProfileDelegateItems.ProfileEditMain) ||
                (oldItems[oldItemPosition] is ProfileDelegateItems.ProfileEditGender &&
                        newItems[newItemPosition] is ProfileDelegateItems.ProfileEditGender) ||
                (oldItems[oldItemPosition] is ProfileDelegateItems.ProfileEditLookingFor &&
                        newItems[newItemPosition] is ProfileDelegateItems.ProfileEditLookingFor) ||
                (oldItems[oldItemPosition] is ProfileDelegateItems.ProfileEditDescription &&
                        newItems[newItemPosition] is ProfileDelegateItems.ProfileEditDescription) ||
                (oldItems[oldItemPosition] is ProfileDelegateItems.ProfileEditPassions &&
                        newItems[newItemPosition] is ProfileDelegateItems.ProfileEditPassions) ||
                (oldItems[oldItemPosition] is ProfileDelegateItems.ProfileEditPhotosToolbar &&
                        newItems[newItemPosition] is ProfileDelegateItems.ProfileEditPhotosToolbar) ||
                (oldItems[oldItemPosition] is ProfileDelegateItems.ProfileEditPhotos &&
                        newItems[newItemPosition] is ProfileDelegateItems.ProfileEditPhotos)

    /**
     * The branches name the same subtypes as areItemsTheSame. Each branch decides which fields
     * count as visible content for that subtype.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]

        // This subtype, and ProfileTitleToolbar below, always report equal contents, so a matched
        // row of either kind is never rebound because of a change in its data.
        return if (oldItem is ProfileDelegateItems.ProfileCreateMain &&
            newItem is ProfileDelegateItems.ProfileCreateMain
        )
            true
        else if (oldItem is ProfileDelegateItems.ProfileTitleToolbar &&
            newItem is ProfileDelegateItems.ProfileTitleToolbar
        )
            true
        else if (
            oldItem is ProfileDelegateItems.ProfileTitleMain &&
            newItem is ProfileDelegateItems.ProfileTitleMain
        )
            // This branch compares the whole item with the type's equals, not chosen fields.
            oldItem == newItem

        else if (oldItem is ProfileDelegateItems.ProfileTitleGender &&
            newItem is ProfileDelegateItems.ProfileTitleGender
        )
            // Only gender is compared, so a change to any other property of this row does not
            // cause a rebind. The branches that follow likewise check a single field each.
            oldItem.gender == newItem.gender
        else if (oldItem is ProfileDelegateItems.ProfileTitleLookingFor &&
            newItem is ProfileDelegateItems.ProfileTitleLookingFor
        )
            oldItem.profile == newItem.profile
        else if (oldItem is ProfileDelegateItems.ProfileTitleDescription &&
            newItem is ProfileDelegateItems.ProfileTitleDescription
        )
            oldItem.description == newItem.description
        else if (oldItem is ProfileDelegateItems.ProfileTitlePassions &&
            newItem is ProfileDelegateItems.ProfileTitlePassions
        )
            oldItem.passions == newItem.passions
        else if (oldItem is ProfileDelegateItems.ProfileEditToolbar &&
            newItem is ProfileDelegateItems.ProfileEditToolbar
        )
            // The edit toolbar is rebound only when its profile value differs.
            oldItem.profile == newItem.profile
        else if (oldItem is ProfileDelegateItems.ProfileEditMain &&
            newItem is ProfileDelegateItems.ProfileEditMain
        )
            // All four fields must be equal. A change in any one of name, photos, birthday or
            // gender rebinds the main edit row, while other properties are ignored.
            oldItem.name == newItem.name &&
                    oldItem.photos == newItem.photos &&
                    oldItem.birthday == newItem.birthday &&
                    oldItem.gender == newItem.gender
        else if (oldItem is ProfileDelegateItems.ProfileEditGender &&
            newItem is ProfileDelegateItems.ProfileEditGender
        )
            oldItem.gender == newItem.gender
        else if (oldItem is ProfileDelegateItems.ProfileEditLookingFor &&
            newItem is ProfileDelegateItems.ProfileEditLookingFor
        )
            oldItem.profile == newItem.profile
        else if (oldItem is ProfileDelegateItems.ProfileEditDescription &&
            newItem is ProfileDelegateItems.ProfileEditDescription
        )
            oldItem.description == newItem.description
        else if (oldItem is ProfileDelegateItems.ProfileEditPassions &&
            newItem is ProfileDelegateItems.ProfileEditPassions
        )
            oldItem.passions == newItem.passions
        else if (oldItem is ProfileDelegateItems.ProfileEditPhotosToolbar &&
            newItem is ProfileDelegateItems.ProfileEditPhotosToolbar
        )
            oldItem.profile == newItem.profile
        else if (oldItem is ProfileDelegateItems.ProfileEditPhotos &&
            newItem is ProfileDelegateItems.ProfileEditPhotos
        )
            // The photo row depends on gender as well as photos, so changing gender alone rebinds
            // it. The final else branch returns false for any pair not named above.
            oldItem.photos == newItem.photos &&
                    oldItem.gender == newItem.gender
        else
            false
    }
}
