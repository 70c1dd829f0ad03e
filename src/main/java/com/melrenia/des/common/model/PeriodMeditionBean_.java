package com.melrenia.des.common.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

import java.util.List;

/**
 * Properties for entity "PeriodMeditionBean". The fields of PeriodBaseBean are stored with it, and periodId
 * is the key, set by the app rather than by the store.
 */
public final class PeriodMeditionBean_ implements EntityInfo<PeriodMeditionBean> {

    public static final String __DB_NAME = "PeriodMeditionBean";

    public static final int __ENTITY_ID = 41;

    public static final String __ENTITY_NAME = "PeriodMeditionBean";

    public static final Class<PeriodMeditionBean> __ENTITY_CLASS = PeriodMeditionBean.class;

    public static final CursorFactory<PeriodMeditionBean> __CURSOR_FACTORY = new PeriodMeditionBeanCursor.Factory();

    static final PeriodMeditionBeanIdGetter __ID_GETTER = new PeriodMeditionBeanIdGetter();

    /**
     * Must stay above the Property fields, which all take __INSTANCE; static fields initialize in
     * text order.
     */
    public static final PeriodMeditionBean_ __INSTANCE = new PeriodMeditionBean_();

    public static final Property<PeriodMeditionBean> stageId = new Property<>(__INSTANCE, 0, 1, String.class, "stageId");

    public static final Property<PeriodMeditionBean> packageId = new Property<>(__INSTANCE, 1, 2, String.class, "packageId");

    public static final Property<PeriodMeditionBean> periodId = new Property<>(__INSTANCE, 2, 3, Long.class, "periodId", true, "periodId");

    public static final Property<PeriodMeditionBean> periodDraft = new Property<>(__INSTANCE, 3, 4, String.class, "periodDraft");

    public static final Property<PeriodMeditionBean> meditationId = new Property<>(__INSTANCE, 4, 5, Long.class, "meditationId");

    public static final Property<PeriodMeditionBean> parentId = new Property<>(__INSTANCE, 5, 6, Long.class, "parentId");

    public static final Property<PeriodMeditionBean> taskId = new Property<>(__INSTANCE, 6, 7, String.class, "taskId");

    public static final Property<PeriodMeditionBean> taskname = new Property<>(__INSTANCE, 7, 8, String.class, "taskname");

    public static final Property<PeriodMeditionBean> videoId = new Property<>(__INSTANCE, 8, 9, String.class, "videoId");

    public static final Property<PeriodMeditionBean> needFinish = new Property<>(__INSTANCE, 9, 10, String.class, "needFinish");

    public static final Property<PeriodMeditionBean> fileSize = new Property<>(__INSTANCE, 10, 11, Long.class, "fileSize");

    public static final Property<PeriodMeditionBean> playNum = new Property<>(__INSTANCE, 11, 12, String.class, "playNum");

    public static final Property<PeriodMeditionBean> title = new Property<>(__INSTANCE, 12, 13, String.class, "title");

    public static final Property<PeriodMeditionBean> catalogTitle = new Property<>(__INSTANCE, 13, 14, String.class, "catalogTitle");

    public static final Property<PeriodMeditionBean> size = new Property<>(__INSTANCE, 14, 15, long.class, "size");

    public static final Property<PeriodMeditionBean> duration = new Property<>(__INSTANCE, 15, 16, long.class, "duration");

    public static final Property<PeriodMeditionBean> finishNotice = new Property<>(__INSTANCE, 16, 17, String.class, "finishNotice");

    public static final Property<PeriodMeditionBean> canDownload = new Property<>(__INSTANCE, 17, 18, Integer.class, "canDownload");

    public static final Property<PeriodMeditionBean> isDownload = new Property<>(__INSTANCE, 18, 19, Integer.class, "isDownload");

    public static final Property<PeriodMeditionBean> sourceType = new Property<>(__INSTANCE, 19, 20, String.class, "sourceType");

    public static final Property<PeriodMeditionBean> isFree = new Property<>(__INSTANCE, 20, 21, Integer.class, "isFree");

    public static final Property<PeriodMeditionBean> mediaType = new Property<>(__INSTANCE, 21, 22, int.class, "mediaType");

    public static final Property<PeriodMeditionBean> locked = new Property<>(__INSTANCE, 22, 23, Boolean.class, "locked");

    public static final Property<PeriodMeditionBean> showOrdinal = new Property<>(__INSTANCE, 23, 24, String.class, "showOrdinal");

    public static final Property<PeriodMeditionBean> showType = new Property<>(__INSTANCE, 24, 25, Integer.class, "showType");

    public static final Property<PeriodMeditionBean> scheduleday = new Property<>(__INSTANCE, 25, 26, String.class, "scheduleday");

    public static final Property<PeriodMeditionBean> scheduleId = new Property<>(__INSTANCE, 26, 27, String.class, "scheduleId");

    public static final Property<PeriodMeditionBean> filePath = new Property<>(__INSTANCE, 27, 28, String.class, "filePath");

    public static final Property<PeriodMeditionBean> status = new Property<>(__INSTANCE, 28, 29, Integer.class, "status");

    public static final Property<PeriodMeditionBean> studyNum = new Property<>(__INSTANCE, 29, 30, Integer.class, "studyNum");

    public static final Property<PeriodMeditionBean> isDownByBack = new Property<>(__INSTANCE, 30, 31, boolean.class, "isDownByBack");

    public static final Property<PeriodMeditionBean> coverPicture = new Property<>(__INSTANCE, 31, 32, String.class, "coverPicture");

    public static final Property<PeriodMeditionBean> courseId = new Property<>(__INSTANCE, 32, 33, String.class, "courseId");

    public static final Property<PeriodMeditionBean> businessType = new Property<>(__INSTANCE, 33, 34, Integer.class, "businessType");

    public static final Property<PeriodMeditionBean> shelfPicture = new Property<>(__INSTANCE, 34, 35, String.class, "shelfPicture");

    public static final Property<PeriodMeditionBean> courseName = new Property<>(__INSTANCE, 35, 36, String.class, "courseName");

    public static final Property<PeriodMeditionBean> ordinal = new Property<>(__INSTANCE, 36, 37, Integer.class, "ordinal");

    public static final Property<PeriodMeditionBean> coverURL = new Property<>(__INSTANCE, 37, 38, String.class, "coverURL");

    public static final Property<PeriodMeditionBean> squarePicture = new Property<>(__INSTANCE, 38, 39, String.class, "squarePicture");

    public static final Property<PeriodMeditionBean> subChapterIds = new Property<>(__INSTANCE, 39, 40, List.class, "subChapterIds");

    public static final Property<PeriodMeditionBean> userOwn = new Property<>(__INSTANCE, 40, 41, Boolean.class, "userOwn");

    public static final Property<PeriodMeditionBean> totalPlayTime = new Property<>(__INSTANCE, 41, 42, Long.class, "totalPlayTime");

    public static final Property<PeriodMeditionBean> userdetailid = new Property<>(__INSTANCE, 42, 43, String.class, "userdetailid");

    public static final Property<PeriodMeditionBean> lastPlay = new Property<>(__INSTANCE, 43, 44, Boolean.class, "lastPlay");

    public static final Property<PeriodMeditionBean> courseType = new Property<>(__INSTANCE, 44, 45, String.class, "courseType");

    public static final Property<PeriodMeditionBean> playUrl = new Property<>(__INSTANCE, 45, 46, String.class, "playUrl");

    public static final Property<PeriodMeditionBean> jumpUrl = new Property<>(__INSTANCE, 46, 47, String.class, "jumpUrl");

    public static final Property<PeriodMeditionBean> mottoBtnName = new Property<>(__INSTANCE, 47, 48, String.class, "mottoBtnName");

    public static final Property<PeriodMeditionBean> playTime = new Property<>(__INSTANCE, 48, 49, long.class, "playTime");

    public static final Property<PeriodMeditionBean> buyed = new Property<>(__INSTANCE, 49, 50, Boolean.class, "buyed");

    public static final Property<PeriodMeditionBean> courseListView = new Property<>(__INSTANCE, 50, 51, String.class, "courseListView");

    public static final Property<PeriodMeditionBean> background = new Property<>(__INSTANCE, 51, 52, String.class, "background");

    public static final Property<PeriodMeditionBean> courseTeacher = new Property<>(__INSTANCE, 52, 53, String.class, "courseTeacher");

    public static final Property<PeriodMeditionBean> parentMeditationName = new Property<>(__INSTANCE, 53, 54, String.class, "parentMeditationName");

    public static final Property<PeriodMeditionBean> listUser = new Property<>(__INSTANCE, 54, 55, List.class, "listUser");

    /** Target id of the boxPeriodchild relation; no field holds it, the ToOne does. */
    public static final Property<PeriodMeditionBean> boxPeriodchildId = new Property<>(__INSTANCE, 55, 56, long.class, "boxPeriodchildId", true);

    @SuppressWarnings("unchecked")
    public static final Property<PeriodMeditionBean>[] __ALL_PROPERTIES = new Property[]{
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
            boxPeriodchildId
    };

    public static final Property<PeriodMeditionBean> __ID_PROPERTY = periodId;

    /** To-one link to PeriodChildMeditionBean, stored in boxPeriodchildId. */
    public static final RelationInfo<PeriodMeditionBean, PeriodChildMeditionBean> boxPeriodchild = new RelationInfo<>(__INSTANCE, PeriodChildMeditionBean_.__INSTANCE, boxPeriodchildId,
            new ToOneGetter<PeriodMeditionBean>() {
                @Override
                public ToOne<PeriodChildMeditionBean> getToOne(PeriodMeditionBean entity) {
                    return entity.getBoxPeriodchild();
                }
            });

    /** To-many link to CourseDetailBean; 6 is the relation's id in the model. */
    public static final RelationInfo<PeriodMeditionBean, CourseDetailBean> boxDetail = new RelationInfo<>(__INSTANCE, CourseDetailBean_.__INSTANCE,
            new ToManyGetter<PeriodMeditionBean>() {
                @Override
                public List<CourseDetailBean> getToMany(PeriodMeditionBean entity) {
                    return entity.getBoxDetail();
                }
            }, 6);

    @Override
    public Class<PeriodMeditionBean> getEntityClass() {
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
    public Property<PeriodMeditionBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<PeriodMeditionBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<PeriodMeditionBean> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<PeriodMeditionBean> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    static final class PeriodMeditionBeanIdGetter implements IdGetter<PeriodMeditionBean> {
        @Override
        public long getId(PeriodMeditionBean object) {
            // A null periodId reads as 0, the key of an object not stored yet.
            Long id = object.getPeriodId();
            return id != null ? id : 0;
        }
    }
}
