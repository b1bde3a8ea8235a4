/*
 * A menu row that shows the selected choice of a list and, when clicked, toggles a layer listing
 * the other choices. notifyPlayerMenuItem builds one entry view per choice; selecting a choice, by
 * click or by position, updates title and value, hides that choice's entry, closes the layer and
 * calls notifyParentMenuChanged. A clicked entry is then reported through
 * onDropDownChildItemClick, and the row click is enabled only when there is more than one choice.
 */
package com.nhn.android.navertv.player.controller.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.databinding.ViewPlayerMenuDropDownBinding;
import com.nhn.android.navertv.listener.OnSingleClickListener;

import java.util.List;

public class PlayerMenuDropDownView<T> extends PlayerBaseMenuView {

    /**
     * Null when inflated in edit mode; most methods use it without a check.
     */
    private ViewPlayerMenuDropDownBinding binding;

    @NonNull
    private OnPlayerMenuListener onPlayerMenuListener;

    @NonNull
    private List<PlayerMenuItem<T>> dropDownItemList;

    @Nullable
    private PlayerMenuItem<T> selectedPlayerMenuItem;

    private PlayerMenuDropDownView(Context context) {
        super(context);
    }

    /**
     * A field initializer, so it is set after the base constructor finishes but before
     * notifyPlayerMenuItem attaches it to the entry views.
     */
    private final View.OnClickListener dropDownItemClickListener =
        OnSingleClickListener.wrap(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v instanceof PlayerMenuDropDownItemView) {
                    PlayerMenuDropDownItemView dropDownItemView = (PlayerMenuDropDownItemView) v;
                    PlayerMenuItem playerMenuItem = dropDownItemView.getPlayerMenuItem();
                    // Selection is applied first, so the listener sees the row already updated and
                    // the layer closed.
                    selectDropDownItem(playerMenuItem);
                    onPlayerMenuListener.onDropDownChildItemClick(playerMenuItem);
                }
            }
        });

    /**
     * The listener is stored before the list is bound; if the position is outside the list,
     * binding is skipped and the row shows no choices.
     */
    @SuppressWarnings("unchecked")
    public static <T> PlayerMenuDropDownView newInstance(@NonNull Context context,
        @NonNull List<PlayerMenuItem<T>> dropDownItemList, int selectedDropDownPosition,
        @NonNull OnPlayerMenuListener onPlayerMenuListener) {
        PlayerMenuDropDownView<T> view = new PlayerMenuDropDownView<>(context);
        view.setOnPlayerMenuListener(onPlayerMenuListener);
        view.notifyPlayerMenuItem(dropDownItemList, selectedDropDownPosition);
        return view;
    }

    private void setOnPlayerMenuListener(@NonNull OnPlayerMenuListener onPlayerMenuListener) {
        this.onPlayerMenuListener = onPlayerMenuListener;
    }

    public void closeDropDownItemLayer(){
        binding.setIsShowDropDownItemLayer(false);
    }

    @Override
    @Nullable
    public PlayerMenuItem getPlayerMenuItem() {
        return selectedPlayerMenuItem;
    }

    /**
     * Re-renders title and value from the current selection, for example after its value changed;
     * it does not touch entry visibility or notify the parent.
     */
    public void invalidateSelectedItem(){
        if (this.selectedPlayerMenuItem == null){
            return;
        }
        PlayerMenuItem<T> selectedPlayerMenuItem = this.selectedPlayerMenuItem;
        setTitle(selectedPlayerMenuItem);
        setValue(selectedPlayerMenuItem);
    }

    public void notifyPlayerMenuItem(@NonNull List<PlayerMenuItem<T>> dropDownItemList,
        int selectedDropDownPosition) {
        if (isInvalidIndex(dropDownItemList, selectedDropDownPosition)){
            return;
        }
        this.dropDownItemList = dropDownItemList;
        this.selectedPlayerMenuItem = dropDownItemList.get(selectedDropDownPosition);
        int dropDownItemSize = dropDownItemList.size();
        binding.setDropDownItemSize(dropDownItemSize);
        // Clearing first keeps repeated calls from stacking entry views; entries are added in list
        // order, which selectDropDownItem relies on.
        binding.playerMenuDropDownItemContainer.removeAllViews();
        for (PlayerMenuItem<T> playerMenuItem : dropDownItemList) {
            PlayerMenuDropDownItemView<T> dropDownItemView = new PlayerMenuDropDownItemView<>(getContext());
            dropDownItemView.setPlayerMenuItem(playerMenuItem);
            dropDownItemView.setOnClickListener(dropDownItemClickListener);
            binding.playerMenuDropDownItemContainer.addView(dropDownItemView);
        }
        selectDropDownItem(selectedPlayerMenuItem);
        View.OnClickListener dropDownClickListener = null;
        // With one choice there is nothing to switch to, so the row's click listener is cleared.
        if (dropDownItemSize > 1) {
            dropDownClickListener = getClickListener();
        }
        setOnClickListener(dropDownClickListener);
    }

    @NonNull
    private View.OnClickListener getClickListener() {
        return OnSingleClickListener.wrap(
            view -> handleDropDownClick(view)
        );
    }

    private void handleDropDownClick(View view) {
        // The listener is told before the layer toggles, and receives the currently selected item.
        onPlayerMenuListener.onDropDownMenuClick(selectedPlayerMenuItem);
        if (isShownDropDownItemLayer()){
            closeDropDownItemLayer();
        }
        else{
            openDropDownItemLayer();
        }
    }

    private boolean isInvalidIndex(@NonNull List<PlayerMenuItem<T>> dropDownItemList,
        int selectedDropDownPosition) {
        // Valid positions run from 0 to size - 1; an empty list makes every position invalid.
        return selectedDropDownPosition < 0 || selectedDropDownPosition >= dropDownItemList.size();
    }

    private boolean isShownDropDownItemLayer() {
        // Reads the container's visibility, not the flag set by open and close.
        return binding.playerMenuDropDownItemContainer.getVisibility() == View.VISIBLE;
    }

    @Override
    void onInflateLayout(Context context) {
        // Layout previews inflate without data binding, leaving binding null.
        if (isInEditMode()) {
            LayoutInflater.from(context).inflate(R.layout.view_player_menu_drop_down, this, true);
        } else {
            binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.view_player_menu_drop_down, this, true);
        }
    }

    public void openDropDownItemLayer(){
        binding.setIsShowDropDownItemLayer(true);
    }

    public void selectDropDownItem(int position){
        // Positions at or past the end are ignored and leave the selection unchanged.
        if (position >= dropDownItemList.size()){
            return;
        }
        PlayerMenuItem<T> playerMenuItem = dropDownItemList.get(position);
        selectDropDownItem(playerMenuItem);
    }

    @Override
    void setTitle(PlayerMenuItem playerMenuItem) {
        binding.playerMenuItemTitle.setText(playerMenuItem.getTitle());
    }

    @Override
    void setValue(PlayerMenuItem playerMenuItem) {
        binding.playerMenuDropDownItem.setText(playerMenuItem.getValueDescription());
    }

    /**
     * Entry i is matched to choice i, relying on the container order built in
     * notifyPlayerMenuItem. Equality uses type, title and value, so an entry equal to the
     * selection is hidden; with choices 0.5, 1.0 and 1.5 and 1.0 selected, only the 0.5 and 1.5
     * entries stay visible.
     */
    private void selectDropDownItem(PlayerMenuItem<T> selectedPlayerMenuItem){
        this.selectedPlayerMenuItem = selectedPlayerMenuItem;
        setTitle(selectedPlayerMenuItem);
        setValue(selectedPlayerMenuItem);
        int libraryDropDownCount = dropDownItemList.size();
        for (int i = 0; i < libraryDropDownCount; i++) {
            PlayerMenuItem<T> dropDownItem = dropDownItemList.get(i);
            View playerMenuDropDownVideoItemView =
                binding.playerMenuDropDownItemContainer.getChildAt(i);
            // Skips null choices and positions that have no entry view.
            if (dropDownItem == null || playerMenuDropDownVideoItemView == null){
                continue;
            }
            playerMenuDropDownVideoItemView.setVisibility(
                dropDownItem.equals(selectedPlayerMenuItem) ? View.GONE : View.VISIBLE);
        }
        // Closing here makes every selection, including a click on an entry, collapse the layer.
        closeDropDownItemLayer();
        notifyParentMenuChanged();
    }

}
