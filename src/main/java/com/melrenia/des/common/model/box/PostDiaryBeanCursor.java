/*
 * Writes PostDiaryBean objects into ObjectBox through the native cursor. put sends the eight
 * String properties as two batches of four. The first call opens the record; the second closes it
 * with the key and returns the id the store assigned, which put writes back to the entity and
 * returns. Property ids come from PostDiaryBean_, and keys are read through its shared id getter.
 */
package com.melrenia.des.common.model.box;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.internal.CursorFactory;

public final class PostDiaryBeanCursor extends Cursor<PostDiaryBean> {

    /**
     * Property ids are cached once from PostDiaryBean_, so changing a Property there changes what
     * put writes.
     */
    private final static int __ID_detail = PostDiaryBean_.detail.id;
    private final static int __ID_classify = PostDiaryBean_.classify.id;
    private final static int __ID_type = PostDiaryBean_.type.id;
    private final static int __ID_pictures = PostDiaryBean_.pictures.id;
    private final static int __ID_moodTag = PostDiaryBean_.moodTag.id;
    private final static int __ID_logo = PostDiaryBean_.logo.id;
    private final static int __ID_name = PostDiaryBean_.name.id;
    private final static int __ID_placeholder = PostDiaryBean_.placeholder.id;

    public PostDiaryBeanCursor(Transaction tx, long rawCursor, BoxStore boxStore) {
        super(tx, rawCursor, PostDiaryBean_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(PostDiaryBean entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(PostDiaryBean entity) {
        String detail = entity.getDetail();
        // A null string is sent with property id 0 instead of its real id, so the store records no
        // value for it.
        int __id1 = detail != null ? __ID_detail : 0;
        String classify = entity.getClassify();
        int __id2 = classify != null ? __ID_classify : 0;
        String type = entity.getType();
        int __id3 = type != null ? __ID_type : 0;
        String pictures = entity.getPictures();
        int __id4 = pictures != null ? __ID_pictures : 0;

        // Key 0 with flag 1 starts the record; nothing is read from this call's result.
        collect400000(cursor, 0, 1,
                __id1, detail, __id2, classify, __id3, type, __id4, pictures);

        String moodTag = entity.getMoodTag();
        int __id5 = moodTag != null ? __ID_moodTag : 0;
        String logo = entity.getLogo();
        int __id6 = logo != null ? __ID_logo : 0;
        String name = entity.getName();
        int __id7 = name != null ? __ID_name : 0;
        String placeholder = entity.getPlaceholder();
        int __id8 = placeholder != null ? __ID_placeholder : 0;

        Long boxId = entity.getBoxId();
        // Flag 2 finishes the record. A null boxId is sent as 0 so the store inserts a new object
        // and returns a fresh id; a non-zero id replaces that stored object.
        long __assignedId = collect400000(cursor, boxId != null ? boxId : 0, 2,
                __id5, moodTag, __id6, logo, __id7, name, __id8, placeholder);
        // Setting the returned id on the entity makes later puts of the same object update it in
        // place.
        entity.setBoxId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<PostDiaryBean> {
        @Override
        public Cursor<PostDiaryBean> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new PostDiaryBeanCursor(tx, cursor, boxStore);
        }
    }

    private static final PostDiaryBean_.PostDiaryBeanIdGetter ID_GETTER = PostDiaryBean_.__ID_GETTER;

}
