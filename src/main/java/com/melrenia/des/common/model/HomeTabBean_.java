/*
 * Describes the HomeTabBean entity to ObjectBox: its name, entity id 17, its ten stored properties
 * with their ordinals and ids, which one is the key, how to read the key from an object, and how
 * to create a cursor. HomeTabBeanCursor reads its property ids from the Property fields here, and
 * its getId delegates to the id getter at the end.
 */
package com.melrenia.des.common.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "HomeTabBean".
 */
public final class HomeTabBean_ implements EntityInfo<HomeTabBean> {
  public static final String __DB_NAME = "HomeTabBean";
  public static final int __ENTITY_ID = 17;
  public static final String __ENTITY_NAME = "HomeTabBean";
  public static final Class<HomeTabBean> __ENTITY_CLASS = HomeTabBean.class;

  /**
   * Creates HomeTabBeanCursor instances, which in turn read their property ids from the fields of
   * this class.
   */
  public static final CursorFactory<HomeTabBean> __CURSOR_FACTORY = new HomeTabBeanCursor.Factory();

  /**
   * Also used by HomeTabBeanCursor.getId, so both classes share one key-reading rule.
   */
  static final HomeTabBeanIdGetter __ID_GETTER = new HomeTabBeanIdGetter();

  /** Used as a singleton instance for property references. */
  public static final HomeTabBean_ __INSTANCE = new HomeTabBean_();

  // @formatter:off
  public static final Property<HomeTabBean> id = new Property<>(__INSTANCE, 0, 1, String.class, "id");
  /**
   * The arguments are the entity info, the ordinal (the position in __ALL_PROPERTIES), the
   * property id and the Java type. The id, one higher than the ordinal for every property here, is
   * what the cursor sends on put. These fields must stay below __INSTANCE so that it is already
   * set when they read it.
   */
  public static final Property<HomeTabBean> log_id = new Property<>(__INSTANCE, 1, 2, String.class, "log_id");
  public static final Property<HomeTabBean> unReadCount = new Property<>(__INSTANCE, 2, 3, String.class, "unReadCount");
  public static final Property<HomeTabBean> name = new Property<>(__INSTANCE, 3, 4, String.class, "name");
  public static final Property<HomeTabBean> link = new Property<>(__INSTANCE, 4, 5, String.class, "link");
  /**
   * The cursor stores this boolean as the int 1 or 0.
   */
  public static final Property<HomeTabBean> isRecom = new Property<>(__INSTANCE, 5, 6, boolean.class, "isRecom");
  public static final Property<HomeTabBean> index = new Property<>(__INSTANCE, 6, 7, int.class, "index");
  public static final Property<HomeTabBean> resImg = new Property<>(__INSTANCE, 7, 8, Integer.class, "resImg");
  public static final Property<HomeTabBean> color = new Property<>(__INSTANCE, 8, 9, Integer.class, "color");
  /**
   * The extra arguments mark boxId as the key property; the String property named id above is an
   * ordinary stored field, not the key.
   */
  public static final Property<HomeTabBean> boxId = new Property<>(__INSTANCE, 9, 10, Long.class, "boxId", true, "boxId");
  // @formatter:on

  public static final Property<HomeTabBean>[] __ALL_PROPERTIES = new Property[]{
      id,
      log_id,
      unReadCount,
      name,
      link,
      isRecom,
      index,
      resImg,
      color,
      boxId
  };

  /**
   * The key property; its Long value is read through __ID_GETTER.
   */
  public static final Property<HomeTabBean> __ID_PROPERTY = boxId;

  public Class<HomeTabBean> getEntityClass() {
    return HomeTabBean.class;
  }

  public int getEntityId() {
    // Returns the literal 17, the same number as __ENTITY_ID, so the two have to be changed
    // together.
    return 17;
  }

  public String getEntityName() {
    return "HomeTabBean";
  }

  public String getDbName() {
    return "HomeTabBean";
  }

  @Override
  public Property<HomeTabBean>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  public Property<HomeTabBean> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<HomeTabBean> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<HomeTabBean> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  /**
   * A null boxId yields 0, so an object that has not been put yet reports key 0.
   */
  static final class HomeTabBeanIdGetter implements IdGetter<HomeTabBean> {
    @Override
    public long getId(HomeTabBean object) {
      Long id = object.getBoxId();
      return id != null ? id : 0;
    }
  }
}
