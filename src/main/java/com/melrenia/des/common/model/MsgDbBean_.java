/*
 * Describes MsgDbBean to the ObjectBox store: the Long id boxId and the strings msguid, orderNO
 * and msgString, with the cursor factory that writes the entity and the id getter that reads
 * boxId. Every field is a static value set at class load, and each EntityInfo method returns one
 * of them.
 */
package com.melrenia.des.common.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "MsgDbBean".
 */
public final class MsgDbBean_ implements EntityInfo<MsgDbBean> {

    public static final String __DB_NAME = "MsgDbBean";

    public static final int __ENTITY_ID = 1;
    public static final String __ENTITY_NAME = "MsgDbBean";

    public static final Class<MsgDbBean> __ENTITY_CLASS = MsgDbBean.class;
    public static final CursorFactory<MsgDbBean> __CURSOR_FACTORY = new MsgDbBeanCursor.Factory();
    static final MsgDbBeanIdGetter __ID_GETTER = new MsgDbBeanIdGetter();
    /**
     * Must come before the Property fields, which pass it to their constructors, because static
     * initialisation runs in textual order.
     */
    public static final MsgDbBean_ __INSTANCE = new MsgDbBean_();

    /**
     * boxId is at position 0 but has id 5, while the strings hold ids 2 to 4, so an id cannot be
     * inferred from position; true marks it as the id.
     */
    public static final Property<MsgDbBean> boxId = new Property<>(__INSTANCE, 0, 5, Long.class, "boxId", true, "boxId");
    public static final Property<MsgDbBean> msguid = new Property<>(__INSTANCE, 1, 2, String.class, "msguid");
    public static final Property<MsgDbBean> orderNO = new Property<>(__INSTANCE, 2, 3, String.class, "orderNO");
    public static final Property<MsgDbBean> msgString = new Property<>(__INSTANCE, 3, 4, String.class, "msgString");

    /**
     * Order follows the position argument, 0 to 3.
     */
    public static final Property<MsgDbBean>[] __ALL_PROPERTIES = new Property[]{
            boxId,
            msguid,
            orderNO,
            msgString
    };

    public static final Property<MsgDbBean> __ID_PROPERTY = boxId;

    @Override
    public Property<MsgDbBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<MsgDbBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public CursorFactory<MsgDbBean> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<MsgDbBean> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public IdGetter<MsgDbBean> getIdGetter() {
        return __ID_GETTER;
    }

    static final class MsgDbBeanIdGetter implements IdGetter<MsgDbBean> {
        @Override
        public long getId(MsgDbBean object) {
            Long id = object.getBoxId();
            // A null boxId reads as 0, the id of an object not yet stored.
            return (id != null) ? id : 0;
        }
    }
}
