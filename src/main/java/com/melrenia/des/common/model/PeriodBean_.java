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
 * Properties for entity "PeriodBean". The fields of PeriodBaseBean are stored with it, and periodId
 * is the key, set by the app rather than by the store.
 */
public final class PeriodBean_ implements EntityInfo<PeriodBean> {

    public static final String __DB_NAME = "PeriodBean";

    public static final int __ENTITY_ID = 38;

    public static final String __ENTITY_NAME = "PeriodBean";

    public static final Class<PeriodBean> __ENTITY_CLASS = PeriodBean.class;

    public static final CursorFactory<PeriodBean> __CURSOR_FACTORY = new PeriodBeanCursor.Factory();

    static final PeriodBeanIdGetter __ID_GETTER = new PeriodBeanIdGetter();

    /**
     * Must stay above the Property fields, which all take __INSTANCE; static fields initialize in
     * text order.
     */
    public static final PeriodBean_ __INSTANCE = new PeriodBean_();

    public static final Property<PeriodBean> stageId = new Property<>(__INSTANCE, 0, 1, String.class, "stageId");

    public static final Property<PeriodBean> packageId = new Property<>(__INSTANCE, 1, 2, String.class, "packageId");

    public static final Property<PeriodBean> periodId = new Property<>(__INSTANCE, 2, 3, Long.class, "periodId", true, "periodId");

    public static final Property<PeriodBean> periodDraft = new Property<>(__INSTANCE, 3, 4, String.class, "periodDraft");

    public static final Property<PeriodBean> meditationId = new Property<>(__INSTANCE, 4, 5, Long.class, "meditationId");

    public static final Property<PeriodBean> parentId = new Property<>(__INSTANCE, 5, 6, Long.class, "parentId");

    public static final Property<PeriodBean> taskId = new Property<>(__INSTANCE, 6, 7, String.class, "taskId");

    public static final Property<PeriodBean> taskname = new Property<>(__INSTANCE, 7, 8, String.class, "taskname");

    public static final Property<PeriodBean> videoId = new Property<>(__INSTANCE, 8, 9, String.class, "videoId");

    public static final Property<PeriodBean> needFinish = new Property<>(__INSTANCE, 9, 10, String.class, "needFinish");

    public static final Property<PeriodBean> fileSize = new Property<>(__INSTANCE, 10, 11, Long.class, "fileSize");

    public static final Property<PeriodBean> playNum = new Property<>(__INSTANCE, 11, 12, String.class, "playNum");

    public static final Property<PeriodBean> title = new Property<>(__INSTANCE, 12, 13, String.class, "title");

    public static final Property<PeriodBean> catalogTitle = new Property<>(__INSTANCE, 13, 14, String.class, "catalogTitle");

    public static final Property<PeriodBean> size = new Property<>(__INSTANCE, 14, 15, long.class, "size");

    public static final Property<PeriodBean> duration = new Property<>(__INSTANCE, 15, 16, long.class, "duration");

    public static final Property<PeriodBean> finishNotice = new Property<>(__INSTANCE, 16, 17, String.class, "finishNotice");

    public static final Property<PeriodBean> canDownload = new Property<>(__INSTANCE, 17, 18, Integer.class, "canDownload");

    public static final Property<PeriodBean> isDownload = new Property<>(__INSTANCE, 18, 19, Integer.class, "isDownload");

    public static final Property<PeriodBean> sourceType = new Property<>(__INSTANCE, 19, 20, String.class, "sourceType");

    public static final Property<PeriodBean> isFree = new Property<>(__INSTANCE, 20, 21, Integer.class, "isFree");

    public static final Property<PeriodBean> mediaType = new Property<>(__INSTANCE, 21, 22, int.class, "mediaType");

    public static final Property<PeriodBean> locked = new Property<>(__INSTANCE, 22, 23, Boolean.class, "locked");

    public static final Property<PeriodBean> showOrdinal = new Property<>(__INSTANCE, 23, 24, String.class, "showOrdinal");

    public static final Property<PeriodBean> showType = new Property<>(__INSTANCE, 24, 25, Integer.class, "showType");

    public static final Property<PeriodBean> scheduleday = new Property<>(__INSTANCE, 25, 26, String.class, "scheduleday");

    public static final Property<PeriodBean> scheduleId = new Property<>(__INSTANCE, 26, 27, String.class, "scheduleId");

    public static final Property<PeriodBean> filePath = new Property<>(__INSTANCE, 27, 28, String.class, "filePath");

    public static final Property<PeriodBean> status = new Property<>(__INSTANCE, 28, 29, Integer.class, "status");

    public static final Property<PeriodBean> studyNum = new Property<>(__INSTANCE, 29, 30, Integer.class, "studyNum");

    public static final Property<PeriodBean> isDownByBack = new Property<>(__INSTANCE, 30, 31, boolean.class, "isDownByBack");

    public static final Property<PeriodBean> coverPicture = new Property<>(__INSTANCE, 31, 32, String.class, "coverPicture");

    public static final Property<PeriodBean> courseId = new Property<>(__INSTANCE, 32, 33, String.class, "courseId");

    public static final Property<PeriodBean> businessType = new Property<>(__INSTANCE, 33, 34, Integer.class, "businessType");

    public static final Property<PeriodBean> shelfPicture = new Property<>(__INSTANCE, 34, 35, String.class, "shelfPicture");

    public static final Property<PeriodBean> courseName = new Property<>(__INSTANCE, 35, 36, String.class, "courseName");

    public static final Property<PeriodBean> ordinal = new Property<>(__INSTANCE, 36, 37, Integer.class, "ordinal");

    public static final Property<PeriodBean> coverURL = new Property<>(__INSTANCE, 37, 38, String.class, "coverURL");

    public static final Property<PeriodBean> squarePicture = new Property<>(__INSTANCE, 38, 39, String.class, "squarePicture");

    public static final Property<PeriodBean> subChapterIds = new Property<>(__INSTANCE, 39, 40, List.class, "subChapterIds");

    public static final Property<PeriodBean> userOwn = new Property<>(__INSTANCE, 40, 41, Boolean.class, "userOwn");

    public static final Property<PeriodBean> totalPlayTime = new Property<>(__INSTANCE, 41, 42, Long.class, "totalPlayTime");

    public static final Property<PeriodBean> userdetailid = new Property<>(__INSTANCE, 42, 43, String.class, "userdetailid");

    public static final Property<PeriodBean> lastPlay = new Property<>(__INSTANCE, 43, 44, Boolean.class, "lastPlay");

    public static final Property<PeriodBean> courseType = new Property<>(__INSTANCE, 44, 45, String.class, "courseType");

    public static final Property<PeriodBean> playUrl = new Property<>(__INSTANCE, 45, 46, String.class, "playUrl");

    public static final Property<PeriodBean> jumpUrl = new Property<>(__INSTANCE, 46, 47, String.class, "jumpUrl");

    public static final Property<PeriodBean> mottoBtnName = new Property<>(__INSTANCE, 47, 48, String.class, "mottoBtnName");

    public static final Property<PeriodBean> playTime = new Property<>(__INSTANCE, 48, 49, long.class, "playTime");

    public static final Property<PeriodBean> buyed = new Property<>(__INSTANCE, 49, 50, Boolean.class, "buyed");

    public static final Property<PeriodBean> courseListView = new Property<>(__INSTANCE, 50, 51, String.class, "courseListView");

    public static final Property<PeriodBean> background = new Property<>(__INSTANCE, 51, 52, String.class, "background");

    public static final Property<PeriodBean> courseTeacher = new Property<>(__INSTANCE, 52, 53, String.class, "courseTeacher");

    public static final Property<PeriodBean> parentMeditationName = new Property<>(__INSTANCE, 53, 54, String.class, "parentMeditationName");

    public static final Property<PeriodBean> listUser = new Property<>(__INSTANCE, 54, 55, List.class, "listUser");

    /** Target id of the boxPeriodchild relation; no field holds it, the ToOne does. */
    public static final Property<PeriodBean> boxPeriodchildId = new Property<>(__INSTANCE, 55, 56, long.class, "boxPeriodchildId", true);

    @SuppressWarnings("unchecked")
    public static final Property<PeriodBean>[] __ALL_PROPERTIES = new Property[]{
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

    public static final Property<PeriodBean> __ID_PROPERTY = periodId;

    /** To-one link to PeriodChildBean, stored in boxPeriodchildId. */
    public static final RelationInfo<PeriodBean, PeriodChildBean> boxPeriodchild = new RelationInfo<>(__INSTANCE, PeriodChildBean_.__INSTANCE, boxPeriodchildId,
            new ToOneGetter<PeriodBean>() {
                @Override
                public ToOne<PeriodChildBean> getToOne(PeriodBean entity) {
                    return entity.getBoxPeriodchild();
                }
            });

    /** To-many link to CourseDetailBean; 5 is the relation's id in the model. */
    public static final RelationInfo<PeriodBean, CourseDetailBean> boxDetail = new RelationInfo<>(__INSTANCE, CourseDetailBean_.__INSTANCE,
            new ToManyGetter<PeriodBean>() {
                @Override
                public List<CourseDetailBean> getToMany(PeriodBean entity) {
                    return entity.getBoxDetail();
                }
            }, 5);

    @Override
    public Class<PeriodBean> getEntityClass() {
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
    public Property<PeriodBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<PeriodBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<PeriodBean> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<PeriodBean> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    static final class PeriodBeanIdGetter implements IdGetter<PeriodBean> {
        @Override
        public long getId(PeriodBean object) {
            // A null periodId reads as 0, the key of an object not stored yet.
            Long id = object.getPeriodId();
            return id != null ? id : 0;
        }
    }
}
