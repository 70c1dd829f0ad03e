/*
 * Describes the PostDiaryBean entity to the ObjectBox store: its name, entity id 24, its Java
 * class, the boxId key and eight String properties. PostDiaryBeanCursor takes its property ids
 * from the Property fields here. The store gets the cursor factory and id getter through the
 * EntityInfo methods. Static fields initialize in the order written, so __INSTANCE is built before
 * any Property that names it as owner.
 */
package com.melrenia.des.common.model.box;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "PostDiaryBean".
 */
public final class PostDiaryBean_ implements EntityInfo<PostDiaryBean> {

    public static final String __DB_NAME = "PostDiaryBean";

    public static final int __ENTITY_ID = 24;

    public static final String __ENTITY_NAME = "PostDiaryBean";

    public static final Class<PostDiaryBean> __ENTITY_CLASS = PostDiaryBean.class;

    public static final CursorFactory<PostDiaryBean> __CURSOR_FACTORY = new PostDiaryBeanCursor.Factory();

    static final PostDiaryBeanIdGetter __ID_GETTER = new PostDiaryBeanIdGetter();

    /**
     * Must come before the Property fields, since each is constructed with __INSTANCE as its
     * owner; declared later, it would still be null at that point.
     */
    public static final PostDiaryBean_ __INSTANCE = new PostDiaryBean_();

    /**
     * The arguments are the owner, the position in __ALL_PROPERTIES, the model property id, the
     * type, the name, the key flag and the database name. The key here is first: position 0, id 1.
     */
    public static final Property<PostDiaryBean> boxId = new Property<>(__INSTANCE, 0, 1, Long.class, "boxId", true, "boxId");

    /**
     * The String columns take positions 1 to 8 and model ids 2 to 9, so each id is one more than
     * its position.
     */
    public static final Property<PostDiaryBean> detail = new Property<>(__INSTANCE, 1, 2, String.class, "detail");

    public static final Property<PostDiaryBean> classify = new Property<>(__INSTANCE, 2, 3, String.class, "classify");

    public static final Property<PostDiaryBean> type = new Property<>(__INSTANCE, 3, 4, String.class, "type");

    public static final Property<PostDiaryBean> pictures = new Property<>(__INSTANCE, 4, 5, String.class, "pictures");

    public static final Property<PostDiaryBean> moodTag = new Property<>(__INSTANCE, 5, 6, String.class, "moodTag");

    public static final Property<PostDiaryBean> logo = new Property<>(__INSTANCE, 6, 7, String.class, "logo");

    public static final Property<PostDiaryBean> name = new Property<>(__INSTANCE, 7, 8, String.class, "name");

    public static final Property<PostDiaryBean> placeholder = new Property<>(__INSTANCE, 8, 9, String.class, "placeholder");

    /**
     * Entry i has position i; the key leads at position 0.
     */
    @SuppressWarnings("unchecked")
    public static final Property<PostDiaryBean>[] __ALL_PROPERTIES = new Property[] {
            boxId,
            detail,
            classify,
            type,
            pictures,
            moodTag,
            logo,
            name,
            placeholder
    };

    public static final Property<PostDiaryBean> __ID_PROPERTY = boxId;

    @Override
    public Property<PostDiaryBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<PostDiaryBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getDbName() {
        return "PostDiaryBean";
    }

    @Override
    public Class<PostDiaryBean> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public CursorFactory<PostDiaryBean> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<PostDiaryBean> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public String getEntityName() {
        return "PostDiaryBean";
    }

    @Override
    public int getEntityId() {
        // Must equal __ENTITY_ID; it is returned here as a literal.
        return 24;
    }

    static final class PostDiaryBeanIdGetter implements IdGetter<PostDiaryBean> {
        @Override
        public long getId(PostDiaryBean object) {
            // A null boxId becomes 0, which ObjectBox reads as an object not yet stored.
            Long id = object.getBoxId();
            return id != null ? id : 0;
        }
    }

}
