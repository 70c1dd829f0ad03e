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
 * Properties for entity "PeriodChildBean". The fields of PeriodBaseBean are stored with it, and periodId
 * is the key, set by the app rather than by the store.
 */
public final class PeriodChildBean_ implements EntityInfo<PeriodChildBean> {

    public static final String __DB_NAME = "PeriodChildBean";

    public static final int __ENTITY_ID = 39;

    public static final String __ENTITY_NAME = "PeriodChildBean";

    public static final Class<PeriodChildBean> __ENTITY_CLASS = PeriodChildBean.class;

    public static final CursorFactory<PeriodChildBean> __CURSOR_FACTORY = new PeriodChildBeanCursor.Factory();

    static final PeriodChildBeanIdGetter __ID_GETTER = new PeriodChildBeanIdGetter();

    /**
     * Must stay above the Property fields, which all take __INSTANCE; static fields initialize in
     * text order.
     */
    public static final PeriodChildBean_ __INSTANCE = new PeriodChildBean_();

    public static final Property<PeriodChildBean> stageId = new Property<>(__INSTANCE, 0, 1, String.class, "stageId");

    public static final Property<PeriodChildBean> packageId = new Property<>(__INSTANCE, 1, 2, String.class, "packageId");

    public static final Property<PeriodChildBean> periodId = new Property<>(__INSTANCE, 2, 3, Long.class, "periodId", true, "periodId");

    public static final Property<PeriodChildBean> periodDraft = new Property<>(__INSTANCE, 3, 4, String.class, "periodDraft");

    public static final Property<PeriodChildBean> meditationId = new Property<>(__INSTANCE, 4, 5, Long.class, "meditationId");

    public static final Property<PeriodChildBean> parentId = new Property<>(__INSTANCE, 5, 6, Long.class, "parentId");

    public static final Property<PeriodChildBean> taskId = new Property<>(__INSTANCE, 6, 7, String.class, "taskId");

    public static final Property<PeriodChildBean> taskname = new Property<>(__INSTANCE, 7, 8, String.class, "taskname");

    public static final Property<PeriodChildBean> videoId = new Property<>(__INSTANCE, 8, 9, String.class, "videoId");

    public static final Property<PeriodChildBean> needFinish = new Property<>(__INSTANCE, 9, 10, String.class, "needFinish");

    public static final Property<PeriodChildBean> fileSize = new Property<>(__INSTANCE, 10, 11, Long.class, "fileSize");

    public static final Property<PeriodChildBean> playNum = new Property<>(__INSTANCE, 11, 12, String.class, "playNum");

    public static final Property<PeriodChildBean> title = new Property<>(__INSTANCE, 12, 13, String.class, "title");

    public static final Property<PeriodChildBean> catalogTitle = new Property<>(__INSTANCE, 13, 14, String.class, "catalogTitle");

    public static final Property<PeriodChildBean> size = new Property<>(__INSTANCE, 14, 15, long.class, "size");

    public static final Property<PeriodChildBean> duration = new Property<>(__INSTANCE, 15, 16, long.class, "duration");

    public static final Property<PeriodChildBean> finishNotice = new Property<>(__INSTANCE, 16, 17, String.class, "finishNotice");

    public static final Property<PeriodChildBean> canDownload = new Property<>(__INSTANCE, 17, 18, Integer.class, "canDownload");

    public static final Property<PeriodChildBean> isDownload = new Property<>(__INSTANCE, 18, 19, Integer.class, "isDownload");

    public static final Property<PeriodChildBean> sourceType = new Property<>(__INSTANCE, 19, 20, String.class, "sourceType");

    public static final Property<PeriodChildBean> isFree = new Property<>(__INSTANCE, 20, 21, Integer.class, "isFree");

    public static final Property<PeriodChildBean> mediaType = new Property<>(__INSTANCE, 21, 22, int.class, "mediaType");

    public static final Property<PeriodChildBean> locked = new Property<>(__INSTANCE, 22, 23, Boolean.class, "locked");

    public static final Property<PeriodChildBean> showOrdinal = new Property<>(__INSTANCE, 23, 24, String.class, "showOrdinal");

    public static final Property<PeriodChildBean> showType = new Property<>(__INSTANCE, 24, 25, Integer.class, "showType");

    public static final Property<PeriodChildBean> scheduleday = new Property<>(__INSTANCE, 25, 26, String.class, "scheduleday");

    public static final Property<PeriodChildBean> scheduleId = new Property<>(__INSTANCE, 26, 27, String.class, "scheduleId");

    public static final Property<PeriodChildBean> filePath = new Property<>(__INSTANCE, 27, 28, String.class, "filePath");

    public static final Property<PeriodChildBean> status = new Property<>(__INSTANCE, 28, 29, Integer.class, "status");

    public static final Property<PeriodChildBean> studyNum = new Property<>(__INSTANCE, 29, 30, Integer.class, "studyNum");

    public static final Property<PeriodChildBean> isDownByBack = new Property<>(__INSTANCE, 30, 31, boolean.class, "isDownByBack");

    public static final Property<PeriodChildBean> coverPicture = new Property<>(__INSTANCE, 31, 32, String.class, "coverPicture");

    public static final Property<PeriodChildBean> courseId = new Property<>(__INSTANCE, 32, 33, String.class, "courseId");

    public static final Property<PeriodChildBean> businessType = new Property<>(__INSTANCE, 33, 34, Integer.class, "businessType");

    public static final Property<PeriodChildBean> shelfPicture = new Property<>(__INSTANCE, 34, 35, String.class, "shelfPicture");

    public static final Property<PeriodChildBean> courseName = new Property<>(__INSTANCE, 35, 36, String.class, "courseName");

    public static final Property<PeriodChildBean> ordinal = new Property<>(__INSTANCE, 36, 37, Integer.class, "ordinal");

    public static final Property<PeriodChildBean> coverURL = new Property<>(__INSTANCE, 37, 38, String.class, "coverURL");

    public static final Property<PeriodChildBean> squarePicture = new Property<>(__INSTANCE, 38, 39, String.class, "squarePicture");

    public static final Property<PeriodChildBean> subChapterIds = new Property<>(__INSTANCE, 39, 40, List.class, "subChapterIds");

    public static final Property<PeriodChildBean> userOwn = new Property<>(__INSTANCE, 40, 41, Boolean.class, "userOwn");

    public static final Property<PeriodChildBean> totalPlayTime = new Property<>(__INSTANCE, 41, 42, Long.class, "totalPlayTime");

    public static final Property<PeriodChildBean> userdetailid = new Property<>(__INSTANCE, 42, 43, String.class, "userdetailid");

    public static final Property<PeriodChildBean> lastPlay = new Property<>(__INSTANCE, 43, 44, Boolean.class, "lastPlay");

    public static final Property<PeriodChildBean> courseType = new Property<>(__INSTANCE, 44, 45, String.class, "courseType");

    public static final Property<PeriodChildBean> playUrl = new Property<>(__INSTANCE, 45, 46, String.class, "playUrl");

    public static final Property<PeriodChildBean> jumpUrl = new Property<>(__INSTANCE, 46, 47, String.class, "jumpUrl");

    public static final Property<PeriodChildBean> mottoBtnName = new Property<>(__INSTANCE, 47, 48, String.class, "mottoBtnName");

    public static final Property<PeriodChildBean> playTime = new Property<>(__INSTANCE, 48, 49, long.class, "playTime");

    public static final Property<PeriodChildBean> buyed = new Property<>(__INSTANCE, 49, 50, Boolean.class, "buyed");

    public static final Property<PeriodChildBean> courseListView = new Property<>(__INSTANCE, 50, 51, String.class, "courseListView");

    public static final Property<PeriodChildBean> background = new Property<>(__INSTANCE, 51, 52, String.class, "background");

    public static final Property<PeriodChildBean> courseTeacher = new Property<>(__INSTANCE, 52, 53, String.class, "courseTeacher");

    public static final Property<PeriodChildBean> parentMeditationName = new Property<>(__INSTANCE, 53, 54, String.class, "parentMeditationName");

    public static final Property<PeriodChildBean> listUser = new Property<>(__INSTANCE, 54, 55, List.class, "listUser");

    public static final Property<PeriodChildBean> meditationName = new Property<>(__INSTANCE, 55, 56, String.class, "meditationName");

    public static final Property<PeriodChildBean> meditationType = new Property<>(__INSTANCE, 56, 57, Integer.class, "meditationType");

    public static final Property<PeriodChildBean> contentType = new Property<>(__INSTANCE, 57, 58, Integer.class, "contentType");

    public static final Property<PeriodChildBean> isBgm = new Property<>(__INSTANCE, 58, 59, Integer.class, "isBgm");

    /** Target id of the boxPeriod relation; no field holds it, the ToOne does. */
    public static final Property<PeriodChildBean> boxPeriodId = new Property<>(__INSTANCE, 59, 60, long.class, "boxPeriodId", true);

    @SuppressWarnings("unchecked")
    public static final Property<PeriodChildBean>[] __ALL_PROPERTIES = new Property[]{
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

    public static final Property<PeriodChildBean> __ID_PROPERTY = periodId;

    /** To-one link to PeriodBean, stored in boxPeriodId. */
    public static final RelationInfo<PeriodChildBean, PeriodBean> boxPeriod = new RelationInfo<>(__INSTANCE, PeriodBean_.__INSTANCE, boxPeriodId,
            new ToOneGetter<PeriodChildBean>() {
                @Override
                public ToOne<PeriodBean> getToOne(PeriodChildBean entity) {
                    return entity.getBoxPeriod();
                }
            });

    @Override
    public Class<PeriodChildBean> getEntityClass() {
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
    public Property<PeriodChildBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<PeriodChildBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<PeriodChildBean> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<PeriodChildBean> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    static final class PeriodChildBeanIdGetter implements IdGetter<PeriodChildBean> {
        @Override
        public long getId(PeriodChildBean object) {
            // A null periodId reads as 0, the key of an object not stored yet.
            Long id = object.getPeriodId();
            return id != null ? id : 0;
        }
    }
}
