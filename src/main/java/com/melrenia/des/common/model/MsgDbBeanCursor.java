/*
 * Stores MsgDbBean objects with one native call that carries the three nullable strings msguid,
 * orderNO and msgString and the boxId key, then writes the returned id back onto the bean.
 */
package com.melrenia.des.common.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.internal.CursorFactory;

/**
 * Cursor for DB "MsgDbBean".
 */
public final class MsgDbBeanCursor extends Cursor<MsgDbBean> {
    private static final MsgDbBean_.MsgDbBeanIdGetter ID_GETTER = MsgDbBean_.__ID_GETTER;


    private final static int __ID_msguid = MsgDbBean_.msguid.id;
    private final static int __ID_orderNO = MsgDbBean_.orderNO.id;
    private final static int __ID_msgString = MsgDbBean_.msgString.id;

    public MsgDbBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, MsgDbBean_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(MsgDbBean entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(MsgDbBean entity) {
        Long boxId = entity.getBoxId();
        String msguid = entity.getMsguid();
        // Each null string gets property id 0, so its slot is skipped rather than written.
        int __id1 = msguid != null ? __ID_msguid : 0;
        String orderNO = entity.getOrderNO();
        int __id2 = orderNO != null ? __ID_orderNO : 0;
        String msgString = entity.getMsgString();
        int __id3 = msgString != null ? __ID_msgString : 0;

        // Flag 3 marks this single call as both start and end of the put, and a null boxId becomes
        // 0L so the store assigns a fresh id; the byte array and numeric slots are all passed
        // empty.
        long __assignedId = collect313311(cursor, boxId != null ? boxId : 0L, 3, __id1, msguid, __id2, orderNO, __id3, msgString, 0, null, 0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // Keeping the id on the bean makes a repeat put update the same record.
        entity.setBoxId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<MsgDbBean> {
        @Override
        public Cursor<MsgDbBean> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new MsgDbBeanCursor(tx, cursor, boxStore);
        }
    }
}
