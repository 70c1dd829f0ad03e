/*
 * Describes the PostTagBean entity to the ObjectBox store. It gives the entity's name, its model
 * entity id 2, the cursor factory used to write objects, the id getter, and one Property for each
 * persisted field. Each Property pairs an ordinal, which is its index in __ALL_PROPERTIES, with a
 * model property id that tags the stored value. The store reaches all of these through the
 * EntityInfo getters at the end, and each getter returns a shared static object.
 */
package com.melrenia.des.common.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.List;

public final class PostTagBean_ implements EntityInfo<PostTagBean> {

  public static final String __DB_NAME = "PostTagBean";

  /**
   * Model entity id. It is kept apart from the name and differs from the 27 used by UserInfoBean_.
   */
  public static final int __ENTITY_ID = 2;

  public static final String __ENTITY_NAME = "PostTagBean";

  public static final Class<PostTagBean> __ENTITY_CLASS = PostTagBean.class;

  public static final CursorFactory<PostTagBean> __CURSOR_FACTORY = new PostTagBeanCursor.Factory();
  
  /**
   * Package-private, so a cursor class in the same package can share it. UserInfoBeanCursor reads
   * the matching field of UserInfoBean_ in this way.
   */
  static final PostTagBeanIdGetter __ID_GETTER = new PostTagBeanIdGetter();

  static final class PostTagBeanIdGetter implements IdGetter<PostTagBean> {
    @Override
    public long getId(PostTagBean object) {
      // The entity's boxId is a boxed Long, so it may be null.
      Long id = object.getBoxId();
      // A null boxId, as on an object never put, is reported as 0, the value the store treats as
      // having no id yet.
      return id != null ? id : 0;
    }
  }

  /**
   * Static fields initialise in textual order. This line must stay above the Property constants,
   * or they would be built with a null entity reference.
   */
  public static final PostTagBean_ __INSTANCE = new PostTagBean_();

  /**
   * Ordinal 0, model id 1. The true flag marks this as the id property, and the final argument is
   * its stored name.
   */
  public static final Property<PostTagBean> boxId =
      new Property<>(__INSTANCE, 0, 1, Long.class, "boxId", true, "boxId");

  public static final Property<PostTagBean> detail =
      new Property<>(__INSTANCE, 1, 2, String.class, "detail");

  public static final Property<PostTagBean> pictures =
      new Property<>(__INSTANCE, 2, 3, String.class, "pictures");

  public static final Property<PostTagBean> secondaryTagIds =
      new Property<>(__INSTANCE, 3, 4, List.class, "secondaryTagIds");

  public static final Property<PostTagBean> title =
      new Property<>(__INSTANCE, 4, 5, String.class, "title");

  public static final Property<PostTagBean> type =
      new Property<>(__INSTANCE, 5, 6, Integer.class, "type");

  public static final Property<PostTagBean> id =
      new Property<>(__INSTANCE, 6, 7, Long.class, "id");

  public static final Property<PostTagBean> daid =
      new Property<>(__INSTANCE, 7, 8, Long.class, "daid");

  public static final Property<PostTagBean> questionId =
      new Property<>(__INSTANCE, 8, 9, String.class, "questionId");

  public static final Property<PostTagBean> answerId =
      new Property<>(__INSTANCE, 9, 10, String.class, "answerId");

  public static final Property<PostTagBean> content =
      new Property<>(__INSTANCE, 10, 11, String.class, "content");

  /**
   * Declared with the primitive boolean.class, while the other numeric properties here use boxed
   * Integer or Long classes.
   */
  public static final Property<PostTagBean> isQuestion =
      new Property<>(__INSTANCE, 11, 12, boolean.class, "isQuestion");

  public static final Property<PostTagBean> saveType =
      new Property<>(__INSTANCE, 12, 13, Integer.class, "saveType");

  public static final Property<PostTagBean> updateTime =
      new Property<>(__INSTANCE, 13, 14, Long.class, "updateTime");

  public static final Property<PostTagBean> parentId =
      new Property<>(__INSTANCE, 14, 15, String.class, "parentId");

  public static final Property<PostTagBean> pictureList =
      new Property<>(__INSTANCE, 15, 16, List.class, "pictureList");

  public static final Property<PostTagBean> placeholder =
      new Property<>(__INSTANCE, 16, 17, String.class, "placeholder");

  public static final Property<PostTagBean> textCount =
      new Property<>(__INSTANCE, 17, 18, Integer.class, "textCount");

  public static final Property<PostTagBean> userkey =
      new Property<>(__INSTANCE, 18, 19, String.class, "userkey");

  public static final Property<PostTagBean> classify =
      new Property<>(__INSTANCE, 19, 20, String.class, "classify");

  public static final Property<PostTagBean> action =
      new Property<>(__INSTANCE, 20, 21, String.class, "action");

  /**
   * Ordinal 21 but model id 23. Ordinals follow array position while model ids are fixed per
   * property, so the two need not match. No property of this entity uses model id 22.
   */
  public static final Property<PostTagBean> topicId =
      new Property<>(__INSTANCE, 21, 23, Integer.class, "topicId");

  /**
   * Each Property's ordinal must equal its index here. The unchecked cast is needed because Java
   * cannot create a generic array directly.
   */
  @SuppressWarnings("unchecked")
  public static final Property<PostTagBean>[] __ALL_PROPERTIES = new Property[]{
      boxId,
      detail,
      pictures,
      secondaryTagIds,
      title,
      type,
      id,
      daid,
      questionId,
      answerId,
      content,
      isQuestion,
      saveType,
      updateTime,
      parentId,
      pictureList,
      placeholder,
      textCount,
      userkey,
      classify,
      action,
      topicId
  };

  /**
   * boxId is both the first Property and the id property, so getIdProperty and the id getter
   * describe the same field.
   */
  public static final Property<PostTagBean> __ID_PROPERTY = boxId;

  /**
   * Returns the static array itself, not a copy, so every caller sees the same array and none may
   * change it.
   */
  @Override
  public Property<PostTagBean>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<PostTagBean> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public CursorFactory<PostTagBean> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public IdGetter<PostTagBean> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public Class<PostTagBean> getEntityClass() {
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
}
