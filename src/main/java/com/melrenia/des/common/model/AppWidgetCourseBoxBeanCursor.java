/*
 * ObjectBox cursor that stores AppWidgetCourseBoxBean objects. put gathers the eight string fields
 * and sends them in two native collect calls of four fields each. The first call opens the write
 * without an id. The second finishes it with the entity's boxId and returns the id the store
 * assigned, which is copied back into the entity. Property ids come from the
 * AppWidgetCourseBoxBean_ metadata.
 */
package com.melrenia.des.common.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * @see AppWidgetCourseBoxBean
 */
public final class AppWidgetCourseBoxBeanCursor extends Cursor<AppWidgetCourseBoxBean> {

  public AppWidgetCourseBoxBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, AppWidgetCourseBoxBean_.__INSTANCE, boxStore);
  }

  @Override
  public final long getId(AppWidgetCourseBoxBean entity) {
    return ID_GETTER.getId(entity);
  }

  @Override
  public final long put(AppWidgetCourseBoxBean entity) {
    String businessType = entity.getBusinessType();
    // When a field is null, its property id is replaced by 0 so that slot carries no value; every
    // field below follows the same rule.
    int __id_businessType = businessType != null ? __ID_businessType : 0;
    String channelId = entity.getChannelId();
    int __id_channelId = channelId != null ? __ID_channelId : 0;
    String courseId = entity.getCourseId();
    int __id_courseId = courseId != null ? __ID_courseId : 0;
    String finishNum = entity.getFinishNum();
    int __id_finishNum = finishNum != null ? __ID_finishNum : 0;

    String listView = entity.getListView();
    int __id_listView = listView != null ? __ID_listView : 0;
    String name = entity.getName();
    int __id_name = name != null ? __ID_name : 0;
    String requiredPeriodNum = entity.getRequiredPeriodNum();
    int __id_requiredPeriodNum = requiredPeriodNum != null ? __ID_requiredPeriodNum : 0;
    String bannerPicture = entity.getBannerPicture();
    int __id_bannerPicture = bannerPicture != null ? __ID_bannerPicture : 0;

    // First partial put (flag 1), then the completing put (flag 2) that assigns the ID
    collect400000(cursor, 0, 1,
            __id_businessType, businessType, __id_channelId, channelId, __id_courseId, courseId, __id_finishNum, finishNum);
    // Only the completing call carries the entity's id; a null boxId becomes 0, and the store then
    // assigns a new one.
    Long boxId = entity.getBoxId();
    long __assignedId = collect400000(cursor, boxId != null ? boxId : 0, 2,
            __id_listView, listView, __id_name, name, __id_requiredPeriodNum, requiredPeriodNum, __id_bannerPicture, bannerPicture);
    // Writing the assigned id back means a later put of the same object updates the stored record
    // instead of adding another.
    entity.setBoxId(__assignedId);
    return __assignedId;
  }

  private static final AppWidgetCourseBoxBean_.AppWidgetCourseBoxBeanIdGetter ID_GETTER = AppWidgetCourseBoxBean_.__ID_GETTER;

  /**
   * Property ids are resolved once from the metadata and are not consecutive; for example,
   * finishNum uses 9 and bannerPicture uses 25.
   */
  private static final int __ID_businessType = AppWidgetCourseBoxBean_.businessType.id;
  private static final int __ID_channelId = AppWidgetCourseBoxBean_.channelId.id;
  private static final int __ID_courseId = AppWidgetCourseBoxBean_.courseId.id;
  private static final int __ID_finishNum = AppWidgetCourseBoxBean_.finishNum.id;
  private static final int __ID_listView = AppWidgetCourseBoxBean_.listView.id;
  private static final int __ID_name = AppWidgetCourseBoxBean_.name.id;
  private static final int __ID_requiredPeriodNum = AppWidgetCourseBoxBean_.requiredPeriodNum.id;
  private static final int __ID_bannerPicture = AppWidgetCourseBoxBean_.bannerPicture.id;

  static final class Factory implements CursorFactory<AppWidgetCourseBoxBean> {
    @Override
    public Cursor<AppWidgetCourseBoxBean> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new AppWidgetCourseBoxBeanCursor(tx, cursor, boxStore);
    }
  }
}
