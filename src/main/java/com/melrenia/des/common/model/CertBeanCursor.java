/*
 * Writes CertBean objects to ObjectBox in two native collect calls and reports their keys. put
 * first sends type, channel, cert and oaid with key 0 and PUT_FLAG_FIRST. It then sends vaid, aaid
 * and saveTime with the real key and PUT_FLAG_COMPLETE, and stores the returned id back into the
 * entity. Property ids come from CertBean_, whose Factory creates this cursor for ObjectBox.
 */
package com.melrenia.des.common.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for entity "CertBean".
 */
@SuppressWarnings("unused")
public final class CertBeanCursor extends Cursor<CertBean> {
    private final static CertBean_.CertBeanIdGetter ID_GETTER = CertBean_.__ID_GETTER;

    /**
     * Property ids cached from CertBean_. put passes one of these to write a field, or 0 to leave
     * that field out.
     */
    private final static int __ID_type = CertBean_.type.id;
    private final static int __ID_channel = CertBean_.channel.id;
    private final static int __ID_cert = CertBean_.cert.id;
    private final static int __ID_oaid = CertBean_.oaid.id;
    private final static int __ID_vaid = CertBean_.vaid.id;
    private final static int __ID_aaid = CertBean_.aaid.id;
    private final static int __ID_saveTime = CertBean_.saveTime.id;

    @Override
    public long getId(CertBean entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(CertBean entity) {
        String type = entity.getType();
        // A null type passes id 0 and is skipped. For example, with type null and channel "x",
        // this call writes only channel.
        int __id1 = type != null ? __ID_type : 0;
        String channel = entity.getChannel();
        int __id2 = channel != null ? __ID_channel : 0;
        String cert = entity.getCert();
        int __id3 = cert != null ? __ID_cert : 0;
        String oaid = entity.getOaid();
        int __id4 = oaid != null ? __ID_oaid : 0;
        // This is the opening call: PUT_FLAG_FIRST with key 0, because the key travels with the
        // final call. Its four id/string pairs are exactly type, channel, cert and oaid.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id1, type, __id2, channel, __id3, cert, __id4, oaid);
        Long boxId = entity.getBoxId();
        String vaid = entity.getVaid();
        int __id5 = vaid != null ? __ID_vaid : 0;
        String aaid = entity.getAaid();
        int __id6 = aaid != null ? __ID_aaid : 0;
        Long saveTime = entity.getSaveTime();
        int __id7 = saveTime != null ? __ID_saveTime : 0;
        // The final call carries the real key and PUT_FLAG_COMPLETE. saveTime is unboxed only
        // when it is non-null, which avoids a NullPointerException; a null field passes property
        // id 0 and is not written.
        long __assignedId = collect313311(cursor, boxId != null ? boxId : 0, PUT_FLAG_COMPLETE,
                __id5, vaid, __id6, aaid, 0, null, 0, null, __id7, __id7 != 0 ? saveTime : 0, 0, 0, 0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0);
        // Store the id ObjectBox used, so an entity whose boxId was null or 0 now holds its newly
        // assigned key.
        entity.setBoxId(__assignedId);
        return __assignedId;
    }

    public CertBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        // Binds the cursor to CertBean_.__INSTANCE, which supplies the entity's names and
        // properties.
        super(tx, cursor, CertBean_.__INSTANCE, boxStore);
    }

    static final class Factory implements CursorFactory<CertBean> {
        @Override
        public Cursor<CertBean> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new CertBeanCursor(tx, cursor, boxStore);
        }
    }
}
