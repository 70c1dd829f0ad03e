package com.melrenia.des.common.uplog;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "PostLogBean".
 */
public final class PostLogBean_ implements EntityInfo<PostLogBean> {

    public static final String __DB_NAME = "PostLogBean";

    public static final int __ENTITY_ID = 42;

    public static final String __ENTITY_NAME = "PostLogBean";

    public static final Class<PostLogBean> __ENTITY_CLASS = PostLogBean.class;

    public static final CursorFactory<PostLogBean> __CURSOR_FACTORY = new PostLogBeanCursor.Factory();

    static final PostLogBeanIdGetter __ID_GETTER = new PostLogBeanIdGetter();

    /**
     * Must stay above the Property fields, which all take __INSTANCE; static fields initialize in
     * text order.
     */
    public static final PostLogBean_ __INSTANCE = new PostLogBean_();

    public static final Property<PostLogBean> boxId = new Property<>(__INSTANCE, 0, 1, Long.class, "boxId", true, "boxId");

    public static final Property<PostLogBean> eventKey = new Property<>(__INSTANCE, 1, 2, String.class, "eventKey");

    public static final Property<PostLogBean> eventName = new Property<>(__INSTANCE, 2, 3, String.class, "eventName");

    public static final Property<PostLogBean> property = new Property<>(__INSTANCE, 3, 4, String.class, "property");

    public static final Property<PostLogBean> page = new Property<>(__INSTANCE, 4, 5, String.class, "page");

    public static final Property<PostLogBean> createTime = new Property<>(__INSTANCE, 5, 6, Long.class, "createTime");

    @SuppressWarnings("unchecked")
    public static final Property<PostLogBean>[] __ALL_PROPERTIES = new Property[]{
            boxId,
            eventKey,
            eventName,
            property,
            page,
            createTime
    };

    public static final Property<PostLogBean> __ID_PROPERTY = boxId;

    @Override
    public Class<PostLogBean> getEntityClass() {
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
    public Property<PostLogBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<PostLogBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<PostLogBean> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<PostLogBean> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    static final class PostLogBeanIdGetter implements IdGetter<PostLogBean> {
        @Override
        public long getId(PostLogBean object) {
            // A null boxId reads as 0, the key of an object not stored yet.
            Long id = object.getBoxId();
            return id != null ? id : 0;
        }
    }
}
