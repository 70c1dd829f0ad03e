/*
 * Writes MineBannerSaveBean objects to the store in one native call that sends the nullable adid
 * and the boxId key, then copies the returned id onto the bean.
 */
package com.melrenia.des.common.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.internal.CursorFactory;

/**
 * Cursor for DB "MineBannerSaveBean".
 */
public final class MineBannerSaveBeanCursor extends Cursor<MineBannerSaveBean> {
    private static final MineBannerSaveBean_.MineBannerSaveBeanIdGetter ID_GETTER = MineBannerSaveBean_.__ID_GETTER;


    private final static int __ID_adid = MineBannerSaveBean_.adid.id;

    public MineBannerSaveBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, MineBannerSaveBean_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(MineBannerSaveBean entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(MineBannerSaveBean entity) {
        Long boxId = entity.getBoxId();
        String adid = entity.getAdid();
        // A zero property id leaves the slot unused, so a null adid is not written.
        int __id1 = adid != null ? __ID_adid : 0;

        // A null boxId becomes 0L, asking the store for a new id; flag 3 marks this call as both
        // first and last of the put.
        long __assignedId = collect313311(cursor, boxId != null ? boxId : 0L, 3, __id1, adid, 0, null, 0, null, 0, null, 0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // Writing the id back makes a second put of this bean update its record instead of adding
        // one.
        entity.setBoxId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<MineBannerSaveBean> {
        @Override
        public Cursor<MineBannerSaveBean> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new MineBannerSaveBeanCursor(tx, cursor, boxStore);
        }
    }
}
