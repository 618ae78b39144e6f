/*
 * createInterestButton builds a MaterialButton for each interest, colours it through drawState and
 * picks its leading icon through iconFor. An editable button keeps its colours in step with its
 * checked state from its listener. A static one is coloured once and takes no clicks.
 */
package com.my.project.date.presentation.ui.adapters

import android.content.Context
import android.content.res.ColorStateList
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.google.android.material.button.MaterialButton
import com.my.project.date.R
import com.my.project.date.presentation.util.toDp

/**
 * Interests offered at registration and in the profile editor. "Traveling" comes first: it is the
 * fallback interest of the bot profiles.
 */
val defaultInterests: List<String> = listOf(
    "Traveling",
    "Music",
    "Films",
    "Cooking",
    "Food",
    "Fitness",
    "Art",
    "Photography",
    "Fashion",
    "Games",
    "Pets",
    "Literature",
    "Languages",
    "Science",
    "Technology",
    "Design",
    "Self-improvement"
)

/**
 * Builds the round interest buttons shown in a ConstraintLayout Flow.
 */
class InterestsButtonAdapter(private val context: Context) {

    /**
     * A checkable button when [isEditableForEvery] is true: each toggle reports the interest and its
     * new state to [onSelectionChanged]. Otherwise a static label in the selected colours.
     */
    fun createInterestButton(
        interest: String,
        isEditableForEvery: Boolean,
        onSelectionChanged: (String, Boolean) -> Unit = { _, _ -> },
        isSelected: Boolean = !isEditableForEvery
    ): MaterialButton {
        // isSelected defaults to the opposite of isEditableForEvery. A static label is therefore
        // drawn selected, and an editable button starts unchecked unless told otherwise.
        return MaterialButton(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            text = interest
            isAllCaps = false
            cornerRadius = 20.toDp(context)
            // Zero insets let the button's background fill its full height.
            insetTop = 0
            insetBottom = 0
            iconGravity = MaterialButton.ICON_GRAVITY_TEXT_START
            iconPadding = 6.toDp(context)
            // When no icon matches, iconFor gives null and the button shows text alone.
            icon = iconFor(interest)?.let { ContextCompat.getDrawable(context, it) }
            isCheckable = isEditableForEvery
            // A button that isn't checkable is never set checked.
            isChecked = isEditableForEvery && isSelected
            // Colours are applied before the listener is added. drawState gets isSelected even for
            // static labels, which is how they get the selected look.
            drawState(this, isSelected)
            if (isEditableForEvery) {
                // Added after the initial state, so only the user's toggles are reported.
                addOnCheckedChangeListener { button, isChecked ->
                    drawState(button, isChecked)
                    onSelectionChanged(interest, isChecked)
                }
            } else {
                isClickable = false
            }
        }
    }

    // Selected: onPrimaryContainer text and icon on primaryContainer. Otherwise: onSurface on
    // surfaceContainerHigh.
    private fun drawState(button: MaterialButton, selected: Boolean) {
        if (selected) {
            setColors(button, R.color.onPrimaryContainer, R.color.primaryContainer)
        } else {
            setColors(button, R.color.onSurface, R.color.surfaceContainerHigh)
        }
    }

    private fun setColors(button: MaterialButton, @ColorRes foreground: Int, @ColorRes background: Int) {
        val foregroundColor = ContextCompat.getColor(context, foreground)
        // The icon tint follows the text colour, so the icon and the label always match.
        button.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, background))
        button.setTextColor(foregroundColor)
        button.iconTint = ColorStateList.valueOf(foregroundColor)
    }

    // The key is the lowercased name with every non-letter removed, so spelling variants share one
    // icon. Example: "Self-improvement" becomes "selfimprovement", and "Travel" maps to the
    // traveling icon. "Board games" becomes "boardgames", which matches nothing and yields null.
    private fun iconFor(interest: String): Int? = when (interest.lowercase().filter { it.isLetter() }) {
        "traveling", "travelling", "travel" -> R.drawable.ic_interests_traveling
        "music" -> R.drawable.ic_interests_music
        "films", "movies" -> R.drawable.ic_interests_films
        "cooking" -> R.drawable.ic_interests_cooking
        "food" -> R.drawable.ic_interests_food
        "fitness", "sport" -> R.drawable.ic_interests_fitness
        "art" -> R.drawable.ic_interests_art
        "photography" -> R.drawable.ic_interests_photography
        "fashion" -> R.drawable.ic_interests_fashion
        "games", "gaming" -> R.drawable.ic_interests_games
        "pets" -> R.drawable.ic_interests_pets
        "literature", "books" -> R.drawable.ic_interests_literature
        "languages" -> R.drawable.ic_interests_languages
        "science" -> R.drawable.ic_interests_science
        "technology" -> R.drawable.ic_interests_technology
        "design" -> R.drawable.ic_interests_design
        "selfimprovement" -> R.drawable.ic_interests_selfimprovement
        else -> null
    }
}
