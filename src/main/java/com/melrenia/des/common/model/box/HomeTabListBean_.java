/*
 * Describes the HomeTabListBean entity to the ObjectBox store: its name, its entity id in the
 * model, its Java class, seven persisted properties and the boxId key. The store reads this
 * metadata through the EntityInfo getters. It builds HomeTabListBeanCursor objects for reads and
 * writes through the cursor factory, and it asks the id getter for an object's key. Static fields
 * initialize in textual order, so the shared __INSTANCE exists before any Property that refers to
 * it.
 */
package com.melrenia.des.common.model.box;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "HomeTabListBean".
 */
public final class HomeTabListBean_ implements EntityInfo<HomeTabListBean> {

    public static final String __DB_NAME = "HomeTabListBean";

    public static final int __ENTITY_ID = 37;

    public static final String __ENTITY_NAME = "HomeTabListBean";

    public static final Class<HomeTabListBean> __ENTITY_CLASS = HomeTabListBean.class;

    public static final CursorFactory<HomeTabListBean> __CURSOR_FACTORY = new HomeTabListBeanCursor.Factory();

    static final HomeTabListBeanIdGetter __ID_GETTER = new HomeTabListBeanIdGetter();

    /**
     * Must stay above the Property fields, because each Property passes __INSTANCE to its
     * constructor; declared later, it would still be null when they are built.
     */
    public static final HomeTabListBean_ __INSTANCE = new HomeTabListBean_();

    /**
     * The Property arguments are the owning entity, the position in __ALL_PROPERTIES (0 to 6
     * here), the property id in the model, the value type and the name.
     */
    public static final Property<HomeTabListBean> isRecom = new Property<>(__INSTANCE, 0, 1, boolean.class, "isRecom");

    public static final Property<HomeTabListBean> type = new Property<>(__INSTANCE, 1, 2, String.class, "type");

    public static final Property<HomeTabListBean> ordinal = new Property<>(__INSTANCE, 2, 3, String.class, "ordinal");

    public static final Property<HomeTabListBean> primaryTagIds = new Property<>(__INSTANCE, 3, 4, String.class, "primaryTagIds");

    public static final Property<HomeTabListBean> secondaryTagIds = new Property<>(__INSTANCE, 4, 5, String.class, "secondaryTagIds");

    public static final Property<HomeTabListBean> name = new Property<>(__INSTANCE, 5, 6, String.class, "name");

    /**
     * The extra true marks boxId as the key property. Because the type is Long, a new object can
     * hold null here until the store gives it an id.
     */
    public static final Property<HomeTabListBean> boxId = new Property<>(__INSTANCE, 6, 7, Long.class, "boxId", true, "boxId");

    /**
     * Entries follow the position argument, so entry i has position i; boxId is last, at position
     * 6.
     */
    @SuppressWarnings("unchecked")
    public static final Property<HomeTabListBean>[] __ALL_PROPERTIES = new Property[] {
            isRecom,
            type,
            ordinal,
            primaryTagIds,
            secondaryTagIds,
            name,
            boxId
    };

    public static final Property<HomeTabListBean> __ID_PROPERTY = boxId;

    @Override
    public Property<HomeTabListBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<HomeTabListBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getDbName() {
        return "HomeTabListBean";
    }

    @Override
    public Class<HomeTabListBean> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public CursorFactory<HomeTabListBean> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<HomeTabListBean> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public String getEntityName() {
        return "HomeTabListBean";
    }

    @Override
    public int getEntityId() {
        // Kept equal to __ENTITY_ID, which returns the same value as a literal.
        return 37;
    }

    static final class HomeTabListBeanIdGetter implements IdGetter<HomeTabListBean> {
        @Override
        public long getId(HomeTabListBean object) {
            // A null boxId is reported as 0, which ObjectBox treats as an object not yet stored.
            Long id = object.getBoxId();
            return id != null ? id : 0;
        }
    }
}
