/*
 * Holds the ObjectBox schema metadata for OrderVideoBean: store and entity names, entity id 9,
 * nineteen typed properties and the key. OrderVideoBeanCursor reads the property ids from these
 * constants when it puts an object, and queries can name columns through the Property fields. The
 * EntityInfo getters return the static constants, and the nested id getter supplies the key that
 * the cursor's getId reads.
 */
package com.melrenia.des.common.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * ObjectBox generated properties. Can be used for QueryBuilder and for referencing DB names.
 */
public final class OrderVideoBean_ implements EntityInfo<OrderVideoBean> {

    public static final String __DB_NAME = "OrderVideoBean";

    public static final int __ENTITY_ID = 9;

    public static final String __ENTITY_NAME = "OrderVideoBean";

    public static final Class<OrderVideoBean> __ENTITY_CLASS = OrderVideoBean.class;

    public static final CursorFactory<OrderVideoBean> __CURSOR_FACTORY = new OrderVideoBeanCursor.Factory();

    static final OrderVideoBeanIdGetter __ID_GETTER = new OrderVideoBeanIdGetter();

    /**
     * Must stay above the Property fields, because static initialisers run in text order and each
     * Property receives this instance.
     */
    public static final OrderVideoBean_ __INSTANCE = new OrderVideoBean_();

    /**
     * The true argument marks boxId as the key, and the cursor passes its value as the put key.
     */
    public static final Property<OrderVideoBean> boxId = new Property<>(__INSTANCE, 0, 1, Long.class, "boxId",
            true, "boxId");

    public static final Property<OrderVideoBean> orderNo = new Property<>(__INSTANCE, 1, 2, String.class, "orderNo");

    public static final Property<OrderVideoBean> orderType = new Property<>(__INSTANCE, 2, 3, String.class, "orderType");

    public static final Property<OrderVideoBean> startTime = new Property<>(__INSTANCE, 3, 4, String.class, "startTime");

    public static final Property<OrderVideoBean> endTime = new Property<>(__INSTANCE, 4, 5, String.class, "endTime");

    public static final Property<OrderVideoBean> teacherId = new Property<>(__INSTANCE, 5, 6, String.class, "teacherId");

    public static final Property<OrderVideoBean> teacherName = new Property<>(__INSTANCE, 6, 7, String.class, "teacherName");

    public static final Property<OrderVideoBean> tiemNow = new Property<>(__INSTANCE, 7, 8, String.class, "tiemNow");

    /**
     * Ordinal and property id differ here: modifyTimes is ordinal 8 with id 10, while orderStatus
     * below is ordinal 9 with id 9. The cursor and the store go by the id.
     */
    public static final Property<OrderVideoBean> modifyTimes = new Property<>(__INSTANCE, 8, 10, String.class, "modifyTimes");

    public static final Property<OrderVideoBean> orderStatus = new Property<>(__INSTANCE, 9, 9, String.class, "orderStatus");

    public static final Property<OrderVideoBean> status = new Property<>(__INSTANCE, 10, 11, String.class, "status");

    /**
     * Boolean.class means the value can be null; the cursor then omits it instead of writing
     * false.
     */
    public static final Property<OrderVideoBean> hasNextTime = new Property<>(__INSTANCE, 11, 12, Boolean.class, "hasNextTime");

    /**
     * Ordinal 12 but property id 19, the highest id of this entity.
     */
    public static final Property<OrderVideoBean> nextStartTime = new Property<>(__INSTANCE, 12, 19, String.class, "nextStartTime");

    /**
     * Long.TYPE marks a primitive long, so the cursor writes these two without any null check.
     */
    public static final Property<OrderVideoBean> endTimeLong = new Property<>(__INSTANCE, 13, 13, Long.TYPE, "endTimeLong");

    public static final Property<OrderVideoBean> startTimeLong = new Property<>(__INSTANCE, 14, 14, Long.TYPE, "startTimeLong");

    public static final Property<OrderVideoBean> isCancelAutoLeave = new Property<>(__INSTANCE, 15, 15, Boolean.class, "isCancelAutoLeave");

    public static final Property<OrderVideoBean> timeStr = new Property<>(__INSTANCE, 16, 16, String.class, "timeStr");

    public static final Property<OrderVideoBean> showLast30s = new Property<>(__INSTANCE, 17, 17, Integer.class, "showLast30s");

    public static final Property<OrderVideoBean> chooseClick = new Property<>(__INSTANCE, 18, 18, Integer.class, "chooseClick");

    /**
     * Array order matches the ordinals 0 to 18.
     */
    @SuppressWarnings("unchecked")
    public static final Property<OrderVideoBean>[] __ALL_PROPERTIES = new Property[]{
            boxId,
            orderNo,
            orderType,
            startTime,
            endTime,
            teacherId,
            teacherName,
            tiemNow,
            modifyTimes,
            orderStatus,
            status,
            hasNextTime,
            nextStartTime,
            endTimeLong,
            startTimeLong,
            isCancelAutoLeave,
            timeStr,
            showLast30s,
            chooseClick
    };

    /**
     * getIdProperty, the id getter and the cursor's put key all rely on boxId being the key.
     */
    public static final Property<OrderVideoBean> __ID_PROPERTY = boxId;

    @Override
    public Property<OrderVideoBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<OrderVideoBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<OrderVideoBean> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<OrderVideoBean> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<OrderVideoBean> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    static final class OrderVideoBeanIdGetter implements IdGetter<OrderVideoBean> {
        @Override
        public long getId(OrderVideoBean object) {
            Long id = object.getBoxId();
            // A null key gives 0, which the store treats as an object that has not been put yet.
            return id != null ? id : 0;
        }
    }

}
