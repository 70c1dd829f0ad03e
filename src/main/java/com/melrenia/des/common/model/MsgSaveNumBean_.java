/*
 * Describes the MsgSaveNumBean entity to ObjectBox: its store name, entity id, four typed
 * properties and which property is the key. The store and query builders read these static
 * constants through the EntityInfo getters. Puts go through the cursor factory, and the nested id
 * getter reads the key off an object.
 */
package com.melrenia.des.common.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * ObjectBox generated properties. Can be used for QueryBuilder and for referencing DB names.
 */
public final class MsgSaveNumBean_ implements EntityInfo<MsgSaveNumBean> {

    public static final String __DB_NAME = "MsgSaveNumBean";

    public static final int __ENTITY_ID = 7;

    public static final String __ENTITY_NAME = "MsgSaveNumBean";

    public static final Class<MsgSaveNumBean> __ENTITY_CLASS = MsgSaveNumBean.class;

    public static final CursorFactory<MsgSaveNumBean> __CURSOR_FACTORY = new MsgSaveNumBeanCursor.Factory();

    static final MsgSaveNumBeanIdGetter __ID_GETTER = new MsgSaveNumBeanIdGetter();

    /**
     * Static fields initialise in text order, so this instance must exist before the Property
     * fields below, which take it as their first argument.
     */
    public static final MsgSaveNumBean_ __INSTANCE = new MsgSaveNumBean_();

    /**
     * boxId is the key, flagged by the true argument. Its ordinal is 0 but its property id is 4,
     * so ordinal and id must not be mixed up when referring to properties.
     */
    public static final Property<MsgSaveNumBean> boxId = new Property<>(__INSTANCE, 0, 4, Long.class, "boxId",
            true, "boxId");

    /**
     * A plain Long column that only shares the name id. The key the store uses is boxId, as
     * __ID_PROPERTY and the id getter show.
     */
    public static final Property<MsgSaveNumBean> id = new Property<>(__INSTANCE, 1, 1, Long.class, "id");

    public static final Property<MsgSaveNumBean> orderNo = new Property<>(__INSTANCE, 2, 2, String.class, "orderNo");

    public static final Property<MsgSaveNumBean> message = new Property<>(__INSTANCE, 3, 3, Integer.class, "message");

    /**
     * Listed in ordinal order, so each property's index here equals its second constructor
     * argument.
     */
    @SuppressWarnings("unchecked")
    public static final Property<MsgSaveNumBean>[] __ALL_PROPERTIES = new Property[]{
            boxId,
            id,
            orderNo,
            message
    };

    public static final Property<MsgSaveNumBean> __ID_PROPERTY = boxId;

    @Override
    public Property<MsgSaveNumBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<MsgSaveNumBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<MsgSaveNumBean> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<MsgSaveNumBean> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<MsgSaveNumBean> getEntityClass() {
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

    static final class MsgSaveNumBeanIdGetter implements IdGetter<MsgSaveNumBean> {
        @Override
        public long getId(MsgSaveNumBean object) {
            Long id = object.getBoxId();
            // A null boxId maps to 0, which ObjectBox treats as an object not yet put, so its
            // first put assigns a fresh id.
            return id != null ? id : 0;
        }
    }

}
