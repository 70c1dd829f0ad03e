/*
 * Writes LiveLotteryOpenBean objects into an ObjectBox store. Its three strings and one long fit
 * into a single collect call, so put uses flag 3 to start and complete the put at once, instead of
 * a pair of calls. The returned key is stored in boxId. Null fields are sent with property id 0
 * and so left out. Factory builds a cursor for a transaction and native handle.
 */
package com.melrenia.des.common.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.internal.CursorFactory;

/**
 * Cursor for "LiveLotteryOpenBean".
 */
public final class LiveLotteryOpenBeanCursor extends Cursor<LiveLotteryOpenBean> {
    /**
     * Shared with LiveLotteryOpenBean_; a null boxId yields 0.
     */
    private final static LiveLotteryOpenBean_.LiveLotteryOpenBeanIdGetter ID_GETTER = LiveLotteryOpenBean_.__ID_GETTER;

    /**
     * Property ids from LiveLotteryOpenBean_: liveConfigId is 2, endTimeLong 3, userkey 4 and
     * lotteryConfigId 5.
     */
    private final static int __ID_liveConfigId = LiveLotteryOpenBean_.liveConfigId.id;
    private final static int __ID_endTimeLong = LiveLotteryOpenBean_.endTimeLong.id;
    private final static int __ID_userkey = LiveLotteryOpenBean_.userkey.id;
    private final static int __ID_lotteryConfigId = LiveLotteryOpenBean_.lotteryConfigId.id;

    @Override
    public long getId(LiveLotteryOpenBean entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(LiveLotteryOpenBean entity) {
        // A null boxId is sent as 0, asking the store for a new key.
        Long boxId = entity.getBoxId();
        String liveConfigId = entity.getLiveConfigId();
        // Id 0 marks a null string, so its slot is skipped.
        int __id = liveConfigId != null ? __ID_liveConfigId : 0;
        String userkey = entity.getUserkey();
        int __id1 = userkey != null ? __ID_userkey : 0;
        String lotteryConfigId = entity.getLotteryConfigId();
        int __id2 = lotteryConfigId != null ? __ID_lotteryConfigId : 0;
        Long endTimeLong = entity.getEndTimeLong();
        // endTimeLong is unboxed only when this id is non-zero, so a null is sent as 0 without a
        // NullPointerException. The call below fills three string slots and leaves the byte-array
        // slot empty. It puts endTimeLong in the first long slot and leaves every int, float and
        // double slot unused.
        int __id3 = endTimeLong != null ? __ID_endTimeLong : 0;

        // A single call that both starts and completes the put
        long __insertedId = collect313311(cursor, boxId != null ? boxId : 0, 3, __id, liveConfigId, __id1, userkey, __id2, lotteryConfigId, 0, null, __id3, __id3 != 0 ? endTimeLong : 0, 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);

        // Writing the key back lets the next put of this object update the stored record.
        entity.setBoxId(__insertedId);
        return __insertedId;
    }

    public LiveLotteryOpenBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, LiveLotteryOpenBean_.__INSTANCE, boxStore);
    }

    static final class Factory implements CursorFactory<LiveLotteryOpenBean> {
        @Override
        public Cursor<LiveLotteryOpenBean> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new LiveLotteryOpenBeanCursor(tx, cursor, boxStore);
        }
    }
}
