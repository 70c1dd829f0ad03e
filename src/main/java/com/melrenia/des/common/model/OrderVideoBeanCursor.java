/*
 * Writes OrderVideoBean objects into the ObjectBox store. The nested factory builds a cursor for a
 * transaction. put then pushes the object's fields to native code in batches: three calls of four
 * strings each, then one last call that carries the numbers, booleans and key and returns the id
 * the store assigned. Property ids come from the OrderVideoBean_ constants, so this class and that
 * one must describe the same schema.
 */
package com.melrenia.des.common.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox cursor for {@link OrderVideoBean}.
 */
public final class OrderVideoBeanCursor extends Cursor<OrderVideoBean> {
    /**
     * Referenced by OrderVideoBean_.__CURSOR_FACTORY; wraps each native cursor handle of the given
     * transaction in a new cursor.
     */
    static final class Factory implements CursorFactory<OrderVideoBean> {
        @Override
        public Cursor<OrderVideoBean> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new OrderVideoBeanCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    /**
     * Shared with OrderVideoBean_, so getId reads boxId the same way there and here, mapping null
     * to 0.
     */
    private static final OrderVideoBean_.OrderVideoBeanIdGetter ID_GETTER = OrderVideoBean_.__ID_GETTER;

    /**
     * Property ids cached from the metadata class; put passes them to native code to name each
     * field it writes.
     */
    private final static int __ID_orderNo = OrderVideoBean_.orderNo.id;
    private final static int __ID_orderType = OrderVideoBean_.orderType.id;
    private final static int __ID_startTime = OrderVideoBean_.startTime.id;
    private final static int __ID_endTime = OrderVideoBean_.endTime.id;
    private final static int __ID_teacherId = OrderVideoBean_.teacherId.id;
    private final static int __ID_teacherName = OrderVideoBean_.teacherName.id;
    private final static int __ID_tiemNow = OrderVideoBean_.tiemNow.id;
    private final static int __ID_modifyTimes = OrderVideoBean_.modifyTimes.id;
    private final static int __ID_orderStatus = OrderVideoBean_.orderStatus.id;
    private final static int __ID_status = OrderVideoBean_.status.id;
    private final static int __ID_hasNextTime = OrderVideoBean_.hasNextTime.id;
    private final static int __ID_nextStartTime = OrderVideoBean_.nextStartTime.id;
    private final static int __ID_endTimeLong = OrderVideoBean_.endTimeLong.id;
    private final static int __ID_startTimeLong = OrderVideoBean_.startTimeLong.id;
    private final static int __ID_isCancelAutoLeave = OrderVideoBean_.isCancelAutoLeave.id;
    private final static int __ID_timeStr = OrderVideoBean_.timeStr.id;
    private final static int __ID_showLast30s = OrderVideoBean_.showLast30s.id;
    private final static int __ID_chooseClick = OrderVideoBean_.chooseClick.id;

    /**
     * Binds the cursor to OrderVideoBean_.__INSTANCE, which gives the base class this entity's
     * property list.
     */
    public OrderVideoBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, OrderVideoBean_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(OrderVideoBean entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(OrderVideoBean entity) {
        String orderNo = entity.getOrderNo();
        // A property id of 0 tells the collect call to skip that slot, so a null string is left
        // out of the record rather than written.
        int __id2 = orderNo != null ? __ID_orderNo : 0;
        String orderType = entity.getOrderType();
        int __id3 = orderType != null ? __ID_orderType : 0;
        String startTime = entity.getStartTime();
        int __id4 = startTime != null ? __ID_startTime : 0;
        String endTime = entity.getEndTime();
        int __id5 = endTime != null ? __ID_endTime : 0;

        // Flag 1 opens a new put, so this call must come first. The next two string batches pass 0
        // to continue it, and the final call passes 2 to complete it.
        collect400000(cursor, 0, 1, __id2, orderNo, __id3, orderType, __id4, startTime, __id5, endTime);

        String teacherId = entity.getTeacherId();
        int __id6 = teacherId != null ? __ID_teacherId : 0;
        String teacherName = entity.getTeacherName();
        int __id7 = teacherName != null ? __ID_teacherName : 0;
        String tiemNow = entity.getTiemNow();
        int __id8 = tiemNow != null ? __ID_tiemNow : 0;
        String modifyTimes = entity.getModifyTimes();
        // Local names follow property ids, not ordinals: modifyTimes has id 10, hence __id10, even
        // though it is the fourth string of this batch.
        int __id10 = modifyTimes != null ? __ID_modifyTimes : 0;

        collect400000(cursor, 0, 0, __id6, teacherId, __id7, teacherName, __id8, tiemNow, __id10, modifyTimes);

        String orderStatus = entity.getOrderStatus();
        int __id9 = orderStatus != null ? __ID_orderStatus : 0;
        String status = entity.getStatus();
        int __id11 = status != null ? __ID_status : 0;
        String nextStartTime = entity.getNextStartTime();
        // nextStartTime has property id 19, hence __id19.
        int __id19 = nextStartTime != null ? __ID_nextStartTime : 0;
        String timeStr = entity.getTimeStr();
        int __id16 = timeStr != null ? __ID_timeStr : 0;

        collect400000(cursor, 0, 0, __id9, orderStatus, __id11, status, __id19, nextStartTime, __id16, timeStr);

        // A null key becomes 0 in the final call, asking the store to assign a new id.
        Long boxId = entity.getBoxId();

        // Boxed numbers and booleans get the same id-or-0 marker as strings, so a null leaves that
        // field unset.
        Integer showLast30s = entity.getShowLast30s();
        int __id17 = showLast30s != null ? __ID_showLast30s : 0;
        Integer chooseClick = entity.getChooseClick();
        int __id18 = chooseClick != null ? __ID_chooseClick : 0;
        Boolean hasNextTime = entity.getHasNextTime();
        int __id12 = hasNextTime != null ? __ID_hasNextTime : 0;
        Boolean isCancelAutoLeave = entity.isCancelAutoLeave();
        int __id15 = isCancelAutoLeave != null ? __ID_isCancelAutoLeave : 0;

        // Each value checks its marker before unboxing. For example, if hasNextTime is null,
        // __id12 is 0, && stops early and 0 is passed, so no NullPointerException occurs; true
        // becomes 1 and false becomes 0. endTimeLong and startTimeLong are primitive and always go
        // in with their ids. The zero-id, null or 0 pairs fill slots this entity does not use.
        long __assignedId = collect313311(cursor, boxId != null ? boxId : 0, 2, 0, null, 0, null, 0,
                null, 0, null, __ID_endTimeLong, entity.getEndTimeLong(), __ID_startTimeLong,
                entity.getStartTimeLong(), __id17, __id17 != 0 ? showLast30s : 0, __id18,
                __id18 != 0 ? chooseClick : 0, __id12, __id12 != 0 && hasNextTime ? 1 : 0, __id15,
                __id15 != 0 && isCancelAutoLeave ? 1 : 0, 0, 0, 0, 0);
        // Writing the assigned id back makes a later put of the same object update that record
        // instead of inserting another.
        entity.setBoxId(__assignedId);
        return __assignedId;
    }
}
