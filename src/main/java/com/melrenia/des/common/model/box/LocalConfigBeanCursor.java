/*
 * Writes LocalConfigBean objects through the native cursor. put sends six boolean flags and the
 * nullable msgBgPeriodId as long values, in two batches of four. The first batch opens the record;
 * the second completes it with the key and returns the assigned id, which is set on the entity and
 * returned.
 */
package com.melrenia.des.common.model.box;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.internal.CursorFactory;

public final class LocalConfigBeanCursor extends Cursor<LocalConfigBean> {

    private final static int __ID_showFirstGuide = LocalConfigBean_.showFirstGuide.id;
    private final static int __ID_showPlayGuide = LocalConfigBean_.showPlayGuide.id;
    private final static int __ID_msgBg = LocalConfigBean_.msgBg.id;
    private final static int __ID_msgBgPeriodId = LocalConfigBean_.msgBgPeriodId.id;
    private final static int __ID_showPlayGuideM = LocalConfigBean_.showPlayGuideM.id;
    private final static int __ID_showDragToast = LocalConfigBean_.showDragToast.id;
    private final static int __ID_showMineGuide = LocalConfigBean_.showMineGuide.id;

    public LocalConfigBeanCursor(Transaction tx, long rawCursor, BoxStore boxStore) {
        super(tx, rawCursor, LocalConfigBean_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(LocalConfigBean entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(LocalConfigBean entity) {
        Long msgBgPeriodId = entity.getMsgBgPeriodId();
        // If msgBgPeriodId is null, its property id becomes 0 so the store skips that slot.
        int __id2 = msgBgPeriodId != null ? __ID_msgBgPeriodId : 0;
        // The Long is unboxed only when __id2 is non-zero, so a null value is never unboxed. Flags
        // are sent as 1 for true and 0 for false.
        collect004000(cursor, 0, 1, __id2, __id2 != 0 ? msgBgPeriodId : 0,
                __ID_showFirstGuide, entity.getShowFirstGuide() ? 1 : 0,
                __ID_showPlayGuide, entity.getShowPlayGuide() ? 1 : 0,
                __ID_msgBg, entity.getMsgBg() ? 1 : 0);
        Long boxId = entity.getBoxId();
        // Flag 2 completes the record. A null boxId becomes 0, so a new object is inserted and the
        // store picks its id.
        long __assignedId = collect004000(cursor, boxId != null ? boxId : 0, 2,
                __ID_showPlayGuideM, entity.getShowPlayGuideM() ? 1 : 0,
                __ID_showDragToast, entity.getShowDragToast() ? 1 : 0,
                __ID_showMineGuide, entity.getShowMineGuide() ? 1 : 0,
                0, 0);
        // Storing the assigned id on the entity makes the next put of it an update rather than a
        // new insert.
        entity.setBoxId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<LocalConfigBean> {
        @Override
        public Cursor<LocalConfigBean> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new LocalConfigBeanCursor(tx, cursor, boxStore);
        }
    }

    private static final LocalConfigBean_.LocalConfigBeanIdGetter ID_GETTER = LocalConfigBean_.__ID_GETTER;

}
