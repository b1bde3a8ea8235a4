/*
 * Serializable description of the video file behind a play event: file and service sequence
 * numbers, screen quality, DRM type name and local path. File.of builds one from a
 * MyPlayableContentModel, choosing among a download case, an owned-file case and a bare case.
 * DrmType turns a SourceType into the DRM name written to the log. Equality covers all five
 * fields.
 */
package com.nhn.android.navertv.base.network.client.model.integratedlog;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.nhn.android.navertv.base.db.entity.DownloadEntity;
import com.nhn.android.navertv.base.network.client.model.my.FileModel;
import com.nhn.android.navertv.base.player.constants.SourceType;
import com.nhn.android.navertv.base.ui.model.my.MyPlayableContentModel;
import com.nhn.android.navertv.base.utils.StringUtils;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.Objects;

public class File implements Serializable {
	private static final long serialVersionUID = 6618813158968841500L;

	public enum DrmType {
		NONE,
		NCG,
		WIDEVINE;

		/**
		 * NCG is checked first, so a source type reporting both NCG and Widevine yields NCG;
		 * neither gives NONE.
		 */
		public static DrmType of(@NonNull SourceType sourceType) {
			if (sourceType.isNcg()) {
				return NCG;
			}

			if (sourceType.isWidevine()) {
				return WIDEVINE;
			}

			return NONE;
		}
		/**
		 * 로그 수집용 camel case 이름
		 */
		public String getLogName() {
			return StringUtils.toCamelCase(name());
		}
	}

	@Expose
	@SerializedName("fileSeq")
	Integer fileSeq;
	@Expose
	@SerializedName("svcFileSeq")
	Integer svcFileSeq;
	@Expose
	@SerializedName("screenQuality")
	String screenQuality;
	@Expose
	@SerializedName("drmType")
	final String drmType;
	@Expose
	@SerializedName("localPath")
	String localPath;

	public File(Integer fileSeq, Integer svcFileSeq, String screenQuality, String drmType, String localPath) {
		this.fileSeq = fileSeq;
		this.svcFileSeq = svcFileSeq;
		this.screenQuality = screenQuality;
		this.drmType = drmType;
		this.localPath = localPath;
	}

	/**
	 * DRM type only; the sequence numbers, quality and path stay null.
	 */
	public File(String drmType) {
		this.drmType = drmType;
	}

	/**
	 * DRM type plus local path only, leaving the sequence numbers and quality null.
	 */
	public File(String drmType, String localPath) {
		this.drmType = drmType;
		this.localPath = localPath;
	}

	public static File of(MyPlayableContentModel playableContentModel) {
		// The DRM name is computed once and used in all three branches.
		String drmType = DrmType.of(SourceType.of(playableContentModel)).getLogName();
		FileModel fileModel = playableContentModel.getSelectedFileModel();
		DownloadEntity downloadEntity = playableContentModel.getDownloadEntity();

		// A download record wins even when a file model is also selected. The file sequence then
		// comes from the file model if present, while the service id, quality and path come from
		// the download record.
		if (downloadEntity != null) { // 다운로드
			return new File(fileModel == null ? null : fileModel.getFileId(),
				downloadEntity.getFileServiceId(),
				downloadEntity.getQuality().getMcmsValue(),
				drmType,
				downloadEntity.getVideoPath());
		}
		else if (fileModel != null) { // 소장 (ncg, widevine)
			// Owned file that is not downloaded: the ids and quality come from the file model,
			// with no local path.
			return new File(fileModel.getFileId(),
				fileModel.getFileServiceId(),
				fileModel.getQuality(),
				drmType,
				null);
		}
		else { // 소장과 다운로드 둘다 아님
			// Neither a download record nor a file model is present, so only the DRM type is set.
			return new File(drmType);
		}
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof File)) return false;
		File file = (File) o;
		return Objects.equals(fileSeq, file.fileSeq) && Objects.equals(svcFileSeq, file.svcFileSeq) && Objects.equals(screenQuality, file.screenQuality) && Objects.equals(drmType, file.drmType) && Objects.equals(localPath, file.localPath);
	}

	public String getDrmType() {
		return drmType;
	}

	public Integer getFileSeq() {
		return fileSeq;
	}

	public String getLocalPath() {
		return localPath;
	}

	public String getScreenQuality() {
		return screenQuality;
	}

	public Integer getSvcFileSeq() {
		return svcFileSeq;
	}

	@Override
	public int hashCode() {

		return Objects.hash(fileSeq, svcFileSeq, screenQuality, drmType, localPath);
	}

	@Override
	public String toString() {
		return "File{" +
				"fileSeq=" + fileSeq +
				", screenQuality='" + screenQuality + '\'' +
				", drmType='" + drmType + '\'' +
				", localPath='" + localPath + '\'' +
				'}';
	}

	/**
	 * Static accessor for the serialization version constant.
	 */
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}
}
