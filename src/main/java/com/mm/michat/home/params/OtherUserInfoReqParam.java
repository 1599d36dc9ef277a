/*
 * Holds one user's profile as a plain data object. Gson fills it through the @SerializedName keys,
 * and Android passes it between components as a Parcelable. The flag strings at the top start with
 * defaults. Profile, pricing, count and relation strings follow, and nested entity objects and
 * typed lists carry photos, trends, gifts, medals, evaluations, covers, guard and VIP data. The
 * parcel constructor and writeToParcel are a pair that must read and write the same fields in the
 * same order, and the CREATOR hands each parcel to that constructor. Nearly every value is a
 * String even when it holds a number or flag, so callers compare or parse it themselves.
 */
package com.mm.michat.home.params;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.mm.michat.common.entity.BeanTwoButtonWithImgDialog;
import com.mm.michat.common.entity.ShareInfo;
import com.mm.michat.home.entity.FriendInfo;
import com.mm.michat.home.entity.GuardInfo;
import com.mm.michat.home.entity.OtherUserEvalInfo;
import com.mm.michat.home.entity.OtherUserInfoGifts;
import com.mm.michat.home.entity.OtherUserInfoHonors;
import com.mm.michat.home.entity.OtherUserInfoShortVideo;
import com.mm.michat.home.entity.OtherUserInfoTrends;
import com.mm.michat.home.entity.SelfCoverlInfo;
import com.mm.michat.personal.model.PersonalListBean;
import com.mm.michat.personal.model.PhotoModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson and the parcel round trip both write straight into these public fields, so nothing checks
 * their values. Any String can end up null after either path, even one with an initializer, if the
 * JSON or the sender supplies null.
 */
public class OtherUserInfoReqParam implements Parcelable {
	public String anchor = "";//0 或1如果为1只可获取短视频

	public String getfriendly = "Y";//Y 或N是否获取用户等级信息
	public String getphotoheader = "Y";//Y 或N获取相册信息（图片）
	public String gettrendheader = "Y";//Y 或N是否获取动态信息
	public String getshortvideoheader = "N";//Y 或N是否获取短视频信息
	public String gethonorheader = "Y";//Y 或N是否获取荣耀信息
	public String getgiftheader = "Y";//Y 或N是否获取礼物信息
	public String getevalheader = "N";//Y 或N是否获取评价信息

	/**
	 * writeToParcel skips type, so a copy rebuilt from a parcel keeps its initializer here. For
	 * example, an object sent with type "1" comes back with type "".
	 */
	public String type ="";//1 获取聊天相关价格、状态信息

	@SerializedName("status")
	public String status = "";//0冻结1正常
	@SerializedName("responseRate")
	public String responseRate = "";//回复率
	@SerializedName("msgvoiceupload")
	public String msgvoiceupload;// 1:需要上传 0:不需要上传
	@SerializedName("msgvideoupload")
	public String msgvideoupload; // 1:需要上传 0:不需要上传

	@SerializedName("is_housekeeper")
	public String is_housekeeper; //0不是管家，1是管家
	@SerializedName("level")
	public String level; //1普通会员  2SVIP会员
	@SerializedName("is_friend")
	public String is_friend; //词段代表是否开启亲友邀请链接 0关闭 1开启
	@SerializedName("go_to_live")
	public String go_to_live;     //是否有直播权限"go_to_live":1  0没有 1有权限
	@SerializedName("go_to_dating")
	public String go_to_dating;   //是否有约会权限"go_to_dating":1  0没有 1有权限
	/**
	 * qrm_img, qrm_top and qrm_content are not parcelled either. After unparcelling, the first two
	 * are "" and qrm_content is a fresh empty list, whatever the sender held.
	 */
	@SerializedName("qrm_img")
	public String qrm_img = "";
	@SerializedName("qrm_top")
	public String qrm_top = "";
	/**
	 * This is the only list that starts non-null, so Gson leaves it empty when the key is missing.
	 * warning_notice, warning_notice_new and the entity lists stay null in that case and need null
	 * checks.
	 */
	@SerializedName("qrm_content")
	public List<String> qrm_content = new ArrayList<String>(); //二维码提示部分文案
	@SerializedName("jump_index")
	public String jump_index = "0"; //1 直接打开扫码 2 打开二维码分享页

	@SerializedName("is_msg_top")
	public String is_msg_top = "0";

	/**
	 * Travels through writeStringList and createStringArrayList, which keep a null list null
	 * instead of turning it into an empty one.
	 */
	@SerializedName("warning_notice")
	public List<String> warning_notice;//提示

	@SerializedName("warning_notice_new")
	public List<String> warning_notice_new;//红色提示

	@SerializedName("userid")
	public String userid = "";
	@SerializedName("usernum")
	public String usernum = "";
	//基本资料
    @SerializedName("nickname")
    public String nickname = "";//昵称
    @SerializedName("birthday")
    public String birthday = ""; //生日
    @SerializedName("age")
    public String age = "";//年龄
    @SerializedName("wc")
    public String wc = ""; // 十二生肖
    @SerializedName("sex")
    public String sex = "";//0或1 	性别 0男1女
    @SerializedName("height")
    public String height = ""; //身高
    @SerializedName("area")
    public String area = "";//居住地 省份和市中文 以加号相隔
    @SerializedName("work")
    public String work = "";//职业 中文序列id
    @SerializedName("interest")
    public String interest = "";//爱好 序列id以逗号分割
    //语言
    @SerializedName("memotext")
    public String memotext = "";//语言个性签名
    @SerializedName("memosound")
    public String memoSound = "";//	语言音频地址
    @SerializedName("memomemotime")
    public String memomemotime = ""; //memosound长度(秒)
    //头像
    @SerializedName("smallheadpho")
    public String smallheadpho = "";//	头像链接小图 117X117
    @SerializedName("midleheadpho")
    public String midleheadpho = "";//	头像链接中图 334X334
    @SerializedName("headpho")
    public String headpho = "";//	头像链接大图 499X499
    @SerializedName("old_headpho")
    public String old_headpho = "";//审核不通过头像链接
    //视频
    @SerializedName("videourl")
    public String videourl = "";//	视频链接1080p

    //主播认证
    @SerializedName("anchor_type")
    public String anchor_type = "";//	主播类型
    @SerializedName("verify")
    public String verify = "";//0否 1是 主播认证状态
    @SerializedName("verify_name")
    public String verify_name = "";//	主播认证
    @SerializedName("verify_color")
    public String verify_color = "";//	主播认证色值
    @SerializedName("is_show_verify")
    public String is_show_verify = ""; //是否展示资料页

    //SystemUser
    @SerializedName("issystemuser")
    public String issystemuser = "";//该用户是否为用户  0普通用户 1系统机器人
    @SerializedName("assess")
    public String assess = "";//用户(主播)等级
    @SerializedName("plutevalue")
    public String plutevalue  = "";//媚力值
    @SerializedName("charmvalue")
    public String charmvalue  = "";//魅力用户属性
    @SerializedName("is_greet")
    public String is_greet = "";//(int)1:已打招呼 0：未打招呼 是否已经打过招呼
    /**
     * live_status is not written to the parcel, so it reads as "" after unparcelling no matter
     * what the sender held.
     */
    @SerializedName("live_status")
    public String live_status = "";
    @SerializedName("is_sayHello")
    public String is_sayHello;//"is_sayhello":1 是否可以发送问候语网红任务不能发送问候语会接入命令中心

    //等级信息
    @SerializedName("friendly")
    public String friendly = "";//等级
    @SerializedName("friendtitle")
    public String friendtitle = "";//等级称号
    @SerializedName("nexttitle")
    public String nexttitle = ""; // 下一等级
    @SerializedName("nextvalue")
    public String nextvalue = ""; //下一等级所需爱心值

    //价格信息    以下字段获取时传参type=1
    @SerializedName("soundprice")
    public String soundprice ="";//语聊单价 整型 单位：媚豆/分钟
    @SerializedName("videoprice")
    public String videoprice ="";//视频单价 整型 单位：媚豆/分钟
    @SerializedName("pricedesc")
    public String pricedesc ="";//折扣描述 第一空：折扣 第二空：时间 第三空 ：活动下线时间

    //数目记录
    @SerializedName("photoscount")
    public String photoscount = "";    //照片数量
    @SerializedName("trendscount")
    public String trendscount = "";  //动态数量
    @SerializedName("shortvideocount")
    public String shortvideocount = "";  //短视频数量
    @SerializedName("giftscount")
    public String giftscount = "";  //礼物数量
    @SerializedName("medalscount")
    public String medalscount = "";  //荣耀数量
    @SerializedName("medalsusercount")
    public String medalsusercount = "";  //荣耀用户数量
	@SerializedName("gift_title")
	public String gift_title;

	//请求的Info信息
    @SerializedName("share")
    public ShareInfo share;

    /**
     * shortVideoList is also left out of the parcel and is null after unparcelling, unlike the
     * other typed lists below, which are parcelled.
     */
    @SerializedName("shortvideos")
    public List<OtherUserInfoShortVideo> shortVideoList; //短视频列表
    @SerializedName("photos")
    public List<PhotoModel> photosList; //照片列表
    @SerializedName("trends")
    public List<OtherUserInfoTrends> trendsList;  //动态 列表
    @SerializedName("gifts")
    public List<OtherUserInfoGifts> giftsList;  //礼物 列表
    @SerializedName("medals")
    public List<OtherUserInfoHonors> medalsList;  //荣耀 列表
    @SerializedName("user_eval")
    public List<OtherUserEvalInfo> evalList;  //评价 列表
    @SerializedName("friendlys")
    public FriendInfo friendInfo;  //等级 信息

    //是否关注 他
    @SerializedName("isfollow")
    public String isfollow = "";//	是否被关注 1已关注 0未关注
    @SerializedName("isblack")
    public String isblack = "";//	是否被拉黑 1已拉黑 0未拉黑
    @SerializedName("canxxoo")
    public String canxxoo = "";//	是否可以开房 0不可 1可以
    @SerializedName("married")
    public String married = "";//// 0未婚 1已婚

    //媚豆不足免费聊 时的提示文案
    @SerializedName("is_locks")
    public String is_locks;//是否购买了媒神
    @SerializedName("locks_msg")
    public String locks_msg;//非媒神的文案
    @SerializedName("friend_msg")
    public String friend_msg;//亲友文案

    @SerializedName("isexclusivegift")
    public String isexclusivegift = "";//1专属礼物 0非专属
    @SerializedName("bachelor_group_counts")
    public String bachelor_group_counts;//男生团员人数 格式处理自己处理
    @SerializedName("label")
    public String label = "";//	印象标签 无则字段为空
    @SerializedName("likelabel")
    public String likelabel = "";//	偏好标签

    @SerializedName("gifthide")
    public String gifthide = "";//1实名认证后查看 0公开  送他的礼物是否公开


    @SerializedName("guard_info")
    public GuardInfo guardinfo;   //守护Info

    @SerializedName("cancel_report")
    public String cancel_report = "";//	是否允许举报 0允许 1不允许

    //是否展示 权益页逻辑
    @SerializedName("get_relation_me")
    public String getRelationMe;
    @SerializedName("get_relation_max")
    public String getRelationMax;
    /**
     * The annotation's trailing comment sits on the annotation line. The field is the nested
     * VipInfo type, parcelled with its own class loader.
     */
    @SerializedName("vip_info")//会员信息
    public PersonalListBean.VipInfo vipInfo;

    @SerializedName("cover_list")
    public List<SelfCoverlInfo.CoverPho> coverList; //封面列表


    @SerializedName("cover_url")
    public String cover_url;//	自定义封面url


	@SerializedName("education")
	public String education;//教育学历

	@SerializedName("hometown")
	public String hometown;//家乡

	@SerializedName("income")
	public String income;//收入

	@SerializedName("marital_status")
	public String marital_status;//婚姻状况

	@SerializedName("have_house")
	public String have_house;//房子 10是没有

	@SerializedName("have_car")
	public String have_car;//车 20是没有

	@SerializedName("reg_area")
	public String reg_area;//心仪对象所在地

	@SerializedName("reg_age")
	public String reg_age;//心仪对象年龄

	@SerializedName("reg_height")
	public String reg_height;//心仪对象身高

	@SerializedName("reg_education")
	public String reg_education;//心仪对象学历

	@SerializedName("reg_income")
	public String reg_income;//心仪对象收入

	@SerializedName("reg_car")
	public String reg_car;//心仪对象车

	@SerializedName("reg_house")
	public String reg_house;//心仪对象房子


	@SerializedName("show_detail")
	public String show_detail;//是否显示展示页


	@SerializedName("marry_time")
	public String marry_time;


	@SerializedName("authen_metadata")
	public BeanTwoButtonWithImgDialog authen_metadata; //认证时弹窗

	/**
	 * The parcel constructor overwrites this "0" with the sent value. The default applies only to
	 * objects from the no-arg constructor or from JSON without the key.
	 */
	@SerializedName("where")
	public String where = "0"; //当前使用     0 其他 1金主礼包获得状态时



	@SerializedName("medal_title")
	public String medal_title;                 //授勋的概述

	/**
	 * Android looks up this static CREATOR to rebuild Parcelable objects. createFromParcel
	 * delegates to the protected constructor, so the read order lives in one place.
	 */
	public static final Creator<OtherUserInfoReqParam> CREATOR = new Creator<OtherUserInfoReqParam>() {
		@Override
		public OtherUserInfoReqParam createFromParcel(Parcel in) {
			return new OtherUserInfoReqParam(in);
		}

		@Override
		public OtherUserInfoReqParam[] newArray(int size) {
			// Returns an array of nulls of the requested size, for the framework to fill.
			return new OtherUserInfoReqParam[size];
		}
	};

	/**
	 * Gson builds instances through this no-arg constructor, so field initializers run and keys
	 * absent from the JSON keep their defaults.
	 */
	public OtherUserInfoReqParam() {
	}

	/**
	 * Reads values strictly in the order writeToParcel wrote them. A parcel carries no field
	 * names, so adding, removing or moving a line on one side only shifts every later value into
	 * the wrong field, or breaks a typed read. Field initializers run first and are then
	 * overwritten, so a null written by the sender comes back null, not "" or "Y".
	 */
	protected OtherUserInfoReqParam(Parcel in) {
		anchor = in.readString();
		getfriendly = in.readString();
		getphotoheader = in.readString();
		gettrendheader = in.readString();
		getshortvideoheader = in.readString();
		gethonorheader = in.readString();
		getgiftheader = in.readString();
		getevalheader = in.readString();
		userid = in.readString();
		usernum = in.readString();
		nickname = in.readString();
		birthday = in.readString();
		age = in.readString();
		wc = in.readString();
		sex = in.readString();
		height = in.readString();
		area = in.readString();
		work = in.readString();
		interest = in.readString();
		memotext = in.readString();
		memoSound = in.readString();
		memomemotime = in.readString();
		smallheadpho = in.readString();
		midleheadpho = in.readString();
		headpho = in.readString();
		old_headpho = in.readString();
		videourl = in.readString();
		anchor_type = in.readString();
		verify = in.readString();
		verify_name = in.readString();
		verify_color = in.readString();
		is_show_verify = in.readString();
		issystemuser = in.readString();
		assess = in.readString();
		plutevalue = in.readString();
		// responseRate sits between plutevalue and charmvalue here and in the matching write, not
		// where it is declared. Follow the write sequence when editing, not the declaration order.
		responseRate = in.readString();
		charmvalue = in.readString();
		is_msg_top = in.readString();
		friendly = in.readString();
		friendtitle = in.readString();
		nexttitle = in.readString();
		nextvalue = in.readString();
		soundprice = in.readString();
		videoprice = in.readString();
		pricedesc = in.readString();
		photoscount = in.readString();
		trendscount = in.readString();
		shortvideocount = in.readString();
		giftscount = in.readString();
		medalscount = in.readString();
		medalsusercount = in.readString();
		isfollow = in.readString();
		is_greet = in.readString();
		isblack = in.readString();
		canxxoo = in.readString();
		married = in.readString();
		status = in.readString();
		isexclusivegift = in.readString();
		label = in.readString();
		likelabel = in.readString();
		cancel_report = in.readString();
		// If the sender's list was null, this returns null rather than an empty list.
		warning_notice = in.createStringArrayList();
		warning_notice_new = in.createStringArrayList();
		// readParcelable reads the class name that writeParcelable stored and needs a loader that
		// can see ShareInfo. A null written by the sender reads back as null.
		share = in.readParcelable(ShareInfo.class.getClassLoader());
		// createTypedArrayList builds each element with that type's CREATOR, matching
		// writeTypedList on the other side. A null list stays null. Each element type must also
		// parcel symmetrically, or every field after this one is misread.
		photosList = in.createTypedArrayList(PhotoModel.CREATOR);
		trendsList = in.createTypedArrayList(OtherUserInfoTrends.CREATOR);
		giftsList = in.createTypedArrayList(OtherUserInfoGifts.CREATOR);
		medalsList = in.createTypedArrayList(OtherUserInfoHonors.CREATOR);
		evalList = in.createTypedArrayList(OtherUserEvalInfo.CREATOR);
		// friendInfo and guardinfo are read in the same order they were written: friendInfo first,
		// then guardinfo, before the two relation strings.
		friendInfo = in.readParcelable(FriendInfo.class.getClassLoader());
		guardinfo = in.readParcelable(GuardInfo.class.getClassLoader());
		getRelationMe = in.readString();
		getRelationMax = in.readString();
		vipInfo = in.readParcelable(PersonalListBean.VipInfo.class.getClassLoader());
		msgvoiceupload = in.readString();
		msgvideoupload = in.readString();
		is_housekeeper = in.readString();
		level = in.readString();
		is_friend = in.readString();
		is_locks = in.readString();
		locks_msg = in.readString();
		friend_msg = in.readString();
		bachelor_group_counts = in.readString();
		go_to_live = in.readString();
		go_to_dating = in.readString();
		is_sayHello = in.readString();
		// coverList is read after is_sayHello and before cover_url, mirroring the writes. Its
		// elements are rebuilt through the CoverPho CREATOR.
		coverList = in.createTypedArrayList(SelfCoverlInfo.CoverPho.CREATOR);
		cover_url = in.readString();
		jump_index = in.readString();
		education = in.readString();
		hometown = in.readString();
		income = in.readString();
		marital_status = in.readString();
		have_house = in.readString();
		have_car = in.readString();
		reg_area = in.readString();
		reg_age = in.readString();
		reg_height = in.readString();
		reg_education = in.readString();
		reg_income = in.readString();
		reg_car = in.readString();
		reg_house = in.readString();
		show_detail = in.readString();
		where = in.readString();
		// where is read just before marry_time, matching the write order. Both are strings, so
		// swapping the two reads would not fail; it would silently exchange their values.
		marry_time = in .readString();
		// authen_metadata is a nested Parcelable read with its own class loader. A null sent by
		// the writer reads back as null.
		authen_metadata = in.readParcelable(BeanTwoButtonWithImgDialog.class.getClassLoader());
		gifthide = in.readString();
		gift_title = in.readString();
		// medal_title is the last value in the parcel. A new field appended after it must also be
		// appended at the end of writeToParcel, in the same position.
		medal_title = in.readString();
	}

	/**
	 * Each field goes out in the exact sequence the parcel constructor reads it. writeString
	 * accepts null, and flags are passed unchanged to each nested writeParcelable call.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(anchor);
		dest.writeString(getfriendly);
		dest.writeString(getphotoheader);
		dest.writeString(gettrendheader);
		dest.writeString(getshortvideoheader);
		dest.writeString(gethonorheader);
		dest.writeString(getgiftheader);
		dest.writeString(getevalheader);
		dest.writeString(userid);
		dest.writeString(usernum);
		dest.writeString(nickname);
		dest.writeString(birthday);
		dest.writeString(age);
		dest.writeString(wc);
		dest.writeString(sex);
		dest.writeString(height);
		dest.writeString(area);
		dest.writeString(work);
		dest.writeString(interest);
		dest.writeString(memotext);
		dest.writeString(memoSound);
		dest.writeString(memomemotime);
		dest.writeString(smallheadpho);
		dest.writeString(midleheadpho);
		dest.writeString(headpho);
		dest.writeString(old_headpho);
		dest.writeString(videourl);
		dest.writeString(anchor_type);
		dest.writeString(verify);
		dest.writeString(verify_name);
		dest.writeString(verify_color);
		dest.writeString(is_show_verify);
		dest.writeString(issystemuser);
		dest.writeString(assess);
		dest.writeString(plutevalue);
		dest.writeString(responseRate);
		dest.writeString(charmvalue);
		dest.writeString(is_msg_top);
		dest.writeString(friendly);
		dest.writeString(friendtitle);
		dest.writeString(nexttitle);
		dest.writeString(nextvalue);
		dest.writeString(soundprice);
		dest.writeString(videoprice);
		dest.writeString(pricedesc);
		dest.writeString(photoscount);
		dest.writeString(trendscount);
		dest.writeString(shortvideocount);
		dest.writeString(giftscount);
		dest.writeString(medalscount);
		dest.writeString(medalsusercount);
		dest.writeString(isfollow);
		dest.writeString(is_greet);
		dest.writeString(isblack);
		dest.writeString(canxxoo);
		dest.writeString(married);
		dest.writeString(status);
		dest.writeString(isexclusivegift);
		dest.writeString(label);
		dest.writeString(likelabel);
		dest.writeString(cancel_report);
		// writeStringList marks a null list, so createStringArrayList on the reading side returns
		// null for it.
		dest.writeStringList(warning_notice);
		dest.writeStringList(warning_notice_new);
		// writeParcelable stores the object's class name before its contents. This is what lets
		// readParcelable rebuild ShareInfo, or return null when share was null.
		dest.writeParcelable(share, flags);
		// writeTypedList does not record element class names, so the reader must pass the matching
		// CREATOR for each list, in this same order.
		dest.writeTypedList(photosList);
		dest.writeTypedList(trendsList);
		dest.writeTypedList(giftsList);
		dest.writeTypedList(medalsList);
		dest.writeTypedList(evalList);
		dest.writeParcelable(friendInfo, flags);
		dest.writeParcelable(guardinfo, flags);
		dest.writeString(getRelationMe);
		dest.writeString(getRelationMax);
		dest.writeParcelable(vipInfo, flags);
		dest.writeString(msgvoiceupload);
		dest.writeString(msgvideoupload);
		dest.writeString(is_housekeeper);
		dest.writeString(level);
		dest.writeString(is_friend);
		dest.writeString(is_locks);
		dest.writeString(locks_msg);
		dest.writeString(friend_msg);
		dest.writeString(bachelor_group_counts);
		dest.writeString(go_to_live);
		dest.writeString(go_to_dating);
		dest.writeString(is_sayHello);
		// coverList is written as a typed list between is_sayHello and cover_url. The read side
		// follows the same placement.
		dest.writeTypedList(coverList);
		dest.writeString(cover_url);
		dest.writeString(jump_index);
		dest.writeString(education);
		dest.writeString(hometown);
		dest.writeString(income);
		dest.writeString(marital_status);
		dest.writeString(have_house);
		dest.writeString(have_car);
		dest.writeString(reg_area);
		dest.writeString(reg_age);
		dest.writeString(reg_height);
		dest.writeString(reg_education);
		dest.writeString(reg_income);
		dest.writeString(reg_car);
		dest.writeString(reg_house);
		dest.writeString(show_detail);
		// where goes out before marry_time, the same order the constructor reads them.
		dest.writeString(where);
		dest.writeString(marry_time);
		dest.writeParcelable(authen_metadata, flags);
		dest.writeString(gifthide);
		dest.writeString(gift_title);
		// This is the final write, paired with the final read of medal_title in the parcel
		// constructor.
		dest.writeString(medal_title);
	}

	/**
	 * Returns 0, which flags no special contents such as file descriptors for this object.
	 */
	@Override
	public int describeContents() {
		return 0;
	}
}
