/*
 * Writes MqttConfigBean to the store through three native collect calls in a fixed order: the
 * roomSubTopics string list, then four strings, then the last four strings with the boxId key.
 * Only the final call carries the key and returns the id, which put copies back onto the bean. A
 * null field gets property id 0, so it is left out of the record.
 */
package com.melrenia.des.common.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import java.util.List;

import io.objectbox.internal.CursorFactory;

/**
 * Cursor for DB "MqttConfigBean".
 */
public final class MqttConfigBeanCursor extends Cursor<MqttConfigBean> {
    private static final MqttConfigBean_.MqttConfigBeanIdGetter ID_GETTER = MqttConfigBean_.__ID_GETTER;


    /**
     * Property ids are read once from MqttConfigBean_, and that first read also makes the class
     * build its Property instances.
     */
    private final static int __ID_clientId = MqttConfigBean_.clientId.id;
    private final static int __ID_clientPassword = MqttConfigBean_.clientPassword.id;
    private final static int __ID_clientUserName = MqttConfigBean_.clientUserName.id;
    private final static int __ID_groupId = MqttConfigBean_.groupId.id;
    private final static int __ID_host = MqttConfigBean_.host.id;
    private final static int __ID_instanceId = MqttConfigBean_.instanceId.id;
    private final static int __ID_parentTopic = MqttConfigBean_.parentTopic.id;
    private final static int __ID_roomSubTopics = MqttConfigBean_.roomSubTopics.id;
    private final static int __ID_userKey = MqttConfigBean_.userKey.id;

    public MqttConfigBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, MqttConfigBean_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(MqttConfigBean entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(MqttConfigBean entity) {
        List<String> roomSubTopics = entity.getRoomSubTopics();
        int __id6 = roomSubTopics != null ? __ID_roomSubTopics : 0;
        // Flag 1 opens the put; the key is passed as 0 because it is only sent on the closing
        // call.
        collectStringList(cursor, 0, 1, __id6, roomSubTopics);

        String clientId = entity.getClientId();
        int __id1 = clientId != null ? __ID_clientId : 0;
        String clientPassword = entity.getClientPassword();
        int __id2 = clientPassword != null ? __ID_clientPassword : 0;
        String clientUserName = entity.getClientUserName();
        int __id3 = clientUserName != null ? __ID_clientUserName : 0;
        String groupId = entity.getGroupId();
        int __id4 = groupId != null ? __ID_groupId : 0;

        // Flag 0 marks a middle call; collect400000 has four string slots, so the eight strings
        // take two calls.
        collect400000(cursor, 0, 0, __id1, clientId, __id2, clientPassword, __id3, clientUserName, __id4, groupId);

        Long boxId = entity.getBoxId();
        String host = entity.getHost();
        int __id5 = host != null ? __ID_host : 0;
        String instanceId = entity.getInstanceId();
        int __id7 = instanceId != null ? __ID_instanceId : 0;
        String parentTopic = entity.getParentTopic();
        int __id8 = parentTopic != null ? __ID_parentTopic : 0;
        String userKey = entity.getUserKey();
        int __id9 = userKey != null ? __ID_userKey : 0;

        // Flag 2 closes the put with the remaining strings and the key; a null boxId becomes 0L so
        // the store assigns a new id, and the return value is the record's id.
        long __assignedId = collect400000(cursor, boxId != null ? boxId : 0L, 2, __id5, host, __id7, instanceId, __id8, parentTopic, __id9, userKey);
        // Storing the id on the bean lets a later put update this record rather than add another.
        entity.setBoxId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<MqttConfigBean> {
        @Override
        public Cursor<MqttConfigBean> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new MqttConfigBeanCursor(tx, cursor, boxStore);
        }
    }
}
