/*
 * Describes the CAUserBean entity to ObjectBox with three properties, boxId as its key, and a
 * factory for CAUserBeanCursor. That cursor reads the property ids of mobile and open from here to
 * tag the values it writes, and it delegates getId to the id getter below.
 */
package com.melrenia.des.common.model;

import io.objectbox.EntityInfo;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "CAUserBean". Can be used for QueryBuilder and for referencing DB names.
 */
public final class CAUserBean_ implements EntityInfo<CAUserBean> {

    public static final String __DB_NAME = "CAUserBean";

    public static final String __ENTITY_NAME = "CAUserBean";

    /**
     * The model id for this entity, returned unchanged by getEntityId.
     */
    public static final int __ENTITY_ID = 3;

    public static final Class<CAUserBean> __ENTITY_CLASS = CAUserBean.class;

    public static final CursorFactory<CAUserBean> __CURSOR_FACTORY = new CAUserBeanCursor.Factory();

    static final CAUserBeanIdGetter __ID_GETTER = new CAUserBeanIdGetter();

    public final static CAUserBean_ __INSTANCE = new CAUserBean_();

    /**
     * boxId has ordinal 0 but property id 4, while mobile and open have ids 2 and 3. Ordinal and
     * id are independent; the cursor passes ids, and the array follows ordinals.
     */
    public final static io.objectbox.Property<CAUserBean> boxId = new io.objectbox.Property<>(__INSTANCE, 0, 4, Long.class, "boxId", true, "boxId");

    public final static io.objectbox.Property<CAUserBean> mobile = new io.objectbox.Property<>(__INSTANCE, 1, 2, String.class, "mobile");

    public final static io.objectbox.Property<CAUserBean> open = new io.objectbox.Property<>(__INSTANCE, 2, 3, Boolean.class, "open");

    /**
     * Ordered by ordinal: boxId 0, mobile 1, open 2.
     */
    @SuppressWarnings("unchecked")
    public final static io.objectbox.Property<CAUserBean>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
            boxId,
            mobile,
            open
    };

    public final static io.objectbox.Property<CAUserBean> __ID_PROPERTY = boxId;

    @Override
    public Class<CAUserBean> getEntityClass() {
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
    public io.objectbox.Property<CAUserBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<CAUserBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<CAUserBean> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<CAUserBean> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    static final class CAUserBeanIdGetter implements IdGetter<CAUserBean> {
        @Override
        public long getId(CAUserBean object) {
            Long id = object.getBoxId();
            // A null boxId yields 0, which matches the 0 key that CAUserBeanCursor.put sends when
            // boxId is null.
            return id != null ? id : 0;
        }
    }

}
