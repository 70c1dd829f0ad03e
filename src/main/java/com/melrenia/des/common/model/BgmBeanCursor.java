/*
 * ObjectBox cursor that stores BgmBean objects, which have eleven string fields and thirteen
 * numeric ones. put spreads them over five collect calls. The first is flagged 1 to open the
 * write, the next three are flagged 0 and only add values, and the last is flagged 2, carries the
 * entity's boxId and returns the id the store assigned. That id is written back into the entity.
 * Property ids come from the BgmBean_ metadata through the static fields below.
 */
package com.melrenia.des.common.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * @see BgmBean
 */
public final class BgmBeanCursor extends Cursor<BgmBean> {

  public BgmBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, BgmBean_.__INSTANCE, boxStore);
  }

  @Override
  public final long getId(BgmBean entity) {
    return ID_GETTER.getId(entity);
  }

  /**
   * Returns the id under which the object was stored; the only change made to the entity is
   * setting its boxId.
   */
  @Override
  public final long put(BgmBean entity) {
    String coverPicture = entity.getCoverPicture();
    // A null field sends property id 0 in place of its real id; every field in put follows this
    // rule.
    int __id_coverPicture = coverPicture != null ? __ID_coverPicture : 0;
    String createTime = entity.getCreateTime();
    int __id_createTime = createTime != null ? __ID_createTime : 0;
    String listView = entity.getListView();
    int __id_listView = listView != null ? __ID_listView : 0;
    String operatorName = entity.getOperatorName();
    int __id_operatorName = operatorName != null ? __ID_operatorName : 0;
    String statusTime = entity.getStatusTime();
    int __id_statusTime = statusTime != null ? __ID_statusTime : 0;
    String title = entity.getTitle();
    int __id_title = title != null ? __ID_title : 0;
    String marketConfig = entity.getMarketConfig();
    int __id_marketConfig = marketConfig != null ? __ID_marketConfig : 0;
    String background = entity.getBackground();
    int __id_background = background != null ? __ID_background : 0;
    String squarePicture = entity.getSquarePicture();
    int __id_squarePicture = squarePicture != null ? __ID_squarePicture : 0;
    String primaryTagName = entity.getPrimaryTagName();
    int __id_primaryTagName = primaryTagName != null ? __ID_primaryTagName : 0;
    String primaryTagId = entity.getPrimaryTagId();
    int __id_primaryTagId = primaryTagId != null ? __ID_primaryTagId : 0;
    Long bgmId = entity.getBgmId();
    // Numeric fields are boxed, so a missing value is null rather than zero.
    int __id_bgmId = bgmId != null ? __ID_bgmId : 0;
    Long materialId = entity.getMaterialId();
    int __id_materialId = materialId != null ? __ID_materialId : 0;
    Integer contentType = entity.getContentType();
    int __id_contentType = contentType != null ? __ID_contentType : 0;
    Integer duration = entity.getDuration();
    int __id_duration = duration != null ? __ID_duration : 0;
    // isBgm returns an Integer rather than a boolean, so it is null-checked and sent like the
    // other numeric fields.
    Integer isBgm = entity.isBgm();
    int __id_isBgm = isBgm != null ? __ID_isBgm : 0;
    Integer mediaType = entity.getMediaType();
    int __id_mediaType = mediaType != null ? __ID_mediaType : 0;

    // First partial put (flag 1); following partial puts use flag 0
    collect400000(cursor, 0, 1,
            __id_coverPicture, coverPicture, __id_createTime, createTime, __id_listView, listView, __id_operatorName, operatorName);
    // This second batch of four strings is flagged 0, so it neither starts nor completes the
    // write.
    collect400000(cursor, 0, 0,
            __id_statusTime, statusTime, __id_title, title, __id_marketConfig, marketConfig, __id_background, background);
    // This mixed batch sends the last three strings, then six numbers with their ids; unused slots
    // are filled with id 0 and a zero or null value. Each number is read only when its id is
    // nonzero, so a null wrapper is never unboxed; for example, a null duration goes out as id 0
    // and value 0.
    collect313311(cursor, 0, 0,
            __id_squarePicture, squarePicture, __id_primaryTagName, primaryTagName, __id_primaryTagId, primaryTagId, 0, null,
            __id_bgmId, __id_bgmId != 0 ? bgmId : 0, __id_materialId, __id_materialId != 0 ? materialId : 0, __id_contentType, __id_contentType != 0 ? contentType : 0, __id_duration, __id_duration != 0 ? duration : 0,
            __id_isBgm, __id_isBgm != 0 ? isBgm : 0, __id_mediaType, __id_mediaType != 0 ? mediaType : 0, 0, 0.0F, 0, 0.0);
    // These four int fields are read after the earlier batches and are sent in their own
    // collect004000 call.
    Integer meditationId = entity.getMeditationId();
    int __id_meditationId = meditationId != null ? __ID_meditationId : 0;
    Integer operatorId = entity.getOperatorId();
    int __id_operatorId = operatorId != null ? __ID_operatorId : 0;
    Integer ordinal = entity.getOrdinal();
    int __id_ordinal = ordinal != null ? __ID_ordinal : 0;
    Integer parentId = entity.getParentId();
    int __id_parentId = parentId != null ? __ID_parentId : 0;
    // Flag 0 again, because the write stays open while playNum, status and templateMesNotify still
    // follow.
    collect004000(cursor, 0, 0,
            __id_meditationId, __id_meditationId != 0 ? meditationId : 0, __id_operatorId, __id_operatorId != 0 ? operatorId : 0, __id_ordinal, __id_ordinal != 0 ? ordinal : 0, __id_parentId, __id_parentId != 0 ? parentId : 0);

    // Only this final batch takes the entity's id; a null boxId becomes 0, and the store assigns a
    // new one.
    Long boxId = entity.getBoxId();
    Integer playNum = entity.getPlayNum();
    int __id_playNum = playNum != null ? __ID_playNum : 0;
    Integer status = entity.getStatus();
    int __id_status = status != null ? __ID_status : 0;
    Integer templateMesNotify = entity.getTemplateMesNotify();
    int __id_templateMesNotify = templateMesNotify != null ? __ID_templateMesNotify : 0;

    // Completing put (flag 2) assigns the ID
    long __assignedId = collect004000(cursor, boxId != null ? boxId : 0, 2,
        __id_playNum, __id_playNum != 0 ? playNum : 0, __id_status, __id_status != 0 ? status : 0, __id_templateMesNotify, __id_templateMesNotify != 0 ? templateMesNotify : 0, 0, 0);
    // Copying the assigned id back lets a later put of the same object update its record rather
    // than insert another.
    entity.setBoxId(__assignedId);
    return __assignedId;
  }

  private static final BgmBean_.BgmBeanIdGetter ID_GETTER = BgmBean_.__ID_GETTER;

  /**
   * Property ids are read once from BgmBean_; each of the 24 fields in put uses its matching
   * constant.
   */
  private static final int __ID_contentType = BgmBean_.contentType.id;
  private static final int __ID_coverPicture = BgmBean_.coverPicture.id;
  private static final int __ID_createTime = BgmBean_.createTime.id;
  private static final int __ID_duration = BgmBean_.duration.id;
  private static final int __ID_listView = BgmBean_.listView.id;
  private static final int __ID_bgmId = BgmBean_.bgmId.id;
  private static final int __ID_isBgm = BgmBean_.isBgm.id;
  private static final int __ID_materialId = BgmBean_.materialId.id;
  private static final int __ID_mediaType = BgmBean_.mediaType.id;
  private static final int __ID_meditationId = BgmBean_.meditationId.id;
  private static final int __ID_operatorId = BgmBean_.operatorId.id;
  private static final int __ID_operatorName = BgmBean_.operatorName.id;
  private static final int __ID_ordinal = BgmBean_.ordinal.id;
  private static final int __ID_parentId = BgmBean_.parentId.id;
  private static final int __ID_playNum = BgmBean_.playNum.id;
  private static final int __ID_status = BgmBean_.status.id;
  private static final int __ID_statusTime = BgmBean_.statusTime.id;
  private static final int __ID_templateMesNotify = BgmBean_.templateMesNotify.id;
  private static final int __ID_title = BgmBean_.title.id;
  private static final int __ID_marketConfig = BgmBean_.marketConfig.id;
  private static final int __ID_background = BgmBean_.background.id;
  private static final int __ID_squarePicture = BgmBean_.squarePicture.id;
  private static final int __ID_primaryTagName = BgmBean_.primaryTagName.id;
  private static final int __ID_primaryTagId = BgmBean_.primaryTagId.id;

  /**
   * Lets the metadata create a BgmBeanCursor for each transaction.
   */
  static final class Factory implements CursorFactory<BgmBean> {
    @Override
    public Cursor<BgmBean> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new BgmBeanCursor(tx, cursor, boxStore);
    }
  }
}
