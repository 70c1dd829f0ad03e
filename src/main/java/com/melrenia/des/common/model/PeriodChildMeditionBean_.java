package com.melrenia.des.common.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

import java.util.List;

/**
 * Properties for entity "PeriodChildMeditionBean". The fields of PeriodBaseBean are stored with it, and periodId
 * is the key, set by the app rather than by the store.
 */
public final class PeriodChildMeditionBean_ implements EntityInfo<PeriodChildMeditionBean> {

    public static final String __DB_NAME = "PeriodChildMeditionBean";

    public static final int __ENTITY_ID = 40;

    public static final String __ENTITY_NAME = "PeriodChildMeditionBean";

    public static final Class<PeriodChildMeditionBean> __ENTITY_CLASS = PeriodChildMeditionBean.class;

    public static final CursorFactory<PeriodChildMeditionBean> __CURSOR_FACTORY = new PeriodChildMeditionBeanCursor.Factory();

    static final PeriodChildMeditionBeanIdGetter __ID_GETTER = new PeriodChildMeditionBeanIdGetter();

    /**
     * Must stay above the Property fields, which all take __INSTANCE; static fields initialize in
     * text order.
     */
    public static final PeriodChildMeditionBean_ __INSTANCE = new PeriodChildMeditionBean_();

    public static final Property<PeriodChildMeditionBean> stageId = new Property<>(__INSTANCE, 0, 1, String.class, "stageId");

    public static final Property<PeriodChildMeditionBean> packageId = new Property<>(__INSTANCE, 1, 2, String.class, "packageId");

    public static final Property<PeriodChildMeditionBean> periodId = new Property<>(__INSTANCE, 2, 3, Long.class, "periodId", true, "periodId");

    public static final Property<PeriodChildMeditionBean> periodDraft = new Property<>(__INSTANCE, 3, 4, String.class, "periodDraft");

    public static final Property<PeriodChildMeditionBean> meditationId = new Property<>(__INSTANCE, 4, 5, Long.class, "meditationId");

    public static final Property<PeriodChildMeditionBean> parentId = new Property<>(__INSTANCE, 5, 6, Long.class, "parentId");

    public static final Property<PeriodChildMeditionBean> taskId = new Property<>(__INSTANCE, 6, 7, String.class, "taskId");

    public static final Property<PeriodChildMeditionBean> taskname = new Property<>(__INSTANCE, 7, 8, String.class, "taskname");

    public static final Property<PeriodChildMeditionBean> videoId = new Property<>(__INSTANCE, 8, 9, String.class, "videoId");

    public static final Property<PeriodChildMeditionBean> needFinish = new Property<>(__INSTANCE, 9, 10, String.class, "needFinish");

    public static final Property<PeriodChildMeditionBean> fileSize = new Property<>(__INSTANCE, 10, 11, Long.class, "fileSize");

    public static final Property<PeriodChildMeditionBean> playNum = new Property<>(__INSTANCE, 11, 12, String.class, "playNum");

    public static final Property<PeriodChildMeditionBean> title = new Property<>(__INSTANCE, 12, 13, String.class, "title");

    public static final Property<PeriodChildMeditionBean> catalogTitle = new Property<>(__INSTANCE, 13, 14, String.class, "catalogTitle");

    public static final Property<PeriodChildMeditionBean> size = new Property<>(__INSTANCE, 14, 15, long.class, "size");

    public static final Property<PeriodChildMeditionBean> duration = new Property<>(__INSTANCE, 15, 16, long.class, "duration");

    public static final Property<PeriodChildMeditionBean> finishNotice = new Property<>(__INSTANCE, 16, 17, String.class, "finishNotice");

    public static final Property<PeriodChildMeditionBean> canDownload = new Property<>(__INSTANCE, 17, 18, Integer.class, "canDownload");

    public static final Property<PeriodChildMeditionBean> isDownload = new Property<>(__INSTANCE, 18, 19, Integer.class, "isDownload");

    public static final Property<PeriodChildMeditionBean> sourceType = new Property<>(__INSTANCE, 19, 20, String.class, "sourceType");

    public static final Property<PeriodChildMeditionBean> isFree = new Property<>(__INSTANCE, 20, 21, Integer.class, "isFree");

    public static final Property<PeriodChildMeditionBean> mediaType = new Property<>(__INSTANCE, 21, 22, int.class, "mediaType");

    public static final Property<PeriodChildMeditionBean> locked = new Property<>(__INSTANCE, 22, 23, Boolean.class, "locked");

    public static final Property<PeriodChildMeditionBean> showOrdinal = new Property<>(__INSTANCE, 23, 24, String.class, "showOrdinal");

    public static final Property<PeriodChildMeditionBean> showType = new Property<>(__INSTANCE, 24, 25, Integer.class, "showType");

    public static final Property<PeriodChildMeditionBean> scheduleday = new Property<>(__INSTANCE, 25, 26, String.class, "scheduleday");

    public static final Property<PeriodChildMeditionBean> scheduleId = new Property<>(__INSTANCE, 26, 27, String.class, "scheduleId");

    public static final Property<PeriodChildMeditionBean> filePath = new Property<>(__INSTANCE, 27, 28, String.class, "filePath");

    public static final Property<PeriodChildMeditionBean> status = new Property<>(__INSTANCE, 28, 29, Integer.class, "status");

    public static final Property<PeriodChildMeditionBean> studyNum = new Property<>(__INSTANCE, 29, 30, Integer.class, "studyNum");

    public static final Property<PeriodChildMeditionBean> isDownByBack = new Property<>(__INSTANCE, 30, 31, boolean.class, "isDownByBack");

    public static final Property<PeriodChildMeditionBean> coverPicture = new Property<>(__INSTANCE, 31, 32, String.class, "coverPicture");

    public static final Property<PeriodChildMeditionBean> courseId = new Property<>(__INSTANCE, 32, 33, String.class, "courseId");

    public static final Property<PeriodChildMeditionBean> businessType = new Property<>(__INSTANCE, 33, 34, Integer.class, "businessType");

    public static final Property<PeriodChildMeditionBean> shelfPicture = new Property<>(__INSTANCE, 34, 35, String.class, "shelfPicture");

    public static final Property<PeriodChildMeditionBean> courseName = new Property<>(__INSTANCE, 35, 36, String.class, "courseName");

    public static final Property<PeriodChildMeditionBean> ordinal = new Property<>(__INSTANCE, 36, 37, Integer.class, "ordinal");

    public static final Property<PeriodChildMeditionBean> coverURL = new Property<>(__INSTANCE, 37, 38, String.class, "coverURL");

    public static final Property<PeriodChildMeditionBean> squarePicture = new Property<>(__INSTANCE, 38, 39, String.class, "squarePicture");

    public static final Property<PeriodChildMeditionBean> subChapterIds = new Property<>(__INSTANCE, 39, 40, List.class, "subChapterIds");

    public static final Property<PeriodChildMeditionBean> userOwn = new Property<>(__INSTANCE, 40, 41, Boolean.class, "userOwn");

    public static final Property<PeriodChildMeditionBean> totalPlayTime = new Property<>(__INSTANCE, 41, 42, Long.class, "totalPlayTime");

    public static final Property<PeriodChildMeditionBean> userdetailid = new Property<>(__INSTANCE, 42, 43, String.class, "userdetailid");

    public static final Property<PeriodChildMeditionBean> lastPlay = new Property<>(__INSTANCE, 43, 44, Boolean.class, "lastPlay");

    public static final Property<PeriodChildMeditionBean> courseType = new Property<>(__INSTANCE, 44, 45, String.class, "courseType");

    public static final Property<PeriodChildMeditionBean> playUrl = new Property<>(__INSTANCE, 45, 46, String.class, "playUrl");

    public static final Property<PeriodChildMeditionBean> jumpUrl = new Property<>(__INSTANCE, 46, 47, String.class, "jumpUrl");

    public static final Property<PeriodChildMeditionBean> mottoBtnName = new Property<>(__INSTANCE, 47, 48, String.class, "mottoBtnName");

    public static final Property<PeriodChildMeditionBean> playTime = new Property<>(__INSTANCE, 48, 49, long.class, "playTime");

    public static final Property<PeriodChildMeditionBean> buyed = new Property<>(__INSTANCE, 49, 50, Boolean.class, "buyed");

    public static final Property<PeriodChildMeditionBean> courseListView = new Property<>(__INSTANCE, 50, 51, String.class, "courseListView");

    public static final Property<PeriodChildMeditionBean> background = new Property<>(__INSTANCE, 51, 52, String.class, "background");

    public static final Property<PeriodChildMeditionBean> courseTeacher = new Property<>(__INSTANCE, 52, 53, String.class, "courseTeacher");

    public static final Property<PeriodChildMeditionBean> parentMeditationName = new Property<>(__INSTANCE, 53, 54, String.class, "parentMeditationName");

    public static final Property<PeriodChildMeditionBean> listUser = new Property<>(__INSTANCE, 54, 55, List.class, "listUser");

    public static final Property<PeriodChildMeditionBean> meditationName = new Property<>(__INSTANCE, 55, 56, String.class, "meditationName");

    public static final Property<PeriodChildMeditionBean> meditationType = new Property<>(__INSTANCE, 56, 57, Integer.class, "meditationType");

    public static final Property<PeriodChildMeditionBean> contentType = new Property<>(__INSTANCE, 57, 58, Integer.class, "contentType");

    public static final Property<PeriodChildMeditionBean> isBgm = new Property<>(__INSTANCE, 58, 59, Integer.class, "isBgm");

    /** Target id of the boxPeriod relation; no field holds it, the ToOne does. */
    public static final Property<PeriodChildMeditionBean> boxPeriodId = new Property<>(__INSTANCE, 59, 60, long.class, "boxPeriodId", true);

    @SuppressWarnings("unchecked")
    public static final Property<PeriodChildMeditionBean>[] __ALL_PROPERTIES = new Property[]{
            stageId,
            packageId,
            periodId,
            periodDraft,
            meditationId,
            parentId,
            taskId,
            taskname,
            videoId,
            needFinish,
            fileSize,
            playNum,
            title,
            catalogTitle,
            size,
            duration,
            finishNotice,
            canDownload,
            isDownload,
            sourceType,
            isFree,
            mediaType,
            locked,
            showOrdinal,
            showType,
            scheduleday,
            scheduleId,
            filePath,
            status,
            studyNum,
            isDownByBack,
            coverPicture,
            courseId,
            businessType,
            shelfPicture,
            courseName,
            ordinal,
            coverURL,
            squarePicture,
            subChapterIds,
            userOwn,
            totalPlayTime,
            userdetailid,
            lastPlay,
            courseType,
            playUrl,
            jumpUrl,
            mottoBtnName,
            playTime,
            buyed,
            courseListView,
            background,
            courseTeacher,
            parentMeditationName,
            listUser,
            meditationName,
            meditationType,
            contentType,
            isBgm,
            boxPeriodId
    };

    public static final Property<PeriodChildMeditionBean> __ID_PROPERTY = periodId;

    /** To-one link to PeriodMeditionBean, stored in boxPeriodId. */
    public static final RelationInfo<PeriodChildMeditionBean, PeriodMeditionBean> boxPeriod = new RelationInfo<>(__INSTANCE, PeriodMeditionBean_.__INSTANCE, boxPeriodId,
            new ToOneGetter<PeriodChildMeditionBean>() {
                @Override
                public ToOne<PeriodMeditionBean> getToOne(PeriodChildMeditionBean entity) {
                    return entity.getBoxPeriod();
                }
            });

    @Override
    public Class<PeriodChildMeditionBean> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<PeriodChildMeditionBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<PeriodChildMeditionBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<PeriodChildMeditionBean> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<PeriodChildMeditionBean> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    static final class PeriodChildMeditionBeanIdGetter implements IdGetter<PeriodChildMeditionBean> {
        @Override
        public long getId(PeriodChildMeditionBean object) {
            // A null periodId reads as 0, the key of an object not stored yet.
            Long id = object.getPeriodId();
            return id != null ? id : 0;
        }
    }
}
