package com.melrenia.des.common.uplog;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for entity "PostLogBean". Writes each property under the id published by PostLogBean_.
 */
public final class PostLogBeanCursor extends Cursor<PostLogBean> {
    private static final PostLogBean_.PostLogBeanIdGetter ID_GETTER = PostLogBean_.__ID_GETTER;

    private static final int __ID_eventKey = PostLogBean_.eventKey.id;
    private static final int __ID_eventName = PostLogBean_.eventName.id;
    private static final int __ID_property = PostLogBean_.property.id;
    private static final int __ID_page = PostLogBean_.page.id;
    private static final int __ID_createTime = PostLogBean_.createTime.id;

    public PostLogBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, PostLogBean_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(PostLogBean entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * The put is sent in several collect calls: the first carries PUT_FLAG_FIRST, the last
     * PUT_FLAG_COMPLETE with the key, and only the last returns the stored id. A null value goes
     * with property id 0, so its slot is skipped.
     */
    @Override
    public long put(PostLogBean entity) {
        String eventKey = entity.getEventKey();
        int __id_eventKey = eventKey != null ? __ID_eventKey : 0;
        String eventName = entity.getEventName();
        int __id_eventName = eventName != null ? __ID_eventName : 0;
        String property = entity.getProperty();
        int __id_property = property != null ? __ID_property : 0;
        String page = entity.getPage();
        int __id_page = page != null ? __ID_page : 0;
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id_eventKey, eventKey, __id_eventName, eventName, __id_property, property, __id_page, page);

        Long createTime = entity.getCreateTime();
        int __id_createTime = createTime != null ? __ID_createTime : 0;
        Long __key = entity.getBoxId();
        long __assignedId = collect004000(cursor, __key != null ? __key : 0, PUT_FLAG_COMPLETE,
                __id_createTime, __id_createTime != 0 ? createTime : 0, 0, 0,
                0, 0, 0, 0);

        entity.setBoxId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<PostLogBean> {
        @Override
        public Cursor<PostLogBean> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new PostLogBeanCursor(tx, cursor, boxStore);
        }
    }
}
