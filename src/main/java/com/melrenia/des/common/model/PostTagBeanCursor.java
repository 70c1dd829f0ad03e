package com.melrenia.des.common.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.List;

/**
 * Cursor for entity "PostTagBean". Writes each property under the id published by PostTagBean_.
 */
public final class PostTagBeanCursor extends Cursor<PostTagBean> {
    private static final PostTagBean_.PostTagBeanIdGetter ID_GETTER = PostTagBean_.__ID_GETTER;

    private static final int __ID_detail = PostTagBean_.detail.id;
    private static final int __ID_pictures = PostTagBean_.pictures.id;
    private static final int __ID_secondaryTagIds = PostTagBean_.secondaryTagIds.id;
    private static final int __ID_title = PostTagBean_.title.id;
    private static final int __ID_type = PostTagBean_.type.id;
    private static final int __ID_id = PostTagBean_.id.id;
    private static final int __ID_daid = PostTagBean_.daid.id;
    private static final int __ID_questionId = PostTagBean_.questionId.id;
    private static final int __ID_answerId = PostTagBean_.answerId.id;
    private static final int __ID_content = PostTagBean_.content.id;
    private static final int __ID_isQuestion = PostTagBean_.isQuestion.id;
    private static final int __ID_saveType = PostTagBean_.saveType.id;
    private static final int __ID_updateTime = PostTagBean_.updateTime.id;
    private static final int __ID_parentId = PostTagBean_.parentId.id;
    private static final int __ID_pictureList = PostTagBean_.pictureList.id;
    private static final int __ID_placeholder = PostTagBean_.placeholder.id;
    private static final int __ID_textCount = PostTagBean_.textCount.id;
    private static final int __ID_userkey = PostTagBean_.userkey.id;
    private static final int __ID_classify = PostTagBean_.classify.id;
    private static final int __ID_action = PostTagBean_.action.id;
    private static final int __ID_topicId = PostTagBean_.topicId.id;

    public PostTagBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, PostTagBean_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(PostTagBean entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * The put is sent in several collect calls: the first carries PUT_FLAG_FIRST, the last
     * PUT_FLAG_COMPLETE with the key, and only the last returns the stored id. A null value goes
     * with property id 0, so its slot is skipped.
     */
    @Override
    public long put(PostTagBean entity) {
        List<String> secondaryTagIds = entity.getSecondaryTagIds();
        int __id_secondaryTagIds = secondaryTagIds != null ? __ID_secondaryTagIds : 0;
        collectStringList(cursor, 0, PUT_FLAG_FIRST, __id_secondaryTagIds, secondaryTagIds);

        List<String> pictureList = entity.getPictureList();
        int __id_pictureList = pictureList != null ? __ID_pictureList : 0;
        collectStringList(cursor, 0, 0, __id_pictureList, pictureList);

        String detail = entity.getDetail();
        int __id_detail = detail != null ? __ID_detail : 0;
        String pictures = entity.getPictures();
        int __id_pictures = pictures != null ? __ID_pictures : 0;
        String title = entity.getTitle();
        int __id_title = title != null ? __ID_title : 0;
        String questionId = entity.getQuestionId();
        int __id_questionId = questionId != null ? __ID_questionId : 0;
        collect400000(cursor, 0, 0,
                __id_detail, detail, __id_pictures, pictures, __id_title, title, __id_questionId, questionId);

        String answerId = entity.getAnswerId();
        int __id_answerId = answerId != null ? __ID_answerId : 0;
        String content = entity.getContent();
        int __id_content = content != null ? __ID_content : 0;
        String parentId = entity.getParentId();
        int __id_parentId = parentId != null ? __ID_parentId : 0;
        String placeholder = entity.getPlaceholder();
        int __id_placeholder = placeholder != null ? __ID_placeholder : 0;
        collect400000(cursor, 0, 0,
                __id_answerId, answerId, __id_content, content, __id_parentId, parentId, __id_placeholder, placeholder);

        String userkey = entity.getUserkey();
        int __id_userkey = userkey != null ? __ID_userkey : 0;
        String classify = entity.getClassify();
        int __id_classify = classify != null ? __ID_classify : 0;
        String action = entity.getAction();
        int __id_action = action != null ? __ID_action : 0;
        collect400000(cursor, 0, 0,
                __id_userkey, userkey, __id_classify, classify, __id_action, action, 0, null);

        Integer type = entity.getType();
        int __id_type = type != null ? __ID_type : 0;
        Long id = entity.getId();
        int __id_id = id != null ? __ID_id : 0;
        Long daid = entity.getDaid();
        int __id_daid = daid != null ? __ID_daid : 0;
        boolean isQuestion = entity.isQuestion();
        collect004000(cursor, 0, 0,
                __id_type, __id_type != 0 ? type : 0, __id_id, __id_id != 0 ? id : 0,
                __id_daid, __id_daid != 0 ? daid : 0, __ID_isQuestion, isQuestion ? 1 : 0);

        Integer saveType = entity.getSaveType();
        int __id_saveType = saveType != null ? __ID_saveType : 0;
        Long updateTime = entity.getUpdateTime();
        int __id_updateTime = updateTime != null ? __ID_updateTime : 0;
        Integer textCount = entity.getTextCount();
        int __id_textCount = textCount != null ? __ID_textCount : 0;
        Integer topicId = entity.getTopicId();
        int __id_topicId = topicId != null ? __ID_topicId : 0;
        Long __key = entity.getBoxId();
        long __assignedId = collect004000(cursor, __key != null ? __key : 0, PUT_FLAG_COMPLETE,
                __id_saveType, __id_saveType != 0 ? saveType : 0, __id_updateTime, __id_updateTime != 0 ? updateTime : 0,
                __id_textCount, __id_textCount != 0 ? textCount : 0, __id_topicId, __id_topicId != 0 ? topicId : 0);

        entity.setBoxId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<PostTagBean> {
        @Override
        public Cursor<PostTagBean> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new PostTagBeanCursor(tx, cursor, boxStore);
        }
    }
}
