/*
 * Writes ConfigBean objects to ObjectBox in two native collect calls. The first call, with key 0
 * and PUT_FLAG_FIRST, carries the three strings, id, versionCode and four booleans. The second
 * carries emailLogin with the real key and PUT_FLAG_COMPLETE, and returns the id that put stores
 * back into the entity. Each value goes in with its property id from ConfigBean_, or with 0 when
 * the value is null, so null fields are not written.
 */
package com.melrenia.des.common.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for entity "ConfigBean".
 */
@SuppressWarnings("unused")
public final class ConfigBeanCursor extends Cursor<ConfigBean> {
    private final static ConfigBean_.ConfigBeanIdGetter ID_GETTER = ConfigBean_.__ID_GETTER;

    /**
     * This is the stored field named id, not the key; the key is boxId, read through ID_GETTER.
     */
    private final static int __ID_id = ConfigBean_.id.id;
    private final static int __ID_openGuideVote = ConfigBean_.openGuideVote.id;
    private final static int __ID_playNew = ConfigBean_.playNew.id;
    private final static int __ID_userGroupId = ConfigBean_.userGroupId.id;
    private final static int __ID_versionCode = ConfigBean_.versionCode.id;
    private final static int __ID_shareDomain = ConfigBean_.shareDomain.id;
    private final static int __ID_sslCheck = ConfigBean_.sslCheck.id;
    private final static int __ID_emailRegister = ConfigBean_.emailRegister.id;
    private final static int __ID_emailLogin = ConfigBean_.emailLogin.id;
    private final static int __ID_activeMiniProgram = ConfigBean_.activeMiniProgram.id;

    @Override
    public long getId(ConfigBean entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(ConfigBean entity) {
        String userGroupId = entity.getUserGroupId();
        int __id1 = userGroupId != null ? __ID_userGroupId : 0;
        String shareDomain = entity.getShareDomain();
        int __id2 = shareDomain != null ? __ID_shareDomain : 0;
        String activeMiniProgram = entity.getActiveMiniProgram();
        int __id6 = activeMiniProgram != null ? __ID_activeMiniProgram : 0;
        Long id = entity.getId();
        // id and versionCode are boxed, so they are unboxed in the collect call only when their
        // property id is non-zero, which avoids a NullPointerException.
        int __id7 = id != null ? __ID_id : 0;
        Integer versionCode = entity.getVersionCode();
        int __id5 = versionCode != null ? __ID_versionCode : 0;
        Boolean openGuideVote = entity.getOpenGuideVote();
        // Boolean fields are sent as numbers: 1 for true, 0 for false, and only when non-null. For
        // example, openGuideVote false writes 0, while null skips the field.
        int __id3 = openGuideVote != null ? __ID_openGuideVote : 0;
        Boolean playNew = entity.getPlayNew();
        int __id4 = playNew != null ? __ID_playNew : 0;
        Boolean sslCheck = entity.getSslCheck();
        int __id8 = sslCheck != null ? __ID_sslCheck : 0;
        Boolean emailRegister = entity.getEmailRegister();
        int __id9 = emailRegister != null ? __ID_emailRegister : 0;
        // After the three strings and an unused byte-array slot, the six numeric pairs are filled
        // by id, versionCode, openGuideVote, playNew, sslCheck and emailRegister. The trailing
        // zero pairs are unused, so emailLogin is sent in the second call.
        collect313311(cursor, 0, PUT_FLAG_FIRST,
                __id1, userGroupId, __id2, shareDomain, __id6, activeMiniProgram, 0, null, __id7, __id7 != 0 ? id : 0, __id5, __id5 != 0 ? (versionCode) : 0, __id3, __id3 != 0 ? (openGuideVote ? 1 : 0) : 0, __id4, __id4 != 0 ? (playNew ? 1 : 0) : 0, __id8, __id8 != 0 ? (sslCheck ? 1 : 0) : 0, __id9, __id9 != 0 ? (emailRegister ? 1 : 0) : 0, 0, 0, 0, 0);
        Long boxId = entity.getBoxId();
        Boolean emailLogin = entity.getEmailLogin();
        int __id10 = emailLogin != null ? __ID_emailLogin : 0;
        // The final call carries the real key and PUT_FLAG_COMPLETE, so it must come last.
        // emailLogin is the only value written here.
        long __assignedId = collect004000(cursor, boxId != null ? boxId : 0, PUT_FLAG_COMPLETE,
                __id10, __id10 != 0 ? (emailLogin ? 1 : 0) : 0, 0, 0, 0, 0, 0, 0);
        // Store the key ObjectBox used, so an entity whose boxId was null or 0 now holds its
        // assigned id.
        entity.setBoxId(__assignedId);
        return __assignedId;
    }

    public ConfigBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        // Binds the cursor to ConfigBean_.__INSTANCE, which supplies the entity's names and
        // properties.
        super(tx, cursor, ConfigBean_.__INSTANCE, boxStore);
    }

    static final class Factory implements CursorFactory<ConfigBean> {
        @Override
        public Cursor<ConfigBean> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            // Builds a new cursor around the native cursor handle and transaction that ObjectBox
            // provides.
            return new ConfigBeanCursor(tx, cursor, boxStore);
        }
    }
}
