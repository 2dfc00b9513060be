/*
 * Declares the app server's HTTP API for Retrofit. Each method maps to a path under /admin, /biz
 * or /socket and returns an RxJava 2 Observable, so the Retrofit instance must be built with an
 * RxJava 2 call adapter and with converters for RequestParams and the reply classes. The calls
 * cover login and account, addresses, the shop, cart and orders, points and coupons, recharge and
 * withdrawal, rankings, and the recycling and shredding devices. With the usual RxJava 2 adapter,
 * nothing is sent until the Observable is subscribed, and each new subscription sends the request
 * again. Replies whose class extends BaseResponse can be consumed through BaseObserver, which
 * branches on their code field.
 */
package com.brimetix.paperbank.http;

import com.brimetix.paperbank.bean.CancelReasonResponse;
import com.brimetix.paperbank.bean.WithdrawalResponse;
import com.brimetix.paperbank.bean.PriceRangeResponse;
import com.brimetix.paperbank.bean.RedPacketIntegralResult;
import com.brimetix.paperbank.bean.ArticleListResponse;
import com.brimetix.paperbank.bean.RegisterResult;
import com.brimetix.paperbank.bean.HomeStyleResponse;
import com.brimetix.paperbank.bean.OrderListResponse;
import com.brimetix.paperbank.bean.ChooseCouponsBean;
import com.brimetix.paperbank.bean.AppPayBindResult;
import com.brimetix.paperbank.bean.CommunityByCodeBean;
import com.brimetix.paperbank.bean.BindStateResponse;
import com.brimetix.paperbank.bean.CommunityRankingBean;
import com.brimetix.paperbank.bean.RankingBean;
import com.brimetix.paperbank.bean.ActionResponse;
import com.brimetix.paperbank.bean.ScanResultBean;
import com.brimetix.paperbank.bean.OrderBean;
import com.brimetix.paperbank.bean.CategoryListBean;
import com.brimetix.paperbank.bean.CouponListBean;
import com.brimetix.paperbank.bean.CategoryResponse;
import com.brimetix.paperbank.bean.PointBean;
import com.brimetix.paperbank.bean.PayMethodListBean;
import com.brimetix.paperbank.bean.ShopCarListBean;
import com.brimetix.paperbank.bean.RotationBean;
import com.brimetix.paperbank.bean.RechargeRecordBean;
import com.brimetix.paperbank.bean.CouponBean;
import com.brimetix.paperbank.bean.OrderBean2;
import com.brimetix.paperbank.bean.PointsRecordBean;
import com.brimetix.paperbank.bean.HomeCategoryBean;
import com.brimetix.paperbank.bean.UserInfoResponse;
import com.brimetix.paperbank.bean.PointRecordResponse;
import com.brimetix.paperbank.bean.HomeResponse;
import com.brimetix.paperbank.bean.OrderResponse;
import com.brimetix.paperbank.bean.UploadImageResult;
import com.brimetix.paperbank.bean.CategoryResponse2;
import com.brimetix.paperbank.bean.HomeNoticeResult;
import com.brimetix.paperbank.bean.AlipayResult;
import com.brimetix.paperbank.bean.RecycleRecordBean;
import com.brimetix.paperbank.bean.LoginBean;
import com.brimetix.paperbank.bean.AddressListBean;
import com.brimetix.paperbank.bean.PointBean2;
import com.brimetix.paperbank.bean.MainHomeBean;
import com.brimetix.paperbank.bean.RegionListResponse;
import com.brimetix.paperbank.bean.WithdrawRecordResponse;
import com.brimetix.paperbank.bean.CouponResponse;
import com.brimetix.paperbank.bean.BargainResponse;
import com.brimetix.paperbank.bean.TokenResponse;
import com.brimetix.paperbank.bean.BannerResponse;
import com.brimetix.paperbank.bean.RangeResponse;
import com.brimetix.paperbank.bean.RewardResponse;
import com.brimetix.paperbank.bean.ShredResponse;
import com.brimetix.paperbank.bean.DistanceResponse;
import com.brimetix.paperbank.bean.VersionResponse;
import com.brimetix.paperbank.bean.BadgeListResponse;
import com.brimetix.paperbank.bean.ExchangeOrderResponse;
import com.brimetix.paperbank.bean.RankingResponse;
import com.brimetix.paperbank.bean.ExchangeActivityResponse;
import com.brimetix.paperbank.bean.VerificationLoginResult;
import com.brimetix.paperbank.bean.PointCheckResponse;
import com.brimetix.paperbank.bean.GoodsDetailResponse;
import com.brimetix.paperbank.bean.AccountListResponse;
import com.brimetix.paperbank.bean.CouponListResponse;
import com.brimetix.paperbank.bean.PointStatisticsResponse;
import com.brimetix.paperbank.bean.PointResponse;
import com.brimetix.paperbank.bean.WithdrawResponse;
import com.brimetix.paperbank.bean.RecycleStatsResponse;
import com.brimetix.paperbank.bean.UserInfoResponse2;
import com.brimetix.paperbank.bean.WithdrawResponse2;
import com.brimetix.paperbank.bean.BaseResponse;
import com.brimetix.paperbank.bean.AddToCartResponse;
import com.brimetix.paperbank.bean.BindingStatusResponse;
import com.brimetix.paperbank.request.RequestParams;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Retrofit endpoints of the app server, all sent as POST. Each path starts with a slash, so
 * Retrofit resolves it against the host of the base URL and drops any path the base URL has.
 * Methods marked FormUrlEncoded send each argument as a form field named by its Field value, not
 * by the Java parameter name. For example, loginThird sends its accessToken argument as accessToken
 * and its channelId argument as chanId, verificationLogin sends its phone argument as userName and
 * its code argument as code, and saveUser sends source as source. All other methods send one
 * RequestParams object as the whole request body, so what the caller puts in it is all the server
 * gets. Retrofit rejects a Body parameter on a FormUrlEncoded method, so a method must use one
 * style or the other. The type argument of each return type is the class the reply body is parsed
 * into.
 */
public interface ApiService {

    /**
     * 登陆
     */
    @POST("/admin/auth")
    @FormUrlEncoded
    Observable<TokenResponse> auth(@Field("userName") String userName, @Field("password") String password);

    /**
     * 三方登陆
     */
    @POST("/admin/loginThird")
    @FormUrlEncoded
    Observable<LoginBean> loginThird(@Field("accessToken") String accessToken, @Field("chanId") String channelId);

    /**
     * 获取用户信息
     */
    @POST("/admin/getUser")
    Observable<UserInfoResponse> getUser(@Body RequestParams map);

    /**
     * 验证码登录
     */
    @POST("/admin/verificationLogin")
    @FormUrlEncoded
    Observable<VerificationLoginResult> verificationLogin(@Field("userName") String phone, @Field("code") String code);

    /**
     * 三方登陆绑定用户
     */
    @POST("/admin/saveLoginThird")
    Observable<BindStateResponse> saveLoginThird(@Body RequestParams map);

    /**
     * 三方登陆发送短信
     */
    @POST("/admin/loginThirdSendMessage")
    Observable<ActionResponse> sendLoginThirdMessage(@Body RequestParams map);

    /**
     * 修改密码
     */
    @POST("/admin/updatePw")
    @FormUrlEncoded
    Observable<UserInfoResponse> updatePassword(@Field("userName") String phone, @Field("userPassword") String password);

    /**
     * 修改用户密码
     */
    @POST("/admin/updateUserPassword")
    Observable<UserInfoResponse> updateUserPassword(@Body RequestParams map);

    /**
     * 根据手机号及类型校验短信验证码
     */
    @POST("/admin/validateCode")
    @FormUrlEncoded
    Observable<ActionResponse> validateCode(@Field("mobile") String mobile, @Field("type") String type, @Field("code") String code);

    /**
     * 根据手机号和类型发送短信验证码
     */
    @POST("/admin/sendMes")
    @FormUrlEncoded
    Observable<ActionResponse> sendMessage(@Field("mobile") String mobile, @Field("type") String type, @Field("preventionDog") String secret, @Field("cat") String channel);

    /**
     * 用户注册
     */
    @POST("/admin/saveUser")
    @FormUrlEncoded
    Observable<RegisterResult> saveUser(@Field("userName") String phone, @Field("userPassword") String password, @Field("source") String source);

    /**
     * 更新用户信息
     */
    @POST("/admin/updateUser")
    Observable<UserInfoResponse> updateUser(@Body RequestParams map);

    /**
     * 删除指定地址
     */
    @POST("/admin/deleteAddress")
    Observable<ActionResponse> deleteAddress(@Body RequestParams map);

    /**
     * 获取用户的收货地址列表
     */
    @POST("/admin/queryAddress")
    Observable<AddressListBean> queryAddress(@Body RequestParams map);

    /**
     * 新增收货地址
     */
    @POST("/admin/insertAddress")
    Observable<ActionResponse> insertAddress(@Body RequestParams map);

    /**
     * 更新收货地址
     */
    @POST("/admin/updateAddress")
    Observable<ActionResponse> updateAddress(@Body RequestParams map);

    /**
     * 查询是否绑定微信
     */
    @POST("/admin/isBindingWeiXin")
    Observable<BindingStatusResponse> isBindingWeiXin(@Body RequestParams map);

    /**
     * 解绑微信
     */
    @POST("/admin/untyingWeiXin")
    Observable<BaseResponse> unbindWeiXin(@Body RequestParams map);

    /**
     * 获取用户的勋章列表
     */
    @POST("/admin/searchUserBadge")
    Observable<BadgeListResponse> searchUserBadge(@Body RequestParams map);

    /**
     * 更新用户手机号
     */
    @POST("/admin/updateUserPhone")
    Observable<BaseResponse> updateUserPhone(@Body RequestParams map);

    /**
     * 查询地区列表
     */
    @POST("/admin/queryArea")
    Observable<RegionListResponse> queryArea(@Body RequestParams map);

    /**
     * 领取勋章
     */
    @POST("/admin/receiveBadge")
    Observable<BaseResponse> receiveBadge(@Body RequestParams map);

    /**
     * 更新或保存推送
     */
    @POST("/admin/saveOrUpdatePush")
    Observable<ActionResponse> saveOrUpdatePush(@Body RequestParams map);


    /**
     * 首页
     */
    @POST("/biz/home")
    Observable<MainHomeBean> queryHome(@Body RequestParams map);

    /**
     * 热门推荐
     */
    @POST("/biz/searchRecommend")
    Observable<CategoryListBean> searchRecommend(@Body RequestParams map);

    /**
     * 用户兑换列表
     */
    @POST("/biz/queryExchangeGift")
    Observable<ExchangeOrderResponse> queryExchangeGift(@Body RequestParams map);

    /**
     * 购物车列表
     */
    @POST("/biz/shoppCartList")
    Observable<ShopCarListBean> shoppCartList(@Body RequestParams map);

    /**
     * 保存购物车商品
     */
    @POST("/biz/shoppCartAdd")
    Observable<AddToCartResponse> addShoppCart(@Body RequestParams map);

    /**
     * 修改购物车商品数量
     */
    @POST("/biz/updateCartNum")
    Observable<ShopCarListBean> updateCartNum(@Body RequestParams map);

    /**
     * 修改购物车商品选中的状态
     */
    @POST("/biz/updateCartIsChecked")
    Observable<ShopCarListBean> updateCartIsChecked(@Body RequestParams map);

    /**
     * 清理购物车商品
     */
    @POST("/biz/cleanShoppCart")
    Observable<ShopCarListBean> cleanShoppCart(@Body RequestParams map);

    /**
     * 兑换
     */
    @POST("/biz/exchange")
    Observable<OrderResponse> exchange(@Body RequestParams map);

    /**
     * The reply is parsed only as BaseResponse, so the caller gets just the base fields, such as
     * the code and message that BaseObserver reads, and no bargain-specific data.
     */
    @POST("/biz/bargain ")
    Observable<BaseResponse> bargain(@Body RequestParams map);

    /**
     * 砍价商品列表
     */
    @POST("/biz/searchBargainGoodsList")
    Observable<BargainResponse> searchBargainGoodsList(@Body RequestParams map);

    /**
     * 创建订单
     */
    @POST("/biz/createOrder ")
    Observable<OrderBean> createOrder(@Body RequestParams map);

    /**
     * The Java name and the path string differ; only the string inside POST decides which server
     * endpoint is called, so renaming the method leaves the request unchanged while editing the
     * string changes it. The reply is parsed as CouponListResponse.
     */
    @POST("/biz/rechargeIndes")
    Observable<CouponListResponse> rechargeIndex(@Body RequestParams map);

    /**
     * 购物车下单
     */
    @POST("/biz/orderShoppCart")
    Observable<AddToCartResponse> orderShoppCart(@Body RequestParams map);

    /**
     * 修改订单
     */
    @POST("/biz/editOrder")
    Observable<CouponBean> editOrder(@Body RequestParams map);

    /**
     * 确认订单
     */
    @POST("/biz/orderOk")
    Observable<CouponBean> confirmOrder(@Body RequestParams map);

    /**
     * 查询商品分类
     */
    @POST("/biz/searchGoodsCat")
    Observable<HomeCategoryBean> searchGoodsCategory(@Body RequestParams map);

    /**
     * 查询支付方式
     */
    @POST("/biz/payMethod")
    Observable<PayMethodListBean> queryPayMethod(@Body RequestParams map);

    /**
     * 查询用户积分
     */
    @POST("/biz/queryUserPoint")
    Observable<PointResponse> queryUserPoint(@Body RequestParams map);

    /**
     * 积分明细
     */
    @POST("/biz/queryPointDetail")
    Observable<PointsRecordBean> queryPointDetail(@Body RequestParams map);

    /**
     * 订单详情
     */
    @POST("/biz/orderDetail")
    Observable<OrderBean2> orderDetail(@Body RequestParams map);

    /**
     * 查询订单详情
     */
    @POST("/biz/searchOrderDetail")
    Observable<OrderBean2> searchOrderDetail(@Body RequestParams map);

    /**
     * 查询碎纸详情
     */
    @POST("/biz/queryShreddedDetail")
    Observable<PointBean2> queryShreddedDetail(@Body RequestParams map);

    /**
     * 用户分享事件
     */
    @POST("/biz/share")
    Observable<PointBean> share(@Body RequestParams map);

    /**
     * 支付
     */
    @POST("/biz/pay")
    Observable<CategoryResponse> pay(@Body RequestParams map);

    /**
     * Like bargain, this call has no typed payload: the reply is read as BaseResponse, so only the
     * base fields reach the caller.
     */
    @POST("/biz/francoGoods ")
    Observable<BaseResponse> fetchFrancoGoods(@Body RequestParams map);

    /**
     * 确认提现
     */
    @POST("/biz/withdrawOk")
    Observable<WithdrawalResponse> withdrawOk(@Body RequestParams map);

    /**
     * 根据编码查询小区
     */
    @POST("/biz/searchCommunityByCode")
    Observable<CommunityByCodeBean> searchCommunityByCode(@Body RequestParams map);

    /**
     * 小区排行榜
     */
    @POST("/biz/queryCommunityRankingList")
    Observable<CommunityRankingBean> queryCommunityRankingList(@Body RequestParams map);

    /**
     * 获取用户的排名信息
     */
    @POST("/biz/queryCommunityUserRanking")
    Observable<RankingBean> queryCommunityUserRanking(@Body RequestParams map);

    /**
     * 领取排名奖励
     */
    @POST("/biz/receiveRankingReward")
    Observable<BaseResponse> receiveRankingReward(@Body RequestParams map);

    /**
     * 查询区域围栏
     */
    @POST("/biz/queryRegionFence")
    Observable<BaseResponse> queryRegionFence(@Body RequestParams map);

    /**
     * 查询用户的排名列表
     */
    @POST("/biz/searchUserUpperRanking")
    Observable<RankingResponse> searchUserUpperRanking(@Body RequestParams map);

    /**
     * 查询设备称重
     */
    @POST("/biz/queryDeviceWeigh")
    Observable<PointStatisticsResponse> queryDeviceWeight(@Body RequestParams map);

    /**
     * 回收积分配置
     */
    @POST("/biz/recoveryPointCfg")
    Observable<PriceRangeResponse> queryRecoveryPointConfig(@Body RequestParams map);

    /**
     * 查询积分支出日历
     */
    @POST("/biz/queryPointExpenseCalendar")
    Observable<PointRecordResponse> queryPointExpenseCalendar(@Body RequestParams map);

    /**
     * 查询用户数据
     */
    @POST("/biz/searchUserData")
    Observable<RecycleStatsResponse> searchUserData(@Body RequestParams map);

    /**
     * 商城首页
     */
    @POST("/biz/shoppHome")
    Observable<HomeResponse> queryShoppHome(@Body RequestParams map);

    /**
     * 商品列表
     */
    @POST("/biz/searchGoodslist")
    Observable<ExchangeActivityResponse> searchGoodsList(@Body RequestParams map);

    /**
     * 查询订单记录
     */
    @POST("/biz/searchOrderRecord")
    Observable<ExchangeOrderResponse> searchOrderRecord(@Body RequestParams map);

    /**
     * 取消回收订单
     */
    @POST("/biz/cancelrecoveryorder")
    Observable<OrderListResponse> cancelRecoveryOrder(@Body RequestParams map);

    /**
     * 帮助
     */
    @POST("/biz/help")
    Observable<ArticleListResponse> queryHelp(@Body RequestParams map);

    /**
     * 查询应用版本信息
     */
    @POST("/biz/queryAppVersion")
    Observable<VersionResponse> queryAppVersion(@Body RequestParams map);

    /**
     * 领取版本奖励
     */
    @POST("/biz/receiveVersionReward")
    Observable<RewardResponse> receiveVersionReward(@Body RequestParams map);

    /**
     * 查询资讯
     */
    @POST("/biz/queryNews")
    Observable<BannerResponse> queryNews(@Body RequestParams map);

    /**
     * 用户回收记录
     */
    @POST("/biz/userRecoveryLog")
    Observable<OrderListResponse> queryUserRecoveryLog(@Body RequestParams map);

    /**
     * 查询用户支付宝信息
     */
    @POST("/biz/getAliPayUserInfo")
    Observable<BaseResponse> getAliPayUserInfo(@Body RequestParams map);

    /**
     * 拉起支付宝
     */
    @POST("/biz/pullUpAlipay")
    Observable<AlipayResult> pullUpAlipay(@Body RequestParams map);

    /**
     * 保存提现信息
     */
    @POST("/biz/saveyWithdrawMessage")
    Observable<AppPayBindResult> saveWithdrawMessage(@Body RequestParams map);

    /**
     * 更新支付绑定信息
     */
    @POST("/biz/updateAppPayBindMessage")
    Observable<AppPayBindResult> updateAppPayBindMessage(@Body RequestParams map);

    /**
     * 删除支付绑定
     */
    @POST("/biz/deleteAppPayBind")
    Observable<AppPayBindResult> deleteAppPayBind(@Body RequestParams map);

    /**
     * 查询支付绑定信息
     */
    @POST("/biz/queryAppPayBindMessage")
    Observable<AccountListResponse> queryAppPayBindMessage(@Body RequestParams map);

    /**
     * 查询商品类别
     */
    @POST("/biz/searchGoodslassify")
    Observable<CategoryResponse2> searchGoodsClassify(@Body RequestParams map);

    /**
     * 估算积分
     */
    @POST("/biz/estimatePoint")
    Observable<RotationBean> estimatePoint(@Body RequestParams map);

    /**
     * 查询用户优惠券
     */
    @POST("/biz/searchUserCoupon")
    Observable<ChooseCouponsBean> searchUserCoupon(@Body RequestParams map);

    /**
     * 查询最大优惠券
     */
    @POST("/biz/searchMaxCoupon")
    Observable<CouponResponse> searchMaxCoupon(@Body RequestParams map);

    /**
     * 用户优惠券列表
     */
    @POST("/admin/userCouponList")
    Observable<CouponListBean> queryUserCouponList(@Body RequestParams map);

    /**
     * 碎纸
     */
    @POST("/socket/shredPaper")
    Observable<ActionResponse> shredPaper(@Body RequestParams map);

    /**
     * 查询碎纸记录
     */
    @POST("/socket/queryShreddingRecord")
    Observable<UserInfoResponse2> queryShreddingRecord(@Body RequestParams map);

    /**
     * 结束
     */
    @POST("/socket/finish")
    Observable<ActionResponse> finishSocket(@Body RequestParams map);

    /**
     * 查询主题
     */
    @POST("/biz/theme ")
    Observable<HomeStyleResponse> queryTheme(@Body RequestParams map);

    /**
     * 充值记录
     */
    @POST("/biz/rechargeRecord")
    Observable<RechargeRecordBean> queryRechargeRecord(@Body RequestParams map);

    /**
     * 提现记录
     */
    @POST("/biz/queryWithdraw")
    Observable<WithdrawRecordResponse> queryWithdraw(@Body RequestParams map);

    /**
     * 充值
     */
    @POST("/biz/recharge")
    Observable<BaseResponse> recharge(@Body RequestParams map);

    /**
     * 充值结果
     */
    @POST("/biz/rechargeOk")
    Observable<PointCheckResponse> rechargeOk(@Body RequestParams map);

    /**
     * 申请提现
     */
    @POST("/biz/withdraw")
    Observable<WithdrawResponse2> withdraw(@Body RequestParams map);

    /**
     * 保存反馈内容
     */
    @POST("/biz/saveFeedback")
    Observable<ActionResponse> saveFeedback(@Body RequestParams map);

    /**
     * 查询消息
     */
    @POST("/biz/queryMessageCenter")
    Observable<ShredResponse> queryMessageCenter(@Body RequestParams map);

    /**
     * 查询碎纸记录列表
     */
    @POST("/biz/queryShreddedRecords")
    Observable<RecycleRecordBean> queryShreddedRecords(@Body RequestParams map);

    /**
     * 回收重量
     */
    @POST("/biz/recoveryWeight")
    Observable<BaseResponse> recoveryWeight(@Body RequestParams map);

    /**
     * 查询提现状态
     */
    @POST("/biz/searchWithdrawStatus")
    Observable<WithdrawResponse> searchWithdrawStatus(@Body RequestParams map);

    /**
     * 更新兑换记录
     */
    @POST("/biz/updateExchangeRecord")
    Observable<ActionResponse> updateExchangeRecord(@Body RequestParams map);

    /**
     * 查询附近设备
     */
    @POST("/biz/queryDeviceNear")
    Observable<DistanceResponse> queryDeviceNear(@Body RequestParams map);

    /**
     * 查询设备
     */
    @POST("/biz/queryDevice")
    Observable<ScanResultBean> queryDevice(@Body RequestParams map);

    /**
     * 查询应用常量
     */
    @POST("/biz/queryAppConstant")
    Observable<RangeResponse> queryAppConstant(@Body RequestParams map);

    /**
     * 用户回收重量
     */
    @POST("/biz/userRecoveryWeight")
    Observable<BaseResponse> userRecoveryWeight(@Body RequestParams map);

    /**
     * 保存设备报修
     */
    @POST("/biz/saveDeviceRepair")
    Observable<ActionResponse> saveDeviceRepair(@Body RequestParams map);

    /**
     * 保存红包积分
     */
    @POST("/biz/saveRedpacketIntegral")
    Observable<RedPacketIntegralResult> saveRedPacketIntegral(@Body RequestParams map);

    /**
     * 上传图片
     */
    @POST("/admin/uploadImage")
    Observable<UploadImageResult> uploadImage(@Body RequestParams map);

    /**
     * 取消订单
     */
    @POST("/biz/cancelOrder")
    Observable<BaseResponse> cancelOrder(@Body RequestParams map);

    /**
     * 商品详情
     */
    @POST("/biz/searchGoodsdDetail")
    Observable<GoodsDetailResponse> searchGoodsDetail(@Body RequestParams map);

    /**
     * 回收订单取消原因
     */
    @POST("/biz/recoveryorderCancelReason ")
    Observable<CancelReasonResponse> queryRecoveryCancelReason(@Body RequestParams map);

    /**
     * 查询首页通知
     */
    @POST("/biz/homeNotice")
    Observable<HomeNoticeResult> queryHomeNotice(@Body RequestParams map);
}
