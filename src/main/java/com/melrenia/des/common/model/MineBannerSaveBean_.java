/*
 * Describes MineBannerSaveBean to the ObjectBox store through two properties, the string adid and
 * the Long id boxId. It links the entity to MineBannerSaveBeanCursor through the cursor factory
 * and to its id through the id getter. All values are static and built at class load, and the
 * EntityInfo methods only return them.
 */
package com.melrenia.des.common.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "MineBannerSaveBean".
 */
public final class MineBannerSaveBean_ implements EntityInfo<MineBannerSaveBean> {

    public static final String __DB_NAME = "MineBannerSaveBean";

    public static final int __ENTITY_ID = 6;
    public static final String __ENTITY_NAME = "MineBannerSaveBean";

    public static final Class<MineBannerSaveBean> __ENTITY_CLASS = MineBannerSaveBean.class;
    public static final CursorFactory<MineBannerSaveBean> __CURSOR_FACTORY = new MineBannerSaveBeanCursor.Factory();
    static final MineBannerSaveBeanIdGetter __ID_GETTER = new MineBannerSaveBeanIdGetter();
    /**
     * Must precede adid and boxId, whose constructors take it, because static fields initialise
     * top to bottom.
     */
    public static final MineBannerSaveBean_ __INSTANCE = new MineBannerSaveBean_();

    /**
     * adid has position 0 and id 1, and that id is what MineBannerSaveBeanCursor caches for its
     * writes.
     */
    public static final Property<MineBannerSaveBean> adid = new Property<>(__INSTANCE, 0, 1, String.class, "adid");

    /**
     * The id property need not come first: boxId has position 1 and id 2, and true marks it as the
     * id.
     */
    public static final Property<MineBannerSaveBean> boxId = new Property<>(__INSTANCE, 1, 2, Long.class, "boxId", true, "boxId");

    /**
     * Order matches each Property's position argument.
     */
    public static final Property<MineBannerSaveBean>[] __ALL_PROPERTIES = new Property[]{
            adid,
            boxId
    };

    public static final Property<MineBannerSaveBean> __ID_PROPERTY = boxId;

    @Override
    public Property<MineBannerSaveBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<MineBannerSaveBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public CursorFactory<MineBannerSaveBean> getCursorFactory() {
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
    public Class<MineBannerSaveBean> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public IdGetter<MineBannerSaveBean> getIdGetter() {
        return __ID_GETTER;
    }

    static final class MineBannerSaveBeanIdGetter implements IdGetter<MineBannerSaveBean> {
        @Override
        public long getId(MineBannerSaveBean object) {
            Long id = object.getBoxId();
            // A null boxId reads as 0, which ObjectBox treats as an object not yet stored.
            return (id != null) ? id : 0;
        }
    }
}
