/*
 * Shows a list of downloadable files with their quality and size, lets the user pick one and
 * reports the choice. newInstance copies the file list and media type into the arguments bundle,
 * and loadBundle reads them back into fields. onViewCreated builds the list and buttons only when
 * the state flag set by newInstance holds. The adapter keeps the selection on the FileModel
 * objects themselves, and OK reads whichever one is marked. Every exit goes through
 * dismissAllowingStateLoss, which calls the listener's onDismiss before closing; on a valid OK,
 * onSelected runs first and click statistics follow.
 */
package com.nhn.android.navertv.base.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.constants.MediaType;
import com.nhn.android.navertv.base.databinding.DialogDownloadSelectionBinding;
import com.nhn.android.navertv.base.databinding.DialogDownloadSelectionListItemBinding;
import com.nhn.android.navertv.base.listener.OnSingleClickListener;
import com.nhn.android.navertv.base.network.client.model.my.FileModel;
import com.nhn.android.navertv.base.statistics.AceClientManager;
import com.nhn.android.navertv.base.statistics.ace.NewAction;
import com.nhn.android.navertv.base.statistics.ace.NewCategory;
import com.nhn.android.navertv.base.statistics.ace.NewScreen;
import com.nhn.android.navertv.base.statistics.log.NLogger;
import com.nhn.android.navertv.base.storage.FileUtils;
import com.nhn.android.navertv.base.ui.model.my.constants.Quality;
import com.nhn.android.navertv.base.utils.CollectionUtils;
import com.nhn.android.navertv.base.utils.StringUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * 다운로드 파일선택 다이얼로그
 */
public class DownloadSelectionDialog extends BaseDialogFragment {

	public static final String TAG = "DownloadSelectionDialog";

	/**
	 * Bundle keys shared by newInstance, loadBundle and saveBundle, so all three must use the same
	 * names.
	 */
	private static final String ARGS_FILE_MODELS = "args_file_models";
	private static final String ARGS_MEDIA_TYPE  = "args_media_type";

	private List<FileModel> fileModels;
	private Listener        listener;
	private DialogDownloadSelectionBinding binding;

	/**
	 * Only used to choose the statistics screen in getScreen.
	 */
	private MediaType mediaType;

	/**
	 * MOVIE maps to MOVIE_END; any other value, including null, maps to TV_EPISODE_DETAIL.
	 */
	private NewScreen getScreen () {
		if (mediaType == MediaType.MOVIE) {
			return NewScreen.MOVIE_END;
		} else {
			return NewScreen.TV_EPISODE_DETAIL;
		}
	}

	/**
	 * Holds the same list reference that init passes in, so selection flags set here are visible
	 * to the dialog's fileModels field.
	 */
	private static class ListAdapter extends BaseAdapter {
		private final List<FileModel> fileModels;

		ListAdapter (List<FileModel> fileModels) {
			this.fileModels = fileModels;
		}

		@Override public int getViewTypeCount () {
			return 1;
		}

		/**
		 * Inflates a row only when there is no recycled view and keeps its binding in the view
		 * tag, so recycled rows reuse their binding instead of inflating again.
		 */
		@Override public View getView (final int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder;
			if (convertView == null) {
				DialogDownloadSelectionListItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
						R.layout.dialog_download_selection_list_item, null, false);
				viewHolder = new ViewHolder(binding);
				convertView = binding.getRoot();
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder)convertView.getTag();
			}

			FileModel fileModel = getItem(position);
			viewHolder.binding.qualityText.setSelected(fileModel.isSelected());
			viewHolder.binding.qualityText.setText(Quality.ofMcms(fileModel.getQuality()).getFormattedDescription());
			viewHolder.binding.sizeText.setText(FileUtils.getHumanReadableSize(fileModel.getSize()));
			// The click listener is set on every bind so that a recycled row always selects the
			// position it currently shows.
			convertView.setOnClickListener(v -> setSelected(position));

			return convertView;
		}

		/**
		 * Clears every flag before marking one, so at most one file is selected; for example,
		 * tapping row 2 of 3 leaves only row 2 marked. notifyDataSetChanged then redraws every row
		 * so the selected state shows.
		 */
		private void setSelected (int position) {
			for (FileModel fileModel : fileModels) {
				fileModel.setSelected(false);
			}

			FileModel selectedFileModel = fileModels.get(position);
			selectedFileModel.setSelected(true);

			notifyDataSetChanged();
		}

		@Override public int getCount () {
			// A null list gives zero rows instead of failing.
			return fileModels == null ? 0 : fileModels.size();
		}

		@Override public FileModel getItem (int position) {
			return fileModels.get(position);
		}

		@Override public long getItemId (int position) {
			return position;
		}

		@Override public boolean isEmpty () {
			return CollectionUtils.isEmpty(fileModels);
		}


		/**
		 * Returns the first marked file, or null when nothing is marked, for example when the user
		 * presses OK without tapping a row and none came in already selected.
		 */
		@Nullable
		FileModel getSelectedFileModel () {
			for (FileModel fileModel : fileModels) {
				if (fileModel.isSelected()) {
					return fileModel;
				}
			}
			return null;
		}

		private static class ViewHolder {
			private final DialogDownloadSelectionListItemBinding binding;

			ViewHolder (DialogDownloadSelectionListItemBinding binding) {
				this.binding = binding;
			}
		}
	}

	private void init () {
		ListAdapter adapter = new ListAdapter(fileModels);
		binding.downloadSelectionList.setAdapter(adapter);
		binding.okButton.setOnClickListener(OnSingleClickListener.wrap(v -> {

			FileModel selectedFileModel = adapter.getSelectedFileModel();

			// With no selection the dialog logs and closes: onSelected and the statistics are
			// skipped, but onDismiss still runs through the overridden dismiss.
			if (selectedFileModel == null) {
				NLogger.e(TAG, "init::OnClick", "selectedFileModel is null");
				dismissAllowingStateLoss();
				return;
			}

			// A blank quality is handled the same way, because the quality is needed for the
			// switch below.
			if (StringUtils.isBlank(selectedFileModel.getQuality())) {
				NLogger.e(TAG, "init::OnClick", "quality of selectedFileModel is blank");
				dismissAllowingStateLoss();
				return;
			}

			if (listener != null) {
				listener.onSelected(selectedFileModel);
			}

			// Each known quality code sends its own select action; any other code sends none, but
			// the OK action below is still sent.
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
				default:
					break;
			}

			AceClientManager.INSTANCE.sendNClick(getScreen(), NewCategory.DOWNLOAD_QUALITY_POPUP, NewAction.OK);

			dismissAllowingStateLoss();
		}));

		// Cancel closes first and then sends the CANCEL click; the listener gets onDismiss but
		// never onSelected.
		binding.cancelButton.setOnClickListener(OnSingleClickListener.wrap(v -> {
			dismissAllowingStateLoss();
			AceClientManager.INSTANCE.sendNClick(getScreen(), NewCategory.DOWNLOAD_QUALITY_POPUP, NewAction.CANCEL);
		}));
	}

	/**
	 * The list is copied into a new ArrayList for the bundle, and setStateValid marks the instance
	 * as built through this factory, which onViewCreated checks.
	 */
	public static DownloadSelectionDialog newInstance (@NonNull List<FileModel> fileModels, @NonNull MediaType mediaType) {
		Bundle bundle = new Bundle();
		bundle.putParcelableArrayList(ARGS_FILE_MODELS, new ArrayList<>(fileModels));
		bundle.putSerializable(ARGS_MEDIA_TYPE, mediaType);

		DownloadSelectionDialog dialog = new DownloadSelectionDialog();
		dialog.setArguments(bundle);
		dialog.setStateValid(true);

		return dialog;
	}

	/**
	 * The listener lives only in this field and is not put in the bundle, so each new instance
	 * needs it set again.
	 */
	public void setListener (Listener listener) {
		this.listener = listener;
	}

	/**
	 * Every path that closes the dialog (OK, cancel, the error cases and the invalid-state check)
	 * comes through here, so onDismiss runs before the dialog goes away.
	 */
	@Override public void dismissAllowingStateLoss () {
		if (listener != null) {
			listener.onDismiss();
		}
		super.dismissAllowingStateLoss();
	}

	//------------------------------ 부모클래스 재정의 --------------------------------------------------//
	@Override protected void loadBundle (@Nullable Bundle bundle) {
		// A null bundle leaves the fields as they were.
		if (bundle != null) {
			fileModels = bundle.getParcelableArrayList(ARGS_FILE_MODELS);
			mediaType = (MediaType)bundle.getSerializable(ARGS_MEDIA_TYPE);
		}
	}

	@Override protected void saveBundle (@Nullable Bundle bundle) {
		if (bundle != null) {
			bundle.putParcelableArrayList(ARGS_FILE_MODELS, new ArrayList<>(fileModels));
			bundle.putSerializable(ARGS_MEDIA_TYPE, mediaType);

		}
	}

	@Nullable @Override public View onCreateView (@NonNull LayoutInflater inflater,
											  @Nullable ViewGroup container,
											  @Nullable Bundle savedInstanceState) {
		binding = DialogDownloadSelectionBinding.inflate(inflater, container, false);
		return binding.getRoot();
	}

	@Override public void onViewCreated (@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// When the state flag is not set, the dialog closes without wiring the list or buttons.
		if (!isStateValid()) {
			dismissAllowingStateLoss();
			return;
		}
		init();
	}

	/**
	 * onSelected fires only from OK with a selected file whose quality is not blank; onDismiss
	 * fires on every call to dismissAllowingStateLoss.
	 */
	public interface Listener {
		void onSelected (@NonNull FileModel fileModel);

		void onDismiss ();
	}
}
