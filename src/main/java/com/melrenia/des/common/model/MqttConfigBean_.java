/*
 * Describes MqttConfigBean to the ObjectBox store through ten properties: eight strings, the
 * roomSubTopics list and the Long id boxId. The cursor factory hands the store
 * MqttConfigBeanCursor instances, and the id getter reads boxId. Every member is a static value
 * built at class load, and the EntityInfo methods return those values unchanged.
 */
package com.melrenia.des.common.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import java.util.List;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "MqttConfigBean".
 */
public final class MqttConfigBean_ implements EntityInfo<MqttConfigBean> {

    public static final String __DB_NAME = "MqttConfigBean";

    /**
     * Entity id reported by getEntityId; it must agree with the model the store was opened with.
     */
    public static final int __ENTITY_ID = 32;
    public static final String __ENTITY_NAME = "MqttConfigBean";

    public static final Class<MqttConfigBean> __ENTITY_CLASS = MqttConfigBean.class;
    public static final CursorFactory<MqttConfigBean> __CURSOR_FACTORY = new MqttConfigBeanCursor.Factory();
    static final MqttConfigBeanIdGetter __ID_GETTER = new MqttConfigBeanIdGetter();
    /**
     * Declared ahead of the Property fields because each Property constructor receives it and
     * static fields initialise in textual order, so a later position would pass them null.
     */
    public static final MqttConfigBean_ __INSTANCE = new MqttConfigBean_();

    /**
     * Position 0, id 1; the cursor reads .id from these fields, so the third argument is the one
     * that reaches the native writes.
     */
    public static final Property<MqttConfigBean> clientId = new Property<>(__INSTANCE, 0, 1, String.class, "clientId");
    public static final Property<MqttConfigBean> clientPassword = new Property<>(__INSTANCE, 1, 2, String.class, "clientPassword");
    public static final Property<MqttConfigBean> clientUserName = new Property<>(__INSTANCE, 2, 3, String.class, "clientUserName");
    public static final Property<MqttConfigBean> groupId = new Property<>(__INSTANCE, 3, 4, String.class, "groupId");
    public static final Property<MqttConfigBean> host = new Property<>(__INSTANCE, 4, 5, String.class, "host");
    public static final Property<MqttConfigBean> instanceId = new Property<>(__INSTANCE, 5, 6, String.class, "instanceId");
    public static final Property<MqttConfigBean> parentTopic = new Property<>(__INSTANCE, 6, 7, String.class, "parentTopic");
    /**
     * boxId sits at position 7 with id 8, and true marks it as the id, so the id property need not
     * come first.
     */
    public static final Property<MqttConfigBean> boxId = new Property<>(__INSTANCE, 7, 8, Long.class, "boxId", true, "boxId");
    /**
     * Declared with the raw List type; MqttConfigBeanCursor writes it with collectStringList, so
     * its elements are strings.
     */
    public static final Property<MqttConfigBean> roomSubTopics = new Property<>(__INSTANCE, 8, 9, List.class, "roomSubTopics");
    public static final Property<MqttConfigBean> userKey = new Property<>(__INSTANCE, 9, 10, String.class, "userKey");

    /**
     * Entries follow the position argument, 0 to 9, so each property's array index equals that
     * argument.
     */
    public static final Property<MqttConfigBean>[] __ALL_PROPERTIES = new Property[]{
            clientId,
            clientPassword,
            clientUserName,
            groupId,
            host,
            instanceId,
            parentTopic,
            boxId,
            roomSubTopics,
            userKey
    };

    public static final Property<MqttConfigBean> __ID_PROPERTY = boxId;

    @Override
    public Property<MqttConfigBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<MqttConfigBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public CursorFactory<MqttConfigBean> getCursorFactory() {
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
    public Class<MqttConfigBean> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public IdGetter<MqttConfigBean> getIdGetter() {
        return __ID_GETTER;
    }

    static final class MqttConfigBeanIdGetter implements IdGetter<MqttConfigBean> {
        @Override
        public long getId(MqttConfigBean object) {
            Long id = object.getBoxId();
            // A null boxId, as on a bean not yet stored, reads as 0.
            return (id != null) ? id : 0;
        }
    }
}
