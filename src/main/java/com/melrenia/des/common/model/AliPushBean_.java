/*
 * ObjectBox metadata for the AliPushBean entity: it names the entity, lists its five properties
 * and marks boxId as the id property. It also supplies the cursor factory and id getter that
 * AliPushBeanCursor uses when storing objects.
 */
package com.melrenia.des.common.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "AliPushBean".
 */
public final class AliPushBean_ implements EntityInfo<AliPushBean> {

  public static final String __DB_NAME = "AliPushBean";

  /**
   * getEntityId below returns this same value as a literal, so the two must change together.
   */
  public static final int __ENTITY_ID = 30;

  public static final String __ENTITY_NAME = "AliPushBean";

  public final static AliPushBean_ __INSTANCE = new AliPushBean_();

  /**
   * The Property arguments are the owning entity, its position in __ALL_PROPERTIES, the property
   * id that the cursor reads through .id, the type and the name; the extra true marks boxId as the
   * id property.
   */
  public static final Property<AliPushBean> boxId = new Property<>(__INSTANCE, 0, 1, Long.class, "boxId", true, "boxId");

  public static final Property<AliPushBean> _ALIYUN_NOTIFICATION_ID_ = new Property<>(__INSTANCE, 1, 2, String.class, "_ALIYUN_NOTIFICATION_ID_");

  public static final Property<AliPushBean> wwyy = new Property<>(__INSTANCE, 2, 3, String.class, "wwyy");

  public static final Property<AliPushBean> url = new Property<>(__INSTANCE, 3, 4, String.class, "url");

  public static final Property<AliPushBean> sourceString = new Property<>(__INSTANCE, 4, 5, String.class, "sourceString");

  /**
   * The order here must match the position given to each Property, from 0 for boxId to 4 for
   * sourceString.
   */
  @SuppressWarnings("unchecked")
  public static final Property<AliPushBean>[] __ALL_PROPERTIES = new Property[]{
      boxId,
      _ALIYUN_NOTIFICATION_ID_,
      wwyy,
      url,
      sourceString
  };

  public static final Property<AliPushBean> __ID_PROPERTY = boxId;

  public static final Class<AliPushBean> __ENTITY_CLASS = AliPushBean.class;

  public static final CursorFactory<AliPushBean> __CURSOR_FACTORY = new AliPushBeanCursor.Factory();

  static final AliPushBeanIdGetter __ID_GETTER = new AliPushBeanIdGetter();

  @Override
  public CursorFactory<AliPushBean> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public IdGetter<AliPushBean> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public Property<AliPushBean>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<AliPushBean> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public Class<AliPushBean> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public String getEntityName() {
    return "AliPushBean";
  }

  @Override
  public String getDbName() {
    return "AliPushBean";
  }

  /** Reflection free, type-safe getter to get an ID from an entity object. */
  static final class AliPushBeanIdGetter implements IdGetter<AliPushBean> {
    @Override
    public long getId(AliPushBean object) {
      Long boxId = object.getBoxId();
      // An object without an id yet reports 0, the same value the cursor sends when storing a new
      // object.
      return boxId != null ? boxId : 0L;
    }
  }

  @Override
  public int getEntityId() {
    return 30;
  }
}
