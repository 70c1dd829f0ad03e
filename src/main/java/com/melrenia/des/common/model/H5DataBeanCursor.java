/*
 * Writes H5DataBean objects, each an id plus key and value strings, into ObjectBox in a single
 * native collect call and copies the assigned id back onto the object.
 */
package com.melrenia.des.common.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for entity "H5DataBean".
 */
public final class H5DataBeanCursor extends Cursor<H5DataBean> {
    private static final H5DataBean_.H5DataBeanIdGetter ID_GETTER = H5DataBean_.__ID_GETTER;

    private static final int __ID_key = H5DataBean_.key.id;
    private static final int __ID_value = H5DataBean_.value.id;

    public H5DataBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, H5DataBean_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(H5DataBean entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its database table.
     */
    @Override
    public long put(H5DataBean entity) {
        Long id = entity.getBoxId();
        String key = entity.getKey();
        int __id2 = key != null ? __ID_key : 0;
        String value = entity.getValue();
        int __id3 = value != null ? __ID_value : 0;

        // Both flags are set because this one call is the first and the last step of the put. Only
        // the first two string slots are used, and the rest are padded with id 0 and null or 0. A
        // null key or value goes under id 0 and is not written. A null boxId goes as 0, and a new
        // id comes back.
        long boxId = collect313311(cursor, id != null ? id.longValue() : 0, PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id2, key, __id3, value,
                0, null, 0, null,
                0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0,
                0, 0, 0, 0);

        // Later puts of the same object then update this row instead of adding another.
        entity.setBoxId(boxId);

        return boxId;
    }

    static final class Factory implements CursorFactory<H5DataBean> {
        @Override
        public Cursor<H5DataBean> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new H5DataBeanCursor(tx, cursor, boxStore);
        }
    }

}
