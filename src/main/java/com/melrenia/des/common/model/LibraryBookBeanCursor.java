/*
 * Writes LibraryBookBean objects into an ObjectBox store. put sends the four string fields in a
 * first collect call flagged 1. It then sends periodId and the key in a second call flagged 2,
 * which returns the stored key that put copies into boxId. Null fields travel with property id 0
 * and are left out. Factory creates a cursor for a given transaction and native handle.
 */
package com.melrenia.des.common.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.internal.CursorFactory;

/**
 * Cursor for "LibraryBookBean".
 */
public final class LibraryBookBeanCursor extends Cursor<LibraryBookBean> {
    private final static LibraryBookBean_.LibraryBookBeanIdGetter ID_GETTER = LibraryBookBean_.__ID_GETTER;

    /**
     * Property ids read from LibraryBookBean_: courseId is 2, periodId 3, name 4, coverPicture 5
     * and userkey 6.
     */
    private final static int __ID_courseId = LibraryBookBean_.courseId.id;
    private final static int __ID_periodId = LibraryBookBean_.periodId.id;
    private final static int __ID_name = LibraryBookBean_.name.id;
    private final static int __ID_coverPicture = LibraryBookBean_.coverPicture.id;
    private final static int __ID_userkey = LibraryBookBean_.userkey.id;

    @Override
    public long getId(LibraryBookBean entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(LibraryBookBean entity) {
        String courseId = entity.getCourseId();
        // A property id of 0 marks a null value, so that slot is skipped.
        int __id = courseId != null ? __ID_courseId : 0;
        String name = entity.getName();
        int __id1 = name != null ? __ID_name : 0;
        String coverPicture = entity.getCoverPicture();
        int __id2 = coverPicture != null ? __ID_coverPicture : 0;
        String userkey = entity.getUserkey();
        int __id3 = userkey != null ? __ID_userkey : 0;

        // First call collects the string properties, the second one completes the put
        collect400000(cursor, 0, 1, __id, courseId, __id1, name, __id2, coverPicture, __id3, userkey);
        // A null boxId is sent as 0, so the store assigns a new key.
        Long boxId = entity.getBoxId();
        Long periodId = entity.getPeriodId();
        int __id4 = periodId != null ? __ID_periodId : 0;

        // periodId fills the first of four long slots and is unboxed only when its id is non-zero,
        // so a null is sent as 0. The other three slots stay empty with id 0.
        long __insertedId = collect004000(cursor, boxId != null ? boxId : 0, 2, __id4, __id4 != 0 ? periodId : 0, 0, 0, 0, 0, 0, 0);

        // Storing the returned key lets a later put of the same object update it instead of adding
        // another record.
        entity.setBoxId(__insertedId);
        return __insertedId;
    }

    public LibraryBookBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, LibraryBookBean_.__INSTANCE, boxStore);
    }

    static final class Factory implements CursorFactory<LibraryBookBean> {
        @Override
        public Cursor<LibraryBookBean> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new LibraryBookBeanCursor(tx, cursor, boxStore);
        }
    }
}
