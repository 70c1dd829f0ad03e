/*
 * Stores MsgSaveNumBean objects with one native call that carries the nullable orderNo string, the
 * Long id and Integer message in numeric slots, and the boxId key, then copies the assigned id
 * onto the bean.
 */
package com.melrenia.des.common.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.internal.CursorFactory;

/**
 * Cursor for DB "MsgSaveNumBean".
 */
public final class MsgSaveNumBeanCursor extends Cursor<MsgSaveNumBean> {
    private static final MsgSaveNumBean_.MsgSaveNumBeanIdGetter ID_GETTER = MsgSaveNumBean_.__ID_GETTER;


    private final static int __ID_id = MsgSaveNumBean_.id.id;
    private final static int __ID_orderNo = MsgSaveNumBean_.orderNo.id;
    private final static int __ID_message = MsgSaveNumBean_.message.id;

    public MsgSaveNumBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, MsgSaveNumBean_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(MsgSaveNumBean entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(MsgSaveNumBean entity) {
        Long boxId = entity.getBoxId();
        String orderNo = entity.getOrderNo();
        int __id2 = orderNo != null ? __ID_orderNo : 0;
        Long id = entity.getId();
        // id is an ordinary field separate from the key boxId, so it gets its own property id.
        int __id1 = id != null ? __ID_id : 0;
        Integer message = entity.getMessage();
        int __id3 = message != null ? __ID_message : 0;

        // The __id1 != 0 and __id3 != 0 checks unbox id and message only when they are non-null,
        // avoiding a NullPointerException, and a null sends value 0 under property id 0, so it is
        // not written. message rides in the second long slot, widened to long; for example, id
        // null and message 5 send ids 0 and __ID_message with values 0 and 5.
        long __assignedId = collect313311(cursor, boxId != null ? boxId : 0L, 3, __id2, orderNo, 0, null, 0, null, 0, null, __id1, __id1 != 0 ? id : 0,
                __id3, __id3 != 0 ? message : 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // Writing back the id lets a later put of this bean update its record.
        entity.setBoxId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<MsgSaveNumBean> {
        @Override
        public Cursor<MsgSaveNumBean> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new MsgSaveNumBeanCursor(tx, cursor, boxStore);
        }
    }
}
