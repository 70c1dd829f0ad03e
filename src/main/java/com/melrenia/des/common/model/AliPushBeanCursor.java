/*
 * ObjectBox cursor that stores AliPushBean objects. put reads the four string fields and hands
 * each to a single native collect call together with its property id. It then writes the id the
 * store returns back into the entity. Property ids and the id getter come from the AliPushBean_
 * metadata, whose Factory creates a cursor for each transaction.
 */
package com.melrenia.des.common.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * @see AliPushBean
 */
public final class AliPushBeanCursor extends Cursor<AliPushBean> {

  public AliPushBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, AliPushBean_.__INSTANCE, boxStore);
  }

  @Override
  public final long getId(AliPushBean entity) {
    return ID_GETTER.getId(entity);
  }

  @Override
  public final long put(AliPushBean entity) {
    String _ALIYUN_NOTIFICATION_ID_ = entity.get_ALIYUN_NOTIFICATION_ID_();
    // A null field is sent with property id 0 in place of its real id, and the next three fields
    // follow the same pattern.
    int __id__ALIYUN_NOTIFICATION_ID_ = _ALIYUN_NOTIFICATION_ID_ != null ? __ID__ALIYUN_NOTIFICATION_ID_ : 0;
    String wwyy = entity.getWwyy();
    int __id_wwyy = wwyy != null ? __ID_wwyy : 0;
    String url = entity.getUrl();
    int __id_url = url != null ? __ID_url : 0;
    String sourceString = entity.getSourceString();
    int __id_sourceString = sourceString != null ? __ID_sourceString : 0;

    // A null boxId goes out as 0, which makes the store assign a fresh id; the returned id then
    // replaces whatever the entity held.
    Long boxId = entity.getBoxId();
    // Single put call: first and complete (flags 1 | 2)
    long __assignedId = collect400000(cursor, boxId != null ? boxId : 0, 3,
            __id__ALIYUN_NOTIFICATION_ID_, _ALIYUN_NOTIFICATION_ID_, __id_wwyy, wwyy, __id_url, url, __id_sourceString, sourceString);
    entity.setBoxId(__assignedId);
    return __assignedId;
  }

  private static final AliPushBean_.AliPushBeanIdGetter ID_GETTER = AliPushBean_.__ID_GETTER;

  private static final int __ID__ALIYUN_NOTIFICATION_ID_ = AliPushBean_._ALIYUN_NOTIFICATION_ID_.id;
  private static final int __ID_wwyy = AliPushBean_.wwyy.id;
  private static final int __ID_url = AliPushBean_.url.id;
  private static final int __ID_sourceString = AliPushBean_.sourceString.id;

  static final class Factory implements CursorFactory<AliPushBean> {
    @Override
    public Cursor<AliPushBean> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new AliPushBeanCursor(tx, cursor, boxStore);
    }
  }
}
