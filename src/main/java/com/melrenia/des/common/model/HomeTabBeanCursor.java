/*
 * Writes HomeTabBean objects into an ObjectBox store through a native cursor handle. put reads
 * each field and pairs each non-null value with a property id cached from HomeTabBean_. It sends
 * them in two collect calls: one for the first four strings, then one for the remaining string,
 * the numbers, the flag and the key. The key the store returns is written back into the entity's
 * boxId. Factory lets HomeTabBean_ hand out new cursors bound to a transaction.
 */
package com.melrenia.des.common.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.internal.CursorFactory;

/**
 * Cursor for "HomeTabBean".
 */
public final class HomeTabBeanCursor extends Cursor<HomeTabBean> {
    /**
     * Shared with HomeTabBean_; it reads boxId and yields 0 when boxId is null.
     */
    private final static HomeTabBean_.HomeTabBeanIdGetter ID_GETTER = HomeTabBean_.__ID_GETTER;

    /**
     * Property ids, not ordinals, are read once from HomeTabBean_; for example __ID_link is 5 and
     * __ID_color is 9. None of them is 0, which put relies on to mark an empty slot.
     */
    private final static int __ID_id = HomeTabBean_.id.id;
    private final static int __ID_log_id = HomeTabBean_.log_id.id;
    private final static int __ID_unReadCount = HomeTabBean_.unReadCount.id;
    private final static int __ID_name = HomeTabBean_.name.id;
    private final static int __ID_link = HomeTabBean_.link.id;
    private final static int __ID_isRecom = HomeTabBean_.isRecom.id;
    private final static int __ID_index = HomeTabBean_.index.id;
    private final static int __ID_resImg = HomeTabBean_.resImg.id;
    private final static int __ID_color = HomeTabBean_.color.id;

    @Override
    public long getId(HomeTabBean entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(HomeTabBean entity) {
        String id = entity.getId();
        // A property id of 0 marks the slot as empty, as the unused (0, null) pairs below also
        // show, so a null field is left out instead of being stored.
        int __id = id != null ? __ID_id : 0;
        String log_id = entity.getLog_id();
        int __id1 = log_id != null ? __ID_log_id : 0;
        String unReadCount = entity.getUnReadCount();
        int __id2 = unReadCount != null ? __ID_unReadCount : 0;
        String name = entity.getName();
        int __id3 = name != null ? __ID_name : 0;

        // First call collects the string properties, the second one completes the put
        collect400000(cursor, 0, 1, __id, id, __id1, log_id, __id2, unReadCount, __id3, name);
        // boxId is the key; a null one is passed as 0 below, which asks the store to assign a new
        // key.
        Long boxId = entity.getBoxId();
        String link = entity.getLink();
        int __id4 = link != null ? __ID_link : 0;
        Integer resImg = entity.getResImg();
        int __id5 = resImg != null ? __ID_resImg : 0;
        Integer color = entity.getColor();
        int __id6 = color != null ? __ID_color : 0;

        // The int index goes into a long slot, and isRecom becomes 1 or 0 in an int slot. resImg
        // and color are unboxed only when their id is non-zero, so a null Integer is sent as 0
        // instead of throwing a NullPointerException. Flag 2 completes the put that the flag 1
        // call above started.
        long __insertedId = collect313311(cursor, boxId != null ? boxId : 0, 2, __id4, link, 0, null, 0, null, 0, null, __ID_index, entity.getIndex(), __id5, __id5 != 0 ? resImg : 0, __id6, __id6 != 0 ? color : 0, __ID_isRecom, entity.isRecom() ? 1 : 0, 0, 0, 0, 0, 0, 0, 0, 0);

        // Writing the assigned key back means a later put of the same object updates that record
        // rather than inserting a new one.
        entity.setBoxId(__insertedId);
        return __insertedId;
    }

    public HomeTabBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, HomeTabBean_.__INSTANCE, boxStore);
    }

    static final class Factory implements CursorFactory<HomeTabBean> {
        @Override
        public Cursor<HomeTabBean> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new HomeTabBeanCursor(tx, cursor, boxStore);
        }
    }
}
