/*
 * Dialog that lets the user pick a content category, a sort order and, unless hidden, a grouping
 * mode, then passes the three ints to a Listener when OK is pressed. Each RadioGroup's check
 * listener writes its matching field, and the init methods check the button for the current value,
 * so the fields and buttons stay in step. Order and grouping are read from DefaultPreference when
 * the view is set up and written back on OK, while category lives only in the field and in saved
 * state. newInstance marks the instance valid, and onViewCreated dismisses any instance whose
 * state is not valid.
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
import com.nhn.android.navertv.databinding.DialogMyContentsFilterBinding;
import com.nhn.android.navertv.base.listener.OnSingleClickListener;
import com.nhn.android.navertv.base.network.constants.Mcms;
import com.nhn.android.navertv.base.preference.DefaultPreference;
import com.nhn.android.navertv.base.ui.dialog.BaseDialogFragment;

public class MyContentsFilterDialog extends BaseDialogFragment {

    public interface Listener {

        void onClickOkButton(int category, int order, int grouping);
    }

    private static final String ARGS_CATEGORY = "args_category";
    private static final String ARGS_ORDER = "args_order";
    private static final String ARGS_GROUPING = "args_grouping";
    private static final String ARGS_HIDE_GROUPING = "args_hide_grouping";

    public static final String TAG = MyContentsFilterDialog.class.getSimpleName();

    private DialogMyContentsFilterBinding binding;

    // 0: all, 1: movie, 2: broadcast
    private int category = Mcms.Parameter.CATEGORY_ALL;
    // 1: purchased date, 2: title
    private int order = Mcms.Parameter.ORDER_PURCHASE_DATE;
    // 0: by episode, 1: by series
    private int grouping = Mcms.Parameter.GROUPING_SERIES;
    /**
     * When true, init hides the grouping controls and skips loading grouping from preferences, so
     * grouping keeps its field value (the series default or a restored one) and that value is what
     * OK reports and stores.
     */
    private boolean hideGrouping;

    /**
     * Without a listener, OK only dismisses the dialog and nothing is written to preferences.
     */
    @Nullable
    private Listener listener;

    /**
     * Any id other than the movie or broadcast button maps to ALL. This includes the all button
     * and the -1 that RadioGroup passes when its check is cleared.
     */
    private void onCategoryCheckedChanged(RadioGroup radioGroup, int checkedId) {
        switch (checkedId) {
            case R.id.movie_radio_button:
                category = Mcms.Parameter.CATEGORY_MOVIE;
                break;

            case R.id.broadcast_radio_button:
                category = Mcms.Parameter.CATEGORY_TV;
                break;

            default:
                category = Mcms.Parameter.CATEGORY_ALL;
                break;
        }
    }

    /**
     * Only the episode button yields GROUPING_NONE, and every other id, including -1, falls back
     * to series grouping.
     */
    private void onGroupingCheckedChanged(RadioGroup radioGroup, int checkedId) {
        switch (checkedId) {
            case R.id.episode_grouping_radio_button:
                grouping = Mcms.Parameter.GROUPING_NONE;
                break;

            default:
                grouping = Mcms.Parameter.GROUPING_SERIES;
                break;
        }
    }

    private void onOkButtonClick(View view) {
        if (listener != null) {
            // Preferences are stored before the callback runs, so a listener that reads
            // DefaultPreference already sees the new order and grouping.
            updatePreference();
            listener.onClickOkButton(category, order, grouping);
        }

        // dismissAllowingStateLoss avoids the IllegalStateException that dismiss would throw if
        // the click arrives after the host has saved its state.
        dismissAllowingStateLoss();
    }

    /**
     * The title button selects ORDER_TITLE, and the purchased-date button or any other id selects
     * purchase-date order.
     */
    private void onSortOrderCheckedChanged(RadioGroup radioGroup, int checkedId) {
        switch (checkedId) {
            case R.id.title_order_radio_button:
                order = Mcms.Parameter.ORDER_TITLE;
                break;

            case R.id.purchased_data_order_radio_button:
            default:
                order = Mcms.Parameter.ORDER_PURCHASE_DATE;
                break;
        }
    }

    private void hideGrouping() {
        binding.groupingTitle.setVisibility(View.GONE);
        binding.groupingRadioGroup.setVisibility(View.GONE);
    }

    /**
     * Each RadioGroup listener is installed before its buttons are checked, so a setChecked call
     * that changes the selection fires the listener and writes the field again. Reversing these
     * steps would leave the field unsynced with the checked button.
     */
    private void init() {
        initCategoryRadioGroup();
        initCategoryButtons();

        initSortOrderRadioGroup();
        initSortOrderButtons();

        if (hideGrouping) {
            hideGrouping();

        } else {
            initGroupingRadioGroup();
            initGroupingButtons();
        }

        initOkButton();
    }

    /**
     * Any stored category other than movie or TV, for example a value of 7, shows the all button.
     */
    private void initCategoryButtons() {
        switch (category) {
            case Mcms.Parameter.CATEGORY_MOVIE:
                binding.movieRadioButton.setChecked(true);
                break;

            case Mcms.Parameter.CATEGORY_TV:
                binding.broadcastRadioButton.setChecked(true);
                break;

            default:
                binding.allRadioButton.setChecked(true);
                break;
        }
    }

    private void initCategoryRadioGroup() {
        binding.categoryRadioGroup.setOnCheckedChangeListener((radioGroup, checkedId) -> onCategoryCheckedChanged(radioGroup, checkedId));
    }

    private void initGroupingButtons() {
        // This overwrites any grouping restored by loadBundle with the stored preference. Any
        // value other than GROUPING_NONE checks the series button.
        grouping = DefaultPreference.INSTANCE.getGrouping();

        if (grouping != Mcms.Parameter.GROUPING_NONE) {
            binding.seriesGroupingRadioButton.setChecked(true);

        } else {
            binding.episodeGroupingRadioButton.setChecked(true);
        }
    }

    private void initGroupingRadioGroup() {
        binding.groupingRadioGroup.setOnCheckedChangeListener((radioGroup, checkedId) -> onGroupingCheckedChanged(radioGroup, checkedId));
    }

    private void initOkButton() {
        // The click handler is wrapped by OnSingleClickListener rather than set directly.
        binding.okButton.setOnClickListener(OnSingleClickListener.wrap(view -> onOkButtonClick(view)));
    }

    private void initSortOrderButtons() {
        // As with grouping, the preference replaces any restored order, and any value other than
        // ORDER_TITLE checks the purchased-date button.
        order = DefaultPreference.INSTANCE.getOrder();

        if (order != Mcms.Parameter.ORDER_TITLE) {
            binding.purchasedDataOrderRadioButton.setChecked(true);

        } else {
            binding.titleOrderRadioButton.setChecked(true);
        }
    }

    private void initSortOrderRadioGroup() {
        binding.sortOrderRadioGroup.setOnCheckedChangeListener((radioGroup, checkedId) -> onSortOrderCheckedChanged(radioGroup, checkedId));
    }

    /**
     * Only category and hideGrouping go into the arguments, under the same keys loadBundle and
     * saveBundle use, because order and grouping are taken from DefaultPreference in init.
     */
    public static MyContentsFilterDialog newInstance(int category, boolean hideGrouping) {
        final Bundle args = new Bundle();
        args.putInt(ARGS_CATEGORY, category);
        args.putBoolean(ARGS_HIDE_GROUPING, hideGrouping);

        final MyContentsFilterDialog f = new MyContentsFilterDialog();
        f.setArguments(args);
        f.setStateValid(true);

        return f;
    }

    private void updatePreference() {
        final DefaultPreference preference = DefaultPreference.INSTANCE;
        preference.setGrouping(grouping);
        preference.setOrder(order);
    }

    @Override
    protected void loadBundle(@Nullable Bundle savedInstanceState) {
        // State is restored only when a saved bundle exists. The fallback values match the field
        // initializers, so a missing key leaves the defaults unchanged.
        if (savedInstanceState != null) {
            category = savedInstanceState.getInt(ARGS_CATEGORY, Mcms.Parameter.CATEGORY_ALL);
            order = savedInstanceState.getInt(ARGS_ORDER, Mcms.Parameter.ORDER_PURCHASE_DATE);
            grouping = savedInstanceState.getInt(ARGS_GROUPING, Mcms.Parameter.GROUPING_SERIES);
            hideGrouping = savedInstanceState.getBoolean(ARGS_HIDE_GROUPING, false);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The binding is kept in a field because every init method reaches its views through it,
        // so init can only run after this inflation.
        binding = DialogMyContentsFilterBinding.inflate(layoutInflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // An invalid instance is closed before init runs, so no listeners are wired and the
        // binding is never touched.
        if (!isStateValid()) {
            dismissAllowingStateLoss();
            return;
        }

        init();
    }

    @Override
    protected void saveBundle(@Nullable Bundle outState) {
        // The keys written here are the same ones loadBundle reads, so category, order, grouping
        // and hideGrouping survive recreation.
        if (outState != null) {
            outState.putInt(ARGS_CATEGORY, category);
            outState.putInt(ARGS_ORDER, order);
            outState.putInt(ARGS_GROUPING, grouping);
            outState.putBoolean(ARGS_HIDE_GROUPING, hideGrouping);
        }
    }

    public void setListener(@Nullable Listener listener) {
        this.listener = listener;
    }
}
