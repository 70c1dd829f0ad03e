package com.melrenia.des.common.model.box;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for entity "HomeTabListBean". Writes each property under the id published by HomeTabListBean_.
 */
public final class HomeTabListBeanCursor extends Cursor<HomeTabListBean> {
    private static final HomeTabListBean_.HomeTabListBeanIdGetter ID_GETTER = HomeTabListBean_.__ID_GETTER;

    private static final int __ID_isRecom = HomeTabListBean_.isRecom.id;
    private static final int __ID_type = HomeTabListBean_.type.id;
    private static final int __ID_ordinal = HomeTabListBean_.ordinal.id;
    private static final int __ID_primaryTagIds = HomeTabListBean_.primaryTagIds.id;
    private static final int __ID_secondaryTagIds = HomeTabListBean_.secondaryTagIds.id;
    private static final int __ID_name = HomeTabListBean_.name.id;

    public HomeTabListBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, HomeTabListBean_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(HomeTabListBean entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * The put is sent in several collect calls: the first carries PUT_FLAG_FIRST, the last
     * PUT_FLAG_COMPLETE with the key, and only the last returns the stored id. A null value goes
     * with property id 0, so its slot is skipped.
     */
    @Override
    public long put(HomeTabListBean entity) {
        String type = entity.getType();
        int __id_type = type != null ? __ID_type : 0;
        String ordinal = entity.getOrdinal();
        int __id_ordinal = ordinal != null ? __ID_ordinal : 0;
        String primaryTagIds = entity.getPrimaryTagIds();
        int __id_primaryTagIds = primaryTagIds != null ? __ID_primaryTagIds : 0;
        String secondaryTagIds = entity.getSecondaryTagIds();
        int __id_secondaryTagIds = secondaryTagIds != null ? __ID_secondaryTagIds : 0;
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id_type, type, __id_ordinal, ordinal, __id_primaryTagIds, primaryTagIds, __id_secondaryTagIds, secondaryTagIds);

        String name = entity.getName();
        int __id_name = name != null ? __ID_name : 0;
        collect400000(cursor, 0, 0,
                __id_name, name, 0, null, 0, null, 0, null);

        boolean isRecom = entity.isRecom();
        Long __key = entity.getBoxId();
        long __assignedId = collect004000(cursor, __key != null ? __key : 0, PUT_FLAG_COMPLETE,
                __ID_isRecom, isRecom ? 1 : 0, 0, 0,
                0, 0, 0, 0);

        entity.setBoxId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<HomeTabListBean> {
        @Override
        public Cursor<HomeTabListBean> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new HomeTabListBeanCursor(tx, cursor, boxStore);
        }
    }
}
