package com.ralvolor.business.api;

import com.library.basemodule.entity.BaseEntity;
import com.ralvolor.business.entity.AuthInfoEntity;
import com.ralvolor.business.entity.DoctorEntity;
import com.ralvolor.business.entity.EntityTagList;
import com.ralvolor.business.entity.GoodAtEntity;
import com.ralvolor.business.entity.OrderDetailEntity;
import com.ralvolor.business.entity.PhotoPageEntity;
import com.ralvolor.business.entity.PicBaseEntity;
import com.ralvolor.business.entity.SearchOrganizationEntity;
import com.ralvolor.business.entity.TotalSettleMoneyEntity;
import com.ralvolor.business.entity.UpdateRecordEntity;
import com.ralvolor.business.entity.UploadTokenEntity;
import com.ralvolor.business.entity.UserDataEntity;
import com.ralvolor.business.entity.UserEntity;
import com.ralvolor.business.entity.WithDrawAccountEntity;
import com.ralvolor.business.entity.WithDrawEntity;
import com.ralvolor.business.entity.WithDrawHomeEntity;
import com.ralvolor.business.entity.WithDrawSettleEntity;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 网络API 接口
 */
public interface ApiService {

    /**
     * 用户登录
     */
    @FormUrlEncoded
    @POST(UrlConstants.USER_LOGIN)
    Observable<BaseEntity<UserEntity>> loginPaw(@FieldMap HashMap<String, String> params);

    /**
     * 用户注册
     */
    @FormUrlEncoded
    @POST(UrlConstants.USER_REGISTER)
    Observable<BaseEntity<UserEntity>> userRegister(@FieldMap HashMap<String, String> params);

    /**
     * 发送短信验证码
     */
    @FormUrlEncoded
    @POST(UrlConstants.SEND_SMS)
    Observable<BaseEntity> sendSMS(@Field("identifier") String identifier, @Field("body") String body);

    /**
     * 忘记密码 找回密码
     */
    @FormUrlEncoded
    @POST(UrlConstants.VERIFY_CODE_FORGETPASSWORD)
    Observable<BaseEntity> verifyCodeForgetPassword(@FieldMap HashMap<String, String> params);

    /**
     * 重置密码
     */
    @FormUrlEncoded
    @POST(UrlConstants.RESET_PASSWORD)
    Observable<BaseEntity> resetPassword(@FieldMap HashMap<String, String> params);

    /**
     * 用户操作上传数据获取token
     */
    @FormUrlEncoded
    @POST(UrlConstants.UPLOAD_TOKEN)
    Observable<BaseEntity<UploadTokenEntity>> uploadToken(@Field("suffix") String suffix);

    /**
     * 扫码登录
     */
    @FormUrlEncoded
    @POST(UrlConstants.QR_LOGIN)
    Observable<BaseEntity> qrLogin(@Field("identifier") String identifier, @Field("event") String event);

    /**
     * 获取用户信息
     */
    @POST(UrlConstants.GETUSERDATA)
    Observable<BaseEntity<UserDataEntity>> getUserData();

    /**
     * 更换头像
     */
    @FormUrlEncoded
    @POST(UrlConstants.AVATAR)
    Observable<BaseEntity> avatarSetting(@Field("avatarUrl") String avatarUrl);


    /**
     * 设置资料，包含封面和简介
     */
    @FormUrlEncoded
    @POST(UrlConstants.DOCTOR_SETTING)
    Observable<BaseEntity> doctorDataSetting(@FieldMap HashMap<String, Object> params);

    /**
     * 设置组织资料，包含封面和简介
     */
    @FormUrlEncoded
    @POST(UrlConstants.ORGANIZATION_SETTING)
    Observable<BaseEntity> organizationDataSetting(@FieldMap HashMap<String, Object> params);

    /**
     * 退出登录
     */
    @FormUrlEncoded
    @POST(UrlConstants.LOGOUT)
    Observable<BaseEntity> logout(@Field("deviceType") String deviceType);

    /**
     * 获取擅长列表
     */
    @POST(UrlConstants.LIST_GOODAT)
    Observable<BaseEntity<List<GoodAtEntity>>> listGoodAt();

    /**
     * 擅长设置
     */
    @FormUrlEncoded
    @POST(UrlConstants.GOODAT_ADD)
    Observable<BaseEntity> goodAtAdd(@Field("ids") String ids);

    /**
     * 删除擅长
     */
    @FormUrlEncoded
    @POST(UrlConstants.GOODAT_DELETE)
    Observable<BaseEntity> goodAtDelete(@Field("id") int id);

    /**
     * 语音视频配置信息
     */
    @FormUrlEncoded
    @POST(UrlConstants.SETTING_ENV)
    Observable<BaseEntity> settingENV(@Field("url") String url);

    /**
     * 获取自己的语音视频模板
     */
    @FormUrlEncoded
    @POST(UrlConstants.LIST_ENV)
    Observable<BaseEntity<List<UserDataEntity.EnvListBean>>> getListENV(@Field("current") int current, @Field("size") int size);

    /**
     * 封面标记
     */
    @FormUrlEncoded
    @POST(UrlConstants.COVER_ENV)
    Observable<BaseEntity> coverENV(@Field("id") int id, @Field("type") int type);


    /**
     * 删除语音视频
     */
    @FormUrlEncoded
    @POST(UrlConstants.DELETE_ENV)
    Observable<BaseEntity> deleteENV(@Field("id") int id);


    /**
     * 获取认证信息
     */
    @GET(UrlConstants.USER_AUTH_INFO)
    Observable<BaseEntity<AuthInfoEntity>> authInfo();


    /**
     * 申请认证
     */
    @FormUrlEncoded
    @POST(UrlConstants.USER_AUTH)
    Observable<BaseEntity> userAuth(@FieldMap HashMap<String, Object> params);


    /**
     * 审核记录
     */
    @GET(UrlConstants.AUTH_UPDATE_RECORD)
    Observable<BaseEntity<List<UpdateRecordEntity>>> authUpdateRecord();


    /**
     * 更新认证信息
     */
    @FormUrlEncoded
    @POST(UrlConstants.AUTH_UPDATE)
    Observable<BaseEntity> authUpdate(@FieldMap HashMap<String, Object> params);

    /**
     * 审核记录详情
     */
    @GET(UrlConstants.UPDATE_RECORD_DETAIL)
    Observable<BaseEntity<AuthInfoEntity>> authUpdateRecordDetail(@Query("id") int id);


    /**
     * 自己的机构列表
     */
    @GET(UrlConstants.MY_DOCTOR)
    Observable<BaseEntity<DoctorEntity>> getMyDoctorList();


    /**
     * 荣誉相册列表
     */
    @GET(UrlConstants.HONOR_ALBUM_LIST)
    Observable<PhotoPageEntity<List<PicBaseEntity>>> honorList(
            @Query("type") int type,
            @Query("current") int current,
            @Query("size") int size
    );


    /**
     * 荣誉相册添加
     */
    @FormUrlEncoded
    @POST(UrlConstants.HONOR_ALBUM_ADD)
    Observable<BaseEntity> honorAdd(@Field("type") int type, @Field("urls") String urls);

    /**
     * 荣誉相册删除
     */
    @FormUrlEncoded
    @POST(UrlConstants.HONOR_ALBUM_DELETE)
    Observable<BaseEntity> honorDelete(@Field("id") int id);

    /**
     * tag列表
     */
    @FormUrlEncoded
    @POST(UrlConstants.TAG_LIST)
    Observable<BaseEntity<List<EntityTagList>>> tagList(@Field("business") String business);

    /**
     * rsa公钥
     */
    @FormUrlEncoded
    @POST(UrlConstants.RSA_KEY)
    Observable<BaseEntity<String>> rsaKey(@Field("identifier") String identifier);

    /**
     * 查询机构
     */
    @FormUrlEncoded
    @POST(UrlConstants.USER_ORGANIZATION_SEARCH)
    Observable<BaseEntity<List<SearchOrganizationEntity>>> searchOrganization(@Field("name") String name);

    /**
     * 绑定医生
     */
    @FormUrlEncoded
    @POST(UrlConstants.JOIN_DOCTOR)
    Observable<BaseEntity> relevanceDoctor(@Field("reviewId") int reviewId, @Field("type") int type);

    /**
     * 医生详情
     */
    @FormUrlEncoded
    @POST(UrlConstants.DOCTOR_INFO)
    Observable<BaseEntity<AuthInfoEntity>> doctorInfo(@Field("userId") int userId);

    /**
     * 核销接口
     */
    @FormUrlEncoded
    @POST(UrlConstants.CONSUME_ORDER)
    Observable<BaseEntity> consumeOrder(@Field("id") String id, @Field("consumeCode") String consumeCode);

    /**
     * 机构首页选项设置
     */
    @FormUrlEncoded
    @POST(UrlConstants.SELECTINDEX_SETTING)
    Observable<BaseEntity> selectIndexSetting(@FieldMap HashMap<String, Object> params);

    /**
     * 核销接口查询订单详情
     */
    @FormUrlEncoded
    @POST(UrlConstants.ORDER_DETAIL)
    Observable<BaseEntity<OrderDetailEntity>> getOrderDetail(@Field("id") String id);


    /*
    提现模块接口
     */

    /**
     * 提现首页
     */
    @GET(UrlConstants.WITHDRAW_HOME)
    Observable<BaseEntity<WithDrawHomeEntity>> getWithDrawHome();

    /**
     * 账户tab
     */
    @GET(UrlConstants.WITHDRAW_ACCOUNT_LIST)
    Observable<BaseEntity<List<WithDrawAccountEntity>>> withDrawAccountList();

    /**
     * 默认账户
     */
    @FormUrlEncoded
    @POST(UrlConstants.WITHDRAW_ACCOUNT_DEFAULT)
    Observable<BaseEntity> withDrawAccountDefault(@Field("id") int id);

    /**
     * 账户删除
     */
    @FormUrlEncoded
    @POST(UrlConstants.WITHDRAW_ACCOUNT_DELETE)
    Observable<BaseEntity> withDrawAccountDelete(@Field("id") int id);

    /**
     * 校验验证码
     */
    @FormUrlEncoded
    @POST(UrlConstants.WITHDRAW_ACCOUNT_MSG)
    Observable<BaseEntity> withDrawAccountMsg(@Field("code") String code);

    /**
     * 账户保存
     */
    @FormUrlEncoded
    @POST(UrlConstants.WITHDRAW_ACCOUNT_SAVE)
    Observable<BaseEntity> withDrawAccountSave(@FieldMap HashMap<String, Object> params);


    /**
     * 提现列表
     */
    @GET(UrlConstants.WITHDRAW_LIST)
    Observable<BaseEntity<List<WithDrawEntity>>> withDrawList(
            @Query("beginDate") String beginDate,
            @Query("status") String status
    );

    /**
     * 提现详情
     */
    @GET(UrlConstants.WITHDRAW_DETAIL)
    Observable<BaseEntity<WithDrawEntity>> withDrawDetail(
            @Query("id") int id
    );


    /**
     * 待到账金额
     */
    @GET(UrlConstants.TOTAL_SETTLE_MONEY)
    Observable<BaseEntity<TotalSettleMoneyEntity>> totalSettleMoney(
            @Query("beginDate") String beginDate
    );

    /**
     * 资金流水列表
     */
    @GET(UrlConstants.SETTLE_LIST)
    Observable<BaseEntity<List<WithDrawSettleEntity>>> withDrawSettleList(
            @Query("current") String current,
            @Query("size") String size,
            @Query("beginDate") String beginDate
    );

    /**
     * 提现保存
     */
    @FormUrlEncoded
    @POST(UrlConstants.WITHDRAW_SAVE)
    Observable<BaseEntity<WithDrawEntity>> withdrawSave(
            @Field("accountId") int accountId,
            @Field("money") String money
    );
}
