/*
 * Binds a list of Kmrb items into data-bound rows of a RecyclerView. onCreateViewHolder inflates
 * one row layout per holder, and onBindViewHolder then hands the item at each position to that
 * row's binding. The two comparison hooks pass diffing straight to Kmrb's own areItemsTheSame and
 * areContentsTheSame methods.
 */
package com.nhn.android.navertv.base.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.databinding.ViewKmrbListItemBinding;
import com.nhn.android.navertv.base.network.client.model.product.Kmrb;

import androidx.annotation.NonNull;

public class KmrbItemAdapter extends BaseRecyclerAdapter<Kmrb, KmrbItemAdapter.ViewHolder> {

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Kmrb kmrb = getItem(position);
        holder.binding.setKmrb(kmrb);
        // Runs the binding at once rather than on the next frame, so the row shows the new Kmrb
        // before RecyclerView measures and draws it.
        holder.binding.executePendingBindings();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView attaches the row itself; attaching here as
        // well would add the view twice.
        ViewKmrbListItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                                                                    R.layout.view_kmrb_list_item, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    protected boolean areItemsTheSame(@NonNull Kmrb oldItem, @NonNull Kmrb newItem) {
        return oldItem.areItemsTheSame(newItem);
    }

    @Override
    protected boolean areContentsTheSame(@NonNull Kmrb oldItem, @NonNull Kmrb newItem) {
        return oldItem.areContentsTheSame(newItem);
    }

    /**
     * Keeps the generated binding so each rebind can set a new Kmrb without looking views up
     * again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private final ViewKmrbListItemBinding binding;

        ViewHolder(@NonNull ViewKmrbListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
