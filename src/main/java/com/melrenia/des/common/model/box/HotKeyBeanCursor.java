/*
 * Writes HotKeyBean objects into ObjectBox through a native cursor handle supplied by the store.
 * put sends the eight String properties in two batches of four. The first call opens the record
 * and the second completes it with the key, returning the id the store assigned, which is then
 * copied back into the entity. Property ids are cached from HotKeyBean_, and keys are read through
 * the id getter that HotKeyBean_ shares.
 */
package com.melrenia.des.common.model.box;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.internal.CursorFactory;

public final class HotKeyBeanCursor extends Cursor<HotKeyBean> {

    /**
     * Model property ids are read once from HotKeyBean_. The trailing .id is the Property's model
     * id, not an object key.
     */
    private final static int __ID_keyword = HotKeyBean_.keyword.id;
    /**
     * The entity's String id is ordinary data; the store key is boxId.
     */
    private final static int __ID_id = HotKeyBean_.id.id;
    private final static int __ID_businessType = HotKeyBean_.businessType.id;
    private final static int __ID_theme = HotKeyBean_.theme.id;
    private final static int __ID_createTime = HotKeyBean_.createTime.id;
    private final static int __ID_updateTime = HotKeyBean_.updateTime.id;
    private final static int __ID_ordinal = HotKeyBean_.ordinal.id;
    private final static int __ID_url = HotKeyBean_.url.id;

    public HotKeyBeanCursor(io.objectbox.Transaction tx, long rawCursor, io.objectbox.BoxStore boxStore) {
        super(tx, rawCursor, HotKeyBean_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(HotKeyBean entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(HotKeyBean entity) {
        String keyword = entity.getKeyword();
        // A null value passes property id 0 instead of the real id, so that slot carries no value
        // rather than a null string.
        int __id1 = keyword != null ? __ID_keyword : 0;
        String id = entity.getId();
        int __id2 = id != null ? __ID_id : 0;
        String businessType = entity.getBusinessType();
        int __id3 = businessType != null ? __ID_businessType : 0;
        String theme = entity.getTheme();
        int __id4 = theme != null ? __ID_theme : 0;

        // Key 0 with flag 1 opens the record; the return value of this first batch is not used.
        collect400000(cursor, 0, 1,
                __id1, keyword, __id2, id, __id3, businessType, __id4, theme);

        String createTime = entity.getCreateTime();
        int __id5 = createTime != null ? __ID_createTime : 0;
        String updateTime = entity.getUpdateTime();
        int __id6 = updateTime != null ? __ID_updateTime : 0;
        String ordinal = entity.getOrdinal();
        int __id7 = ordinal != null ? __ID_ordinal : 0;
        String url = entity.getUrl();
        int __id8 = url != null ? __ID_url : 0;

        Long boxId = entity.getBoxId();
        // Flag 2 completes the record. A null boxId is sent as 0, so the store inserts a new
        // object; any other id replaces the stored object with that id.
        long __assignedId = collect400000(cursor, boxId != null ? boxId : 0, 2,
                __id5, createTime, __id6, updateTime, __id7, ordinal, __id8, url);
        // Writing the id back means a later put of the same object updates it instead of inserting
        // a second copy.
        entity.setBoxId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<HotKeyBean> {
        @Override
        public Cursor<HotKeyBean> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new HotKeyBeanCursor(tx, cursor, boxStore);
        }
    }

    private static final HotKeyBean_.HotKeyBeanIdGetter ID_GETTER = HotKeyBean_.__ID_GETTER;

}
