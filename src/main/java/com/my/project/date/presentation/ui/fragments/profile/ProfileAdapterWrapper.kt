/*
 * Drives a RecyclerView of profile rows whose kind and content come from a list of
 * ProfileDelegateItems. update diffs that list against the previous one, and DelegatesAdapter maps
 * each item to one of five holder classes, several item kinds sharing one layout. Title rows bind
 * straight from their item's data, while Edit rows bind from a single EditState that every holder
 * shares; it is seeded when an edit toolbar first appears and read back when that toolbar's done
 * button fires. Holders flip their own editing flags in EditState and rebind through
 * notifyItemChanged, so each bind must undo the listeners and visibility left by an earlier bind
 * of another item kind. Every user action goes to ProfileInteractionListener.
 */
package com.my.project.date.presentation.ui.fragments.profile

import android.app.DatePickerDialog
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ImageButton
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.my.project.date.R
import com.my.project.date.data.local.entities.Photo
import com.my.project.date.data.local.entities.Profile
import com.my.project.date.data.remote.api.request.GeoPositionString
import com.my.project.date.databinding.CarouselImageItemBinding
import com.my.project.date.databinding.DelegateItemProfileEditPhotosBinding
import com.my.project.date.databinding.DelegateItemProfileTitleGenderDescriptionBinding
import com.my.project.date.databinding.DelegateItemProfileTitleMainBinding
import com.my.project.date.databinding.DelegateItemProfileTitlePassionsBinding
import com.my.project.date.databinding.DelegateItemProfileTitleToolbarBinding
import com.my.project.date.presentation.ui.adapters.GenderAdapter
import com.my.project.date.presentation.ui.adapters.GenderDataClass
import com.my.project.date.presentation.ui.adapters.InterestsButtonAdapter
import com.my.project.date.presentation.ui.adapters.defaultInterests
import com.my.project.date.presentation.ui.adapters.loadProfilePhoto
import com.my.project.date.presentation.util.convertLongToAge
import com.my.project.date.presentation.util.hideKeyboard
import com.my.project.date.presentation.util.parseDateToLong
import com.my.project.date.presentation.util.showKeyboard
import java.util.Calendar
import java.util.Locale

/**
 * The profile screen's rows: one view type per ProfileDelegateItems subtype, the Edit ones reusing
 * the title layouts with their fields made editable. Values typed in edit mode are kept here until
 * the toolbar's done sends them through [ProfileInteractionListener.onUpdateProfile].
 *
 * [showTabButtons]: shown over another screen (a partner's profile), so the toolbar offers back
 * instead of my own edit buttons.
 */
class ProfileAdapterWrapper(
    private val listener: ProfileInteractionListener,
    private val showTabButtons: Boolean = false
) {
    /**
     * The list on screen now; only update replaces it, and only after the diff against it has been
     * computed.
     */
    private var items: List<ProfileDelegateItems> = emptyList()
    /**
     * One edit state for all holders, kept outside them so typed values survive rebinding,
     * scrolling and recycling of rows.
     */
    private val edit = EditState()
    private val delegatesAdapter = DelegatesAdapter()

    fun getAdapter(): RecyclerView.Adapter<RecyclerView.ViewHolder> = delegatesAdapter

    /**
     * Call with the whole new list each time; rows are added, removed or changed through the
     * DiffUtil result rather than a full refresh.
     */
    fun update(newItems: List<ProfileDelegateItems>) {
        // Entering edit mode starts from the profile as it is now.
        val editToolbar = newItems.filterIsInstance<ProfileDelegateItems.ProfileEditToolbar>().firstOrNull()
        // Resets only on the step into edit mode: a title list followed by an edit list seeds the
        // state, while an edit list followed by another edit list keeps what was typed.
        if (editToolbar != null && items.none { it is ProfileDelegateItems.ProfileEditToolbar }) {
            edit.reset(editToolbar.profile)
        }
        // The diff needs both lists, so it runs before items is replaced; dispatch must come after
        // the assignment, because the notifications make the adapter read items again.
        val diff = DiffUtil.calculateDiff(DetailsDiffUtil(items, newItems))
        items = newItems
        diff.dispatchUpdatesTo(delegatesAdapter)
    }

    /**
     * The profile as edited so far; interests are the goal followed by the passions, as at
     * registration.
     */
    private class EditState {
        var name = ""
        /**
         * Seconds, not milliseconds: pickBirthday multiplies it by 1000 for Calendar. Zero or less
         * is shown as an empty age.
         */
        var birthday = 0L
        var gender = ""
        /**
         * Null when none of the profile's interests is one of GOALS.
         */
        var goal: String? = null
        var description = ""
        val passions = mutableListOf<String>()
        /**
         * Which sections currently show their typing or selection controls; each holder's edit and
         * done buttons set them, and reset clears all three.
         */
        var isEditingNameAge = false
        var isEditingDescription = false
        var isEditingPassions = false

        fun reset(profile: Profile) {
            name = profile.name
            birthday = profile.birthday
            gender = profile.gender
            // Only the first goal is kept. For interests ["Friendship", "Free relationships",
            // "Music"], goal is "Friendship" and passions is ["Music"], so the second goal is
            // dropped from interests() on save.
            goal = profile.interests.firstOrNull { it in GOALS }
            // A missing description becomes empty text, so the trim in the done handler always has
            // a string.
            description = profile.description.orEmpty()
            passions.clear()
            passions += profile.interests.filterNot { it in GOALS }
            isEditingNameAge = false
            isEditingDescription = false
            isEditingPassions = false
        }

        /**
         * For goal "Friendship" and passions ["Music"], gives ["Friendship", "Music"]; with no
         * goal, just the passions.
         */
        fun interests(): List<String> = listOfNotNull(goal) + passions
    }

    private inner class DelegatesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount(): Int = items.size

        /**
         * Each subtype gets its own constant from viewTypeOf; onCreateViewHolder then groups those
         * constants into shared layouts.
         */
        override fun getItemViewType(position: Int): Int = viewTypeOf(items[position])

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // Gender, looking for and description types, title or edit, have no branch of their
            // own and fall to the else, sharing TextCardHolder.
            return when (viewType) {
                TYPE_CREATE_MAIN, TYPE_TITLE_TOOLBAR, TYPE_EDIT_TOOLBAR, TYPE_EDIT_PHOTOS_TOOLBAR ->
                    ToolbarHolder(DelegateItemProfileTitleToolbarBinding.inflate(inflater, parent, false))
                TYPE_TITLE_MAIN, TYPE_EDIT_MAIN ->
                    MainHolder(DelegateItemProfileTitleMainBinding.inflate(inflater, parent, false))
                TYPE_TITLE_PASSIONS, TYPE_EDIT_PASSIONS ->
                    PassionsHolder(DelegateItemProfileTitlePassionsBinding.inflate(inflater, parent, false))
                TYPE_EDIT_PHOTOS ->
                    PhotosHolder(DelegateItemProfileEditPhotosBinding.inflate(inflater, parent, false))
                else ->
                    TextCardHolder(DelegateItemProfileTitleGenderDescriptionBinding.inflate(inflater, parent, false))
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The casts hold only while viewTypeOf and onCreateViewHolder agree on which holder
            // each subtype gets; a new subtype needs a constant, a holder branch and a bind
            // branch.
            when (val item = items[position]) {
                is ProfileDelegateItems.ProfileCreateMain -> (holder as ToolbarHolder).bindCreate()
                is ProfileDelegateItems.ProfileTitleToolbar -> (holder as ToolbarHolder).bindTitle()
                is ProfileDelegateItems.ProfileEditToolbar -> (holder as ToolbarHolder).bindEdit(item.profile)
                is ProfileDelegateItems.ProfileEditPhotosToolbar -> (holder as ToolbarHolder).bindEditPhotos(item.profile)
                is ProfileDelegateItems.ProfileTitleMain -> (holder as MainHolder).bindTitle(item)
                is ProfileDelegateItems.ProfileEditMain -> (holder as MainHolder).bindEdit(item)
                is ProfileDelegateItems.ProfileTitleGender -> (holder as TextCardHolder).bindTitleGender(item.gender)
                is ProfileDelegateItems.ProfileEditGender -> (holder as TextCardHolder).bindEditGender()
                is ProfileDelegateItems.ProfileTitleLookingFor -> (holder as TextCardHolder).bindTitleLookingFor(item.profile)
                is ProfileDelegateItems.ProfileEditLookingFor -> (holder as TextCardHolder).bindEditLookingFor()
                is ProfileDelegateItems.ProfileTitleDescription -> (holder as TextCardHolder).bindTitleDescription(item.description)
                is ProfileDelegateItems.ProfileEditDescription -> (holder as TextCardHolder).bindEditDescription()
                is ProfileDelegateItems.ProfileTitlePassions -> (holder as PassionsHolder).bindTitle(item.passions)
                is ProfileDelegateItems.ProfileEditPassions -> (holder as PassionsHolder).bindEdit()
                is ProfileDelegateItems.ProfileEditPhotos -> (holder as PhotosHolder).bind(item)
            }
        }
    }

    /**
     * One toolbar layout for create, title, edit and photo-edit rows; every bind sets every view,
     * since a recycled holder may carry another mode's state.
     */
    private inner class ToolbarHolder(private val binding: DelegateItemProfileTitleToolbarBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Back appears only when shown over another screen; there is nothing to edit yet.
         */
        fun bindCreate() {
            binding.tvToolbarTitle.setText(R.string.create_profile)
            binding.progressTextView.isVisible = false
            binding.btnToolbarBack.isVisible = showTabButtons
            binding.btnToolbarBack.setOnClickListener { listener.onBackPressed() }
            binding.btnToolbarEdit.isVisible = false
        }

        /**
         * On my own profile the edit button shows; over another screen back shows in its place.
         */
        fun bindTitle() {
            binding.tvToolbarTitle.setText(R.string.title_profile)
            binding.progressTextView.isVisible = false
            binding.btnToolbarBack.isVisible = showTabButtons
            binding.btnToolbarBack.setOnClickListener { listener.onBackPressed() }
            binding.btnToolbarEdit.isVisible = !showTabButtons
            binding.btnToolbarEdit.setImageResource(R.drawable.ic_toolbar_edit)
            binding.btnToolbarEdit.setOnClickListener { listener.onEditRequested() }
        }

        fun bindEdit(profile: Profile) {
            binding.tvToolbarTitle.setText(R.string.edit_profile)
            binding.progressTextView.isVisible = false
            binding.btnToolbarBack.isVisible = true
            // Back leaves edit mode through onTitleRequested without sending anything; the typed
            // values stay in EditState until update next resets it.
            binding.btnToolbarBack.setOnClickListener {
                it.hideKeyboard()
                listener.onTitleRequested()
            }
            binding.btnToolbarEdit.isVisible = true
            binding.btnToolbarEdit.setImageResource(R.drawable.ic_toolbar_done)
            // Done sends EditState with name and description trimmed; geo position and type are
            // taken unchanged from the toolbar's profile, the coordinates turned into strings.
            binding.btnToolbarEdit.setOnClickListener {
                it.hideKeyboard()
                listener.onUpdateProfile(
                    name = edit.name.trim(),
                    birthday = edit.birthday,
                    gender = edit.gender,
                    description = edit.description.trim(),
                    geo_position = GeoPositionString(
                        profile.geo_position.latitude.toString(),
                        profile.geo_position.longitude.toString()
                    ),
                    interests = edit.interests(),
                    type = profile.type.toString()
                )
            }
        }

        /**
         * Photo edits go to the listener as soon as they happen, so both back and done only return
         * to the title screen.
         */
        fun bindEditPhotos(profile: Profile) {
            binding.tvToolbarTitle.setText(R.string.delegate_item_profile_photos_title)
            // How many of the photo slots are taken.
            binding.progressTextView.isVisible = true
            // Two photos give "2/3"; five are capped by coerceAtMost and give "3/3".
            binding.progressTextView.text = "${profile.photos.size.coerceAtMost(MAX_PHOTOS)}/$MAX_PHOTOS"
            binding.btnToolbarBack.isVisible = true
            binding.btnToolbarBack.setOnClickListener { listener.onTitleRequested() }
            binding.btnToolbarEdit.isVisible = true
            binding.btnToolbarEdit.setImageResource(R.drawable.ic_toolbar_done)
            binding.btnToolbarEdit.setOnClickListener { listener.onTitleRequested() }
        }
    }

    private inner class MainHolder(private val binding: DelegateItemProfileTitleMainBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * binding.someIdIfNeeded holds the carousel, name, age and name/age buttons; the photo and
         * chat buttons sit on binding itself.
         */
        private val main = binding.someIdIfNeeded
        /**
         * One carousel adapter per holder, kept across binds; its submit skips refreshes when
         * nothing changed.
         */
        private val carouselAdapter = CarouselAdapter()
        /**
         * Held so setNameText can remove it before writing the field; otherwise a title bind's
         * setText would overwrite edit.name with the displayed name.
         */
        private var nameWatcher: TextWatcher? = null

        init {
            main.carousel.adapter = carouselAdapter
            // Swipes settle on one whole photo page at a time.
            PagerSnapHelper().attachToRecyclerView(main.carousel)
            // No distance is known for a profile shown here.
            main.tvKilometersAway.isVisible = false
            main.imageViewLocation.isVisible = false
        }

        fun bindTitle(item: ProfileDelegateItems.ProfileTitleMain) {
            val profile = item.profile
            setNameText(profile.name)
            // setEditable is the companion's extension, which also drops focus.
            main.tvMainName.setEditable(false)
            main.tvMainAge.text = ageText(profile.birthday)
            // Clears the birthday picker listener an earlier edit bind may have left on this
            // holder.
            main.tvMainAge.setOnClickListener(null)
            main.btnEditNameAge.isVisible = false
            main.btnEditDoneNameAge.isVisible = false
            carouselAdapter.submit(profile.photos, profile.gender)

            // Photo editing is offered only on my own profile.
            binding.btnEditPhotos.isVisible = !showTabButtons
            binding.btnEditPhotos.setOnClickListener { listener.onEditPhotosRequested() }
            binding.btnStartChat.isVisible = item.isChatBtnVisible
            binding.btnStartChat.setOnClickListener { listener.onStartChatRequested(profile) }
        }

        fun bindEdit(item: ProfileDelegateItems.ProfileEditMain) {
            val editing = edit.isEditingNameAge
            // Writes the stored name before the new watcher is attached, so the text set here is
            // not echoed back into EditState.
            setNameText(edit.name)
            main.tvMainName.setEditable(editing)
            // The returned watcher is kept so the next bind can remove it.
            nameWatcher = main.tvMainName.doAfterTextChanged { edit.name = it?.toString().orEmpty() }
            main.tvMainAge.text = ageText(edit.birthday)
            // Checks the flag at click time rather than the captured value, so a tap opens the
            // picker only while name and age are being edited.
            main.tvMainAge.setOnClickListener { if (edit.isEditingNameAge) pickBirthday() }
            main.btnEditNameAge.isVisible = !editing
            main.btnEditDoneNameAge.isVisible = editing
            // Sets the flag and rebinds the row through refresh, so bindEdit runs again with the
            // name field typeable; focus and keyboard are asked for at once.
            main.btnEditNameAge.setOnClickListener {
                edit.isEditingNameAge = true
                refresh()
                main.tvMainName.requestFocus()
                main.tvMainName.showKeyboard()
            }
            main.btnEditDoneNameAge.setOnClickListener {
                it.hideKeyboard()
                edit.isEditingNameAge = false
                refresh()
            }
            // The default picture follows the gender held in EditState rather than the stored
            // profile's.
            carouselAdapter.submit(item.photos, edit.gender)
            binding.btnEditPhotos.isVisible = false
            binding.btnStartChat.isVisible = false
        }

        /**
         * Always detaches the watcher first, whichever bind calls it.
         */
        private fun setNameText(name: String) {
            nameWatcher?.let { main.tvMainName.removeTextChangedListener(it) }
            nameWatcher = null
            // The two-argument setText of AutoCompleteTextView with filtering off, so writing the
            // name does not open a suggestion list.
            main.tvMainName.setText(name, false)
        }

        /**
         * A birthday of 0 gives empty text instead of an age.
         */
        private fun ageText(birthday: Long): String =
            if (birthday > 0) convertLongToAge(birthday).toString() else ""

        /**
         * Birth dates end 16 years before today, as at registration.
         */
        private fun pickBirthday() {
            val context = itemView.context
            val current = Calendar.getInstance().apply {
                // Opens at the stored birthday, or 20 years before today when none is set.
                if (edit.birthday > 0) timeInMillis = edit.birthday * 1000 else add(Calendar.YEAR, -20)
            }
            // Today minus 16 years becomes the picker's maxDate, so later dates can't be chosen.
            val latest = Calendar.getInstance().apply { add(Calendar.YEAR, -16) }
            DatePickerDialog(
                context,
                R.style.DatePickerDialogTheme,
                { _, year, month, day ->
                    val date = String.format(Locale.getDefault(), "%02d-%02d-%04d", day, month + 1, year)
                    // The picker's month is zero-based, so 5 March 2001 arrives as (2001, 2, 5)
                    // and is formatted as "05-03-2001". If parsing yields null the birthday stays
                    // as it was; otherwise only the age text is updated, without rebinding the
                    // row.
                    parseDateToLong(date)?.let {
                        edit.birthday = it
                        main.tvMainAge.text = ageText(it)
                    }
                },
                current.get(Calendar.YEAR),
                current.get(Calendar.MONTH),
                current.get(Calendar.DAY_OF_MONTH)
            ).apply {
                datePicker.maxDate = latest.timeInMillis
            }.show()
        }

        /**
         * bindingAdapterPosition is NO_POSITION while the row is being removed or not yet laid
         * out, and then no rebind is asked for.
         */
        private fun refresh() {
            val position = bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) delegatesAdapter.notifyItemChanged(position)
        }
    }

    /**
     * Gender, looking for or description: a title over one text.
     */
    private inner class TextCardHolder(private val binding: DelegateItemProfileTitleGenderDescriptionBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * One AutoCompleteTextView serves as plain text, as a dropdown or as the typeable
         * description, depending on the bind.
         */
        private val subtitle: AutoCompleteTextView = binding.tvTitleGdSubtitle
        /**
         * The description watcher, removed by reset before any other text is written.
         */
        private var watcher: TextWatcher? = null

        fun bindTitleGender(gender: String) {
            showText(R.string.gender, displayGender(gender), R.string.select_your_gender)
        }

        fun bindTitleLookingFor(profile: Profile) {
            // The goal rule of EditState.reset; with no goal the text is empty and the hint shows.
            showText(R.string.looking_for, profile.interests.firstOrNull { it in GOALS }.orEmpty(), R.string.what_s_your_goal)
        }

        fun bindTitleDescription(description: String) {
            showText(R.string.delegate_item_profile_description_title, description, R.string.short_story_default)
        }

        fun bindEditGender() {
            // Names are localized strings; the one chosen is lowercased into EditState, so "Male"
            // is stored as "male" and displayGender capitalizes it again for display.
            val choices = listOf(
                GenderDataClass(itemView.context.getString(R.string.male), R.drawable.ic_male),
                GenderDataClass(itemView.context.getString(R.string.female), R.drawable.ic_female)
            )
            showDropdown(R.string.gender, displayGender(edit.gender), R.string.select_your_gender, choices) {
                edit.gender = it.lowercase()
            }
        }

        fun bindEditLookingFor() {
            // Pairs goals with icons by position; zip stops at the shorter list.
            val choices = GOALS.zip(GOAL_ICONS) { goal, icon -> GenderDataClass(goal, icon) }
            // The goal is stored as its GOALS name, so a later reset recognizes it in the saved
            // interests.
            showDropdown(R.string.looking_for, edit.goal.orEmpty(), R.string.what_s_your_goal, choices) {
                edit.goal = it
            }
        }

        fun bindEditDescription() {
            val editing = edit.isEditingDescription
            // reset first removes the previous watcher, so the setText below doesn't write back
            // into EditState.
            reset(R.string.delegate_item_profile_description_title, R.string.short_story_default)
            subtitle.setText(edit.description)
            subtitle.setEditable(editing)
            watcher = subtitle.doAfterTextChanged { edit.description = it?.toString().orEmpty() }
            binding.btnEditDescription.isVisible = !editing
            binding.btnEditDoneDescription.isVisible = editing
            binding.btnEditDescription.setOnClickListener {
                edit.isEditingDescription = true
                refresh()
                subtitle.requestFocus()
                subtitle.showKeyboard()
            }
            binding.btnEditDoneDescription.setOnClickListener {
                it.hideKeyboard()
                edit.isEditingDescription = false
                refresh()
            }
        }

        /**
         * Read-only text for the title rows.
         */
        private fun showText(title: Int, text: String, hint: Int) {
            reset(title, hint)
            subtitle.setText(text)
            subtitle.setEditable(false)
        }

        /**
         * A read-only field whose dropdown offers [choices]; the chosen name goes to [onChosen].
         */
        private fun showDropdown(
            title: Int,
            text: String,
            hint: Int,
            choices: List<GenderDataClass>,
            onChosen: (String) -> Unit
        ) {
            reset(title, hint)
            val dropdownAdapter = GenderAdapter(itemView.context, choices)
            // A new adapter on each bind, so a holder recycled between gender and looking for
            // shows the right choices.
            subtitle.setAdapter(dropdownAdapter)
            // Filtering is off so setting the text does not pop up the list.
            subtitle.setText(text, false)
            subtitle.setEditable(false)
            // The field cannot take focus, so a click on it opens the list instead.
            subtitle.setOnClickListener { subtitle.showDropDown() }
            // A choice updates the shown text and then EditState; the row is not rebound.
            subtitle.setOnItemClickListener { _, _, position, _ ->
                val chosen = dropdownAdapter.getItem(position) ?: return@setOnItemClickListener
                subtitle.setText(chosen.name, false)
                onChosen(chosen.name)
            }
            binding.btnEditGender.isVisible = true
            binding.btnEditGender.setOnClickListener { subtitle.showDropDown() }
        }

        /**
         * Shared clearing before any bind, so a holder moved between gender, looking for and
         * description keeps no stale watcher, click listener or buttons.
         */
        private fun reset(title: Int, hint: Int) {
            watcher?.let { subtitle.removeTextChangedListener(it) }
            watcher = null
            binding.tvTitleGdTitle.setText(title)
            subtitle.setHint(hint)
            subtitle.setOnClickListener(null)
            binding.btnEditGender.isVisible = false
            binding.btnEditDescription.isVisible = false
            binding.btnEditDoneDescription.isVisible = false
        }

        private fun refresh() {
            val position = bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) delegatesAdapter.notifyItemChanged(position)
        }
    }

    private inner class PassionsHolder(private val binding: DelegateItemProfileTitlePassionsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Builds the interest buttons; one factory per holder.
         */
        private val buttonFactory = InterestsButtonAdapter(binding.root.context)
        /**
         * Only buttons this holder added are tracked and removed, leaving the layout's own
         * children in the container.
         */
        private val addedButtons = mutableListOf<MaterialButton>()

        fun bindTitle(passions: List<String>) {
            binding.btnEditPassions.isVisible = false
            binding.btnEditDonePassions.isVisible = false
            // Title rows show interests without the goal, which has its own row.
            showButtons(passions.filterNot { it in GOALS }.map {
                buttonFactory.createInterestButton(interest = it, isEditableForEvery = false)
            })
        }

        fun bindEdit() {
            val editing = edit.isEditingPassions
            binding.btnEditPassions.isVisible = !editing
            binding.btnEditDonePassions.isVisible = editing
            binding.btnEditPassions.setOnClickListener {
                edit.isEditingPassions = true
                refresh()
            }
            binding.btnEditDonePassions.setOnClickListener {
                edit.isEditingPassions = false
                refresh()
            }
            val buttons = if (editing) {
                // Every offered interest, plus any of mine that is not offered.
                (defaultInterests + edit.passions.filterNot { it in defaultInterests }).map { interest ->
                    buttonFactory.createInterestButton(
                        interest = interest,
                        isEditableForEvery = true,
                        onSelectionChanged = { name, selected ->
                            if (selected) {
                                // The guard keeps a passion from being listed twice; deselection
                                // removes it from EditState at once, without a rebind.
                                if (name !in edit.passions) edit.passions += name
                            } else {
                                edit.passions -= name
                            }
                        },
                        isSelected = interest in edit.passions
                    )
                }
            } else {
                // Out of editing, only the chosen passions appear, and they can't be toggled.
                edit.passions.map { buttonFactory.createInterestButton(interest = it, isEditableForEvery = false) }
            }
            showButtons(buttons)
        }

        /**
         * Replaces the whole set each bind; every button gets a fresh view id because the Flow
         * places its children by id.
         */
        private fun showButtons(buttons: List<MaterialButton>) {
            addedButtons.forEach { binding.containerTitleInterests.removeView(it) }
            addedButtons.clear()
            buttons.forEach {
                it.id = View.generateViewId()
                binding.containerTitleInterests.addView(it)
                addedButtons += it
            }
            // The Flow's references are replaced wholesale to match the new buttons.
            binding.titleFlowInterests.referencedIds = buttons.map { it.id }.toIntArray()
        }

        private fun refresh() {
            val position = bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) delegatesAdapter.notifyItemChanged(position)
        }
    }

    /**
     * Three photo slots: a stored photo can be deleted, an empty slot picks a new one.
     */
    private inner class PhotosHolder(private val binding: DelegateItemProfileEditPhotosBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Indexed by firstFree, so MAX_PHOTOS must not exceed the three slots.
         */
        private val slots: List<ShapeableImageView> = listOf(binding.editPhoto1, binding.editPhoto2, binding.editPhoto3)
        private val deleteButtons: List<ImageButton> =
            listOf(binding.btnDeletePhoto1, binding.btnDeletePhoto2, binding.btnDeletePhoto3)

        fun bind(item: ProfileDelegateItems.ProfileEditPhotos) {
            // More than three photos show only the first three.
            val photos = item.photos.take(MAX_PHOTOS)
            // A picked photo still uploading sits in the first free slot.
            val uploading = listener.onGetCurrentImageUri()
            // Index of the slot a new photo goes to; a non-empty pending uri takes one slot. One
            // photo plus a pending one gives 2; three photos give 3, and the add buttons then show
            // a toast.
            val firstFree = photos.size + if (uploading.isNotEmpty()) 1 else 0

            slots.forEachIndexed { index, slot ->
                val photo = photos.getOrNull(index)
                val delete = deleteButtons[index]
                // Order matters: a stored photo wins, then the pending image at index photos.size,
                // and any remaining slot becomes a picker.
                when {
                    photo != null -> {
                        Glide.with(slot.context).load(photo.original_url).into(slot)
                        delete.isVisible = true
                        // Deletes by the id captured for this slot's photo.
                        delete.setOnClickListener { listener.onDeletePhoto(photo.id) }
                        // Filled slots clear the click listener a recycled empty slot may still
                        // hold.
                        slot.setOnClickListener(null)
                    }
                    index == photos.size && uploading.isNotEmpty() -> {
                        Glide.with(slot.context).load(uploading).into(slot)
                        delete.isVisible = false
                        slot.setOnClickListener(null)
                    }
                    else -> {
                        slot.loadProfilePhoto(null, item.gender)
                        delete.isVisible = false
                        // The slot and its delete button go to the listener so it can fill them
                        // with the picked image.
                        slot.setOnClickListener { listener.onSelectImageRequest(slot, delete) }
                    }
                }
            }

            // firstFree is taken at bind time; a new list has to be bound before the next slot
            // moves on.
            binding.btnAddPhotos.setOnClickListener {
                if (firstFree < MAX_PHOTOS) {
                    listener.onSelectImageRequest(slots[firstFree], deleteButtons[firstFree])
                } else {
                    Toast.makeText(it.context, "Photos are full", Toast.LENGTH_SHORT).show()
                }
            }
            binding.btnTakePhotos.setOnClickListener {
                if (firstFree < MAX_PHOTOS) {
                    listener.onTakePhotoRequest(slots[firstFree], deleteButtons[firstFree])
                } else {
                    Toast.makeText(it.context, "Photos are full", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Full-width photo pages; a profile without photos shows its gender's default picture.
     */
    private class CarouselAdapter : RecyclerView.Adapter<CarouselAdapter.PhotoHolder>() {
        /**
         * A null entry stands for the gender's default picture.
         */
        private var urls: List<String?> = emptyList()
        private var gender = ""

        fun submit(photos: List<Photo>, gender: String) {
            // A profile with no photos gets one page holding null.
            val newUrls = photos.map { it.original_url }.ifEmpty { listOf(null) }
            // Unchanged photos and gender skip the refresh, so rebinding the row, as the name and
            // age edit does, doesn't reload every image.
            if (newUrls == urls && gender == this.gender) return
            urls = newUrls
            this.gender = gender
            // The whole list is replaced at once, so no item-level diff is needed.
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = urls.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoHolder =
            PhotoHolder(CarouselImageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: PhotoHolder, position: Int) {
            holder.binding.listItemImage.loadProfilePhoto(urls[position], gender)
        }

        class PhotoHolder(val binding: CarouselImageItemBinding) : RecyclerView.ViewHolder(binding.root)
    }

    private companion object {
        /**
         * Also the photo counter's denominator and the cap in PhotosHolder.
         */
        const val MAX_PHOTOS = 3

        /**
         * Distinct view types, one per subtype; which of them share a layout is decided in
         * onCreateViewHolder.
         */
        const val TYPE_CREATE_MAIN = 0
        const val TYPE_TITLE_TOOLBAR = 1
        const val TYPE_EDIT_TOOLBAR = 2
        const val TYPE_EDIT_PHOTOS_TOOLBAR = 3
        const val TYPE_TITLE_MAIN = 4
        const val TYPE_EDIT_MAIN = 5
        const val TYPE_TITLE_GENDER = 6
        const val TYPE_EDIT_GENDER = 7
        const val TYPE_TITLE_LOOKING_FOR = 8
        const val TYPE_EDIT_LOOKING_FOR = 9
        const val TYPE_TITLE_DESCRIPTION = 10
        const val TYPE_EDIT_DESCRIPTION = 11
        const val TYPE_TITLE_PASSIONS = 12
        const val TYPE_EDIT_PASSIONS = 13
        const val TYPE_EDIT_PHOTOS = 14

        /** The goals of registration step 3; the first of them in a profile's interests is its goal. */
        val GOALS = listOf("Serious relationships", "Free relationships", "Friendship", "New experience")
        /**
         * Must stay index-aligned with GOALS, since bindEditLookingFor pairs them by position.
         */
        val GOAL_ICONS = listOf(
            R.drawable.ic_goal_serious,
            R.drawable.ic_goal_free,
            R.drawable.ic_goal_relationship,
            R.drawable.ic_goal_exp
        )

        /**
         * A when expression without else, so adding a ProfileDelegateItems subtype fails to
         * compile until it gets a type here.
         */
        fun viewTypeOf(item: ProfileDelegateItems): Int = when (item) {
            is ProfileDelegateItems.ProfileCreateMain -> TYPE_CREATE_MAIN
            is ProfileDelegateItems.ProfileTitleToolbar -> TYPE_TITLE_TOOLBAR
            is ProfileDelegateItems.ProfileEditToolbar -> TYPE_EDIT_TOOLBAR
            is ProfileDelegateItems.ProfileEditPhotosToolbar -> TYPE_EDIT_PHOTOS_TOOLBAR
            is ProfileDelegateItems.ProfileTitleMain -> TYPE_TITLE_MAIN
            is ProfileDelegateItems.ProfileEditMain -> TYPE_EDIT_MAIN
            is ProfileDelegateItems.ProfileTitleGender -> TYPE_TITLE_GENDER
            is ProfileDelegateItems.ProfileEditGender -> TYPE_EDIT_GENDER
            is ProfileDelegateItems.ProfileTitleLookingFor -> TYPE_TITLE_LOOKING_FOR
            is ProfileDelegateItems.ProfileEditLookingFor -> TYPE_EDIT_LOOKING_FOR
            is ProfileDelegateItems.ProfileTitleDescription -> TYPE_TITLE_DESCRIPTION
            is ProfileDelegateItems.ProfileEditDescription -> TYPE_EDIT_DESCRIPTION
            is ProfileDelegateItems.ProfileTitlePassions -> TYPE_TITLE_PASSIONS
            is ProfileDelegateItems.ProfileEditPassions -> TYPE_EDIT_PASSIONS
            is ProfileDelegateItems.ProfileEditPhotos -> TYPE_EDIT_PHOTOS
        }

        /**
         * Capitalizes only the first character: "male" gives "Male", and an empty string stays
         * empty.
         */
        fun displayGender(gender: String): String =
            gender.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }

        /**
         * Typing is allowed only while the field is being edited.
         */
        fun EditText.setEditable(editable: Boolean) {
            isFocusable = editable
            isFocusableInTouchMode = editable
            isCursorVisible = editable
            isLongClickable = editable
            // A field leaving edit mode also loses focus, so the cursor doesn't stay in a
            // read-only field.
            if (!editable) clearFocus()
        }
    }
}
