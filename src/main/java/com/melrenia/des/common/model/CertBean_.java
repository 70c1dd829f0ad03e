/*
 * Describes the CertBean entity to ObjectBox: its names, entity id 31, eight properties with boxId
 * as the key, and the factory for CertBeanCursor. CertBeanCursor takes its property ids and id
 * getter from these statics. Each Property is created with __INSTANCE, so that field must be
 * initialized before them, as it is by declaration order.
 */
package com.melrenia.des.common.model;

import io.objectbox.EntityInfo;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "CertBean". Can be used for QueryBuilder and for referencing DB names.
 */
public final class CertBean_ implements EntityInfo<CertBean> {

    public static final String __DB_NAME = "CertBean";

    public static final String __ENTITY_NAME = "CertBean";

    /**
     * The model id for this entity, returned unchanged by getEntityId.
     */
    public static final int __ENTITY_ID = 31;

    public static final Class<CertBean> __ENTITY_CLASS = CertBean.class;

    public static final CursorFactory<CertBean> __CURSOR_FACTORY = new CertBeanCursor.Factory();

    static final CertBeanIdGetter __ID_GETTER = new CertBeanIdGetter();

    public final static CertBean_ __INSTANCE = new CertBean_();

    /**
     * The key property. The true flag marks it as the id, and it is the only property here created
     * that way.
     */
    public final static io.objectbox.Property<CertBean> boxId = new io.objectbox.Property<>(__INSTANCE, 0, 1, Long.class, "boxId", true, "boxId");

    /**
     * Ordinal 1 and property id 2. In this class every id is its ordinal plus one, up to saveTime
     * at ordinal 7, id 8.
     */
    public final static io.objectbox.Property<CertBean> type = new io.objectbox.Property<>(__INSTANCE, 1, 2, String.class, "type");

    public final static io.objectbox.Property<CertBean> channel = new io.objectbox.Property<>(__INSTANCE, 2, 3, String.class, "channel");

    public final static io.objectbox.Property<CertBean> cert = new io.objectbox.Property<>(__INSTANCE, 3, 4, String.class, "cert");

    public final static io.objectbox.Property<CertBean> oaid = new io.objectbox.Property<>(__INSTANCE, 4, 5, String.class, "oaid");

    public final static io.objectbox.Property<CertBean> vaid = new io.objectbox.Property<>(__INSTANCE, 5, 6, String.class, "vaid");

    public final static io.objectbox.Property<CertBean> aaid = new io.objectbox.Property<>(__INSTANCE, 6, 7, String.class, "aaid");

    /**
     * Declared as Long, so the cursor writes saveTime through a numeric slot, and only when the
     * value is non-null.
     */
    public final static io.objectbox.Property<CertBean> saveTime = new io.objectbox.Property<>(__INSTANCE, 7, 8, Long.class, "saveTime");

    /**
     * Array order must match the ordinals 0 to 7 set in the constructors above.
     */
    @SuppressWarnings("unchecked")
    public final static io.objectbox.Property<CertBean>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
            boxId,
            type,
            channel,
            cert,
            oaid,
            vaid,
            aaid,
            saveTime
    };

    public final static io.objectbox.Property<CertBean> __ID_PROPERTY = boxId;

    @Override
    public Class<CertBean> getEntityClass() {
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
    public io.objectbox.Property<CertBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<CertBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<CertBean> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<CertBean> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    static final class CertBeanIdGetter implements IdGetter<CertBean> {
        @Override
        public long getId(CertBean object) {
            Long id = object.getBoxId();
            // A null boxId is reported as 0, the same key CertBeanCursor.put sends in that case.
            return id != null ? id : 0;
        }
    }

}
