package com.melrenia.des.common.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for entity "CAUserBean".
 */
@SuppressWarnings("unused")
public final class CAUserBeanCursor extends Cursor<CAUserBean> {
    private final static CAUserBean_.CAUserBeanIdGetter ID_GETTER = CAUserBean_.__ID_GETTER;

    private final static int __ID_mobile = CAUserBean_.mobile.id;
    private final static int __ID_open = CAUserBean_.open.id;

    @Override
    public long getId(CAUserBean entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(CAUserBean entity) {
        Long boxId = entity.getBoxId();
        String mobile = entity.getMobile();
        // A null field passes property id 0, so its value slot is not written.
        int __id1 = mobile != null ? __ID_mobile : 0;
        Boolean open = entity.getOpen();
        int __id2 = open != null ? __ID_open : 0;
        // The only call for this entity, so it carries both PUT_FLAG_FIRST and
        // PUT_FLAG_COMPLETE along with the key. The open flag goes in as 1 or 0, and it is
        // unboxed only when it is non-null, which avoids a NullPointerException.
        long __assignedId = collect313311(cursor, boxId != null ? boxId : 0, PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id1, mobile, 0, null, 0, null, 0, null, __id2, __id2 != 0 ? (open ? 1 : 0) : 0, 0, 0, 0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0);
        // Writes the key back so that a new object holds its id after put.
        entity.setBoxId(__assignedId);
        return __assignedId;
    }

    public CAUserBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, CAUserBean_.__INSTANCE, boxStore);
    }

    static final class Factory implements CursorFactory<CAUserBean> {
        @Override
        public Cursor<CAUserBean> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new CAUserBeanCursor(tx, cursor, boxStore);
        }
    }
}
