/*
 * Writes MediWidgetBoxBean objects into an ObjectBox store. put sends the four strings (cover
 * picture, meditation name, title, userkey) in a first collect call flagged 1. It then sends the
 * three Long ids, the Integer business type and the key in a second call flagged 2, and writes the
 * returned key into boxId. Each null field is sent with property id 0 and omitted. The property
 * ids come from MediWidgetBoxBean_, and Factory creates a cursor for a transaction.
 */
package com.melrenia.des.common.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.internal.CursorFactory;

/**
 * Cursor for "MediWidgetBoxBean".
 */
public final class MediWidgetBoxBeanCursor extends Cursor<MediWidgetBoxBean> {
    /**
     * Reads boxId, yielding 0 when it is null.
     */
    private final static MediWidgetBoxBean_.MediWidgetBoxBeanIdGetter ID_GETTER = MediWidgetBoxBean_.__ID_GETTER;

    /**
     * Eight property ids are read once when the class loads; put maps each one to a slot in the
     * collect calls.
     */
    private final static int __ID_parentBusinessType = MediWidgetBoxBean_.parentBusinessType.id;
    private final static int __ID_parentMeditationId = MediWidgetBoxBean_.parentMeditationId.id;
    private final static int __ID_periodId = MediWidgetBoxBean_.periodId.id;
    private final static int __ID_coverPicture = MediWidgetBoxBean_.coverPicture.id;
    private final static int __ID_meditationName = MediWidgetBoxBean_.meditationName.id;
    private final static int __ID_title = MediWidgetBoxBean_.title.id;
    private final static int __ID_meditationId = MediWidgetBoxBean_.meditationId.id;
    private final static int __ID_userkey = MediWidgetBoxBean_.userkey.id;

    @Override
    public long getId(MediWidgetBoxBean entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(MediWidgetBoxBean entity) {
        String coverPicture = entity.getCoverPicture();
        // A property id of 0 marks a null field, so its slot is skipped.
        int __id = coverPicture != null ? __ID_coverPicture : 0;
        String meditationName = entity.getMeditationName();
        int __id1 = meditationName != null ? __ID_meditationName : 0;
        String title = entity.getTitle();
        int __id2 = title != null ? __ID_title : 0;
        String userkey = entity.getUserkey();
        int __id3 = userkey != null ? __ID_userkey : 0;

        // First call collects the string properties, the second one completes the put
        collect400000(cursor, 0, 1, __id, coverPicture, __id1, meditationName, __id2, title, __id3, userkey);
        // A null boxId is sent as 0, so the store assigns a new key.
        Long boxId = entity.getBoxId();
        Long parentMeditationId = entity.getParentMeditationId();
        int __id4 = parentMeditationId != null ? __ID_parentMeditationId : 0;
        Long periodId = entity.getPeriodId();
        int __id5 = periodId != null ? __ID_periodId : 0;
        Long meditationId = entity.getMeditationId();
        int __id6 = meditationId != null ? __ID_meditationId : 0;
        Integer parentBusinessType = entity.getParentBusinessType();
        // This Integer goes into a long slot. Like the three Long values, it is unboxed only when
        // its id is non-zero, so a null never throws a NullPointerException.
        int __id7 = parentBusinessType != null ? __ID_parentBusinessType : 0;

        // All four long slots are used, in the order parentMeditationId, periodId, meditationId,
        // parentBusinessType, so this call leaves no long slot free.
        long __insertedId = collect004000(cursor, boxId != null ? boxId : 0, 2, __id4, __id4 != 0 ? parentMeditationId : 0, __id5, __id5 != 0 ? periodId : 0, __id6, __id6 != 0 ? meditationId : 0, __id7, __id7 != 0 ? parentBusinessType : 0);

        // Storing the returned key lets a later put of this object update its record rather than
        // insert another.
        entity.setBoxId(__insertedId);
        return __insertedId;
    }

    /**
     * Binds to the given transaction and native cursor handle, with MediWidgetBoxBean_.__INSTANCE
     * as the entity info.
     */
    public MediWidgetBoxBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, MediWidgetBoxBean_.__INSTANCE, boxStore);
    }

    static final class Factory implements CursorFactory<MediWidgetBoxBean> {
        @Override
        public Cursor<MediWidgetBoxBean> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new MediWidgetBoxBeanCursor(tx, cursor, boxStore);
        }
    }
}
