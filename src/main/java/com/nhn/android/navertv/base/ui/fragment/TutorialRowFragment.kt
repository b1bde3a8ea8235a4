/*
 * Shows one tutorial page: the image of a TutorialItem, labelled with that item's description
 * string for accessibility. newInstance passes the item as a Serializable argument; loadBundle
 * reads it and saveBundle writes it back under the same key. Without a bundle the item stays
 * FIRST.
 */
package com.nhn.android.navertv.base.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.nhn.android.navertv.base.constants.TutorialItem
import com.nhn.android.navertv.base.databinding.FragmentTutorialRowBinding
import kotlin.jvm.JvmStatic

class TutorialRowFragment : BaseFragment() {

    private lateinit var binding: FragmentTutorialRowBinding

    private var tutorialItem: TutorialItem = TutorialItem.FIRST

    companion object {
        const val ARGS_TUTORIAL_ITEM = "args_tutorial_item"

        @JvmStatic
        fun newInstance(tutorialItem: TutorialItem): TutorialRowFragment {
            val fragment = TutorialRowFragment()

            val bundle = Bundle()
            bundle.putSerializable(ARGS_TUTORIAL_ITEM, tutorialItem)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun loadBundle(bundle: Bundle?) {

        bundle?.let {
            // A non-null bundle must hold the key, because the unchecked cast to a non-null
            // TutorialItem throws if getSerializable returns null.
            tutorialItem = it.getSerializable(ARGS_TUTORIAL_ITEM) as TutorialItem
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTutorialRowBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tutorialImage.setImageResource(tutorialItem.drawableId)
        // Uses the same descriptionId that TutorialFragment shows as caption text, so
        // accessibility services read it as the image's label.
        binding.tutorialImage.contentDescription = getString(tutorialItem.descriptionId)
    }

    override fun saveBundle(outState: Bundle?) {
        outState?.let {
            it.putSerializable(ARGS_TUTORIAL_ITEM, tutorialItem)
        }
    }

}
