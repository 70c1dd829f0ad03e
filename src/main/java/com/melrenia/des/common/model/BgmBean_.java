/*
 * Describes the BgmBean entity to ObjectBox: its names, its entity id, one Property per stored
 * field, which property is the key, and how to read an object's key. Static fields are built in
 * declaration order, so __INSTANCE exists before each Property is created with it.
 * __ALL_PROPERTIES lists the properties in ordinal order. The EntityInfo getters just return these
 * statics. ObjectBox uses the cursor factory to obtain a BgmBeanCursor for writes, and the id
 * getter to turn boxId into a primitive key.
 */
package com.melrenia.des.common.model;

import io.objectbox.EntityInfo;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "BgmBean". Can be used for QueryBuilder and for referencing DB names.
 */
public final class BgmBean_ implements EntityInfo<BgmBean> {

    public static final String __DB_NAME = "BgmBean";

    public static final String __ENTITY_NAME = "BgmBean";

    /**
     * Identifies this entity in the ObjectBox model and is what getEntityId returns, so it has to
     * stay in step with that model rather than be renumbered freely.
     */
    public static final int __ENTITY_ID = 8;

    public static final Class<BgmBean> __ENTITY_CLASS = BgmBean.class;

    /**
     * ObjectBox calls this factory to create the BgmBean cursor for a transaction, and
     * getCursorFactory hands out this one shared instance.
     */
    public static final CursorFactory<BgmBean> __CURSOR_FACTORY = new BgmBeanCursor.Factory();

    static final BgmBeanIdGetter __ID_GETTER = new BgmBeanIdGetter();

    /**
     * Must be declared above the Property fields: static initializers run top to bottom, so if it
     * were declared later, every Property below would receive null as its entity.
     */
    public final static BgmBean_ __INSTANCE = new BgmBean_();

    /**
     * The arguments are entity, ordinal (the position in __ALL_PROPERTIES), property id in the
     * model, Java type, name, the key flag and the database name; boxId is the only property here
     * created with the key flag.
     */
    public final static io.objectbox.Property<BgmBean> boxId = new io.objectbox.Property<>(__INSTANCE, 0, 1, Long.class, "boxId", true, "boxId");

    public final static io.objectbox.Property<BgmBean> contentType = new io.objectbox.Property<>(__INSTANCE, 1, 2, Integer.class, "contentType");

    public final static io.objectbox.Property<BgmBean> coverPicture = new io.objectbox.Property<>(__INSTANCE, 2, 3, String.class, "coverPicture");

    public final static io.objectbox.Property<BgmBean> createTime = new io.objectbox.Property<>(__INSTANCE, 3, 4, String.class, "createTime");

    public final static io.objectbox.Property<BgmBean> duration = new io.objectbox.Property<>(__INSTANCE, 4, 5, Integer.class, "duration");

    public final static io.objectbox.Property<BgmBean> listView = new io.objectbox.Property<>(__INSTANCE, 5, 6, String.class, "listView");

    public final static io.objectbox.Property<BgmBean> bgmId = new io.objectbox.Property<>(__INSTANCE, 6, 7, Long.class, "bgmId");

    public final static io.objectbox.Property<BgmBean> isBgm = new io.objectbox.Property<>(__INSTANCE, 7, 8, Integer.class, "isBgm");

    public final static io.objectbox.Property<BgmBean> materialId = new io.objectbox.Property<>(__INSTANCE, 8, 9, Long.class, "materialId");

    public final static io.objectbox.Property<BgmBean> mediaType = new io.objectbox.Property<>(__INSTANCE, 9, 10, Integer.class, "mediaType");

    public final static io.objectbox.Property<BgmBean> meditationId = new io.objectbox.Property<>(__INSTANCE, 10, 11, Integer.class, "meditationId");

    public final static io.objectbox.Property<BgmBean> operatorId = new io.objectbox.Property<>(__INSTANCE, 11, 12, Integer.class, "operatorId");

    public final static io.objectbox.Property<BgmBean> operatorName = new io.objectbox.Property<>(__INSTANCE, 12, 13, String.class, "operatorName");

    public final static io.objectbox.Property<BgmBean> ordinal = new io.objectbox.Property<>(__INSTANCE, 13, 14, Integer.class, "ordinal");

    public final static io.objectbox.Property<BgmBean> parentId = new io.objectbox.Property<>(__INSTANCE, 14, 15, Integer.class, "parentId");

    public final static io.objectbox.Property<BgmBean> playNum = new io.objectbox.Property<>(__INSTANCE, 15, 16, Integer.class, "playNum");

    public final static io.objectbox.Property<BgmBean> status = new io.objectbox.Property<>(__INSTANCE, 16, 17, Integer.class, "status");

    public final static io.objectbox.Property<BgmBean> statusTime = new io.objectbox.Property<>(__INSTANCE, 17, 18, String.class, "statusTime");

    public final static io.objectbox.Property<BgmBean> templateMesNotify = new io.objectbox.Property<>(__INSTANCE, 18, 19, Integer.class, "templateMesNotify");

    public final static io.objectbox.Property<BgmBean> title = new io.objectbox.Property<>(__INSTANCE, 19, 20, String.class, "title");

    public final static io.objectbox.Property<BgmBean> marketConfig = new io.objectbox.Property<>(__INSTANCE, 20, 21, String.class, "marketConfig");

    public final static io.objectbox.Property<BgmBean> background = new io.objectbox.Property<>(__INSTANCE, 21, 22, String.class, "background");

    public final static io.objectbox.Property<BgmBean> squarePicture = new io.objectbox.Property<>(__INSTANCE, 22, 23, String.class, "squarePicture");

    /**
     * The ordinal keeps counting (23) while the property id jumps to 29, so the two numbers are
     * independent: the array order follows ordinals, and cursors tag written values with ids.
     */
    public final static io.objectbox.Property<BgmBean> primaryTagName = new io.objectbox.Property<>(__INSTANCE, 23, 29, String.class, "primaryTagName");

    public final static io.objectbox.Property<BgmBean> primaryTagId = new io.objectbox.Property<>(__INSTANCE, 24, 30, String.class, "primaryTagId");

    /**
     * The cast is unchecked because Java cannot create a generic array directly. Entries must sit
     * at their ordinals; for example, primaryTagId, ordinal 24, is the 25th and last element.
     */
    @SuppressWarnings("unchecked")
    public final static io.objectbox.Property<BgmBean>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
            boxId,
            contentType,
            coverPicture,
            createTime,
            duration,
            listView,
            bgmId,
            isBgm,
            materialId,
            mediaType,
            meditationId,
            operatorId,
            operatorName,
            ordinal,
            parentId,
            playNum,
            status,
            statusTime,
            templateMesNotify,
            title,
            marketConfig,
            background,
            squarePicture,
            primaryTagName,
            primaryTagId
    };

    /**
     * The same object as boxId, returned by getIdProperty, so queries and key lookups both refer
     * to the boxId field.
     */
    public final static io.objectbox.Property<BgmBean> __ID_PROPERTY = boxId;

    @Override
    public Class<BgmBean> getEntityClass() {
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
    public io.objectbox.Property<BgmBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<BgmBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<BgmBean> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<BgmBean> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Converts the nullable Long key into the primitive long that ObjectBox expects.
     */
    static final class BgmBeanIdGetter implements IdGetter<BgmBean> {
        @Override
        public long getId(BgmBean object) {
            Long id = object.getBoxId();
            // A null boxId becomes 0, the same value the cursors send as the key when boxId is
            // null; the id ObjectBox then returns is stored back with setBoxId.
            return id != null ? id : 0;
        }
    }

}
