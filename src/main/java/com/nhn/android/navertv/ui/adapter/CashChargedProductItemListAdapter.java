/*
 * Binds paged charged-cash product rows, each showing title, amounts, dates, a status label and a
 * refund button. Refund taps reach the OnListener only when the button is in the REFUNDABLE state.
 * The adapter remembers the RecyclerView it is attached to, so it can scroll back to the first row
 * whenever paged items are inserted or moved. Rows for products from a non-supported platform are
 * dimmed and get an "(iOS)" suffix after their paid price.
 */
package com.nhn.android.navertv.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.databinding.LayoutCashChargedProductItemListBinding;
import com.nhn.android.navertv.network.client.model.cash.CashInventoryStatus;
import com.nhn.android.navertv.network.client.model.cash.charged.CashChargedProductUiModel;
import com.nhn.android.navertv.ui.adapter.paging.BasePagedListAdapter;
import com.nhn.android.navertv.ui.view.ChargedCashRefundButton;
import com.nhn.android.navertv.utils.ResourceUtils;
import com.nhn.android.navertv.utils.StringUtils;

import d.s.j_2;

public class CashChargedProductItemListAdapter extends BasePagedListAdapter<CashChargedProductUiModel, CashChargedProductItemListAdapter.ViewHolder> {

    /**
     * Appended after a space to the paid price of rows from a non-supported platform.
     */
    private static final String IOS_PLATFORM_WITH_BRACKET = "(iOS)";

    public interface OnListener {

        void onClickRefund(@NonNull CashChargedProductUiModel data);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final LayoutCashChargedProductItemListBinding binding;

        ViewHolder(@NonNull LayoutCashChargedProductItemListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @NonNull
    private final OnListener onListener;
    /**
     * Set in onAttachedToRecyclerView and null until then, so scroll-to-top calls are skipped
     * before the adapter is attached.
     */
    @Nullable
    private RecyclerView recyclerView;

    public CashChargedProductItemListAdapter(@NonNull final OnListener onListener) {
        super();
        this.onListener = onListener;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull final RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    protected void onPageItemInserted(final int position, final int itemCount) {
        super.onPageItemInserted(position, itemCount);
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
    }

    @Override
    protected void onPageItemMoved(final int fromPosition, final int toPosition) {
        super.onPageItemMoved(fromPosition, toPosition);
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final CashChargedProductUiModel data = getItem(position);
        final LayoutCashChargedProductItemListBinding binding = holder.binding;

        // A null item or a null current list leaves the holder as it was.
        if (data == null) return;
        final j_2<CashChargedProductUiModel> list = getCurrentList();
        if (list == null) return;

        final Context context = binding.getRoot().getContext();

        final String statusText;
        final String platformText;
        // Rows from a non-supported platform are drawn at 40% opacity and later get " (iOS)" after
        // the price. For example, "1,000" becomes "1,000 (iOS)" before it is formatted with
        // paid_price_format.
        if (data.isNonSupportedPlatform()) {
            platformText = " " + IOS_PLATFORM_WITH_BRACKET;
            binding.setOpacity(0.4f);
        } else {
            platformText = "";
            binding.setOpacity(1);
        }

        // Only the row at the list's final index is flagged as last; with 5 items that is position
        // 4.
        binding.setIsLastRow(position == list.size() - 1);
        binding.setIsPaid(data.isPaid());
        binding.chargedCashTitle.setText(data.getTitle());
        binding.chargedCash.setText(data.getChargedCash());
        binding.chargedCashDate.setText(data.getChargedDate());
        binding.expirationDate.setText(data.getExpirationDateToText());

        CashInventoryStatus cashStatus = data.getCashStatus();
        binding.setCashInventoryStatus(data.getCashStatus());

        // NORMAL shows the remaining days or time in the highlight color. EXHAUST, CANCEL and
        // EXPIRE show a fixed label in the default color. Any other status leaves the text empty.
        switch (cashStatus) {
            case NORMAL:
                statusText = data.getRemainingDayOrTime();
                binding.cashStatus.setTextColor(ResourceUtils.getColorInt(context, R.color.color_red_text_highlight));
                break;
            case EXHAUST:
                statusText = ResourceUtils.getString(R.string.used_cash);
                binding.cashStatus.setText(R.string.used_cash);
                binding.cashStatus.setTextColor(
                        ResourceUtils.getColorInt(context, R.color.color_cash_status_default_text));
                break;
            case CANCEL:
                statusText = ResourceUtils.getString(R.string.withdraw_cash);
                binding.cashStatus.setText(R.string.withdraw_cash);
                binding.cashStatus.setTextColor(
                        ResourceUtils.getColorInt(context, R.color.color_cash_status_default_text));
                break;
            case EXPIRE:
                statusText = ResourceUtils.getString(R.string.expired_date);
                binding.cashStatus.setText(R.string.expired_date);
                binding.cashStatus.setTextColor(
                        ResourceUtils.getColorInt(context, R.color.color_cash_status_default_text));
                break;
            default:
                statusText = "";
        }

        // The text chosen above is set here for every status, and a blank text hides the label
        // completely.
        binding.cashStatus.setText(statusText);
        binding.cashStatus.setVisibility(StringUtils.isBlank(statusText) ? View.GONE : View.VISIBLE);

        final String paidPrice = data.getPaidPrice() + platformText;
        binding.paidPrice.setText(ResourceUtils.getString(R.string.paid_price_format, paidPrice));

        final ChargedCashRefundButton.State refundableState = data.getRefundableState();

        binding.cashRefundButton.setState(refundableState);
        // Cancelled products get no refund button; every other status shows it in the state taken
        // from the model.
        binding.cashRefundButton.setVisibility(CashInventoryStatus.CANCEL == cashStatus ? View.GONE : View.VISIBLE);
        // The listener is reset on each bind, so a recycled holder reports the item it is
        // currently showing.
        binding.cashRefundButton.setOnListener(s -> onRefundStateClicked(data, s));
        // Applies the binding variables now, so a recycled row does not keep showing the previous
        // item's values until the next frame.
        binding.executePendingBindings();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the row view itself.
        final LayoutCashChargedProductItemListBinding binding = DataBindingUtil.inflate(
                layoutInflater,
                R.layout.layout_cash_charged_product_item_list,
                parent,
                false
        );

        return new ViewHolder(binding);
    }

    private void onRefundStateClicked(final CashChargedProductUiModel data,
                                      final ChargedCashRefundButton.State state) {
        // Taps in any state other than REFUNDABLE are ignored.
        if (ChargedCashRefundButton.State.REFUNDABLE == state) {
            onListener.onClickRefund(data);
        }
    }
}
