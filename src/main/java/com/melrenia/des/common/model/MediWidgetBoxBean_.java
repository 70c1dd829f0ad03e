/*
 * Describes the MediWidgetBoxBean entity to the ObjectBox store: its name, its entity id, its nine
 * properties, which of them is the id, the cursor factory that writes it and the getter that reads
 * its id. Each static field is built once at class load, and the EntityInfo methods only hand back
 * those shared instances, so the class keeps no per-call state.
 */
package com.melrenia.des.common.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "MediWidgetBoxBean".
 */
public final class MediWidgetBoxBean_ implements EntityInfo<MediWidgetBoxBean> {

    public static final String __DB_NAME = "MediWidgetBoxBean";

    /**
     * Entity id reported by getEntityId; it has to agree with the model the store was opened with.
     */
    public static final int __ENTITY_ID = 21;
    public static final String __ENTITY_NAME = "MediWidgetBoxBean";

    public static final Class<MediWidgetBoxBean> __ENTITY_CLASS = MediWidgetBoxBean.class;
    public static final CursorFactory<MediWidgetBoxBean> __CURSOR_FACTORY = new MediWidgetBoxBeanCursor.Factory();
    static final MediWidgetBoxBeanIdGetter __ID_GETTER = new MediWidgetBoxBeanIdGetter();
    /**
     * __INSTANCE comes before the Property fields because each Property constructor receives it,
     * and static fields initialise in textual order, so moving it below them would give every
     * Property a null entity.
     */
    public static final MediWidgetBoxBean_ __INSTANCE = new MediWidgetBoxBean_();

    /**
     * The second argument is the property's position in __ALL_PROPERTIES, the third its id in the
     * model, and the trailing true marks boxId as the id property.
     */
    public static final Property<MediWidgetBoxBean> boxId = new Property<>(__INSTANCE, 0, 1, Long.class, "boxId", true, "boxId");
    public static final Property<MediWidgetBoxBean> parentBusinessType = new Property<>(__INSTANCE, 1, 2, Integer.class, "parentBusinessType");
    public static final Property<MediWidgetBoxBean> parentMeditationId = new Property<>(__INSTANCE, 2, 3, Long.class, "parentMeditationId");
    /**
     * Position and id differ here: periodId sits at position 3 with id 8, and userkey at position
     * 8 has id 6, so an id cannot be read off the order.
     */
    public static final Property<MediWidgetBoxBean> periodId = new Property<>(__INSTANCE, 3, 8, Long.class, "periodId");
    public static final Property<MediWidgetBoxBean> coverPicture = new Property<>(__INSTANCE, 4, 4, String.class, "coverPicture");
    public static final Property<MediWidgetBoxBean> meditationName = new Property<>(__INSTANCE, 5, 5, String.class, "meditationName");
    public static final Property<MediWidgetBoxBean> title = new Property<>(__INSTANCE, 6, 7, String.class, "title");
    public static final Property<MediWidgetBoxBean> meditationId = new Property<>(__INSTANCE, 7, 9, Long.class, "meditationId");
    public static final Property<MediWidgetBoxBean> userkey = new Property<>(__INSTANCE, 8, 6, String.class, "userkey");

    /**
     * Entries follow each Property's position argument, 0 through 8.
     */
    public static final Property<MediWidgetBoxBean>[] __ALL_PROPERTIES = new Property[]{
            boxId,
            parentBusinessType,
            parentMeditationId,
            periodId,
            coverPicture,
            meditationName,
            title,
            meditationId,
            userkey
    };

    public static final Property<MediWidgetBoxBean> __ID_PROPERTY = boxId;

    @Override
    public Property<MediWidgetBoxBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<MediWidgetBoxBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public CursorFactory<MediWidgetBoxBean> getCursorFactory() {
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
    public Class<MediWidgetBoxBean> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public IdGetter<MediWidgetBoxBean> getIdGetter() {
        return __ID_GETTER;
    }

    static final class MediWidgetBoxBeanIdGetter implements IdGetter<MediWidgetBoxBean> {
        @Override
        public long getId(MediWidgetBoxBean object) {
            Long id = object.getBoxId();
            // A null boxId, as on a bean not yet stored, reads as 0, the id ObjectBox treats as
            // new.
            return (id != null) ? id : 0;
        }
    }
}
