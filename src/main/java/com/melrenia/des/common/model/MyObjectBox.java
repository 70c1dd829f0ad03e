package com.melrenia.des.common.model;

import com.melrenia.des.common.model.box.HomeTabListBean_;
import com.melrenia.des.common.model.box.HotKeyBean_;
import com.melrenia.des.common.model.box.LocalConfigBean_;
import com.melrenia.des.common.model.box.PostDiaryBean_;
import com.melrenia.des.common.uplog.PostLogBean_;
import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;
import io.objectbox.ModelBuilder.EntityBuilder;
import io.objectbox.model.EntityFlags;
import io.objectbox.model.PropertyFlags;
import io.objectbox.model.PropertyType;

/**
 * The ObjectBox model of the app: every entity with its id and uid, its properties with their ids,
 * uids and flags, and the relations. The ids match those in the XBean_ classes, which the cursors
 * write under; an id or uid must never change once a store holds data.
 * <p>
 * {@code MyObjectBox.builder().androidContext(context).build()} opens the store.
 */
public class MyObjectBox {

    public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        builder.entity(MsgDbBean_.__INSTANCE);
        builder.entity(PostTagBean_.__INSTANCE);
        builder.entity(CAUserBean_.__INSTANCE);
        builder.entity(ConfigBean_.__INSTANCE);
        builder.entity(LiveLotteryOpenBean_.__INSTANCE);
        builder.entity(MineBannerSaveBean_.__INSTANCE);
        builder.entity(MsgSaveNumBean_.__INSTANCE);
        builder.entity(BgmBean_.__INSTANCE);
        builder.entity(OrderVideoBean_.__INSTANCE);
        builder.entity(CourseDetailBean_.__INSTANCE);
        builder.entity(HomeTabBean_.__INSTANCE);
        builder.entity(H5DataBean_.__INSTANCE);
        builder.entity(LibraryBookBean_.__INSTANCE);
        builder.entity(MediWidgetBoxBean_.__INSTANCE);
        builder.entity(AppWidgetCourseBoxBean_.__INSTANCE);
        builder.entity(PostDiaryBean_.__INSTANCE);
        builder.entity(UserInfoBean_.__INSTANCE);
        builder.entity(AliPushBean_.__INSTANCE);
        builder.entity(CertBean_.__INSTANCE);
        builder.entity(MqttConfigBean_.__INSTANCE);
        builder.entity(LocalConfigBean_.__INSTANCE);
        builder.entity(HotKeyBean_.__INSTANCE);
        builder.entity(HomeTabListBean_.__INSTANCE);
        builder.entity(PeriodBean_.__INSTANCE);
        builder.entity(PeriodChildBean_.__INSTANCE);
        builder.entity(PeriodChildMeditionBean_.__INSTANCE);
        builder.entity(PeriodMeditionBean_.__INSTANCE);
        builder.entity(PostLogBean_.__INSTANCE);
        return builder;
    }

    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        modelBuilder.lastEntityId(42, 8418377515888771848L);
        modelBuilder.lastIndexId(4, 7669997870525511050L);
        modelBuilder.lastRelationId(6, 4879602708704302276L);

        buildEntityMsgDbBean(modelBuilder);
        buildEntityPostTagBean(modelBuilder);
        buildEntityCAUserBean(modelBuilder);
        buildEntityConfigBean(modelBuilder);
        buildEntityLiveLotteryOpenBean(modelBuilder);
        buildEntityMineBannerSaveBean(modelBuilder);
        buildEntityMsgSaveNumBean(modelBuilder);
        buildEntityBgmBean(modelBuilder);
        buildEntityOrderVideoBean(modelBuilder);
        buildEntityCourseDetailBean(modelBuilder);
        buildEntityHomeTabBean(modelBuilder);
        buildEntityH5DataBean(modelBuilder);
        buildEntityLibraryBookBean(modelBuilder);
        buildEntityMediWidgetBoxBean(modelBuilder);
        buildEntityAppWidgetCourseBoxBean(modelBuilder);
        buildEntityPostDiaryBean(modelBuilder);
        buildEntityUserInfoBean(modelBuilder);
        buildEntityAliPushBean(modelBuilder);
        buildEntityCertBean(modelBuilder);
        buildEntityMqttConfigBean(modelBuilder);
        buildEntityLocalConfigBean(modelBuilder);
        buildEntityHotKeyBean(modelBuilder);
        buildEntityHomeTabListBean(modelBuilder);
        buildEntityPeriodBean(modelBuilder);
        buildEntityPeriodChildBean(modelBuilder);
        buildEntityPeriodChildMeditionBean(modelBuilder);
        buildEntityPeriodMeditionBean(modelBuilder);
        buildEntityPostLogBean(modelBuilder);

        return modelBuilder.build();
    }

    private static void buildEntityMsgDbBean(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("MsgDbBean");
        entityBuilder.id(1, 7212975887117681168L).lastPropertyId(5, 5742066722074180963L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);

        entityBuilder.property("boxId", PropertyType.Long).id(5, 5742066722074180963L)
                .flags(PropertyFlags.ID | PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("msguid", PropertyType.String).id(2, 8726440051847607384L);
        entityBuilder.property("orderNO", PropertyType.String).id(3, 6294119206341363994L);
        entityBuilder.property("msgString", PropertyType.String).id(4, 7182899358297190967L);
        entityBuilder.entityDone();
    }

    private static void buildEntityPostTagBean(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("PostTagBean");
        entityBuilder.id(2, 7234552810599546021L).lastPropertyId(23, 8533920625234371106L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);

        entityBuilder.property("boxId", PropertyType.Long).id(1, 5103908670263082299L)
                .flags(PropertyFlags.ID | PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("detail", PropertyType.String).id(2, 6776752258695937275L);
        entityBuilder.property("pictures", PropertyType.String).id(3, 5143004683635851573L);
        entityBuilder.property("secondaryTagIds", PropertyType.StringVector).id(4, 6322848880198770963L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("title", PropertyType.String).id(5, 6161406176183425799L);
        entityBuilder.property("type", PropertyType.Int).id(6, 8030983132322414888L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("id", PropertyType.Long).id(7, 7902213253942616153L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("daid", PropertyType.Long).id(8, 6167481360469446907L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("questionId", PropertyType.String).id(9, 8078276144195798879L);
        entityBuilder.property("answerId", PropertyType.String).id(10, 9026416686693955042L);
        entityBuilder.property("content", PropertyType.String).id(11, 5673440186442458078L);
        entityBuilder.property("isQuestion", PropertyType.Bool).id(12, 5919277242948442578L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("saveType", PropertyType.Int).id(13, 7690032658735755590L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("updateTime", PropertyType.Long).id(14, 7221546353047782127L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("parentId", PropertyType.String).id(15, 6612128720684187199L);
        entityBuilder.property("pictureList", PropertyType.StringVector).id(16, 6706419216104190681L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("placeholder", PropertyType.String).id(17, 8060423242378049073L);
        entityBuilder.property("textCount", PropertyType.Int).id(18, 5296802515806276663L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("userkey", PropertyType.String).id(19, 6230953345119573122L);
        entityBuilder.property("classify", PropertyType.String).id(20, 7424123468213013020L);
        entityBuilder.property("action", PropertyType.String).id(21, 4815731123662983599L);
        entityBuilder.property("topicId", PropertyType.Int).id(23, 8533920625234371106L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.entityDone();
    }

    private static void buildEntityCAUserBean(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("CAUserBean");
        entityBuilder.id(3, 4836731292028060680L).lastPropertyId(4, 5389255874201586052L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);

        entityBuilder.property("boxId", PropertyType.Long).id(4, 5389255874201586052L)
                .flags(PropertyFlags.ID | PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("mobile", PropertyType.String).id(2, 6031264224298209145L);
        entityBuilder.property("open", PropertyType.Bool).id(3, 8753471769682851190L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.entityDone();
    }

    private static void buildEntityConfigBean(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("ConfigBean");
        entityBuilder.id(4, 4690758307419095306L).lastPropertyId(11, 6913650761695723893L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);

        entityBuilder.property("boxId", PropertyType.Long).id(10, 6539337000415350337L)
                .flags(PropertyFlags.ID | PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("id", PropertyType.Long).id(1, 4666957102552135597L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("openGuideVote", PropertyType.Bool).id(2, 9126093469779197925L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("playNew", PropertyType.Bool).id(3, 4748238733257880044L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("userGroupId", PropertyType.String).id(4, 7216259770418127168L);
        entityBuilder.property("versionCode", PropertyType.Int).id(5, 7740560202487326840L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("shareDomain", PropertyType.String).id(6, 8297043633662570015L);
        entityBuilder.property("sslCheck", PropertyType.Bool).id(7, 7800725680037817218L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("emailRegister", PropertyType.Bool).id(8, 8280555051363860929L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("emailLogin", PropertyType.Bool).id(9, 8414847371190529448L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("activeMiniProgram", PropertyType.String).id(11, 6913650761695723893L);
        entityBuilder.entityDone();
    }

    private static void buildEntityLiveLotteryOpenBean(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("LiveLotteryOpenBean");
        entityBuilder.id(5, 8311768329779212954L).lastPropertyId(5, 4756305261332548669L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);

        entityBuilder.property("boxId", PropertyType.Long).id(1, 7169133587852956885L)
                .flags(PropertyFlags.ID | PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("liveConfigId", PropertyType.String).id(2, 6059505755102848350L);
        entityBuilder.property("endTimeLong", PropertyType.Long).id(3, 6423520073825161900L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("userkey", PropertyType.String).id(4, 9215468303855184515L);
        entityBuilder.property("lotteryConfigId", PropertyType.String).id(5, 4756305261332548669L);
        entityBuilder.entityDone();
    }

    private static void buildEntityMineBannerSaveBean(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("MineBannerSaveBean");
        entityBuilder.id(6, 8652298933462968798L).lastPropertyId(2, 8833121307672717195L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);

        entityBuilder.property("adid", PropertyType.String).id(1, 9018701625416747555L);
        entityBuilder.property("boxId", PropertyType.Long).id(2, 8833121307672717195L)
                .flags(PropertyFlags.ID | PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.entityDone();
    }

    private static void buildEntityMsgSaveNumBean(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("MsgSaveNumBean");
        entityBuilder.id(7, 4822432953104407420L).lastPropertyId(4, 6353974004207092573L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);

        entityBuilder.property("boxId", PropertyType.Long).id(4, 6353974004207092573L)
                .flags(PropertyFlags.ID | PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("id", PropertyType.Long).id(1, 8077154370528227239L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("orderNo", PropertyType.String).id(2, 6897654225483517023L);
        entityBuilder.property("message", PropertyType.Int).id(3, 5563188754242373888L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.entityDone();
    }

    private static void buildEntityBgmBean(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("BgmBean");
        entityBuilder.id(8, 8549212755793897758L).lastPropertyId(30, 5953649752402081324L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);

        entityBuilder.property("boxId", PropertyType.Long).id(1, 5447271654826323428L)
                .flags(PropertyFlags.ID | PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("contentType", PropertyType.Int).id(2, 5313974309860227261L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("coverPicture", PropertyType.String).id(3, 6831429714843497656L);
        entityBuilder.property("createTime", PropertyType.String).id(4, 8042389495070735971L);
        entityBuilder.property("duration", PropertyType.Int).id(5, 7978037870213640091L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("listView", PropertyType.String).id(6, 7523664594406215104L);
        entityBuilder.property("bgmId", PropertyType.Long).id(7, 5052165071800703801L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("isBgm", PropertyType.Int).id(8, 6603424695214963896L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("materialId", PropertyType.Long).id(9, 4674482092740881311L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("mediaType", PropertyType.Int).id(10, 9134472573486857496L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("meditationId", PropertyType.Int).id(11, 8725217007453625710L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("operatorId", PropertyType.Int).id(12, 4967406808641222714L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("operatorName", PropertyType.String).id(13, 4741636598579279287L);
        entityBuilder.property("ordinal", PropertyType.Int).id(14, 6043956964204447024L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("parentId", PropertyType.Int).id(15, 8487712189588878350L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("playNum", PropertyType.Int).id(16, 5219247354253051388L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("status", PropertyType.Int).id(17, 7921359131173242727L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("statusTime", PropertyType.String).id(18, 5953207480515290866L);
        entityBuilder.property("templateMesNotify", PropertyType.Int).id(19, 6440393990533982132L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("title", PropertyType.String).id(20, 6344039077576575023L);
        entityBuilder.property("marketConfig", PropertyType.String).id(21, 5789586586790681696L);
        entityBuilder.property("background", PropertyType.String).id(22, 9048888639842994350L);
        entityBuilder.property("squarePicture", PropertyType.String).id(23, 9066142475428467043L);
        entityBuilder.property("primaryTagName", PropertyType.String).id(29, 8290362720263234215L);
        entityBuilder.property("primaryTagId", PropertyType.String).id(30, 5953649752402081324L);
        entityBuilder.entityDone();
    }

    private static void buildEntityOrderVideoBean(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("OrderVideoBean");
        entityBuilder.id(9, 8858175706957893424L).lastPropertyId(19, 7078484325883769561L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);

        entityBuilder.property("boxId", PropertyType.Long).id(1, 8033713926801886516L)
                .flags(PropertyFlags.ID | PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("orderNo", PropertyType.String).id(2, 7129161809430861333L);
        entityBuilder.property("orderType", PropertyType.String).id(3, 9209853914212833786L);
        entityBuilder.property("startTime", PropertyType.String).id(4, 4649481877251915368L);
        entityBuilder.property("endTime", PropertyType.String).id(5, 8114306289812109943L);
        entityBuilder.property("teacherId", PropertyType.String).id(6, 5954498746871865732L);
        entityBuilder.property("teacherName", PropertyType.String).id(7, 8310876329607121083L);
        entityBuilder.property("tiemNow", PropertyType.String).id(8, 8781270923690430092L);
        entityBuilder.property("modifyTimes", PropertyType.String).id(10, 8614854340529797935L);
        entityBuilder.property("orderStatus", PropertyType.String).id(9, 4939683970650973374L);
        entityBuilder.property("status", PropertyType.String).id(11, 7246196079162082437L);
        entityBuilder.property("hasNextTime", PropertyType.Bool).id(12, 5026338314036443960L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("nextStartTime", PropertyType.String).id(19, 7078484325883769561L);
        entityBuilder.property("endTimeLong", PropertyType.Long).id(13, 6574604956444725348L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("startTimeLong", PropertyType.Long).id(14, 5711875397706214390L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("isCancelAutoLeave", PropertyType.Bool).id(15, 7144608843917712124L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("timeStr", PropertyType.String).id(16, 7934867690681476455L);
        entityBuilder.property("showLast30s", PropertyType.Int).id(17, 8487623371848244923L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("chooseClick", PropertyType.Int).id(18, 8937313996254289261L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.entityDone();
    }

    private static void buildEntityCourseDetailBean(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("CourseDetailBean");
        entityBuilder.id(10, 6295929096844094468L).lastPropertyId(76, 8145718739905099406L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);

        entityBuilder.property("detailid", PropertyType.String).id(26, 7348679647863735606L);
        entityBuilder.property("bannerPicture", PropertyType.String).id(1, 7329980579018781316L);
        entityBuilder.property("businessType", PropertyType.Int).id(2, 7599758447493546940L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("buyed", PropertyType.Bool).id(5, 9027594066097011737L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("courseTeacher", PropertyType.String).id(14, 7995559654446097233L);
        entityBuilder.property("courseType", PropertyType.String).id(15, 6806887794742502836L);
        entityBuilder.property("courseUpdateTimeText", PropertyType.String).id(75, 4615847371973980928L);
        entityBuilder.property("dailyId", PropertyType.String).id(19, 6531531409246073868L);
        entityBuilder.property("free", PropertyType.Bool).id(76, 8145718739905099406L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("canDownload", PropertyType.Int).id(30, 8888286605898047203L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("listView", PropertyType.String).id(31, 8060759760527843321L);
        entityBuilder.property("name", PropertyType.String).id(34, 6103781395157822480L);
        entityBuilder.property("packageId", PropertyType.String).id(38, 9162833642592369041L);
        entityBuilder.property("periodNum", PropertyType.Int).id(41, 7131758721239517218L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("trainStageId", PropertyType.String).id(45, 8389707691770373179L);
        entityBuilder.property("shareDesc", PropertyType.String).id(47, 7433229311668161297L);
        entityBuilder.property("sharePicture", PropertyType.String).id(48, 7139968541433369228L);
        entityBuilder.property("shareTitle", PropertyType.String).id(49, 8078764971687277651L);
        entityBuilder.property("shelfPicture", PropertyType.String).id(50, 7804462893331357090L);
        entityBuilder.property("totalPlayNum", PropertyType.Int).id(54, 6614152652245224783L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("author", PropertyType.String).id(58, 7405779657430491173L);
        entityBuilder.property("finishNum", PropertyType.String).id(72, 6509429425947253952L);
        entityBuilder.property("expireTime", PropertyType.String).id(74, 8337673312573252437L);
        entityBuilder.property("createTime", PropertyType.String).id(67, 7919198891713709001L);
        entityBuilder.property("enableClassEntrance", PropertyType.String).id(68, 8024019614750673110L);
        entityBuilder.property("sceneCode", PropertyType.String).id(69, 7801992287722150633L);
        entityBuilder.property("isStart", PropertyType.Bool).id(70, 6364821881025622761L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("boxId", PropertyType.Long).id(71, 7857737022441658488L)
                .flags(PropertyFlags.ID | PropertyFlags.NON_PRIMITIVE_TYPE | PropertyFlags.ID_SELF_ASSIGNABLE);
        entityBuilder.property("listUser", PropertyType.StringVector).id(73, 6161740206033691442L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);

        entityBuilder.relation("boxPeriods", 4, 7205703144342069798L, 38, 8491268977617133702L);
        entityBuilder.entityDone();
    }

    private static void buildEntityHomeTabBean(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("HomeTabBean");
        entityBuilder.id(17, 7662483582348106707L).lastPropertyId(10, 6681481137589600080L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);

        entityBuilder.property("id", PropertyType.String).id(1, 4866168263098982375L);
        entityBuilder.property("log_id", PropertyType.String).id(2, 7591144773842561669L);
        entityBuilder.property("unReadCount", PropertyType.String).id(3, 5337252398467841616L);
        entityBuilder.property("name", PropertyType.String).id(4, 4629592485609979089L);
        entityBuilder.property("link", PropertyType.String).id(5, 5370364907462003002L);
        entityBuilder.property("isRecom", PropertyType.Bool).id(6, 6281902587793446993L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("index", PropertyType.Int).id(7, 6873287153727294335L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("resImg", PropertyType.Int).id(8, 8679888086595529357L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("color", PropertyType.Int).id(9, 7137947461917461934L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("boxId", PropertyType.Long).id(10, 6681481137589600080L)
                .flags(PropertyFlags.ID | PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.entityDone();
    }

    private static void buildEntityH5DataBean(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("H5DataBean");
        entityBuilder.id(19, 6103371070410762746L).lastPropertyId(3, 6921845196651361037L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);

        entityBuilder.property("boxId", PropertyType.Long).id(1, 8573284127857188804L)
                .flags(PropertyFlags.ID | PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("key", PropertyType.String).id(2, 8006534072416031067L);
        entityBuilder.property("value", PropertyType.String).id(3, 6921845196651361037L);
        entityBuilder.entityDone();
    }

    private static void buildEntityLibraryBookBean(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("LibraryBookBean");
        entityBuilder.id(20, 7147998294704172915L).lastPropertyId(6, 5899012724246356731L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);

        entityBuilder.property("boxId", PropertyType.Long).id(1, 6809912130711923755L)
                .flags(PropertyFlags.ID | PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("courseId", PropertyType.String).id(2, 5396718532648980897L);
        entityBuilder.property("periodId", PropertyType.Long).id(3, 6533663931396875512L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("name", PropertyType.String).id(4, 9193330722660789650L);
        entityBuilder.property("coverPicture", PropertyType.String).id(5, 8560778764916404184L);
        entityBuilder.property("userkey", PropertyType.String).id(6, 5899012724246356731L);
        entityBuilder.entityDone();
    }

    private static void buildEntityMediWidgetBoxBean(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("MediWidgetBoxBean");
        entityBuilder.id(21, 6852823389211398842L).lastPropertyId(9, 7636513477496097765L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);

        entityBuilder.property("boxId", PropertyType.Long).id(1, 6597397315079022543L)
                .flags(PropertyFlags.ID | PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("parentBusinessType", PropertyType.Int).id(2, 7480816699843814455L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("parentMeditationId", PropertyType.Long).id(3, 4889671540203965022L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("periodId", PropertyType.Long).id(8, 8071637953385256916L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("coverPicture", PropertyType.String).id(4, 5397725750825157026L);
        entityBuilder.property("meditationName", PropertyType.String).id(5, 7038900886714756708L);
        entityBuilder.property("title", PropertyType.String).id(7, 7932734789650961246L);
        entityBuilder.property("meditationId", PropertyType.Long).id(9, 7636513477496097765L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("userkey", PropertyType.String).id(6, 5828904449280978829L);
        entityBuilder.entityDone();
    }

    private static void buildEntityAppWidgetCourseBoxBean(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("AppWidgetCourseBoxBean");
        entityBuilder.id(22, 8559914947343029882L).lastPropertyId(25, 9131971789033109592L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);

        entityBuilder.property("boxId", PropertyType.Long).id(1, 7612151520356024463L)
                .flags(PropertyFlags.ID | PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("businessType", PropertyType.String).id(2, 5285471360952307245L);
        entityBuilder.property("channelId", PropertyType.String).id(3, 6491903618243674968L);
        entityBuilder.property("courseId", PropertyType.String).id(4, 5408160398789390141L);
        entityBuilder.property("finishNum", PropertyType.String).id(9, 6135200528306284121L);
        entityBuilder.property("listView", PropertyType.String).id(12, 6521580075052537229L);
        entityBuilder.property("name", PropertyType.String).id(13, 7869473491060563127L);
        entityBuilder.property("requiredPeriodNum", PropertyType.String).id(17, 6833664649015484762L);
        entityBuilder.property("bannerPicture", PropertyType.String).id(25, 9131971789033109592L);
        entityBuilder.entityDone();
    }

    private static void buildEntityPostDiaryBean(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("PostDiaryBean");
        entityBuilder.id(24, 8642955524794544996L).lastPropertyId(9, 8006701535203556023L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);

        entityBuilder.property("boxId", PropertyType.Long).id(1, 5994590003475246627L)
                .flags(PropertyFlags.ID | PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("detail", PropertyType.String).id(2, 5780919167565323401L);
        entityBuilder.property("classify", PropertyType.String).id(3, 7340053311609726206L);
        entityBuilder.property("type", PropertyType.String).id(4, 6382905391251118582L);
        entityBuilder.property("pictures", PropertyType.String).id(5, 4858202677813795413L);
        entityBuilder.property("moodTag", PropertyType.String).id(6, 4648285541685501016L);
        entityBuilder.property("logo", PropertyType.String).id(7, 5583621685284889069L);
        entityBuilder.property("name", PropertyType.String).id(8, 7962434413573748424L);
        entityBuilder.property("placeholder", PropertyType.String).id(9, 8006701535203556023L);
        entityBuilder.entityDone();
    }

    private static void buildEntityUserInfoBean(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("UserInfoBean");
        entityBuilder.id(27, 6150950924913722393L).lastPropertyId(22, 8607872206624647017L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);

        entityBuilder.property("boxId", PropertyType.Long).id(1, 8853142157233441369L)
                .flags(PropertyFlags.ID | PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("id", PropertyType.String).id(22, 8607872206624647017L);
        entityBuilder.property("userKey", PropertyType.String).id(2, 4631820498457732748L);
        entityBuilder.property("extNickname", PropertyType.String).id(20, 6605881641377209716L);
        entityBuilder.property("userName", PropertyType.String).id(21, 5626399073415300381L);
        entityBuilder.property("nickname", PropertyType.String).id(4, 6820436952801478049L);
        entityBuilder.property("avatar", PropertyType.String).id(5, 8314229399919757693L);
        entityBuilder.property("gender", PropertyType.String).id(6, 6544256333069436898L);
        entityBuilder.property("mobile", PropertyType.String).id(7, 5064422339938254562L);
        entityBuilder.property("email", PropertyType.String).id(8, 7096565843322526832L);
        entityBuilder.property("unionid", PropertyType.String).id(9, 4754551288679278101L);
        entityBuilder.property("openUserId", PropertyType.String).id(10, 6597224117985465015L);
        entityBuilder.property("timeNow", PropertyType.String).id(11, 8987280472178238490L);
        entityBuilder.property("consultingFee", PropertyType.String).id(12, 6933429021965996915L);
        entityBuilder.property("createTime", PropertyType.String).id(13, 8785762748229376689L);
        entityBuilder.property("workDay", PropertyType.String).id(14, 5167877777144895261L);
        entityBuilder.property("unReadNum", PropertyType.String).id(15, 7676157243572805542L);
        entityBuilder.property("registry", PropertyType.Bool).id(16, 7313802645351265444L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("userType", PropertyType.String).id(17, 5655054491342791150L);
        entityBuilder.property("deviceType", PropertyType.String).id(18, 5142746690465548314L);
        entityBuilder.property("wechatName", PropertyType.String).id(19, 8963819636983651291L);
        entityBuilder.entityDone();
    }

    private static void buildEntityAliPushBean(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("AliPushBean");
        entityBuilder.id(30, 6482670447344745789L).lastPropertyId(5, 6667390395462421146L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);

        entityBuilder.property("boxId", PropertyType.Long).id(1, 8852337560224795229L)
                .flags(PropertyFlags.ID | PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("_ALIYUN_NOTIFICATION_ID_", PropertyType.String).id(2, 6970744013269318461L);
        entityBuilder.property("wwyy", PropertyType.String).id(3, 8333001102814375596L);
        entityBuilder.property("url", PropertyType.String).id(4, 8448731722881306554L);
        entityBuilder.property("sourceString", PropertyType.String).id(5, 6667390395462421146L);
        entityBuilder.entityDone();
    }

    private static void buildEntityCertBean(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("CertBean");
        entityBuilder.id(31, 6653573103375030529L).lastPropertyId(8, 5009855560665899205L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);

        entityBuilder.property("boxId", PropertyType.Long).id(1, 8853185251688386292L)
                .flags(PropertyFlags.ID | PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("type", PropertyType.String).id(2, 5289169768711025728L);
        entityBuilder.property("channel", PropertyType.String).id(3, 5631816664099461625L);
        entityBuilder.property("cert", PropertyType.String).id(4, 5802173215207431508L);
        entityBuilder.property("oaid", PropertyType.String).id(5, 9196924584536017177L);
        entityBuilder.property("vaid", PropertyType.String).id(6, 5524445210880417023L);
        entityBuilder.property("aaid", PropertyType.String).id(7, 8791267418136554394L);
        entityBuilder.property("saveTime", PropertyType.Long).id(8, 5009855560665899205L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.entityDone();
    }

    private static void buildEntityMqttConfigBean(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("MqttConfigBean");
        entityBuilder.id(32, 8629096926654792970L).lastPropertyId(10, 7895599674548024048L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);

        entityBuilder.property("clientId", PropertyType.String).id(1, 6932896361001840459L);
        entityBuilder.property("clientPassword", PropertyType.String).id(2, 8926112230750960408L);
        entityBuilder.property("clientUserName", PropertyType.String).id(3, 6344242455497366101L);
        entityBuilder.property("groupId", PropertyType.String).id(4, 6583025622886888337L);
        entityBuilder.property("host", PropertyType.String).id(5, 8702409643194380073L);
        entityBuilder.property("instanceId", PropertyType.String).id(6, 8769881102726620045L);
        entityBuilder.property("parentTopic", PropertyType.String).id(7, 7356742738066725357L);
        entityBuilder.property("boxId", PropertyType.Long).id(8, 9156810476517450308L)
                .flags(PropertyFlags.ID | PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("roomSubTopics", PropertyType.StringVector).id(9, 8167854931739351210L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("userKey", PropertyType.String).id(10, 7895599674548024048L);
        entityBuilder.entityDone();
    }

    private static void buildEntityLocalConfigBean(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("LocalConfigBean");
        entityBuilder.id(33, 9143651659544162732L).lastPropertyId(8, 8314972874789604828L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);

        entityBuilder.property("showFirstGuide", PropertyType.Bool).id(7, 8686294212833982009L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("boxId", PropertyType.Long).id(1, 4707154335819962307L)
                .flags(PropertyFlags.ID | PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("showPlayGuide", PropertyType.Bool).id(2, 4933721783085374756L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("msgBg", PropertyType.Bool).id(3, 5708329687686145109L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("msgBgPeriodId", PropertyType.Long).id(4, 6664967195107916393L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("showPlayGuideM", PropertyType.Bool).id(5, 9116363177909395946L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("showDragToast", PropertyType.Bool).id(6, 5367475000027232477L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("showMineGuide", PropertyType.Bool).id(8, 8314972874789604828L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.entityDone();
    }

    private static void buildEntityHotKeyBean(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("HotKeyBean");
        entityBuilder.id(36, 8430599361539847495L).lastPropertyId(9, 8691662951829660911L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);

        entityBuilder.property("keyword", PropertyType.String).id(1, 7366150849744460544L);
        entityBuilder.property("id", PropertyType.String).id(2, 7367466423417199086L);
        entityBuilder.property("businessType", PropertyType.String).id(3, 6317464141582325616L);
        entityBuilder.property("theme", PropertyType.String).id(4, 8572570189371824283L);
        entityBuilder.property("createTime", PropertyType.String).id(5, 8049636912828738389L);
        entityBuilder.property("updateTime", PropertyType.String).id(6, 5467427752448286800L);
        entityBuilder.property("ordinal", PropertyType.String).id(7, 8238693665240867030L);
        entityBuilder.property("url", PropertyType.String).id(8, 5797639234854267725L);
        entityBuilder.property("boxId", PropertyType.Long).id(9, 8691662951829660911L)
                .flags(PropertyFlags.ID | PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.entityDone();
    }

    private static void buildEntityHomeTabListBean(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("HomeTabListBean");
        entityBuilder.id(37, 8831369114747970236L).lastPropertyId(7, 6913691912559997541L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);

        entityBuilder.property("isRecom", PropertyType.Bool).id(1, 9181665871629799138L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("type", PropertyType.String).id(2, 6028037255076839823L);
        entityBuilder.property("ordinal", PropertyType.String).id(3, 5857838002664316739L);
        entityBuilder.property("primaryTagIds", PropertyType.String).id(4, 6519097351223723654L);
        entityBuilder.property("secondaryTagIds", PropertyType.String).id(5, 7208217056967468393L);
        entityBuilder.property("name", PropertyType.String).id(6, 9087995844229354702L);
        entityBuilder.property("boxId", PropertyType.Long).id(7, 6913691912559997541L)
                .flags(PropertyFlags.ID | PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.entityDone();
    }

    private static void buildEntityPeriodBean(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("PeriodBean");
        entityBuilder.id(38, 8491268977617133702L).lastPropertyId(56, 7090390276281890025L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);

        entityBuilder.property("stageId", PropertyType.String).id(1, 5249603499558996507L);
        entityBuilder.property("packageId", PropertyType.String).id(2, 9139456927195809653L);
        entityBuilder.property("periodId", PropertyType.Long).id(3, 5744975145970993532L)
                .flags(PropertyFlags.ID | PropertyFlags.NON_PRIMITIVE_TYPE | PropertyFlags.ID_SELF_ASSIGNABLE);
        entityBuilder.property("periodDraft", PropertyType.String).id(4, 6905968068031200852L);
        entityBuilder.property("meditationId", PropertyType.Long).id(5, 6044615058024045292L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("parentId", PropertyType.Long).id(6, 8077947379637861289L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("taskId", PropertyType.String).id(7, 5037776797550347620L);
        entityBuilder.property("taskname", PropertyType.String).id(8, 4675029624412088064L);
        entityBuilder.property("videoId", PropertyType.String).id(9, 7654203478652669073L);
        entityBuilder.property("needFinish", PropertyType.String).id(10, 5752414839837265256L);
        entityBuilder.property("fileSize", PropertyType.Long).id(11, 7602914501369477466L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("playNum", PropertyType.String).id(12, 5352566453407493841L);
        entityBuilder.property("title", PropertyType.String).id(13, 8725436466597470478L);
        entityBuilder.property("catalogTitle", PropertyType.String).id(14, 7122153422224825862L);
        entityBuilder.property("size", PropertyType.Long).id(15, 7421269900370622125L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("duration", PropertyType.Long).id(16, 6439630030439087722L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("finishNotice", PropertyType.String).id(17, 7108774289141122020L);
        entityBuilder.property("canDownload", PropertyType.Int).id(18, 7601186729803695389L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("isDownload", PropertyType.Int).id(19, 9111597466785750839L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("sourceType", PropertyType.String).id(20, 5488819846852227341L);
        entityBuilder.property("isFree", PropertyType.Int).id(21, 5468894758086363133L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("mediaType", PropertyType.Int).id(22, 8425808695023363720L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("locked", PropertyType.Bool).id(23, 7189631955531317625L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("showOrdinal", PropertyType.String).id(24, 7179954026356497434L);
        entityBuilder.property("showType", PropertyType.Int).id(25, 5436325912881982092L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("scheduleday", PropertyType.String).id(26, 6294438504559147308L);
        entityBuilder.property("scheduleId", PropertyType.String).id(27, 6231440111272338232L);
        entityBuilder.property("filePath", PropertyType.String).id(28, 5355108976568233821L);
        entityBuilder.property("status", PropertyType.Int).id(29, 4695083397015826625L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("studyNum", PropertyType.Int).id(30, 7240897172263745663L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("isDownByBack", PropertyType.Bool).id(31, 5375389378589543429L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("coverPicture", PropertyType.String).id(32, 8320341849466599833L);
        entityBuilder.property("courseId", PropertyType.String).id(33, 7068365279513682607L);
        entityBuilder.property("businessType", PropertyType.Int).id(34, 8196611444314657256L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("shelfPicture", PropertyType.String).id(35, 8631457522994208607L);
        entityBuilder.property("courseName", PropertyType.String).id(36, 5463247574091680891L);
        entityBuilder.property("ordinal", PropertyType.Int).id(37, 8400093965743100701L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("coverURL", PropertyType.String).id(38, 8204245755968833179L);
        entityBuilder.property("squarePicture", PropertyType.String).id(39, 8957672698056217735L);
        entityBuilder.property("subChapterIds", PropertyType.StringVector).id(40, 8583711645140291190L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("userOwn", PropertyType.Bool).id(41, 6392572176506663566L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("totalPlayTime", PropertyType.Long).id(42, 8842862685056731399L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("userdetailid", PropertyType.String).id(43, 6016877783081583353L);
        entityBuilder.property("lastPlay", PropertyType.Bool).id(44, 6180333165273171404L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("courseType", PropertyType.String).id(45, 8495248819503184300L);
        entityBuilder.property("playUrl", PropertyType.String).id(46, 7362531489950789337L);
        entityBuilder.property("jumpUrl", PropertyType.String).id(47, 5198132424353750730L);
        entityBuilder.property("mottoBtnName", PropertyType.String).id(48, 8271797405764667146L);
        entityBuilder.property("playTime", PropertyType.Long).id(49, 8594219630108023994L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("buyed", PropertyType.Bool).id(50, 8994846780806760300L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("courseListView", PropertyType.String).id(51, 7208435866721223327L);
        entityBuilder.property("background", PropertyType.String).id(52, 7864884398908478368L);
        entityBuilder.property("courseTeacher", PropertyType.String).id(53, 7743024024195075102L);
        entityBuilder.property("parentMeditationName", PropertyType.String).id(54, 8514904849156804111L);
        entityBuilder.property("listUser", PropertyType.StringVector).id(55, 6744863364882233287L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("boxPeriodchildId", "PeriodChildBean", "boxPeriodchild", PropertyType.Relation).id(56, 7090390276281890025L)
                .flags(PropertyFlags.NOT_NULL | PropertyFlags.INDEXED | PropertyFlags.INDEX_PARTIAL_SKIP_ZERO | PropertyFlags.VIRTUAL).indexId(1, 5603810096884544596L);

        entityBuilder.relation("boxDetail", 5, 6707745477134990506L, 10, 6295929096844094468L);
        entityBuilder.entityDone();
    }

    private static void buildEntityPeriodChildBean(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("PeriodChildBean");
        entityBuilder.id(39, 7555243788194957525L).lastPropertyId(60, 4753644551966066786L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);

        entityBuilder.property("stageId", PropertyType.String).id(1, 6379595939477411325L);
        entityBuilder.property("packageId", PropertyType.String).id(2, 6689911856640061106L);
        entityBuilder.property("periodId", PropertyType.Long).id(3, 7410968163556904538L)
                .flags(PropertyFlags.ID | PropertyFlags.NON_PRIMITIVE_TYPE | PropertyFlags.ID_SELF_ASSIGNABLE);
        entityBuilder.property("periodDraft", PropertyType.String).id(4, 8349280932240309889L);
        entityBuilder.property("meditationId", PropertyType.Long).id(5, 6315265192287786519L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("parentId", PropertyType.Long).id(6, 8873173332804005624L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("taskId", PropertyType.String).id(7, 7195479234278026197L);
        entityBuilder.property("taskname", PropertyType.String).id(8, 7034260311326554273L);
        entityBuilder.property("videoId", PropertyType.String).id(9, 7983272891887974687L);
        entityBuilder.property("needFinish", PropertyType.String).id(10, 5443259202299078781L);
        entityBuilder.property("fileSize", PropertyType.Long).id(11, 7824774501241605280L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("playNum", PropertyType.String).id(12, 7717901054354641431L);
        entityBuilder.property("title", PropertyType.String).id(13, 6370870096662710485L);
        entityBuilder.property("catalogTitle", PropertyType.String).id(14, 9106461722746593436L);
        entityBuilder.property("size", PropertyType.Long).id(15, 7769325394198226238L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("duration", PropertyType.Long).id(16, 4638959488693790385L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("finishNotice", PropertyType.String).id(17, 8315154925972240578L);
        entityBuilder.property("canDownload", PropertyType.Int).id(18, 5153002679190675980L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("isDownload", PropertyType.Int).id(19, 6979828926249732376L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("sourceType", PropertyType.String).id(20, 6523895339943782035L);
        entityBuilder.property("isFree", PropertyType.Int).id(21, 5158016282043006706L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("mediaType", PropertyType.Int).id(22, 6193779259987066195L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("locked", PropertyType.Bool).id(23, 8497068931676996058L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("showOrdinal", PropertyType.String).id(24, 9209590781784094473L);
        entityBuilder.property("showType", PropertyType.Int).id(25, 7074646656016573135L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("scheduleday", PropertyType.String).id(26, 8894618394335425490L);
        entityBuilder.property("scheduleId", PropertyType.String).id(27, 5458247785278513348L);
        entityBuilder.property("filePath", PropertyType.String).id(28, 6913618227879770244L);
        entityBuilder.property("status", PropertyType.Int).id(29, 6442383045155978877L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("studyNum", PropertyType.Int).id(30, 5644064155428490576L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("isDownByBack", PropertyType.Bool).id(31, 7288621642556012929L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("coverPicture", PropertyType.String).id(32, 7291154422977174569L);
        entityBuilder.property("courseId", PropertyType.String).id(33, 8935377017611437036L);
        entityBuilder.property("businessType", PropertyType.Int).id(34, 8691865112505353088L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("shelfPicture", PropertyType.String).id(35, 6028527523797012648L);
        entityBuilder.property("courseName", PropertyType.String).id(36, 6309731965855164009L);
        entityBuilder.property("ordinal", PropertyType.Int).id(37, 8350986009533869148L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("coverURL", PropertyType.String).id(38, 5949020338409816752L);
        entityBuilder.property("squarePicture", PropertyType.String).id(39, 9083274196915073461L);
        entityBuilder.property("subChapterIds", PropertyType.StringVector).id(40, 6363836474852412461L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("userOwn", PropertyType.Bool).id(41, 8651087607284452718L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("totalPlayTime", PropertyType.Long).id(42, 6702922958753826031L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("userdetailid", PropertyType.String).id(43, 7322991549014273706L);
        entityBuilder.property("lastPlay", PropertyType.Bool).id(44, 5343787336424802290L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("courseType", PropertyType.String).id(45, 5967313723978331615L);
        entityBuilder.property("playUrl", PropertyType.String).id(46, 8165948793791375482L);
        entityBuilder.property("jumpUrl", PropertyType.String).id(47, 5406983805806905788L);
        entityBuilder.property("mottoBtnName", PropertyType.String).id(48, 5601958051183987584L);
        entityBuilder.property("playTime", PropertyType.Long).id(49, 5050660682541350700L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("buyed", PropertyType.Bool).id(50, 7567916311056171560L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("courseListView", PropertyType.String).id(51, 7835919149312910104L);
        entityBuilder.property("background", PropertyType.String).id(52, 9205075230663553260L);
        entityBuilder.property("courseTeacher", PropertyType.String).id(53, 8425081755401020666L);
        entityBuilder.property("parentMeditationName", PropertyType.String).id(54, 7911579120455112574L);
        entityBuilder.property("listUser", PropertyType.StringVector).id(55, 5896073822308516058L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("meditationName", PropertyType.String).id(56, 5198647945583319826L);
        entityBuilder.property("meditationType", PropertyType.Int).id(57, 5228014588872464846L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("contentType", PropertyType.Int).id(58, 7822394240210342296L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("isBgm", PropertyType.Int).id(59, 6808001140574736636L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("boxPeriodId", "PeriodBean", "boxPeriod", PropertyType.Relation).id(60, 4753644551966066786L)
                .flags(PropertyFlags.NOT_NULL | PropertyFlags.INDEXED | PropertyFlags.INDEX_PARTIAL_SKIP_ZERO | PropertyFlags.VIRTUAL).indexId(2, 5206371983748453123L);
        entityBuilder.entityDone();
    }

    private static void buildEntityPeriodChildMeditionBean(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("PeriodChildMeditionBean");
        entityBuilder.id(40, 6095800191068098903L).lastPropertyId(60, 5822484509538043290L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);

        entityBuilder.property("stageId", PropertyType.String).id(1, 5565429344784640209L);
        entityBuilder.property("packageId", PropertyType.String).id(2, 7889402866276664882L);
        entityBuilder.property("periodId", PropertyType.Long).id(3, 8289933114531550326L)
                .flags(PropertyFlags.ID | PropertyFlags.NON_PRIMITIVE_TYPE | PropertyFlags.ID_SELF_ASSIGNABLE);
        entityBuilder.property("periodDraft", PropertyType.String).id(4, 5983691126709483807L);
        entityBuilder.property("meditationId", PropertyType.Long).id(5, 6050019842296584806L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("parentId", PropertyType.Long).id(6, 6238997177829325367L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("taskId", PropertyType.String).id(7, 5125509013408290593L);
        entityBuilder.property("taskname", PropertyType.String).id(8, 5322110759395265611L);
        entityBuilder.property("videoId", PropertyType.String).id(9, 4626920011347146295L);
        entityBuilder.property("needFinish", PropertyType.String).id(10, 8920805004422995435L);
        entityBuilder.property("fileSize", PropertyType.Long).id(11, 6650413175803197769L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("playNum", PropertyType.String).id(12, 6402586411468611379L);
        entityBuilder.property("title", PropertyType.String).id(13, 7257996257775208361L);
        entityBuilder.property("catalogTitle", PropertyType.String).id(14, 9043036109490127247L);
        entityBuilder.property("size", PropertyType.Long).id(15, 7999657253636288164L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("duration", PropertyType.Long).id(16, 5597090911914454806L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("finishNotice", PropertyType.String).id(17, 6254850039134378633L);
        entityBuilder.property("canDownload", PropertyType.Int).id(18, 7740621421823028062L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("isDownload", PropertyType.Int).id(19, 5844384565595971883L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("sourceType", PropertyType.String).id(20, 5769828792861599359L);
        entityBuilder.property("isFree", PropertyType.Int).id(21, 5146535599424853128L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("mediaType", PropertyType.Int).id(22, 5670631749708082696L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("locked", PropertyType.Bool).id(23, 6926025257060307623L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("showOrdinal", PropertyType.String).id(24, 7200030181572388030L);
        entityBuilder.property("showType", PropertyType.Int).id(25, 8007936866199716920L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("scheduleday", PropertyType.String).id(26, 7208089510077453034L);
        entityBuilder.property("scheduleId", PropertyType.String).id(27, 5619662676705425153L);
        entityBuilder.property("filePath", PropertyType.String).id(28, 6428662676808728908L);
        entityBuilder.property("status", PropertyType.Int).id(29, 5985855587361191057L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("studyNum", PropertyType.Int).id(30, 6344580329513890279L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("isDownByBack", PropertyType.Bool).id(31, 7097127937363629568L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("coverPicture", PropertyType.String).id(32, 5264116897784510096L);
        entityBuilder.property("courseId", PropertyType.String).id(33, 7889299562982387630L);
        entityBuilder.property("businessType", PropertyType.Int).id(34, 8301733990886304598L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("shelfPicture", PropertyType.String).id(35, 6325006334376836894L);
        entityBuilder.property("courseName", PropertyType.String).id(36, 6780523233143972509L);
        entityBuilder.property("ordinal", PropertyType.Int).id(37, 5889316827831149391L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("coverURL", PropertyType.String).id(38, 6781998626663152101L);
        entityBuilder.property("squarePicture", PropertyType.String).id(39, 7241181801188177710L);
        entityBuilder.property("subChapterIds", PropertyType.StringVector).id(40, 9195240462532428069L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("userOwn", PropertyType.Bool).id(41, 5192588861083168102L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("totalPlayTime", PropertyType.Long).id(42, 6520555288859256835L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("userdetailid", PropertyType.String).id(43, 6387156184140973164L);
        entityBuilder.property("lastPlay", PropertyType.Bool).id(44, 7172184010726943944L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("courseType", PropertyType.String).id(45, 8706213425841375314L);
        entityBuilder.property("playUrl", PropertyType.String).id(46, 5417372743708532509L);
        entityBuilder.property("jumpUrl", PropertyType.String).id(47, 5558203623326888889L);
        entityBuilder.property("mottoBtnName", PropertyType.String).id(48, 6684954394960778481L);
        entityBuilder.property("playTime", PropertyType.Long).id(49, 5364252476784145522L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("buyed", PropertyType.Bool).id(50, 6270450441399415142L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("courseListView", PropertyType.String).id(51, 7066978444770043522L);
        entityBuilder.property("background", PropertyType.String).id(52, 9156792053730768019L);
        entityBuilder.property("courseTeacher", PropertyType.String).id(53, 4862086906655982393L);
        entityBuilder.property("parentMeditationName", PropertyType.String).id(54, 8580530437413749430L);
        entityBuilder.property("listUser", PropertyType.StringVector).id(55, 6696630239226753450L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("meditationName", PropertyType.String).id(56, 8671736257993817489L);
        entityBuilder.property("meditationType", PropertyType.Int).id(57, 8614816869717382549L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("contentType", PropertyType.Int).id(58, 7150662370936302415L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("isBgm", PropertyType.Int).id(59, 4868406329144974109L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("boxPeriodId", "PeriodMeditionBean", "boxPeriod", PropertyType.Relation).id(60, 5822484509538043290L)
                .flags(PropertyFlags.NOT_NULL | PropertyFlags.INDEXED | PropertyFlags.INDEX_PARTIAL_SKIP_ZERO | PropertyFlags.VIRTUAL).indexId(3, 7173250541262361905L);
        entityBuilder.entityDone();
    }

    private static void buildEntityPeriodMeditionBean(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("PeriodMeditionBean");
        entityBuilder.id(41, 5619381611953169005L).lastPropertyId(56, 7056803420220630874L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);

        entityBuilder.property("stageId", PropertyType.String).id(1, 7666334022639196348L);
        entityBuilder.property("packageId", PropertyType.String).id(2, 5257641781418396431L);
        entityBuilder.property("periodId", PropertyType.Long).id(3, 8347266624357473302L)
                .flags(PropertyFlags.ID | PropertyFlags.NON_PRIMITIVE_TYPE | PropertyFlags.ID_SELF_ASSIGNABLE);
        entityBuilder.property("periodDraft", PropertyType.String).id(4, 5053337960144623413L);
        entityBuilder.property("meditationId", PropertyType.Long).id(5, 7989687414862293059L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("parentId", PropertyType.Long).id(6, 6781451728249363764L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("taskId", PropertyType.String).id(7, 6182029138403121777L);
        entityBuilder.property("taskname", PropertyType.String).id(8, 5423373150964094131L);
        entityBuilder.property("videoId", PropertyType.String).id(9, 8675195519454343195L);
        entityBuilder.property("needFinish", PropertyType.String).id(10, 5979336406992625176L);
        entityBuilder.property("fileSize", PropertyType.Long).id(11, 6955566488297423416L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("playNum", PropertyType.String).id(12, 6334685809909518287L);
        entityBuilder.property("title", PropertyType.String).id(13, 6228463481771203809L);
        entityBuilder.property("catalogTitle", PropertyType.String).id(14, 4664663602484233421L);
        entityBuilder.property("size", PropertyType.Long).id(15, 8041335318722254002L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("duration", PropertyType.Long).id(16, 6066407556883036486L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("finishNotice", PropertyType.String).id(17, 7964630764437324938L);
        entityBuilder.property("canDownload", PropertyType.Int).id(18, 5353347151164833840L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("isDownload", PropertyType.Int).id(19, 6538158005140875854L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("sourceType", PropertyType.String).id(20, 7182427271284318233L);
        entityBuilder.property("isFree", PropertyType.Int).id(21, 8816852940395236121L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("mediaType", PropertyType.Int).id(22, 8824436083165972590L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("locked", PropertyType.Bool).id(23, 8682527448011489266L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("showOrdinal", PropertyType.String).id(24, 5148854616282400161L);
        entityBuilder.property("showType", PropertyType.Int).id(25, 6381669528167703068L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("scheduleday", PropertyType.String).id(26, 9032192827624029021L);
        entityBuilder.property("scheduleId", PropertyType.String).id(27, 6850479036776005731L);
        entityBuilder.property("filePath", PropertyType.String).id(28, 9140530959035308223L);
        entityBuilder.property("status", PropertyType.Int).id(29, 4661254884884951800L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("studyNum", PropertyType.Int).id(30, 9014400045351221337L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("isDownByBack", PropertyType.Bool).id(31, 8996606462427494569L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("coverPicture", PropertyType.String).id(32, 9116797101824073225L);
        entityBuilder.property("courseId", PropertyType.String).id(33, 7597527480622457739L);
        entityBuilder.property("businessType", PropertyType.Int).id(34, 7758133245331709767L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("shelfPicture", PropertyType.String).id(35, 5628160057247449429L);
        entityBuilder.property("courseName", PropertyType.String).id(36, 9043006871641212833L);
        entityBuilder.property("ordinal", PropertyType.Int).id(37, 5534871863726984955L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("coverURL", PropertyType.String).id(38, 5398394867844486141L);
        entityBuilder.property("squarePicture", PropertyType.String).id(39, 6462487842659300334L);
        entityBuilder.property("subChapterIds", PropertyType.StringVector).id(40, 9211567409100002291L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("userOwn", PropertyType.Bool).id(41, 6755651570049295934L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("totalPlayTime", PropertyType.Long).id(42, 5561696743086351907L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("userdetailid", PropertyType.String).id(43, 5652333985173993222L);
        entityBuilder.property("lastPlay", PropertyType.Bool).id(44, 6443380623027001635L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("courseType", PropertyType.String).id(45, 7813421403400651418L);
        entityBuilder.property("playUrl", PropertyType.String).id(46, 5427236781609433357L);
        entityBuilder.property("jumpUrl", PropertyType.String).id(47, 8670086219948638560L);
        entityBuilder.property("mottoBtnName", PropertyType.String).id(48, 6486272347455151873L);
        entityBuilder.property("playTime", PropertyType.Long).id(49, 8146496248832936140L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("buyed", PropertyType.Bool).id(50, 4850062785515287990L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("courseListView", PropertyType.String).id(51, 8957152166648654470L);
        entityBuilder.property("background", PropertyType.String).id(52, 7063862996124057311L);
        entityBuilder.property("courseTeacher", PropertyType.String).id(53, 6401285347320671664L);
        entityBuilder.property("parentMeditationName", PropertyType.String).id(54, 7926203810021967719L);
        entityBuilder.property("listUser", PropertyType.StringVector).id(55, 7690424722123855979L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("boxPeriodchildId", "PeriodChildMeditionBean", "boxPeriodchild", PropertyType.Relation).id(56, 7056803420220630874L)
                .flags(PropertyFlags.NOT_NULL | PropertyFlags.INDEXED | PropertyFlags.INDEX_PARTIAL_SKIP_ZERO | PropertyFlags.VIRTUAL).indexId(4, 7669997870525511050L);

        entityBuilder.relation("boxDetail", 6, 4879602708704302276L, 10, 6295929096844094468L);
        entityBuilder.entityDone();
    }

    private static void buildEntityPostLogBean(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("PostLogBean");
        entityBuilder.id(42, 8418377515888771848L).lastPropertyId(6, 5599530910808888108L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);

        entityBuilder.property("boxId", PropertyType.Long).id(1, 5092670274810606656L)
                .flags(PropertyFlags.ID | PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("eventKey", PropertyType.String).id(2, 6774357351380164008L);
        entityBuilder.property("eventName", PropertyType.String).id(3, 5856751865296215349L);
        entityBuilder.property("property", PropertyType.String).id(4, 4995099083467952098L);
        entityBuilder.property("page", PropertyType.String).id(5, 9127524287279097937L);
        entityBuilder.property("createTime", PropertyType.Long).id(6, 5599530910808888108L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.entityDone();
    }

}
