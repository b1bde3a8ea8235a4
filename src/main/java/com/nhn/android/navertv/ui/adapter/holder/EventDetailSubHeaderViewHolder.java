/*
 * Shows a media-type label above a group of event products from a pair of media type and count;
 * the label appears only when the count is positive.
 */
package com.nhn.android.navertv.ui.adapter.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import com.nhn.android.navertv.constants.MediaType;
import com.nhn.android.navertv.databinding.LayoutEventProductSubHeaderBinding;

public class EventDetailSubHeaderViewHolder extends BindViewHolder<Pair<MediaType, Integer>> {

    private final LayoutEventProductSubHeaderBinding binding;

    public EventDetailSubHeaderViewHolder(@NonNull final LayoutEventProductSubHeaderBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    @Override
    public void bind(@Nullable final Pair<MediaType, Integer> model) {
        if (model == null) {
            return;
        }

        final MediaType mediaType = model.first;
        final Integer eventCount = model.second;

        // A null pair or a null half leaves the view exactly as it was, with nothing hidden or
        // updated.
        if (mediaType == null || eventCount == null) {
            return;
        }

        binding.mediaTypeText.setText(mediaType.getStrResId());
        // A count of 0 hides the label, and a count of 3 shows it.
        binding.mediaTypeText.setVisibility(eventCount > 0 ? View.VISIBLE : View.GONE);
        binding.executePendingBindings();
    }

}
