/*
 * Shows two radio groups for filtering a purchase history list, one for all, sale or lending
 * products and one for purchase-date or title order, and reports the chosen pair when OK is
 * pressed. onViewCreated runs init, which wires the change handlers first and then checks the
 * buttons matching the values stored in DefaultPreference. Each change handler updates one of the
 * two fields and sends a SELECT statistic. OK writes both fields to DefaultPreference, passes them
 * to the listener, sends an OK statistic and dismisses.
 */
package com.nhn.android.navertv.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.base.constants.PurchaseHistoryFilter;
import com.nhn.android.navertv.databinding.DialogPurchaseHistoryFilterBinding;
import com.nhn.android.navertv.base.listener.OnSingleClickListener;
import com.nhn.android.navertv.base.preference.DefaultPreference;
import com.nhn.android.navertv.base.statistics.AceClientManager;
import com.nhn.android.navertv.base.statistics.ace.NClickDataParser;
import com.nhn.android.navertv.base.statistics.ace.NewAction;
import com.nhn.android.navertv.base.statistics.ace.NewCategory;
import com.nhn.android.navertv.base.statistics.ace.NewScreen;
import com.nhn.android.navertv.base.utils.apache.ObjectUtils;
import com.nhn.android.navertv.base.ui.dialog.BaseDialogFragment;

public class PurchaseHistoryFilterDialog extends BaseDialogFragment {

    public static final String TAG = PurchaseHistoryFilterDialog.class.getSimpleName();

    private static final String ARGS_SALE_LENDING_TYPE = "args_sale_lending_type";
    private static final String ARGS_ORDER_TYPE = "args_args_order_type";

    private DialogPurchaseHistoryFilterBinding binding;
    /**
     * Receives the chosen pair on OK; it is not written to the Bundle, so after recreation it
     * stays null until setListener is called again.
     */
    @Nullable
    private PurchaseHistoryFilterDialog.Listener listener;

    /**
     * These initial values only last until init, which replaces them with the stored preference
     * values.
     */
    private PurchaseHistoryFilter.SaleLendingType saleProductType = PurchaseHistoryFilter.SaleLendingType.ALL;
    private PurchaseHistoryFilter.OrderType orderType = PurchaseHistoryFilter.OrderType.CREATE;

    /**
     * Preferences are saved only when a listener exists; with a null listener the choice is
     * dropped, but the OK statistic is still sent and the dialog still closes. Example: with title
     * order and all products checked, preferences get ALL and ALPHABET and the listener receives
     * (ALL, ALPHABET).
     */
    private void onOkButtonClick(View view) {
        if (listener != null) {
            updatePreference();
            listener.onClickOkButton(saleProductType, orderType);
        }

        AceClientManager.INSTANCE.sendNClick(NewScreen.MY_PURCHASE_HISTORY, NewCategory.SORTING_POPUP, NewAction.OK);

        dismissAllowingStateLoss();
    }

    /**
     * Any unknown id, including the -1 that RadioGroup reports when its check is cleared, falls
     * back to CREATE. The statistic category is built from the order's code rather than from the
     * enum itself.
     */
    private void onOrderRadioChanged(RadioGroup radioGroup, int id) {
        switch (id) {
            case R.id.sorting_order_purchased_data_radio_button:
                this.orderType = PurchaseHistoryFilter.OrderType.CREATE;
                break;
            case R.id.sorting_order_title_radio_button:
                this.orderType = PurchaseHistoryFilter.OrderType.ALPHABET;
                break;
            default:
                this.orderType = PurchaseHistoryFilter.OrderType.CREATE;
                break;
        }

        AceClientManager.INSTANCE.sendNClick(
                NewScreen.MY_PURCHASE_HISTORY,
                NClickDataParser.categoryOfOrderInSortingFilterInPurchaseHistory(this.orderType.getCode()),
                NewAction.SELECT
        );
    }

    /**
     * The three known ids give ALL, SALE or LENDING, and any other id falls back to ALL before the
     * SELECT statistic is sent.
     */
    private void onSaleProductRadioChanged(RadioGroup radioGroup, int id) {
        switch (id) {
            case R.id.all_sale_product_radio_button:
                this.saleProductType = PurchaseHistoryFilter.SaleLendingType.ALL;
                break;
            case R.id.purchase_sale_product_radio_button:
                this.saleProductType = PurchaseHistoryFilter.SaleLendingType.SALE;
                break;
            case R.id.rental_sale_product_radio_button:
                this.saleProductType = PurchaseHistoryFilter.SaleLendingType.LENDING;
                break;
            default:
                this.saleProductType = PurchaseHistoryFilter.SaleLendingType.ALL;
                break;
        }

        AceClientManager.INSTANCE.sendNClick(
                NewScreen.MY_PURCHASE_HISTORY,
                NClickDataParser.categoryOfSaleLendingTypeInPurchaseHistoryFilter(this.saleProductType),
                NewAction.SELECT
        );
    }

    /**
     * The handlers are registered before the buttons are checked, so checking the stored choice
     * can fire a change handler, which sets the same value again and sends a SELECT statistic.
     */
    private void init() {
        initOrderRadioGroup();
        initOrderButtons();
        initSaleProductRadioGroup();
        initSaleProductButtons();
        initOkButton();
    }

    private void initOkButton() {
        this.binding.okButton.setOnClickListener(OnSingleClickListener.wrap(this::onOkButtonClick));
    }

    private void initOrderButtons() {
        // Overwrites the field with the stored preference, whatever a Bundle supplied earlier, and
        // then checks the matching button; an unexpected value checks the purchase-date button.
        this.orderType = DefaultPreference.INSTANCE.getPurchaseHistoryFilterOrderType();

        switch (this.orderType) {
            case CREATE:
                this.binding.sortingOrderPurchasedDataRadioButton.setChecked(true);
                break;
            case ALPHABET:
                this.binding.sortingOrderTitleRadioButton.setChecked(true);
                break;
            default:
                this.binding.sortingOrderPurchasedDataRadioButton.setChecked(true);
                break;
        }
    }

    private void initOrderRadioGroup() {
        this.binding.sortOrderRadioGroup.setOnCheckedChangeListener(this::onOrderRadioChanged);
    }

    private void initSaleProductButtons()
    {
        // Reads the stored product type and checks its button, using the all-products button as
        // the fallback.
        this.saleProductType = DefaultPreference.INSTANCE.getPurchaseHistoryFilterSaleLendingType();

        switch (this.saleProductType) {
            case ALL:
                this.binding.allSaleProductRadioButton.setChecked(true);
                break;
            case SALE:
                this.binding.purchaseSaleProductRadioButton.setChecked(true);
                break;
            case LENDING:
                this.binding.rentalSaleProductRadioButton.setChecked(true);
                break;
            default:
                this.binding.allSaleProductRadioButton.setChecked(true);
                break;
        }
    }

    private void initSaleProductRadioGroup() {
        this.binding.saleProductRadioGroup.setOnCheckedChangeListener(this::onSaleProductRadioChanged);
    }

    /**
     * The arguments start as an empty Bundle, so loadBundle finds no keys in them and keeps the
     * defaults ALL and CREATE. Marking the state valid lets onViewCreated go on to init.
     */
    public static PurchaseHistoryFilterDialog newInstance() {

        Bundle instanceInformation = new Bundle();

        PurchaseHistoryFilterDialog dialog = new PurchaseHistoryFilterDialog();
        dialog.setArguments(instanceInformation);
        dialog.setStateValid(true);

        return dialog;
    }

    public void setListener(@Nullable PurchaseHistoryFilterDialog.Listener listener) {
        this.listener = listener;
    }

    /**
     * Only called from onOkButtonClick, so radio changes are not persisted until OK is pressed
     * with a listener set.
     */
    private void updatePreference() {
        DefaultPreference.INSTANCE.setPurchaseHistoryFilterSaleLendingType(saleProductType);
        DefaultPreference.INSTANCE.setPurchaseHistoryFilterOrderType(orderType);
    }

    @Override
    protected void loadBundle(@Nullable Bundle bundle) {
        if (bundle == null) {
            return;
        }

        // A missing key makes getSerializable return null, which defaultIfNull turns into ALL here
        // and into CREATE below; a null Bundle leaves both fields unchanged.
        this.saleProductType = (PurchaseHistoryFilter.SaleLendingType) ObjectUtils.defaultIfNull(
                bundle.getSerializable(ARGS_SALE_LENDING_TYPE),
                PurchaseHistoryFilter.SaleLendingType.ALL
        );

        this.orderType = (PurchaseHistoryFilter.OrderType) ObjectUtils.defaultIfNull(
                bundle.getSerializable(ARGS_ORDER_TYPE),
                PurchaseHistoryFilter.OrderType.CREATE
        );
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.binding = DialogPurchaseHistoryFilterBinding.inflate(inflater, container, false);

        return this.binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // When the state is not valid, the dialog closes before init, so no handlers, selections
        // or OK action are set up.
        if (!isStateValid()) {
            dismissAllowingStateLoss();
            return;
        }

        init();
    }

    @Override
    protected void saveBundle(@Nullable Bundle bundle) {
        if (bundle == null) {
            return;
        }

        // Writes both enums under the same keys that loadBundle reads, so a saved pair such as
        // SALE and ALPHABET comes back unchanged.
        bundle.putSerializable(ARGS_SALE_LENDING_TYPE, this.saleProductType);
        bundle.putSerializable(ARGS_ORDER_TYPE, this.orderType);
    }

    /**
     * Called only from the OK button, never on radio changes.
     */
    public interface Listener {
        void onClickOkButton(PurchaseHistoryFilter.SaleLendingType saleLendingType, PurchaseHistoryFilter.OrderType orderType);
    }
}
