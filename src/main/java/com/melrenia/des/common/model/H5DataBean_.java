/*
 * Describes the H5DataBean entity to ObjectBox: its names, entity id 19, cursor factory, id getter
 * and Property constants for boxId, key and value. The store reads these through the EntityInfo
 * getters, and H5DataBeanCursor keys its writes by the key and value property ids. __INSTANCE is
 * declared before the Property fields because their initializers take it, and static initializers
 * run in order.
 */
package com.melrenia.des.common.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "H5DataBean".
 */
public final class H5DataBean_ implements EntityInfo<H5DataBean> {

    public static final String __DB_NAME = "H5DataBean";

    /**
     * getEntityId repeats this as a literal instead of reading the constant.
     */
    public static final int __ENTITY_ID = 19;

    public static final String __ENTITY_NAME = "H5DataBean";

    public static final Class<H5DataBean> __ENTITY_CLASS = H5DataBean.class;

    public static final CursorFactory<H5DataBean> __CURSOR_FACTORY = new H5DataBeanCursor.Factory();

    static final H5DataBeanIdGetter __ID_GETTER = new H5DataBeanIdGetter();

    public static final H5DataBean_ __INSTANCE = new H5DataBean_();

    /**
     * The true argument marks boxId as the id property. Positions 0 to 2 line up with the entries
     * of __ALL_PROPERTIES.
     */
    public static final Property<H5DataBean> boxId
            = new Property<>(__INSTANCE, 0, 1, Long.class, "boxId", true, "boxId");
    public static final Property<H5DataBean> key = new Property<>(__INSTANCE, 1, 2, String.class, "key");
    public static final Property<H5DataBean> value = new Property<>(__INSTANCE, 2, 3, String.class, "value");
    @SuppressWarnings("unchecked")
    public static final Property<H5DataBean>[] __ALL_PROPERTIES = new Property[]{
            boxId,
            key,
            value
    };
    public static final Property<H5DataBean> __ID_PROPERTY = boxId;
    
    static final class H5DataBeanIdGetter implements IdGetter<H5DataBean> {
        @Override
        public long getId(H5DataBean object) {
            // Null becomes 0, meaning not yet stored, so a put assigns a new id.
            Long id = object.getBoxId();

            return null != id ? id.longValue() : 0;
        }
    }

    @Override
    public Property<H5DataBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<H5DataBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<H5DataBean> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<H5DataBean> getCursorFactory() {
        return __CURSOR_FACTORY;
    }
    
    /**
     * Returns a literal equal to __DB_NAME rather than the constant, as getEntityId and
     * getEntityName below also do.
     */
    @Override
    public String getDbName() {
        return "H5DataBean";
    }

    @Override
    public Class<H5DataBean> getEntityClass() {
        return __ENTITY_CLASS;
    }
    
    @Override
    public int getEntityId() {
        return 19;
    }

    @Override
    public String getEntityName() {
        return "H5DataBean";
    }
    
}
