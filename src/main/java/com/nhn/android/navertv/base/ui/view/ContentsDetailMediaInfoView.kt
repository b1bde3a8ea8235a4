/*
 * Shows a content item's director names, actor names and a collapsible synopsis on a detail
 * screen. Construction inflates the layout through view binding and passes each collapse toggle of
 * the synopsis CollapsedTextView on to onPlotCollapsedClickListener. setComposeContentsData is the
 * entry point: it hides the whole view when the product is not valid and, when a productUiModel
 * exists, fills each row. Binding is lateinit and is skipped in edit mode, so
 * setComposeContentsData only works on the normal, non-edit path.
 */
package com.nhn.android.navertv.base.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.constants.MediaType
import com.nhn.android.navertv.base.databinding.ViewContentsDetailMediaInfoBinding
import com.nhn.android.navertv.base.ui.model.ComposeContentsData
import com.nhn.android.navertv.base.utils.ResourceUtils

class ContentsDetailMediaInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    // region Event Listeners _______________________________________________________________________
    var onPlotCollapsedClickListener: CollapsedTextView.OnListener? = null
    // endregion

    // region Properties ____________________________________________________________________________
    private lateinit var binding: ViewContentsDetailMediaInfoBinding
    // endregion

    // region Initialize / Destroy __________________________________________________________________

    init {
        init()
    }

    private fun init() {
        // In the layout editor preview, the plain layout is inflated and binding is left
        // uninitialized, so no synopsis listener is attached.
        if (isInEditMode) {
            View.inflate(context, R.layout.view_contents_detail_media_info, this)
            return
        }

        binding = ViewContentsDetailMediaInfoBinding.inflate(LayoutInflater.from(context), this, true).apply {
            // The lambda reads the property at each toggle, so a listener assigned after
            // construction still receives the new collapsed state.
            collapsedTextView.setOnListener { isCollapsed ->
                onPlotCollapsedClickListener?.onClick(isCollapsed)
            }
        }
    }

    // endregion

    // region Private API ___________________________________________________________________________

    private fun setActorNames(type: MediaType, actorNames: String) {
        // Label and value are hidden together when the names are blank, which includes whitespace
        // only; the label text depends only on type: MOVIE uses main_actor and every other type
        // uses starring.
        binding.mainActorLabel.visibility = if (actorNames.isBlank()) View.GONE else View.VISIBLE
        binding.mainActorLabel.text = when (type) {
            MediaType.MOVIE -> ResourceUtils.getString(R.string.main_actor)
            else -> ResourceUtils.getString(R.string.starring)
        }
        binding.mainActor.visibility = if (actorNames.isBlank()) View.GONE else View.VISIBLE
        binding.mainActor.text = actorNames
    }

    private fun setDirectorNames(type: MediaType, directorNames: String) {
        // Same rule as the actor rows: blank names hide both views, MOVIE picks the director
        // string and any other type picks directing.
        binding.mainDirectorLabel.visibility = if (directorNames.isBlank()) View.GONE else View.VISIBLE
        binding.mainDirectorLabel.text = when (type) {
            MediaType.MOVIE -> ResourceUtils.getString(R.string.director)
            else -> ResourceUtils.getString(R.string.directing)
        }
        binding.director.visibility = if (directorNames.isBlank()) View.GONE else View.VISIBLE
        binding.director.text = directorNames
    }

    private fun setSynopsis(synopsis: String) {
        // A blank synopsis hides the collapsible text, but the text is still set, so the view
        // holds the blank value if it is shown again.
        binding.collapsedTextView.visibility = if (synopsis.isBlank()) View.GONE else View.VISIBLE
        binding.collapsedTextView.setText(synopsis)
    }

    // endregion

    // region Public API ____________________________________________________________________________

    fun setComposeContentsData(mediaType: MediaType, composeContentsData: ComposeContentsData) {
        // Visibility is decided before the null check; when productUiModel is null, the rows keep
        // whatever an earlier call put in them.
        this.visibility = if (composeContentsData.isProductNotValid) View.GONE else View.VISIBLE

        composeContentsData.productUiModel?.let { productUiModel ->
            setDirectorNames(mediaType, productUiModel.directorNames)
            setActorNames(mediaType, productUiModel.actorNames)
            setSynopsis(productUiModel.synopsis)
        }
    }

    // endregion
}
