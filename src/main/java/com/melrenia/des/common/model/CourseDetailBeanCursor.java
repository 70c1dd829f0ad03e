/*
 * Writes CourseDetailBean objects into ObjectBox through a chain of native collect calls, each
 * carrying a few properties keyed by ids read from CourseDetailBean_. put sends the string list
 * first under PUT_FLAG_FIRST, then the strings four at a time and the numbers, and closes with
 * PUT_FLAG_COMPLETE, which returns the stored id. After that the id is copied back into the
 * entity, the entity is given this cursor's store reference, and pending changes to its PeriodBean
 * list are applied.
 */
package com.melrenia.des.common.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.List;

/**
 * Cursor for entity "CourseDetailBean".
 */
public final class CourseDetailBeanCursor extends Cursor<CourseDetailBean> {
    /**
     * Shared with CourseDetailBean_, so getId treats a null boxId as 0 in the same way put does.
     */
    private static final CourseDetailBean_.CourseDetailBeanIdGetter ID_GETTER
            = CourseDetailBean_.__ID_GETTER;

    /**
     * Property ids are copied once at class load. In put, a null value is sent with id 0 in place
     * of these, so nothing is written for it.
     */
    private static final int __ID_detailid = CourseDetailBean_.detailid.id;
    private static final int __ID_bannerPicture = CourseDetailBean_.bannerPicture.id;
    private static final int __ID_businessType = CourseDetailBean_.businessType.id;
    private static final int __ID_buyed = CourseDetailBean_.buyed.id;
    private static final int __ID_courseTeacher = CourseDetailBean_.courseTeacher.id;
    private static final int __ID_courseType = CourseDetailBean_.courseType.id;
    private static final int __ID_courseUpdateTimeText = CourseDetailBean_.courseUpdateTimeText.id;
    private static final int __ID_dailyId = CourseDetailBean_.dailyId.id;
    private static final int __ID_free = CourseDetailBean_.free.id;
    private static final int __ID_canDownload = CourseDetailBean_.canDownload.id;
    private static final int __ID_listView = CourseDetailBean_.listView.id;
    private static final int __ID_name = CourseDetailBean_.name.id;
    private static final int __ID_packageId = CourseDetailBean_.packageId.id;
    private static final int __ID_periodNum = CourseDetailBean_.periodNum.id;
    private static final int __ID_trainStageId = CourseDetailBean_.trainStageId.id;
    private static final int __ID_shareDesc = CourseDetailBean_.shareDesc.id;
    private static final int __ID_sharePicture = CourseDetailBean_.sharePicture.id;
    private static final int __ID_shareTitle = CourseDetailBean_.shareTitle.id;
    private static final int __ID_shelfPicture = CourseDetailBean_.shelfPicture.id;
    private static final int __ID_totalPlayNum = CourseDetailBean_.totalPlayNum.id;
    private static final int __ID_author = CourseDetailBean_.author.id;
    private static final int __ID_finishNum = CourseDetailBean_.finishNum.id;
    private static final int __ID_expireTime = CourseDetailBean_.expireTime.id;
    private static final int __ID_createTime = CourseDetailBean_.createTime.id;
    private static final int __ID_enableClassEntrance = CourseDetailBean_.enableClassEntrance.id;
    private static final int __ID_sceneCode = CourseDetailBean_.sceneCode.id;
    private static final int __ID_isStart = CourseDetailBean_.isStart.id;
    private static final int __ID_listUser = CourseDetailBean_.listUser.id;


    /**
     * The transaction and native cursor handle come from the Factory below; the entity info passed
     * up is the shared CourseDetailBean_ instance.
     */
    public CourseDetailBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, CourseDetailBean_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(CourseDetailBean entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its database table and also fills any IDs that have been assigned to its
     * relations.
     */
    @Override
    public long put(CourseDetailBean entity) {
        // Only this call carries PUT_FLAG_FIRST, so it has to stay first. Its entity id argument
        // is 0, and only the final call passes the real id.
        List<String> listUser = entity.getListUser();
        int __id28 = listUser != null ? __ID_listUser : 0;

        collectStringList(cursor, 0, PUT_FLAG_FIRST, __id28, listUser);

        String detailid = entity.getDetailid();
        // Example: a null detailid gives __id 0, so that slot is sent without a property id and no
        // value is stored for this object.
        int __id = detailid != null ? __ID_detailid : 0;
        String bannerPicture = entity.getBannerPicture();
        int __id2 = bannerPicture != null ? __ID_bannerPicture : 0;
        String courseTeacher = entity.getCourseTeacher();
        int __id5 = courseTeacher != null ? __ID_courseTeacher : 0;
        String courseType = entity.getCourseType();
        int __id6 = courseType != null ? __ID_courseType : 0;

        // Each collect400000 call takes four id/string pairs with flag 0, marking a middle step of
        // the same put; the 20 string fields need five calls.
        collect400000(cursor, 0, 0,
                __id, detailid, __id2, bannerPicture, __id5, courseTeacher, __id6, courseType);

        String courseUpdateTimeText = entity.getCourseUpdateTimeText();
        int __id7 = courseUpdateTimeText != null ? __ID_courseUpdateTimeText : 0;
        String dailyId = entity.getDailyId();
        int __id8 = dailyId != null ? __ID_dailyId : 0;
        String listView = entity.getListView();
        int __id11 = listView != null ? __ID_listView : 0;
        String name = entity.getName();
        int __id12 = name != null ? __ID_name : 0;

        collect400000(cursor, 0, 0,
                __id7, courseUpdateTimeText, __id8, dailyId, __id11, listView, __id12, name);

        String packageId = entity.getPackageId();
        int __id13 = packageId != null ? __ID_packageId : 0;
        String trainStageId = entity.getTrainStageId();
        int __id16 = trainStageId != null ? __ID_trainStageId : 0;
        String shareDesc = entity.getShareDesc();
        int __id17 = shareDesc != null ? __ID_shareDesc : 0;
        String sharePicture = entity.getSharePicture();
        int __id18 = sharePicture != null ? __ID_sharePicture : 0;

        collect400000(cursor, 0, 0,
                __id13, packageId, __id16, trainStageId, __id17, shareDesc, __id18, sharePicture);

        String shareTitle = entity.getShareTitle();
        int __id19 = shareTitle != null ? __ID_shareTitle : 0;
        String shelfPicture = entity.getShelfPicture();
        int __id20 = shelfPicture != null ? __ID_shelfPicture : 0;
        String author = entity.getAuthor();
        int __id21 = author != null ? __ID_author : 0;
        String finishNum = entity.getFinishNum();
        int __id24 = finishNum != null ? __ID_finishNum : 0;

        collect400000(cursor, 0, 0,
                __id19, shareTitle, __id20, shelfPicture, __id21, author, __id24, finishNum);

        String expireTime = entity.getExpireTime();
        int __id29 = expireTime != null ? __ID_expireTime : 0;
        String createTime = entity.getCreateTime();
        int __id30 = createTime != null ? __ID_createTime : 0;
        String enableClassEntrance = entity.getEnableClassEntrance();
        int __id31 = enableClassEntrance != null ? __ID_enableClassEntrance : 0;
        String sceneCode = entity.getSceneCode();
        int __id32 = sceneCode != null ? __ID_sceneCode : 0;

        collect400000(cursor, 0, 0,
                __id29, expireTime, __id30, createTime, __id31, enableClassEntrance, __id32, sceneCode);

        Integer businessType = entity.getBusinessType();
        int __id3 = businessType != null ? __ID_businessType : 0;
        Integer canDownload = entity.getCanDownload();
        int __id9 = canDownload != null ? __ID_canDownload : 0;
        Integer periodNum = entity.getPeriodNum();
        int __id14 = periodNum != null ? __ID_periodNum : 0;
        Integer totalPlayNum = entity.getTotalPlayNum();
        int __id22 = totalPlayNum != null ? __ID_totalPlayNum : 0;

        // Each ternary unboxes the Integer only when its id is non-zero, so a null field never
        // reaches unboxing. For a null businessType, the value 0 is sent under id 0.
        collect004000(cursor, 0, 0,
                __id3, __id3 != 0 ? businessType : 0, __id9, __id9 != 0 ? canDownload : 0,
                __id14, __id14 != 0 ? periodNum : 0, __id22, __id22 != 0 ? totalPlayNum : 0);

        Long id = entity.getBoxId();
        Boolean buyed = entity.getBuyed();
        int __id4 = buyed != null ? __ID_buyed : 0;
        Boolean free = entity.getFree();
        int __id10 = free != null ? __ID_free : 0;

        // The last call passes the current id (0 for a new object) with PUT_FLAG_COMPLETE and
        // returns the id the row was stored under. Booleans go as 1 or 0, and the && checks the id
        // first, so a null Boolean is never unboxed. isStart is a primitive and is always written.
        // The fourth pair, with id 0, only fills the unused slot.
        long boxId = collect004000(cursor, id != null ? id.longValue() : 0, PUT_FLAG_COMPLETE,
                __id4, __id4 != 0 && buyed ? 1 : 0, __id10, __id10 != 0 && free ? 1 : 0,
                __ID_isStart, entity.isStart() ? 1 : 0,
                0, 0);

        // Writing the id back makes a second put of the same object update this row instead of
        // inserting a new one, because the id getter no longer sees null.
        entity.setBoxId(boxId);

        // Gives the entity the store reference this cursor holds, through its __boxStore field.
        attachEntity(entity);

        // Runs only after the owning row's id is known and set on the entity, so the PeriodBean
        // list is applied for an object that already has its stored id.
        checkApplyToManyToDb(entity.getBoxPeriods(), PeriodBean.class);

        return boxId;
    }

    private void attachEntity(CourseDetailBean entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    /**
     * Held as CourseDetailBean_.__CURSOR_FACTORY. The store calls createCursor with a transaction
     * and native handle to get a cursor for this entity.
     */
    static final class Factory implements CursorFactory<CourseDetailBean> {
        @Override
        public Cursor<CourseDetailBean> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new CourseDetailBeanCursor(tx, cursor, boxStore);
        }
    }

}
