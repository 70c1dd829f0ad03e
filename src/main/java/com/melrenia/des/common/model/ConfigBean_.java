/*
 * Describes the ConfigBean entity to ObjectBox: its table and entity names, entity id, cursor
 * factory, id getter and one Property per persisted field, each bound to the shared __INSTANCE.
 * The store reads this metadata through the EntityInfo getters, and queries can use the public
 * Property constants. __INSTANCE is declared above the Property fields because their static
 * initializers pass it in, and Java runs static initializers top to bottom, so moving it lower
 * would hand them null.
 */
package com.melrenia.des.common.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "ConfigBean".
 */
public final class ConfigBean_ implements EntityInfo<ConfigBean> {

    public static final String __DB_NAME = "ConfigBean";

    /**
     * getEntityId returns the literal 4 rather than this constant, so a change here has to be
     * repeated there.
     */
    public static final int __ENTITY_ID = 4;

    public static final String __ENTITY_NAME = "ConfigBean";

    public static final Class<ConfigBean> __ENTITY_CLASS = ConfigBean.class;

    public static final CursorFactory<ConfigBean> __CURSOR_FACTORY = new ConfigBeanCursor.Factory();

    static final ConfigBeanIdGetter __ID_GETTER = new ConfigBeanIdGetter();

    public static final ConfigBean_ __INSTANCE = new ConfigBean_();

    /**
     * The arguments are the entity info, the position in __ALL_PROPERTIES, the property id, the
     * value type and the name; true marks this as the id property, stored under the database name
     * boxId.
     */
    public static final Property<ConfigBean> boxId
            = new Property<>(__INSTANCE, 0, 10, Long.class, "boxId", true, "boxId");

    public static final Property<ConfigBean> id = new Property<>(__INSTANCE, 1, 1, Long.class, "id");

    public static final Property<ConfigBean> openGuideVote = new Property<>(__INSTANCE, 2, 2, Boolean.class, "openGuideVote");

    public static final Property<ConfigBean> playNew = new Property<>(__INSTANCE, 3, 3, Boolean.class, "playNew");

    public static final Property<ConfigBean> userGroupId = new Property<>(__INSTANCE, 4, 4, String.class, "userGroupId");

    public static final Property<ConfigBean> versionCode = new Property<>(__INSTANCE, 5, 5, Integer.class, "versionCode");

    public static final Property<ConfigBean> shareDomain = new Property<>(__INSTANCE, 6, 6, String.class, "shareDomain");

    public static final Property<ConfigBean> sslCheck = new Property<>(__INSTANCE, 7, 7, Boolean.class, "sslCheck");

    public static final Property<ConfigBean> emailRegister = new Property<>(__INSTANCE, 8, 8, Boolean.class, "emailRegister");

    public static final Property<ConfigBean> emailLogin = new Property<>(__INSTANCE, 9, 9, Boolean.class, "emailLogin");

    /**
     * Position 10 but property id 11. Positions follow array order, while ids are set separately,
     * so the two need not match.
     */
    public static final Property<ConfigBean> activeMiniProgram = new Property<>(__INSTANCE, 10, 11, String.class, "activeMiniProgram");

    /**
     * Entries follow their position arguments, 0 through 10.
     */
    @SuppressWarnings("unchecked")
    public static final Property<ConfigBean>[] __ALL_PROPERTIES = new Property[]{
            boxId,
            id,
            openGuideVote,
            playNew,
            userGroupId,
            versionCode,
            shareDomain,
            sslCheck,
            emailRegister,
            emailLogin,
            activeMiniProgram
    };

    public static final Property<ConfigBean> __ID_PROPERTY = boxId;

    static final class ConfigBeanIdGetter implements IdGetter<ConfigBean> {
        @Override
        public long getId(ConfigBean object) {
            // A null boxId maps to 0, which ObjectBox treats as an object not yet stored, so a put
            // assigns it a fresh id.
            Long id = object.getBoxId();

            return null != id ? id.longValue() : 0;
        }
    }

    @Override
    public Property<ConfigBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ConfigBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<ConfigBean> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<ConfigBean> getCursorFactory() {
        return __CURSOR_FACTORY;
    }
    
    /**
     * Returns the literal rather than __DB_NAME, so the two must be kept equal by hand.
     */
    @Override
    public String getDbName() {
        return "ConfigBean";
    }

    @Override
    public Class<ConfigBean> getEntityClass() {
        return __ENTITY_CLASS;
    }
    
    @Override
    public int getEntityId() {
        return 4;
    }

    @Override
    public String getEntityName() {
        return "ConfigBean";
    }
    
}
