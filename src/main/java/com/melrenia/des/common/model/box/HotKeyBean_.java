/*
 * Describes the HotKeyBean entity to the ObjectBox store: its name, entity id 36, its Java class,
 * eight String properties and the boxId key. HotKeyBeanCursor reads its property ids from the
 * Property fields here. The store reaches the cursor factory and the id getter through the
 * EntityInfo getters. Static fields initialize top to bottom, which is why __INSTANCE is created
 * ahead of every Property.
 */
package com.melrenia.des.common.model.box;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "HotKeyBean".
 */
public final class HotKeyBean_ implements EntityInfo<HotKeyBean> {

    public static final String __DB_NAME = "HotKeyBean";

    public static final int __ENTITY_ID = 36;

    public static final String __ENTITY_NAME = "HotKeyBean";

    public static final Class<HotKeyBean> __ENTITY_CLASS = HotKeyBean.class;

    public static final CursorFactory<HotKeyBean> __CURSOR_FACTORY = new HotKeyBeanCursor.Factory();

    static final HotKeyBeanIdGetter __ID_GETTER = new HotKeyBeanIdGetter();

    /**
     * Must precede the Property fields. Each Property takes __INSTANCE as its owner, and a later
     * declaration would leave them holding null.
     */
    public static final HotKeyBean_ __INSTANCE = new HotKeyBean_();

    /**
     * The arguments are the owner, the position in __ALL_PROPERTIES, the model property id, the
     * Java type and the name. Here the positions run 0 to 8 and the ids run 1 to 9.
     */
    public static final Property<HotKeyBean> keyword = new Property<>(__INSTANCE, 0, 1, String.class, "keyword");

    /**
     * An ordinary String column. It is distinct from the boxId key, and the id getter never reads
     * it.
     */
    public static final Property<HotKeyBean> id = new Property<>(__INSTANCE, 1, 2, String.class, "id");

    public static final Property<HotKeyBean> businessType = new Property<>(__INSTANCE, 2, 3, String.class, "businessType");

    public static final Property<HotKeyBean> theme = new Property<>(__INSTANCE, 3, 4, String.class, "theme");

    public static final Property<HotKeyBean> createTime = new Property<>(__INSTANCE, 4, 5, String.class, "createTime");

    public static final Property<HotKeyBean> updateTime = new Property<>(__INSTANCE, 5, 6, String.class, "updateTime");

    public static final Property<HotKeyBean> ordinal = new Property<>(__INSTANCE, 6, 7, String.class, "ordinal");

    public static final Property<HotKeyBean> url = new Property<>(__INSTANCE, 7, 8, String.class, "url");

    /**
     * The true flag makes boxId the key property. Its Long type allows null before the first put.
     */
    public static final Property<HotKeyBean> boxId = new Property<>(__INSTANCE, 8, 9, Long.class, "boxId", true, "boxId");

    /**
     * Listed in position order, so entry i has position i, with the key last at position 8.
     */
    @SuppressWarnings("unchecked")
    public static final Property<HotKeyBean>[] __ALL_PROPERTIES = new Property[] {
            keyword,
            id,
            businessType,
            theme,
            createTime,
            updateTime,
            ordinal,
            url,
            boxId
    };

    public static final Property<HotKeyBean> __ID_PROPERTY = boxId;

    @Override
    public Property<HotKeyBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<HotKeyBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getDbName() {
        return "HotKeyBean";
    }

    @Override
    public Class<HotKeyBean> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public CursorFactory<HotKeyBean> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<HotKeyBean> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public String getEntityName() {
        return "HotKeyBean";
    }

    @Override
    public int getEntityId() {
        // Must match __ENTITY_ID; the same number is returned here as a literal.
        return 36;
    }

    static final class HotKeyBeanIdGetter implements IdGetter<HotKeyBean> {
        @Override
        public long getId(HotKeyBean object) {
            // A missing key counts as 0, meaning the object has not been stored yet.
            Long id = object.getBoxId();
            return id != null ? id : 0;
        }
    }

}
