/*
 * Lets the user pick one downloadable file from a list and reports the choice to a listener.
 * newInstance packs the file list and media type into arguments; loadBundle reads them back and
 * saveBundle writes the same keys. onViewCreated either dismisses an instance that is not valid or
 * calls init, which connects a ListAdapter over the shared fileModels list to the OK and Cancel
 * buttons. The selection lives on the FileModel objects themselves as a selected flag, and
 * onOkClick reads it back through the adapter, notifies the Listener, sends statistics and
 * dismisses. Each close path in this class goes through the overridden dismissAllowingStateLoss,
 * so the listener's onDismiss fires on each one.
 */
package com.nhn.android.navertv.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.constants.MediaType;
import com.nhn.android.navertv.databinding.DialogDownloadSelectionBinding;
import com.nhn.android.navertv.databinding.DialogDownloadSelectionListItemBinding;
import com.nhn.android.navertv.listener.OnSingleClickListener;
import com.nhn.android.navertv.network.client.model.my.FileModel;
import com.nhn.android.navertv.statistics.AceClientManager;
import com.nhn.android.navertv.statistics.ace.NewAction;
import com.nhn.android.navertv.statistics.ace.NewCategory;
import com.nhn.android.navertv.statistics.ace.NewScreen;
import com.nhn.android.navertv.statistics.log.NLogger;
import com.nhn.android.navertv.storage.FileUtils;
import com.nhn.android.navertv.ui.model.my.constants.Quality;
import com.nhn.android.navertv.utils.CollectionUtils;
import com.nhn.android.navertv.utils.StringUtils;

import java.util.List;

import org.parceler.Parcels;

public class DownloadSelectionDialog extends BaseDialogFragment {

    public static final String TAG = DownloadSelectionDialog.class.getSimpleName();

    private static final String ARGS_FILE_MODELS = "args_file_models";

    private static final String ARGS_MEDIA_TYPE = "args_media_type";

    private DialogDownloadSelectionBinding binding;

    private MediaType mediaType;

    private Listener listener;

    /**
     * Shared with the adapter, which flips each item's selected flag in place, so the selection is
     * read from these same objects when OK is pressed.
     */
    private List<FileModel> fileModels;

    /**
     * The guards run before the listener. With nothing selected, or with a selected item whose
     * quality is blank, the dialog logs and dismisses without calling onSelected or sending OK, so
     * the caller only sees onDismiss.
     */
    private void onOkClick(ListAdapter listAdapter, View view) {
        FileModel selectedFileModel = listAdapter.getSelectedFileModel();
        if (selectedFileModel == null) {
            NLogger.e(TAG, "init::OnClick", "selectedFileModel is null");
            dismissAllowingStateLoss();
            return;
        }

        if (StringUtils.isBlank(selectedFileModel.getQuality())) {
            NLogger.e(TAG, "init::OnClick", "quality of selectedFileModel is blank");
            dismissAllowingStateLoss();
            return;
        }

        // onSelected runs before dismissal, so a listener gets the choice first and onDismiss
        // second.
        if (listener != null) {
            listener.onSelected(selectedFileModel);
        }

        // Each listed quality code sends its matching statistics action. A code not listed here
        // sends no quality action, but the OK action below is still sent.
        switch (selectedFileModel.getQuality()) {
            case "MVD06":
                AceClientManager.INSTANCE.sendNClick(getScreen(), NewCategory.DOWNLOAD_QUALITY_POPUP, NewAction.SELECT_1080P);
                break;
            case "MVD01":
                AceClientManager.INSTANCE.sendNClick(getScreen(), NewCategory.DOWNLOAD_QUALITY_POPUP, NewAction.SELECT_720P);
                break;
            case "MVD04":
                AceClientManager.INSTANCE.sendNClick(getScreen(), NewCategory.DOWNLOAD_QUALITY_POPUP, NewAction.SELECT_480P);
                break;
            case "MVD02":
                AceClientManager.INSTANCE.sendNClick(getScreen(), NewCategory.DOWNLOAD_QUALITY_POPUP, NewAction.SELECT_360P);
                break;
            case "MVD03":
                AceClientManager.INSTANCE.sendNClick(getScreen(), NewCategory.DOWNLOAD_QUALITY_POPUP, NewAction.SELECT_270P);
                break;
        }

        AceClientManager.INSTANCE.sendNClick(getScreen(), NewCategory.DOWNLOAD_QUALITY_POPUP, NewAction.OK);
        dismissAllowingStateLoss();
    }

    /**
     * Cancel dismisses first, which fires the listener's onDismiss, and then records the cancel
     * action.
     */
    private void onCancelClick(View view) {
        dismissAllowingStateLoss();
        AceClientManager.INSTANCE.sendNClick(getScreen(), NewCategory.DOWNLOAD_QUALITY_POPUP, NewAction.CANCEL);
    }

    /**
     * Any media type other than MOVIE, including null when no type was restored, is reported under
     * the TV episode screen.
     */
    private NewScreen getScreen() {
        return mediaType == MediaType.MOVIE ? NewScreen.MOVIE_END : NewScreen.TV_EPISODE_DETAIL;
    }

    /**
     * The OK handler captures this adapter, so onOkClick reads the same selection state the list
     * shows. Both buttons are wrapped by OnSingleClickListener.wrap.
     */
    private void init() {
        ListAdapter listAdapter = new ListAdapter(fileModels);
        binding.downloadSelectionList.setAdapter(listAdapter);

        binding.okButton.setOnClickListener(OnSingleClickListener.wrap(view -> onOkClick(listAdapter, view)));
        binding.cancelButton.setOnClickListener(OnSingleClickListener.wrap(this::onCancelClick));
    }

    /**
     * setStateValid(true) marks an instance built here as usable; onViewCreated dismisses any
     * instance for which isStateValid() is false.
     */
    public static DownloadSelectionDialog newInstance(@NonNull List<FileModel> fileModels, @NonNull MediaType mediaType) {
        Bundle args = new Bundle();
        args.putParcelable(ARGS_FILE_MODELS, Parcels.wrap(fileModels));
        args.putSerializable(ARGS_MEDIA_TYPE, mediaType);

        DownloadSelectionDialog dialog = new DownloadSelectionDialog();
        dialog.setArguments(args);
        dialog.setStateValid(true);
        return dialog;
    }

    /**
     * OK, Cancel and the invalid-state path all end here, so the listener hears onDismiss before
     * the fragment is removed.
     */
    @Override
    public void dismissAllowingStateLoss() {
        if (listener != null) {
            listener.onDismiss();
        }
        super.dismissAllowingStateLoss();
    }

    @Override
    protected void loadBundle(@Nullable Bundle bundle) {
        if (bundle != null) {
            fileModels = Parcels.unwrap(bundle.getParcelable(ARGS_FILE_MODELS));
            mediaType = (MediaType) bundle.getSerializable(ARGS_MEDIA_TYPE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogDownloadSelectionBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The validity check comes before init, so an instance that fails it never binds the list
        // or the buttons.
        if (!isStateValid()) {
            dismissAllowingStateLoss();
            return;
        }

        init();
    }

    @Override
    protected void saveBundle(@Nullable Bundle bundle) {
        if (bundle != null) {
            bundle.putParcelable(ARGS_FILE_MODELS, Parcels.wrap(fileModels));
            bundle.putSerializable(ARGS_MEDIA_TYPE, mediaType);
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    // Sub class ====================================================================================
    private static class ListAdapter extends BaseAdapter {

        private final List<FileModel> fileModels;

        ListAdapter(List<FileModel> fileModels) {
            this.fileModels = fileModels;
        }

        /**
         * Clears every flag before setting one, which keeps at most one item selected, then
         * redraws so each row's highlight matches. Example: with items A, B, C and B selected,
         * tapping C clears all three and then sets C.
         */
        private void setSelected(int position) {
            for (FileModel fileModel : fileModels) {
                fileModel.setSelected(false);
            }
            fileModels.get(position).setSelected(true);

            notifyDataSetChanged();
        }

        private void onItemClick(int position, View view) {
            setSelected(position);
        }

        @Override
        public int getCount() {
            // A null list reports zero rows, so nothing is drawn.
            return fileModels == null ? 0 : fileModels.size();
        }

        @Override
        public FileModel getItem(int position) {
            return fileModels.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Returns the first item whose flag is set. Returns null when no row was tapped and no
         * item arrived already flagged; onOkClick treats that as an error.
         */
        @Nullable
        FileModel getSelectedFileModel() {
            for (FileModel fileModel : fileModels) {
                if (fileModel.isSelected()) {
                    return fileModel;
                }
            }
            return null;
        }

        @Override
        public boolean isEmpty() {
            return CollectionUtils.isEmpty(fileModels);
        }

        @Override
        public int getViewTypeCount() {
            return 1;
        }

        /**
         * Reuses a recycled row through the ViewHolder kept in its tag, and inflates and tags a
         * new row only when convertView is null. The click listener is set again on each bind
         * because a recycled row may now show a different position.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                DialogDownloadSelectionListItemBinding b = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.dialog_download_selection_list_item, null, false);
                holder = new ViewHolder(b);
                convertView = b.getRoot();
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            FileModel fileModel = getItem(position);
            holder.binding.qualityText.setSelected(fileModel.isSelected());
            // The stored quality code goes through Quality.ofMcms to get the label, and the size
            // goes through FileUtils to get a readable string.
            holder.binding.qualityText.setText(Quality.ofMcms(fileModel.getQuality()).getFormattedDescription());
            holder.binding.sizeText.setText(FileUtils.getHumanReadableSize(fileModel.getSize()));

            convertView.setOnClickListener(view -> onItemClick(position, view));

            return convertView;
        }

        private static class ViewHolder {
            private final DialogDownloadSelectionListItemBinding binding;

            ViewHolder(DialogDownloadSelectionListItemBinding binding) {
                this.binding = binding;
            }
        }

    }

    /**
     * onSelected receives the chosen file only after it passes the checks in onOkClick. onDismiss
     * is called on every call to this dialog's dismissAllowingStateLoss, including right after
     * onSelected.
     */
    public interface Listener {

        void onSelected(@NonNull FileModel selectedFileModel);

        void onDismiss();

    }

}
