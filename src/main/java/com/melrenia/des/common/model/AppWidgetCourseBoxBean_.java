/*
 * ObjectBox metadata for the AppWidgetCourseBoxBean entity: its name, its nine properties with
 * boxId as the id, and the cursor factory and id getter that AppWidgetCourseBoxBeanCursor relies
 * on to store objects.
 */
package com.melrenia.des.common.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "AppWidgetCourseBoxBean".
 */
public final class AppWidgetCourseBoxBean_ implements EntityInfo<AppWidgetCourseBoxBean> {

  public static final String __DB_NAME = "AppWidgetCourseBoxBean";

  /**
   * getEntityId repeats this value as a literal, so both must be changed together.
   */
  public static final int __ENTITY_ID = 22;

  public static final String __ENTITY_NAME = "AppWidgetCourseBoxBean";

  public final static AppWidgetCourseBoxBean_ __INSTANCE = new AppWidgetCourseBoxBean_();

  /**
   * The arguments are the entity, its position in __ALL_PROPERTIES, the property id, the type and
   * the name; true marks this as the id property.
   */
  public static final Property<AppWidgetCourseBoxBean> boxId = new Property<>(__INSTANCE, 0, 1, Long.class, "boxId", true, "boxId");

  public static final Property<AppWidgetCourseBoxBean> businessType = new Property<>(__INSTANCE, 1, 2, String.class, "businessType");

  public static final Property<AppWidgetCourseBoxBean> channelId = new Property<>(__INSTANCE, 2, 3, String.class, "channelId");

  public static final Property<AppWidgetCourseBoxBean> courseId = new Property<>(__INSTANCE, 3, 4, String.class, "courseId");

  /**
   * Positions run from 0 to 8 without gaps, but property ids skip values. This one has position 4
   * and id 9, and bannerPicture has position 8 and id 25, so code that needs the property id must
   * use .id rather than the position.
   */
  public static final Property<AppWidgetCourseBoxBean> finishNum = new Property<>(__INSTANCE, 4, 9, String.class, "finishNum");

  public static final Property<AppWidgetCourseBoxBean> listView = new Property<>(__INSTANCE, 5, 12, String.class, "listView");

  public static final Property<AppWidgetCourseBoxBean> name = new Property<>(__INSTANCE, 6, 13, String.class, "name");

  public static final Property<AppWidgetCourseBoxBean> requiredPeriodNum = new Property<>(__INSTANCE, 7, 17, String.class, "requiredPeriodNum");

  public static final Property<AppWidgetCourseBoxBean> bannerPicture = new Property<>(__INSTANCE, 8, 25, String.class, "bannerPicture");

  /**
   * The entries are listed in position order, so index 0 is boxId and index 8 is bannerPicture.
   */
  @SuppressWarnings("unchecked")
  public static final Property<AppWidgetCourseBoxBean>[] __ALL_PROPERTIES = new Property[]{
      boxId,
      businessType,
      channelId,
      courseId,
      finishNum,
      listView,
      name,
      requiredPeriodNum,
      bannerPicture
  };

  public static final Property<AppWidgetCourseBoxBean> __ID_PROPERTY = boxId;

  public static final Class<AppWidgetCourseBoxBean> __ENTITY_CLASS = AppWidgetCourseBoxBean.class;

  /**
   * The factory lets ObjectBox create an AppWidgetCourseBoxBeanCursor for each transaction from
   * this metadata.
   */
  public static final CursorFactory<AppWidgetCourseBoxBean> __CURSOR_FACTORY = new AppWidgetCourseBoxBeanCursor.Factory();

  static final AppWidgetCourseBoxBeanIdGetter __ID_GETTER = new AppWidgetCourseBoxBeanIdGetter();

  @Override
  public CursorFactory<AppWidgetCourseBoxBean> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public IdGetter<AppWidgetCourseBoxBean> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public Property<AppWidgetCourseBoxBean>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<AppWidgetCourseBoxBean> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public Class<AppWidgetCourseBoxBean> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public String getEntityName() {
    return "AppWidgetCourseBoxBean";
  }

  @Override
  public String getDbName() {
    return "AppWidgetCourseBoxBean";
  }

  /** Reflection free, type-safe getter to get an ID from an entity object. */
  static final class AppWidgetCourseBoxBeanIdGetter implements IdGetter<AppWidgetCourseBoxBean> {
    @Override
    public long getId(AppWidgetCourseBoxBean object) {
      Long boxId = object.getBoxId();
      // This yields 0 for an object with no id yet, the same value the cursor's put sends to
      // request a new id.
      return boxId != null ? boxId : 0L;
    }
  }

  @Override
  public int getEntityId() {
    return 22;
  }
}
