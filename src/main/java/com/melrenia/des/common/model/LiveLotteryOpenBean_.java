/*
 * Describes LiveLotteryOpenBean to ObjectBox: entity id 5, five properties with their ordinals and
 * ids, boxId as the key, the id getter and the cursor factory. LiveLotteryOpenBeanCursor takes its
 * property ids from the Property fields here and delegates getId to the getter at the end.
 */
package com.melrenia.des.common.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "LiveLotteryOpenBean".
 */
public final class LiveLotteryOpenBean_ implements EntityInfo<LiveLotteryOpenBean> {
  public static final String __DB_NAME = "LiveLotteryOpenBean";
  /**
   * getEntityId repeats this value as a literal, so both must change together.
   */
  public static final int __ENTITY_ID = 5;
  public static final String __ENTITY_NAME = "LiveLotteryOpenBean";
  public static final Class<LiveLotteryOpenBean> __ENTITY_CLASS = LiveLotteryOpenBean.class;

  /**
   * Creates LiveLotteryOpenBeanCursor instances for the store.
   */
  public static final CursorFactory<LiveLotteryOpenBean> __CURSOR_FACTORY = new LiveLotteryOpenBeanCursor.Factory();

  /**
   * Also used by LiveLotteryOpenBeanCursor.getId.
   */
  static final LiveLotteryOpenBeanIdGetter __ID_GETTER = new LiveLotteryOpenBeanIdGetter();

  /** Used as a singleton instance for property references. */
  public static final LiveLotteryOpenBean_ __INSTANCE = new LiveLotteryOpenBean_();

  // @formatter:off
  public static final Property<LiveLotteryOpenBean> boxId = new Property<>(__INSTANCE, 0, 1, Long.class, "boxId", true, "boxId");
  /**
   * The arguments are the entity info, the ordinal, the property id, the type and the name; with
   * boxId at ordinal 0 and id 1, liveConfigId takes ordinal 1 and id 2. These fields read
   * __INSTANCE, which is why it is declared above them.
   */
  public static final Property<LiveLotteryOpenBean> liveConfigId = new Property<>(__INSTANCE, 1, 2, String.class, "liveConfigId");
  /**
   * A nullable Long; the cursor omits it when it is null.
   */
  public static final Property<LiveLotteryOpenBean> endTimeLong = new Property<>(__INSTANCE, 2, 3, Long.class, "endTimeLong");
  public static final Property<LiveLotteryOpenBean> userkey = new Property<>(__INSTANCE, 3, 4, String.class, "userkey");
  public static final Property<LiveLotteryOpenBean> lotteryConfigId = new Property<>(__INSTANCE, 4, 5, String.class, "lotteryConfigId");
  // @formatter:on

  public static final Property<LiveLotteryOpenBean>[] __ALL_PROPERTIES = new Property[]{
      boxId,
      liveConfigId,
      endTimeLong,
      userkey,
      lotteryConfigId
  };

  /**
   * boxId is the key; the id getter reads it.
   */
  public static final Property<LiveLotteryOpenBean> __ID_PROPERTY = boxId;

  public Class<LiveLotteryOpenBean> getEntityClass() {
    return LiveLotteryOpenBean.class;
  }

  public int getEntityId() {
    // The same number as __ENTITY_ID.
    return 5;
  }

  public String getEntityName() {
    return "LiveLotteryOpenBean";
  }

  public String getDbName() {
    return "LiveLotteryOpenBean";
  }

  @Override
  public Property<LiveLotteryOpenBean>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  public Property<LiveLotteryOpenBean> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<LiveLotteryOpenBean> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<LiveLotteryOpenBean> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  /**
   * Returns 0 for a null boxId, the key of an object that is not yet stored.
   */
  static final class LiveLotteryOpenBeanIdGetter implements IdGetter<LiveLotteryOpenBean> {
    @Override
    public long getId(LiveLotteryOpenBean object) {
      Long id = object.getBoxId();
      return id != null ? id : 0;
    }
  }
}
