/*
 * Syncs one content item as a Callable: call() checks the detail model and file models, asks the
 * subclass to pick the mapped file model, video file and subtitle file, and stores them in fields.
 * It then looks up any existing download row, builds a DownloadedContent from the video file and
 * detail model, lets onSync adjust it, and saves it through the content repository. The lateinit
 * fields must be set before createDefaultDownloadedContent runs, so call() keeps that order. Any
 * Throwable is logged as an MCMS event and turns the result into false.
 */
package com.nhn.android.navertv.base.storage

import com.naver.android.nlog.NLogLevel
import com.nhn.android.navertv.base.db.entity.DownloadEntity
import com.nhn.android.navertv.base.db.entity.DownloadedContent
import com.nhn.android.navertv.base.network.client.model.my.FileModel
import com.nhn.android.navertv.base.network.client.model.my.MyContentDetailModel
import com.nhn.android.navertv.base.repository.ContentRepository
import com.nhn.android.navertv.base.repository.DownloadRepository
import com.nhn.android.navertv.base.repository.RepositoryProvider
import com.nhn.android.navertv.base.statistics.log.NLogger
import com.nhn.android.navertv.base.statistics.log.mcms.McmsLogEvent2
import com.nhn.android.navertv.base.statistics.log.mcms.McmsLogType
import com.nhn.android.navertv.base.storage.file.PurchaseIdFormat
import com.nhn.android.navertv.base.storage.file.VodFile
import com.nhn.android.navertv.base.ui.model.my.constants.Quality
import com.nhn.android.navertv.base.utils.extensions.getSimpleNameTag
import java.util.concurrent.Callable

/**
 * 하나의 컨텐츠에 대해 파일을 매핑하고 [DownloadedContent] 를 만들어 저장하는 동기화 단위.
 * 실제 동기화 방법은 하위 클래스의 [onSync] 가 정한다.
 */
abstract class StorageSyncUnit constructor(
    val userId: String,
    val vodFiles: List<VodFile>,
    val detailInfo: MyContentDetailModel?
) : Callable<Boolean> {
    /**
     * Both repositories are fetched from RepositoryProvider once, when the unit is constructed.
     */
    private val contentRepository: ContentRepository =
        RepositoryProvider.INSTANCE.get(ContentRepository::class.java)
    private val downloadRepository: DownloadRepository =
        RepositoryProvider.INSTANCE.get(DownloadRepository::class.java)

    /**
     * Set only inside call(). Logging checks isInitialized because a failure can happen before
     * these are assigned.
     */
    private lateinit var fileModel: FileModel
    private lateinit var videoFile: VodFile
    private var subtitleFile: VodFile? = null

    /**
     * Called after the default content is built and before it is saved, so any change made to
     * downloadedContent here is persisted.
     */
    abstract fun onSync(
        detailInfo: MyContentDetailModel,
        fileModel: FileModel,
        videoFile: VodFile,
        subtitleFile: VodFile?,
        downloadedContent: DownloadedContent
    )

    abstract fun getFileModels(): List<FileModel>

    abstract fun onFindMappedFileModel(): FileModel

    abstract fun onFindMappedVideoFile(): VodFile

    abstract fun onFindMappedSubtitleFile(): VodFile?

    abstract fun getFileIdentifier(fileModel: FileModel): String

    /**
     * Precondition: videoFile and fileModel are already assigned by call(). The content entity is
     * refreshed through ContentUpdateCallable, and the purchase, content and file ids are filled
     * in from the detail and file models.
     */
    private fun createDefaultDownloadedContent(downloadEntityInDB: DownloadEntity?): DownloadedContent {
        detailInfo ?: throw IllegalStateException("detailInfo is null")
        val videoFile = this.videoFile
        val content = videoFile.toEntity()
        val contentEntity = detailInfo.toUiModel().toEntity()
        content.contentEntity = ContentUpdateCallable(contentEntity).call()

        content.downloadEntityAtFirst.purchaseId = detailInfo.purchaseId
        content.downloadEntityAtFirst.contentsId = detailInfo.contentsId

        // Only file-id-format files get a file identifier. A null identifier is stored as an empty
        // string.
        if (videoFile.isFileIdFormat()) {
            content.downloadEntityAtFirst.fileIdentifier = fileModel.fileIdentifier ?: ""
        }

        val fileModel = this.fileModel
        content.downloadEntityAtFirst.fileServiceId = fileModel.fileServiceId
        content.downloadEntityAtFirst.quality = Quality.ofMcms(fileModel.quality)

        // Copies completion flags, paths and sizes from an existing row, so a resync keeps
        // download progress. With no row, the values from toEntity stay.
        downloadEntityInDB?.let { downloadEntity ->
            with(content.downloadEntityAtFirst) {
                isVideoCompleted = downloadEntity.isVideoCompleted
                videoPath = downloadEntity.videoPath
                videoSize = downloadEntity.videoSize
                audioSize = downloadEntity.audioSize
                isSubtitleCompleted = downloadEntity.isSubtitleCompleted
                subtitlePath = downloadEntity.subtitlePath
                subtitleSize = downloadEntity.subtitleSize
            }
        }

        return content
    }

    /**
     * Used only for the failure log. An empty list makes the index access throw, which yields an
     * empty string.
     */
    private fun getFileId(): String {
        return try {
            vodFiles[0].identifier ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Prefers the detail model's purchase id, then the first file's PurchaseIdFormat, and
     * otherwise 0. Errors are swallowed so that logging itself cannot fail.
     */
    private fun getPurchaseId(): Int {
        var purchaseId = 0
        try {
            if (detailInfo != null) {
                purchaseId = detailInfo.purchaseId
            } else if (vodFiles[0].format is PurchaseIdFormat) {
                purchaseId = (vodFiles[0].format as PurchaseIdFormat).purchaseId
            }
        } catch (e: Exception) {
        }
        return purchaseId
    }

    /**
     * Builds an INFO-level MCMS event that carries whatever context exists at the time: the mapped
     * video file if it is set, otherwise the first candidate file, and the file model only if it
     * is set.
     */
    private fun printMcmsLog(log: String, throwable: Throwable?) {
        val builder = McmsLogEvent2.newBuilder(
            NLogLevel.INFO,
            this@StorageSyncUnit.getSimpleNameTag(),
            "sync",
            McmsLogType.STORAGE_SYNC_INFO
        ).addBaseInfo(log)
            .parseModel(detailInfo)
            .parseModel(if (this::videoFile.isInitialized) videoFile else vodFiles.first())
            .parseModel(if (this::fileModel.isInitialized) fileModel else null)
            .setPurchaseId(getPurchaseId())
            .setThrowable(throwable)
        NLogger.print(builder.build())
    }

    override fun toString(): String {
        return "${getSimpleNameTag()}(userId='$userId', vodFiles=$vodFiles, detailInfo=$detailInfo"
    }

    /**
     * Final so that subclasses supply only the mapping hooks and cannot change the order of steps.
     */
    final override fun call(): Boolean {
        return try {
            detailInfo ?: throw IllegalStateException("DetailModel is null")
            // An empty list of file models counts as a failure and is routed to the catch block.
            getFileModels().isEmpty()
                .let { if (it) throw IllegalStateException("FileModels are empty") }

            val fileModel = onFindMappedFileModel()
            val videoFile = onFindMappedVideoFile()

            this.fileModel = fileModel
            this.videoFile = videoFile
            this.subtitleFile = onFindMappedSubtitleFile()

            // The existing row is keyed by user, purchase id and the subclass-defined file
            // identifier.
            val downloadEntityInDB = downloadRepository.getDownload(
                userId,
                detailInfo.purchaseId,
                getFileIdentifier(fileModel)
            )
            val content = createDefaultDownloadedContent(downloadEntityInDB)

            onSync(detailInfo, fileModel, videoFile, subtitleFile, content)

            contentRepository.insertOrUpdateDownloadedContentSync(content)
            printMcmsLog("Succeed to sync of unit.", null)
            true
        } catch (t: Throwable) {
            printMcmsLog(
                "Failed to sync of unit. [info] fileId: " + getFileId() + ", purchaseId: " + getPurchaseId(),
                t
            )
            return false
        }
    }
}
