/*
 * Shows genre tags and country tags in a bottom sheet, each list in its own TagItemAdapter, with
 * both adapters sharing one click listener. The host passes its callbacks and the current tag seq
 * through the setters before showing the sheet. onViewCreated attaches the adapters, feeds them
 * from the view model's LiveData and starts fetchTags. When a seq was given, it also waits for the
 * first country list to mark that tag selected. A click reports the tag and then dismisses the
 * sheet, and every dismissal ends in the onDismiss callback.
 */
package com.nhn.android.navertv.base.ui.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.databinding.DialogTagListBinding
import com.nhn.android.navertv.base.network.client.model.tag.TagUiModel
import com.nhn.android.navertv.base.ui.adapter.TagItemAdapter
import com.nhn.android.navertv.base.ui.viewmodel.TagListViewModel

/**
 * Bottom sheet listing the movie tags by genre and by country (TagProductListFragment opens it).
 * The current tag is shown selected; a click reports the tag and closes the sheet.
 */
class TagListBottomSheetDialogFragment : BaseDialogFragment() {

    private lateinit var binding: DialogTagListBinding
    private val viewModel: TagListViewModel by viewModels()

    /**
     * These callbacks and the seq are kept only in fields and are never saved, so they are null
     * after the system recreates the fragment.
     */
    private var onDismiss: (() -> Unit)? = null
    private var onTagSelected: ((TagUiModel) -> Unit)? = null
    private var currentSelectedTagSeq: Int? = null

    private val tagItemListener = object : TagItemAdapter.Listener {
        override fun onTagItemClicked(item: TagUiModel?) {
            // A null item is ignored: no callback runs and the sheet stays open.
            item ?: return
            onTagSelected?.invoke(item)
            // dismissAllowingStateLoss lets the click close the sheet even after the state has
            // been saved, where a plain dismiss would throw.
            dismissAllowingStateLoss()
        }
    }
    /**
     * Both adapters report to the same listener, so a click in either list goes through the same
     * callback and dismissal.
     */
    private val genreTagAdapter = TagItemAdapter(tagItemListener)
    private val countryTagAdapter = TagItemAdapter(tagItemListener)

    fun setOnDismiss(onDismiss: () -> Unit) {
        this.onDismiss = onDismiss
    }

    fun setOnTagSelected(onTagSelected: (TagUiModel) -> Unit) {
        this.onTagSelected = onTagSelected
    }

    fun setCurrentSelectedTagSeq(tagSeq: Int) {
        currentSelectedTagSeq = tagSeq
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before onCreateDialog, which reads the theme set here when it builds the
        // BottomSheetDialog.
        setStyle(STYLE_NO_FRAME, R.style.Theme_App_BottomSheetDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogTagListBinding.inflate(inflater, container, false)
        // Ties the binding to the view lifecycle, so LiveData bound in the layout stops updating
        // once the view is destroyed.
        binding.setLifecycleOwner(viewLifecycleOwner)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.genreTagRecyclerView.adapter = genreTagAdapter
        binding.countryTagRecyclerView.adapter = countryTagAdapter

        viewModel.observableGenreTags.observe(viewLifecycleOwner) { genreTagAdapter.submitList(it) }
        viewModel.observableCountryTags.observe(viewLifecycleOwner) { countryTagAdapter.submitList(it) }

        viewModel.fetchTags()
        currentSelectedTagSeq?.let { tagSeq ->
            // fetchTags sets the country tags last, so both lists are there when they arrive.
            viewModel.observableCountryTags.observe(viewLifecycleOwner, object : androidx.lifecycle.Observer<List<TagUiModel>> {
                override fun onChanged(value: List<TagUiModel>) {
                    // The observer removes itself on its first call, so the selection is applied
                    // only once and later list updates do not reselect. If a list is already
                    // loaded, it arrives as soon as the view lifecycle starts.
                    viewModel.observableCountryTags.removeObserver(this)
                    viewModel.selectOnly(tagSeq)
                }
            })
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This runs for every dismissal, including the one after a tag click, so in that case
        // onDismiss always follows onTagSelected.
        onDismiss?.invoke()
    }

    override fun getDialogHeight(): Int {
        return WindowManager.LayoutParams.MATCH_PARENT
    }

    companion object {
        /**
         * Takes no arguments, so all input comes through the setters.
         */
        @JvmStatic
        fun newInstance() = TagListBottomSheetDialogFragment()
    }
}
