/*
 * Describes the CourseDetailBean entity to ObjectBox: its names and entity id, a Property for each
 * of its 29 persisted fields, the to-many link to PeriodBean, and the hooks that build cursors and
 * read ids. CourseDetailBeanCursor reads each Property's id to key the values it writes, and it
 * shares the id getter defined here. Every Property field and the relation take __INSTANCE, so it
 * has to stay declared above them because static initializers run in order.
 */
package com.melrenia.des.common.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.relation.RelationInfo;

import java.util.List;

/**
 * Properties for entity "CourseDetailBean".
 */
public final class CourseDetailBean_ implements EntityInfo<CourseDetailBean> {

    public static final String __DB_NAME = "CourseDetailBean";

    /**
     * getEntityId returns the literal 10 rather than this constant, so both need changing
     * together.
     */
    public static final int __ENTITY_ID = 10;

    public static final String __ENTITY_NAME = "CourseDetailBean";

    public static final Class<CourseDetailBean> __ENTITY_CLASS = CourseDetailBean.class;

    public static final CursorFactory<CourseDetailBean> __CURSOR_FACTORY = new CourseDetailBeanCursor.Factory();

    static final CourseDetailBeanIdGetter __ID_GETTER = new CourseDetailBeanIdGetter();

    public static final CourseDetailBean_ __INSTANCE = new CourseDetailBean_();

    /**
     * Position 0 in __ALL_PROPERTIES, property id 26. Positions run 0 to 28 in array order while
     * the ids are scattered, and the cursor keys its writes by the id, not by the position.
     */
    public static final Property<CourseDetailBean> detailid = new Property<>(__INSTANCE, 0, 26, String.class, "detailid");

    public static final Property<CourseDetailBean> bannerPicture = new Property<>(__INSTANCE, 1, 1, String.class, "bannerPicture");

    public static final Property<CourseDetailBean> businessType = new Property<>(__INSTANCE, 2, 2, Integer.class, "businessType");

    /**
     * buyed and free are boxed Booleans and may be null, in which case the cursor writes nothing
     * for them. isStart below is a primitive boolean and always has a value.
     */
    public static final Property<CourseDetailBean> buyed = new Property<>(__INSTANCE, 3, 5, Boolean.class, "buyed");

    public static final Property<CourseDetailBean> courseTeacher = new Property<>(__INSTANCE, 4, 14, String.class, "courseTeacher");

    public static final Property<CourseDetailBean> courseType = new Property<>(__INSTANCE, 5, 15, String.class, "courseType");

    public static final Property<CourseDetailBean> courseUpdateTimeText = new Property<>(__INSTANCE, 6, 75, String.class, "courseUpdateTimeText");

    public static final Property<CourseDetailBean> dailyId = new Property<>(__INSTANCE, 7, 19, String.class, "dailyId");

    public static final Property<CourseDetailBean> free = new Property<>(__INSTANCE, 8, 76, Boolean.class, "free");

    public static final Property<CourseDetailBean> canDownload = new Property<>(__INSTANCE, 9, 30, Integer.class, "canDownload");

    public static final Property<CourseDetailBean> listView = new Property<>(__INSTANCE, 10, 31, String.class, "listView");

    public static final Property<CourseDetailBean> name = new Property<>(__INSTANCE, 11, 34, String.class, "name");

    public static final Property<CourseDetailBean> packageId = new Property<>(__INSTANCE, 12, 38, String.class, "packageId");

    public static final Property<CourseDetailBean> periodNum = new Property<>(__INSTANCE, 13, 41, Integer.class, "periodNum");

    public static final Property<CourseDetailBean> trainStageId = new Property<>(__INSTANCE, 14, 45, String.class, "trainStageId");

    public static final Property<CourseDetailBean> shareDesc = new Property<>(__INSTANCE, 15, 47, String.class, "shareDesc");

    public static final Property<CourseDetailBean> sharePicture = new Property<>(__INSTANCE, 16, 48, String.class, "sharePicture");

    public static final Property<CourseDetailBean> shareTitle = new Property<>(__INSTANCE, 17, 49, String.class, "shareTitle");

    public static final Property<CourseDetailBean> shelfPicture = new Property<>(__INSTANCE, 18, 50, String.class, "shelfPicture");

    public static final Property<CourseDetailBean> totalPlayNum = new Property<>(__INSTANCE, 19, 54, Integer.class, "totalPlayNum");

    public static final Property<CourseDetailBean> author = new Property<>(__INSTANCE, 20, 58, String.class, "author");

    public static final Property<CourseDetailBean> finishNum = new Property<>(__INSTANCE, 21, 72, String.class, "finishNum");

    public static final Property<CourseDetailBean> expireTime = new Property<>(__INSTANCE, 22, 74, String.class, "expireTime");

    public static final Property<CourseDetailBean> createTime = new Property<>(__INSTANCE, 23, 67, String.class, "createTime");
    public static final Property<CourseDetailBean> enableClassEntrance = new Property<>(__INSTANCE, 24, 68, String.class, "enableClassEntrance");

    public static final Property<CourseDetailBean> sceneCode = new Property<>(__INSTANCE, 25, 69, String.class, "sceneCode");

    public static final Property<CourseDetailBean> isStart = new Property<>(__INSTANCE, 26, 70, boolean.class, "isStart");

    /**
     * The id property sits at position 27 here, not first; the true flag, not its place, marks it
     * as the id.
     */
    public static final Property<CourseDetailBean> boxId = new Property<>(__INSTANCE, 27, 71, Long.class, "boxId", true, "boxId");

    /**
     * Declared with the raw List type; the cursor writes it as a list of strings through
     * collectStringList.
     */
    public static final Property<CourseDetailBean> listUser = new Property<>(__INSTANCE, 28, 73, List.class, "listUser");
    /**
     * Entries follow their position arguments from 0 to 28, so a new property needs both the next
     * position and a slot at the matching index.
     */
    @SuppressWarnings("unchecked")
    public static final Property<CourseDetailBean>[] __ALL_PROPERTIES = new Property[]{
            detailid,
            bannerPicture,
            businessType,
            buyed,
            courseTeacher,
            courseType,
            courseUpdateTimeText,
            dailyId,
            free,
            canDownload,
            listView,
            name,
            packageId,
            periodNum,
            trainStageId,
            shareDesc,
            sharePicture,
            shareTitle,
            shelfPicture,
            totalPlayNum,
            author,
            finishNum,
            expireTime,
            createTime,
            enableClassEntrance,
            sceneCode,
            isStart,
            boxId,
            listUser
    };
    public static final Property<CourseDetailBean> __ID_PROPERTY = boxId;
    /**
     * Links each CourseDetailBean to its PeriodBean entries. The getter returns the list from
     * getBoxPeriods, which is the same list the cursor passes to checkApplyToManyToDb after a put.
     */
    public static final RelationInfo<CourseDetailBean, PeriodBean> boxPeriods = new RelationInfo<>(__INSTANCE,
            PeriodBean_.__INSTANCE, new ToManyGetter<CourseDetailBean>() {
                @Override
                public List<PeriodBean> getToMany(CourseDetailBean entity) {
                    return entity.getBoxPeriods();
                }
            }, 4
    );
    /**
     * Maps a null boxId, as on an object not yet put, to 0. CourseDetailBeanCursor uses this same
     * instance for getId.
     */
    static final class CourseDetailBeanIdGetter implements IdGetter<CourseDetailBean> {
        @Override
        public long getId(CourseDetailBean object) {
            Long id = object.getBoxId();

            return null != id ? id.longValue() : 0;
        }
    }

    @Override
    public Property<CourseDetailBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<CourseDetailBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<CourseDetailBean> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<CourseDetailBean> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Returns the literal name instead of __DB_NAME; the same holds for the entity id and entity
     * name getters below.
     */
    @Override
    public String getDbName() {
        return "CourseDetailBean";
    }

    @Override
    public Class<CourseDetailBean> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        return 10;
    }

    @Override
    public String getEntityName() {
        return "CourseDetailBean";
    }
}
