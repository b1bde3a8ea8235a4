/*
 * Displays Kmrb entries in rows built from a data-bound layout that receives the whole Kmrb
 * object. Identity and content checks are left to Kmrb's own comparison methods.
 */
package com.nhn.android.navertv.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.databinding.ViewKmrbListItemBinding;
import com.nhn.android.navertv.network.client.model.product.Kmrb;

public class KmrbItemAdapter extends BaseRecyclerAdapter<Kmrb, KmrbItemAdapter.ViewHolder> {

    /**
     * Both comparisons delegate to Kmrb, so what counts as the same entry or as unchanged content
     * is decided there.
     */
    @Override
    boolean areItemsTheSame(@NonNull Kmrb oldItem, @NonNull Kmrb newItem) {
        return oldItem.areItemsTheSame(newItem);
    }

    @Override
    boolean areContentsTheSame(@NonNull Kmrb oldItem, @NonNull Kmrb newItem) {
        return oldItem.areContentsTheSame(newItem);
    }

    @NonNull
    @Override
    public KmrbItemAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewKmrbListItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.view_kmrb_list_item, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Kmrb kmrb = getItem(position);
        // The layout takes the model as a binding variable. executePendingBindings applies it at
        // once, so a reused row does not briefly show the previous entry.
        holder.binding.setKmrb(kmrb);
        holder.binding.executePendingBindings();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final ViewKmrbListItemBinding binding;

        ViewHolder(@NonNull ViewKmrbListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
