/*
 * Describes the UserInfoBean entity to the ObjectBox store as model entity 27 with 21 properties.
 * It holds the name, the cursor factory, the id getter and one Property per field.
 * UserInfoBeanCursor reads each Property's model id from here to tag values on put. Model ids do
 * not follow declaration order, so any code that maps fields must use each Property's id, not its
 * position.
 */
package com.melrenia.des.common.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class UserInfoBean_ implements EntityInfo<UserInfoBean> {

  public static final String __DB_NAME = "UserInfoBean";

  /**
   * Model entity id. It differs from the 2 used by PostTagBean_.
   */
  public static final int __ENTITY_ID = 27;

  public static final String __ENTITY_NAME = "UserInfoBean";

  public static final Class<UserInfoBean> __ENTITY_CLASS = UserInfoBean.class;

  public static final CursorFactory<UserInfoBean> __CURSOR_FACTORY = new UserInfoBeanCursor.Factory();
  
  /**
   * Package-private so UserInfoBeanCursor can cache it as its ID_GETTER.
   */
  static final UserInfoBeanIdGetter __ID_GETTER = new UserInfoBeanIdGetter();

  static final class UserInfoBeanIdGetter implements IdGetter<UserInfoBean> {
    @Override
    public long getId(UserInfoBean object) {
      Long id = object.getBoxId();
      // A null boxId is returned as 0, the value the store treats as no id yet.
      return id != null ? id : 0;
    }
  }

  /**
   * Must be initialised before the Property constants below, because static fields initialise in
   * textual order.
   */
  public static final UserInfoBean_ __INSTANCE = new UserInfoBean_();

  /**
   * The id property: ordinal 0, model id 1, marked as the id by the true flag.
   */
  public static final Property<UserInfoBean> boxId =
      new Property<>(__INSTANCE, 0, 1, Long.class, "boxId", true, "boxId");

  /**
   * A plain String field, not the store key. Its model id 22 is the value UserInfoBeanCursor
   * caches as __ID_id.
   */
  public static final Property<UserInfoBean> id =
      new Property<>(__INSTANCE, 1, 22, String.class, "id");

  public static final Property<UserInfoBean> userKey =
      new Property<>(__INSTANCE, 2, 2, String.class, "userKey");

  /**
   * extNickname and userName take model ids 20 and 21 while sitting at ordinals 3 and 4. Model id
   * 3 is not given to any property here.
   */
  public static final Property<UserInfoBean> extNickname =
      new Property<>(__INSTANCE, 3, 20, String.class, "extNickname");

  public static final Property<UserInfoBean> userName =
      new Property<>(__INSTANCE, 4, 21, String.class, "userName");

  public static final Property<UserInfoBean> nickname =
      new Property<>(__INSTANCE, 5, 4, String.class, "nickname");

  public static final Property<UserInfoBean> avatar =
      new Property<>(__INSTANCE, 6, 5, String.class, "avatar");

  public static final Property<UserInfoBean> gender =
      new Property<>(__INSTANCE, 7, 6, String.class, "gender");

  public static final Property<UserInfoBean> mobile =
      new Property<>(__INSTANCE, 8, 7, String.class, "mobile");

  public static final Property<UserInfoBean> email =
      new Property<>(__INSTANCE, 9, 8, String.class, "email");

  public static final Property<UserInfoBean> unionid =
      new Property<>(__INSTANCE, 10, 9, String.class, "unionid");

  public static final Property<UserInfoBean> openUserId =
      new Property<>(__INSTANCE, 11, 10, String.class, "openUserId");

  public static final Property<UserInfoBean> timeNow =
      new Property<>(__INSTANCE, 12, 11, String.class, "timeNow");

  public static final Property<UserInfoBean> consultingFee =
      new Property<>(__INSTANCE, 13, 12, String.class, "consultingFee");

  public static final Property<UserInfoBean> createTime =
      new Property<>(__INSTANCE, 14, 13, String.class, "createTime");

  public static final Property<UserInfoBean> workDay =
      new Property<>(__INSTANCE, 15, 14, String.class, "workDay");

  public static final Property<UserInfoBean> unReadNum =
      new Property<>(__INSTANCE, 16, 15, String.class, "unReadNum");

  /**
   * The only Boolean property. UserInfoBeanCursor stores it in a numeric slot as 1 or 0, and skips
   * it when it is null.
   */
  public static final Property<UserInfoBean> registry =
      new Property<>(__INSTANCE, 17, 16, Boolean.class, "registry");

  public static final Property<UserInfoBean> userType =
      new Property<>(__INSTANCE, 18, 17, String.class, "userType");

  public static final Property<UserInfoBean> deviceType =
      new Property<>(__INSTANCE, 19, 18, String.class, "deviceType");

  public static final Property<UserInfoBean> wechatName =
      new Property<>(__INSTANCE, 20, 19, String.class, "wechatName");

  /**
   * Order must match the ordinals 0 to 20 given above, since each ordinal is an index into this
   * array.
   */
  @SuppressWarnings("unchecked")
  public static final Property<UserInfoBean>[] __ALL_PROPERTIES = new Property[]{
      boxId,
      id,
      userKey,
      extNickname,
      userName,
      nickname,
      avatar,
      gender,
      mobile,
      email,
      unionid,
      openUserId,
      timeNow,
      consultingFee,
      createTime,
      workDay,
      unReadNum,
      registry,
      userType,
      deviceType,
      wechatName
  };

  /**
   * Names boxId as the id property, matching the flag set on it above.
   */
  public static final Property<UserInfoBean> __ID_PROPERTY = boxId;

  /**
   * Returns the static array itself, not a copy, so callers share it and must not change it.
   */
  @Override
  public Property<UserInfoBean>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<UserInfoBean> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public CursorFactory<UserInfoBean> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public IdGetter<UserInfoBean> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public Class<UserInfoBean> getEntityClass() {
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
