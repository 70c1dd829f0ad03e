package com.melrenia.des.common.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

import java.util.List;

/**
 * Cursor for entity "PeriodChildMeditionBean". Writes each property under the id published by PeriodChildMeditionBean_.
 */
public final class PeriodChildMeditionBeanCursor extends Cursor<PeriodChildMeditionBean> {
    private static final PeriodChildMeditionBean_.PeriodChildMeditionBeanIdGetter ID_GETTER = PeriodChildMeditionBean_.__ID_GETTER;

    private static final int __ID_stageId = PeriodChildMeditionBean_.stageId.id;
    private static final int __ID_packageId = PeriodChildMeditionBean_.packageId.id;
    private static final int __ID_periodDraft = PeriodChildMeditionBean_.periodDraft.id;
    private static final int __ID_meditationId = PeriodChildMeditionBean_.meditationId.id;
    private static final int __ID_parentId = PeriodChildMeditionBean_.parentId.id;
    private static final int __ID_taskId = PeriodChildMeditionBean_.taskId.id;
    private static final int __ID_taskname = PeriodChildMeditionBean_.taskname.id;
    private static final int __ID_videoId = PeriodChildMeditionBean_.videoId.id;
    private static final int __ID_needFinish = PeriodChildMeditionBean_.needFinish.id;
    private static final int __ID_fileSize = PeriodChildMeditionBean_.fileSize.id;
    private static final int __ID_playNum = PeriodChildMeditionBean_.playNum.id;
    private static final int __ID_title = PeriodChildMeditionBean_.title.id;
    private static final int __ID_catalogTitle = PeriodChildMeditionBean_.catalogTitle.id;
    private static final int __ID_size = PeriodChildMeditionBean_.size.id;
    private static final int __ID_duration = PeriodChildMeditionBean_.duration.id;
    private static final int __ID_finishNotice = PeriodChildMeditionBean_.finishNotice.id;
    private static final int __ID_canDownload = PeriodChildMeditionBean_.canDownload.id;
    private static final int __ID_isDownload = PeriodChildMeditionBean_.isDownload.id;
    private static final int __ID_sourceType = PeriodChildMeditionBean_.sourceType.id;
    private static final int __ID_isFree = PeriodChildMeditionBean_.isFree.id;
    private static final int __ID_mediaType = PeriodChildMeditionBean_.mediaType.id;
    private static final int __ID_locked = PeriodChildMeditionBean_.locked.id;
    private static final int __ID_showOrdinal = PeriodChildMeditionBean_.showOrdinal.id;
    private static final int __ID_showType = PeriodChildMeditionBean_.showType.id;
    private static final int __ID_scheduleday = PeriodChildMeditionBean_.scheduleday.id;
    private static final int __ID_scheduleId = PeriodChildMeditionBean_.scheduleId.id;
    private static final int __ID_filePath = PeriodChildMeditionBean_.filePath.id;
    private static final int __ID_status = PeriodChildMeditionBean_.status.id;
    private static final int __ID_studyNum = PeriodChildMeditionBean_.studyNum.id;
    private static final int __ID_isDownByBack = PeriodChildMeditionBean_.isDownByBack.id;
    private static final int __ID_coverPicture = PeriodChildMeditionBean_.coverPicture.id;
    private static final int __ID_courseId = PeriodChildMeditionBean_.courseId.id;
    private static final int __ID_businessType = PeriodChildMeditionBean_.businessType.id;
    private static final int __ID_shelfPicture = PeriodChildMeditionBean_.shelfPicture.id;
    private static final int __ID_courseName = PeriodChildMeditionBean_.courseName.id;
    private static final int __ID_ordinal = PeriodChildMeditionBean_.ordinal.id;
    private static final int __ID_coverURL = PeriodChildMeditionBean_.coverURL.id;
    private static final int __ID_squarePicture = PeriodChildMeditionBean_.squarePicture.id;
    private static final int __ID_subChapterIds = PeriodChildMeditionBean_.subChapterIds.id;
    private static final int __ID_userOwn = PeriodChildMeditionBean_.userOwn.id;
    private static final int __ID_totalPlayTime = PeriodChildMeditionBean_.totalPlayTime.id;
    private static final int __ID_userdetailid = PeriodChildMeditionBean_.userdetailid.id;
    private static final int __ID_lastPlay = PeriodChildMeditionBean_.lastPlay.id;
    private static final int __ID_courseType = PeriodChildMeditionBean_.courseType.id;
    private static final int __ID_playUrl = PeriodChildMeditionBean_.playUrl.id;
    private static final int __ID_jumpUrl = PeriodChildMeditionBean_.jumpUrl.id;
    private static final int __ID_mottoBtnName = PeriodChildMeditionBean_.mottoBtnName.id;
    private static final int __ID_playTime = PeriodChildMeditionBean_.playTime.id;
    private static final int __ID_buyed = PeriodChildMeditionBean_.buyed.id;
    private static final int __ID_courseListView = PeriodChildMeditionBean_.courseListView.id;
    private static final int __ID_background = PeriodChildMeditionBean_.background.id;
    private static final int __ID_courseTeacher = PeriodChildMeditionBean_.courseTeacher.id;
    private static final int __ID_parentMeditationName = PeriodChildMeditionBean_.parentMeditationName.id;
    private static final int __ID_listUser = PeriodChildMeditionBean_.listUser.id;
    private static final int __ID_meditationName = PeriodChildMeditionBean_.meditationName.id;
    private static final int __ID_meditationType = PeriodChildMeditionBean_.meditationType.id;
    private static final int __ID_contentType = PeriodChildMeditionBean_.contentType.id;
    private static final int __ID_isBgm = PeriodChildMeditionBean_.isBgm.id;
    private static final int __ID_boxPeriodId = PeriodChildMeditionBean_.boxPeriodId.id;

    public PeriodChildMeditionBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, PeriodChildMeditionBean_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(PeriodChildMeditionBean entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * The put is sent in several collect calls: the first carries PUT_FLAG_FIRST, the last
     * PUT_FLAG_COMPLETE with the key, and only the last returns the stored id. A null value goes
     * with property id 0, so its slot is skipped.
     */
    @Override
    public long put(PeriodChildMeditionBean entity) {
        ToOne<PeriodMeditionBean> boxPeriod = entity.getBoxPeriod();
        // A target that was never stored is put first, so that its id can be linked.
        if (boxPeriod != null && boxPeriod.internalRequiresPutTarget()) {
            Cursor<PeriodMeditionBean> targetCursor = getRelationTargetCursor(PeriodMeditionBean.class);
            try {
                boxPeriod.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        List<String> subChapterIds = entity.getSubChapterIds();
        int __id_subChapterIds = subChapterIds != null ? __ID_subChapterIds : 0;
        collectStringList(cursor, 0, PUT_FLAG_FIRST, __id_subChapterIds, subChapterIds);

        List<String> listUser = entity.getListUser();
        int __id_listUser = listUser != null ? __ID_listUser : 0;
        collectStringList(cursor, 0, 0, __id_listUser, listUser);

        String stageId = entity.getStageId();
        int __id_stageId = stageId != null ? __ID_stageId : 0;
        String packageId = entity.getPackageId();
        int __id_packageId = packageId != null ? __ID_packageId : 0;
        String periodDraft = entity.getPeriodDraft();
        int __id_periodDraft = periodDraft != null ? __ID_periodDraft : 0;
        String taskId = entity.getTaskId();
        int __id_taskId = taskId != null ? __ID_taskId : 0;
        collect400000(cursor, 0, 0,
                __id_stageId, stageId, __id_packageId, packageId, __id_periodDraft, periodDraft, __id_taskId, taskId);

        String taskname = entity.getTaskname();
        int __id_taskname = taskname != null ? __ID_taskname : 0;
        String videoId = entity.getVideoId();
        int __id_videoId = videoId != null ? __ID_videoId : 0;
        String needFinish = entity.getNeedFinish();
        int __id_needFinish = needFinish != null ? __ID_needFinish : 0;
        String playNum = entity.getPlayNum();
        int __id_playNum = playNum != null ? __ID_playNum : 0;
        collect400000(cursor, 0, 0,
                __id_taskname, taskname, __id_videoId, videoId, __id_needFinish, needFinish, __id_playNum, playNum);

        String title = entity.getTitle();
        int __id_title = title != null ? __ID_title : 0;
        String catalogTitle = entity.getCatalogTitle();
        int __id_catalogTitle = catalogTitle != null ? __ID_catalogTitle : 0;
        String finishNotice = entity.getFinishNotice();
        int __id_finishNotice = finishNotice != null ? __ID_finishNotice : 0;
        String sourceType = entity.getSourceType();
        int __id_sourceType = sourceType != null ? __ID_sourceType : 0;
        collect400000(cursor, 0, 0,
                __id_title, title, __id_catalogTitle, catalogTitle, __id_finishNotice, finishNotice, __id_sourceType, sourceType);

        String showOrdinal = entity.getShowOrdinal();
        int __id_showOrdinal = showOrdinal != null ? __ID_showOrdinal : 0;
        String scheduleday = entity.getScheduleday();
        int __id_scheduleday = scheduleday != null ? __ID_scheduleday : 0;
        String scheduleId = entity.getScheduleId();
        int __id_scheduleId = scheduleId != null ? __ID_scheduleId : 0;
        String filePath = entity.getFilePath();
        int __id_filePath = filePath != null ? __ID_filePath : 0;
        collect400000(cursor, 0, 0,
                __id_showOrdinal, showOrdinal, __id_scheduleday, scheduleday, __id_scheduleId, scheduleId, __id_filePath, filePath);

        String coverPicture = entity.getCoverPicture();
        int __id_coverPicture = coverPicture != null ? __ID_coverPicture : 0;
        String courseId = entity.getCourseId();
        int __id_courseId = courseId != null ? __ID_courseId : 0;
        String shelfPicture = entity.getShelfPicture();
        int __id_shelfPicture = shelfPicture != null ? __ID_shelfPicture : 0;
        String courseName = entity.getCourseName();
        int __id_courseName = courseName != null ? __ID_courseName : 0;
        collect400000(cursor, 0, 0,
                __id_coverPicture, coverPicture, __id_courseId, courseId, __id_shelfPicture, shelfPicture, __id_courseName, courseName);

        String coverURL = entity.getCoverURL();
        int __id_coverURL = coverURL != null ? __ID_coverURL : 0;
        String squarePicture = entity.getSquarePicture();
        int __id_squarePicture = squarePicture != null ? __ID_squarePicture : 0;
        String userdetailid = entity.getUserdetailid();
        int __id_userdetailid = userdetailid != null ? __ID_userdetailid : 0;
        String courseType = entity.getCourseType();
        int __id_courseType = courseType != null ? __ID_courseType : 0;
        collect400000(cursor, 0, 0,
                __id_coverURL, coverURL, __id_squarePicture, squarePicture, __id_userdetailid, userdetailid, __id_courseType, courseType);

        String playUrl = entity.getPlayUrl();
        int __id_playUrl = playUrl != null ? __ID_playUrl : 0;
        String jumpUrl = entity.getJumpUrl();
        int __id_jumpUrl = jumpUrl != null ? __ID_jumpUrl : 0;
        String mottoBtnName = entity.getMottoBtnName();
        int __id_mottoBtnName = mottoBtnName != null ? __ID_mottoBtnName : 0;
        String courseListView = entity.getCourseListView();
        int __id_courseListView = courseListView != null ? __ID_courseListView : 0;
        collect400000(cursor, 0, 0,
                __id_playUrl, playUrl, __id_jumpUrl, jumpUrl, __id_mottoBtnName, mottoBtnName, __id_courseListView, courseListView);

        String background = entity.getBackground();
        int __id_background = background != null ? __ID_background : 0;
        String courseTeacher = entity.getCourseTeacher();
        int __id_courseTeacher = courseTeacher != null ? __ID_courseTeacher : 0;
        String parentMeditationName = entity.getParentMeditationName();
        int __id_parentMeditationName = parentMeditationName != null ? __ID_parentMeditationName : 0;
        String meditationName = entity.getMeditationName();
        int __id_meditationName = meditationName != null ? __ID_meditationName : 0;
        collect400000(cursor, 0, 0,
                __id_background, background, __id_courseTeacher, courseTeacher, __id_parentMeditationName, parentMeditationName, __id_meditationName, meditationName);

        Long meditationId = entity.getMeditationId();
        int __id_meditationId = meditationId != null ? __ID_meditationId : 0;
        Long parentId = entity.getParentId();
        int __id_parentId = parentId != null ? __ID_parentId : 0;
        Long fileSize = entity.getFileSize();
        int __id_fileSize = fileSize != null ? __ID_fileSize : 0;
        long size = entity.getSize();
        collect004000(cursor, 0, 0,
                __id_meditationId, __id_meditationId != 0 ? meditationId : 0, __id_parentId, __id_parentId != 0 ? parentId : 0,
                __id_fileSize, __id_fileSize != 0 ? fileSize : 0, __ID_size, size);

        long duration = entity.getDuration();
        Integer canDownload = entity.getCanDownload();
        int __id_canDownload = canDownload != null ? __ID_canDownload : 0;
        Integer isDownload = entity.isDownload();
        int __id_isDownload = isDownload != null ? __ID_isDownload : 0;
        Integer isFree = entity.isFree();
        int __id_isFree = isFree != null ? __ID_isFree : 0;
        collect004000(cursor, 0, 0,
                __ID_duration, duration, __id_canDownload, __id_canDownload != 0 ? canDownload : 0,
                __id_isDownload, __id_isDownload != 0 ? isDownload : 0, __id_isFree, __id_isFree != 0 ? isFree : 0);

        int mediaType = entity.getMediaType();
        Boolean locked = entity.getLocked();
        int __id_locked = locked != null ? __ID_locked : 0;
        Integer showType = entity.getShowType();
        int __id_showType = showType != null ? __ID_showType : 0;
        Integer status = entity.getStatus();
        int __id_status = status != null ? __ID_status : 0;
        collect004000(cursor, 0, 0,
                __ID_mediaType, mediaType, __id_locked, __id_locked != 0 && locked ? 1 : 0,
                __id_showType, __id_showType != 0 ? showType : 0, __id_status, __id_status != 0 ? status : 0);

        Integer studyNum = entity.getStudyNum();
        int __id_studyNum = studyNum != null ? __ID_studyNum : 0;
        boolean isDownByBack = entity.isDownByBack();
        Integer businessType = entity.getBusinessType();
        int __id_businessType = businessType != null ? __ID_businessType : 0;
        Integer ordinal = entity.getOrdinal();
        int __id_ordinal = ordinal != null ? __ID_ordinal : 0;
        collect004000(cursor, 0, 0,
                __id_studyNum, __id_studyNum != 0 ? studyNum : 0, __ID_isDownByBack, isDownByBack ? 1 : 0,
                __id_businessType, __id_businessType != 0 ? businessType : 0, __id_ordinal, __id_ordinal != 0 ? ordinal : 0);

        Boolean userOwn = entity.getUserOwn();
        int __id_userOwn = userOwn != null ? __ID_userOwn : 0;
        Long totalPlayTime = entity.getTotalPlayTime();
        int __id_totalPlayTime = totalPlayTime != null ? __ID_totalPlayTime : 0;
        Boolean lastPlay = entity.getLastPlay();
        int __id_lastPlay = lastPlay != null ? __ID_lastPlay : 0;
        long playTime = entity.getPlayTime();
        collect004000(cursor, 0, 0,
                __id_userOwn, __id_userOwn != 0 && userOwn ? 1 : 0, __id_totalPlayTime, __id_totalPlayTime != 0 ? totalPlayTime : 0,
                __id_lastPlay, __id_lastPlay != 0 && lastPlay ? 1 : 0, __ID_playTime, playTime);

        Boolean buyed = entity.getBuyed();
        int __id_buyed = buyed != null ? __ID_buyed : 0;
        Integer meditationType = entity.getMeditationType();
        int __id_meditationType = meditationType != null ? __ID_meditationType : 0;
        Integer contentType = entity.getContentType();
        int __id_contentType = contentType != null ? __ID_contentType : 0;
        Integer isBgm = entity.isBgm();
        int __id_isBgm = isBgm != null ? __ID_isBgm : 0;
        collect004000(cursor, 0, 0,
                __id_buyed, __id_buyed != 0 && buyed ? 1 : 0, __id_meditationType, __id_meditationType != 0 ? meditationType : 0,
                __id_contentType, __id_contentType != 0 ? contentType : 0, __id_isBgm, __id_isBgm != 0 ? isBgm : 0);

        long boxPeriodId = boxPeriod != null ? boxPeriod.getTargetId() : 0;
        Long __key = entity.getPeriodId();
        long __assignedId = collect004000(cursor, __key != null ? __key : 0, PUT_FLAG_COMPLETE,
                __ID_boxPeriodId, boxPeriodId, 0, 0,
                0, 0, 0, 0);

        entity.setPeriodId(__assignedId);
        attachEntity(entity);
        return __assignedId;
    }

    private void attachEntity(PeriodChildMeditionBean entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    static final class Factory implements CursorFactory<PeriodChildMeditionBean> {
        @Override
        public Cursor<PeriodChildMeditionBean> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new PeriodChildMeditionBeanCursor(tx, cursor, boxStore);
        }
    }
}
