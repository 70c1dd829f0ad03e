/*
 * Writes UserInfoBean objects into the ObjectBox store by sending their fields to native collect
 * calls in chunks. put sends four String fields per collect400000 call. It then sends the last
 * three Strings and the Boolean in a collect313311 call, which completes the record and returns
 * the stored id. A property id of 0 in any slot makes the store skip that value, which is how null
 * fields are left out. Property ids are cached in static fields read from UserInfoBean_, and the
 * nested Factory lets the store build a cursor for each transaction.
 */
package com.melrenia.des.common.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class UserInfoBeanCursor extends Cursor<UserInfoBean> {
  /**
   * Shares the EntityInfo's getter, so getId reports a null boxId as 0, the same way the store
   * does.
   */
  private static final UserInfoBean_.UserInfoBeanIdGetter ID_GETTER = UserInfoBean_.__ID_GETTER;
  /**
   * These are model property ids, not ordinals. For example, __ID_id is 22 because
   * UserInfoBean_.id is declared with id 22 at ordinal 1.
   */
  private static final int __ID_id = UserInfoBean_.id.id;
  private static final int __ID_userKey = UserInfoBean_.userKey.id;
  private static final int __ID_extNickname = UserInfoBean_.extNickname.id;
  private static final int __ID_userName = UserInfoBean_.userName.id;
  private static final int __ID_nickname = UserInfoBean_.nickname.id;
  private static final int __ID_avatar = UserInfoBean_.avatar.id;
  private static final int __ID_gender = UserInfoBean_.gender.id;
  private static final int __ID_mobile = UserInfoBean_.mobile.id;
  private static final int __ID_email = UserInfoBean_.email.id;
  private static final int __ID_unionid = UserInfoBean_.unionid.id;
  private static final int __ID_openUserId = UserInfoBean_.openUserId.id;
  private static final int __ID_timeNow = UserInfoBean_.timeNow.id;
  private static final int __ID_consultingFee = UserInfoBean_.consultingFee.id;
  private static final int __ID_createTime = UserInfoBean_.createTime.id;
  private static final int __ID_workDay = UserInfoBean_.workDay.id;
  private static final int __ID_unReadNum = UserInfoBean_.unReadNum.id;
  private static final int __ID_registry = UserInfoBean_.registry.id;
  private static final int __ID_userType = UserInfoBean_.userType.id;
  private static final int __ID_deviceType = UserInfoBean_.deviceType.id;
  private static final int __ID_wechatName = UserInfoBean_.wechatName.id;

  @Override
  public long getId(UserInfoBean entity) {
    return ID_GETTER.getId(entity);
  }

  @Override
  public long put(UserInfoBean entity) {
    String id = entity.getId();
    // A 0 id marks the slot empty, so a null id is skipped rather than stored as a value.
    int __id_id = id != null ? __ID_id : 0;
    String userKey = entity.getUserKey();
    int __id_userKey = userKey != null ? __ID_userKey : 0;
    String extNickname = entity.getExtNickname();
    int __id_extNickname = extNickname != null ? __ID_extNickname : 0;
    String userName = entity.getUserName();
    int __id_userName = userName != null ? __ID_userName : 0;

    // PUT_FLAG_FIRST opens a multi-call put. The key passed here is 0, and the real key is given
    // only in the completing call.
    collect400000(cursor, 0, PUT_FLAG_FIRST,
            __id_id, id, __id_userKey, userKey, __id_extNickname, extNickname, __id_userName, userName);

    String nickname = entity.getNickname();
    int __id_nickname = nickname != null ? __ID_nickname : 0;
    String avatar = entity.getAvatar();
    int __id_avatar = avatar != null ? __ID_avatar : 0;
    String gender = entity.getGender();
    int __id_gender = gender != null ? __ID_gender : 0;
    String mobile = entity.getMobile();
    int __id_mobile = mobile != null ? __ID_mobile : 0;

    // No flags: this middle chunk adds to the record opened above, so it must run after the first
    // call and before the completing one.
    collect400000(cursor, 0, 0,
            __id_nickname, nickname, __id_avatar, avatar, __id_gender, gender, __id_mobile, mobile);

    String email = entity.getEmail();
    int __id_email = email != null ? __ID_email : 0;
    String unionid = entity.getUnionid();
    int __id_unionid = unionid != null ? __ID_unionid : 0;
    String openUserId = entity.getOpenUserId();
    int __id_openUserId = openUserId != null ? __ID_openUserId : 0;
    String timeNow = entity.getTimeNow();
    int __id_timeNow = timeNow != null ? __ID_timeNow : 0;

    collect400000(cursor, 0, 0,
            __id_email, email, __id_unionid, unionid, __id_openUserId, openUserId, __id_timeNow, timeNow);

    String consultingFee = entity.getConsultingFee();
    int __id_consultingFee = consultingFee != null ? __ID_consultingFee : 0;
    String createTime = entity.getCreateTime();
    int __id_createTime = createTime != null ? __ID_createTime : 0;
    String workDay = entity.getWorkDay();
    int __id_workDay = workDay != null ? __ID_workDay : 0;
    String unReadNum = entity.getUnReadNum();
    int __id_unReadNum = unReadNum != null ? __ID_unReadNum : 0;

    // The last all-String chunk. The remaining fields fit the mixed-type call below.
    collect400000(cursor, 0, 0,
            __id_consultingFee, consultingFee, __id_createTime, createTime, __id_workDay, workDay, __id_unReadNum, unReadNum);

    // A null boxId is sent as key 0, which asks the store to assign a new id. A non-zero key
    // targets that id.
    Long __key = entity.getBoxId();
    String userType = entity.getUserType();
    int __id_userType = userType != null ? __ID_userType : 0;
    String deviceType = entity.getDeviceType();
    int __id_deviceType = deviceType != null ? __ID_deviceType : 0;
    String wechatName = entity.getWechatName();
    int __id_wechatName = wechatName != null ? __ID_wechatName : 0;
    // registry is a Boolean, so it goes into a numeric slot of the final call rather than a String
    // chunk.
    Boolean registry = entity.getRegistry();
    int __id_registry = registry != null ? __ID_registry : 0;

    // collect313311 takes three Strings, one byte array, three longs, three ints, a float and a
    // double. The byte-array slot is empty (0, null), and registry fills the pair after it as 1 or
    // 0. The nested test reads registry only when its id is non-zero, so a null Boolean is never
    // unboxed. Every other numeric pair has id 0 and is ignored.
    long __assignedId = collect313311(cursor, __key != null ? __key : 0, PUT_FLAG_COMPLETE,
            __id_userType, userType, __id_deviceType, deviceType, __id_wechatName, wechatName,
            0, null,
            __id_registry, __id_registry != 0 ? registry ? 1 : 0 : 0,
            0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0);

    // Writes the assigned id back into the object, so a later put of the same object carries a
    // non-zero key and getId returns that id.
    entity.setBoxId(__assignedId);

    return __assignedId;
  }

  /**
   * Binds the cursor to a transaction and a native handle. Passing UserInfoBean_.__INSTANCE ties
   * the cursor to that entity's property list.
   */
  public UserInfoBeanCursor(Transaction tx, long cursorHandle, BoxStore boxStore) {
    super(tx, cursorHandle, UserInfoBean_.__INSTANCE, boxStore);
  }

  /**
   * Held by UserInfoBean_.__CURSOR_FACTORY, which is how the store gets cursors for this entity.
   */
  static final class Factory implements CursorFactory<UserInfoBean> {
    @Override
    public Cursor<UserInfoBean> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
      return new UserInfoBeanCursor(tx, cursorHandle, boxStoreForEntities);
    }
  }
}
