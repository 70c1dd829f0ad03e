/*
 * Describes the LocalConfigBean entity to the ObjectBox store: entity id 33, six boolean flags, a
 * nullable Long and the boxId key. Each Property's position in __ALL_PROPERTIES and its model id
 * are separate numbers, and in this entity they do not line up. LocalConfigBeanCursor writes
 * values by the model id. The store reaches the cursor factory and the id getter through the
 * EntityInfo methods.
 */
package com.melrenia.des.common.model.box;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "LocalConfigBean".
 */
public final class LocalConfigBean_ implements EntityInfo<LocalConfigBean> {

    public static final String __DB_NAME = "LocalConfigBean";

    public static final int __ENTITY_ID = 33;

    public static final String __ENTITY_NAME = "LocalConfigBean";

    public static final Class<LocalConfigBean> __ENTITY_CLASS = LocalConfigBean.class;

    public static final CursorFactory<LocalConfigBean> __CURSOR_FACTORY = new LocalConfigBeanCursor.Factory();

    static final LocalConfigBeanIdGetter __ID_GETTER = new LocalConfigBeanIdGetter();

    /**
     * Declared before the Property fields because each one is constructed with __INSTANCE. Fields
     * initialize in textual order, so moving this line down would give them null.
     */
    public static final LocalConfigBean_ __INSTANCE = new LocalConfigBean_();

    /**
     * This is position 0 but model id 7. The position follows the array order, while the cursor
     * writes by the id, so the two numbers need not match.
     */
    public static final Property<LocalConfigBean> showFirstGuide = new Property<>(__INSTANCE, 0, 7, boolean.class, "showFirstGuide");

    /**
     * boxId is the key, at position 1 with id 1. A Long lets an unstored object hold null.
     */
    public static final Property<LocalConfigBean> boxId = new Property<>(__INSTANCE, 1, 1, Long.class, "boxId", true, "boxId");

    public static final Property<LocalConfigBean> showPlayGuide = new Property<>(__INSTANCE, 2, 2, boolean.class, "showPlayGuide");

    public static final Property<LocalConfigBean> msgBg = new Property<>(__INSTANCE, 3, 3, boolean.class, "msgBg");

    /**
     * This is the only nullable value column; when it is null, the cursor omits it.
     */
    public static final Property<LocalConfigBean> msgBgPeriodId = new Property<>(__INSTANCE, 4, 4, Long.class, "msgBgPeriodId");

    public static final Property<LocalConfigBean> showPlayGuideM = new Property<>(__INSTANCE, 5, 5, boolean.class, "showPlayGuideM");

    public static final Property<LocalConfigBean> showDragToast = new Property<>(__INSTANCE, 6, 6, boolean.class, "showDragToast");

    /**
     * This is position 7 with model id 8; ids 7 and 8 both sit at the ends of the position list.
     */
    public static final Property<LocalConfigBean> showMineGuide = new Property<>(__INSTANCE, 7, 8, boolean.class, "showMineGuide");

    /**
     * Entry i has position i; here the key is second, not last.
     */
    @SuppressWarnings("unchecked")
    public static final Property<LocalConfigBean>[] __ALL_PROPERTIES = new Property[] {
            showFirstGuide,
            boxId,
            showPlayGuide,
            msgBg,
            msgBgPeriodId,
            showPlayGuideM,
            showDragToast,
            showMineGuide
    };

    public static final Property<LocalConfigBean> __ID_PROPERTY = boxId;

    @Override
    public Property<LocalConfigBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<LocalConfigBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getDbName() {
        return "LocalConfigBean";
    }

    @Override
    public Class<LocalConfigBean> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public CursorFactory<LocalConfigBean> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<LocalConfigBean> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public String getEntityName() {
        return "LocalConfigBean";
    }

    @Override
    public int getEntityId() {
        // Must stay equal to __ENTITY_ID, returned here as the literal 33.
        return 33;
    }

    static final class LocalConfigBeanIdGetter implements IdGetter<LocalConfigBean> {
        @Override
        public long getId(LocalConfigBean object) {
            // A null key is returned as 0, which marks the object as not yet stored.
            Long id = object.getBoxId();
            return id != null ? id : 0;
        }
    }

}
