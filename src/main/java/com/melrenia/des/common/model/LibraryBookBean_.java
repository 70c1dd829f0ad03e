/*
 * Describes LibraryBookBean to ObjectBox: entity id 20, six properties with their ordinals and
 * ids, boxId as the key, an id getter and a cursor factory. LibraryBookBeanCursor reads its
 * property ids from the Property fields here and delegates getId to the getter at the end.
 */
package com.melrenia.des.common.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "LibraryBookBean".
 */
public final class LibraryBookBean_ implements EntityInfo<LibraryBookBean> {
  public static final String __DB_NAME = "LibraryBookBean";
  public static final int __ENTITY_ID = 20;
  public static final String __ENTITY_NAME = "LibraryBookBean";
  public static final Class<LibraryBookBean> __ENTITY_CLASS = LibraryBookBean.class;

  /**
   * Creates LibraryBookBeanCursor instances bound to a transaction.
   */
  public static final CursorFactory<LibraryBookBean> __CURSOR_FACTORY = new LibraryBookBeanCursor.Factory();

  /**
   * Shared with LibraryBookBeanCursor.getId.
   */
  static final LibraryBookBeanIdGetter __ID_GETTER = new LibraryBookBeanIdGetter();

  /** Used as a singleton instance for property references. */
  public static final LibraryBookBean_ __INSTANCE = new LibraryBookBean_();

  // @formatter:off
  public static final Property<LibraryBookBean> boxId = new Property<>(__INSTANCE, 0, 1, Long.class, "boxId", true, "boxId");
  /**
   * The arguments are the entity info, the ordinal, the property id, the type and the name. boxId
   * holds ordinal 0 and id 1, so the other ids run from 2 to 6. Each field reads __INSTANCE, which
   * is therefore declared above them.
   */
  public static final Property<LibraryBookBean> courseId = new Property<>(__INSTANCE, 1, 2, String.class, "courseId");
  /**
   * A Long, so periodId may be null; the cursor then leaves it out.
   */
  public static final Property<LibraryBookBean> periodId = new Property<>(__INSTANCE, 2, 3, Long.class, "periodId");
  public static final Property<LibraryBookBean> name = new Property<>(__INSTANCE, 3, 4, String.class, "name");
  public static final Property<LibraryBookBean> coverPicture = new Property<>(__INSTANCE, 4, 5, String.class, "coverPicture");
  public static final Property<LibraryBookBean> userkey = new Property<>(__INSTANCE, 5, 6, String.class, "userkey");
  // @formatter:on

  public static final Property<LibraryBookBean>[] __ALL_PROPERTIES = new Property[]{
      boxId,
      courseId,
      periodId,
      name,
      coverPicture,
      userkey
  };

  /**
   * The key property, which the id getter reads.
   */
  public static final Property<LibraryBookBean> __ID_PROPERTY = boxId;

  public Class<LibraryBookBean> getEntityClass() {
    return LibraryBookBean.class;
  }

  public int getEntityId() {
    // The same value as __ENTITY_ID; the two must agree.
    return 20;
  }

  public String getEntityName() {
    return "LibraryBookBean";
  }

  public String getDbName() {
    return "LibraryBookBean";
  }

  @Override
  public Property<LibraryBookBean>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  public Property<LibraryBookBean> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<LibraryBookBean> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<LibraryBookBean> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  /**
   * An object with a null boxId yields 0, the key of an object that has not been stored yet.
   */
  static final class LibraryBookBeanIdGetter implements IdGetter<LibraryBookBean> {
    @Override
    public long getId(LibraryBookBean object) {
      Long id = object.getBoxId();
      return id != null ? id : 0;
    }
  }
}
