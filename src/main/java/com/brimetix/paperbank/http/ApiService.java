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

import d.a.y;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Retrofit endpoints of the app server, all sent as POST. Each path starts with a slash, so
 * Retrofit resolves it against the host of the base URL and drops any path the base URL has.
 * Methods marked FormUrlEncoded send each argument as a form field named by its Field value, not
 * by the Java parameter name. For example, loginThird sends its userName argument as accessToken
 * and its password argument as chanId, verificationLogin sends its code argument as userName and
 * its anchor argument as code, and saveUser sends userType as source. All other methods send one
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
    y<TokenResponse> auth(@Field("userName") String userName, @Field("password") String password);

    /**
     * 三方登陆
     */
    @POST("/admin/loginThird")
    @FormUrlEncoded
    y<LoginBean> loginThird(@Field("accessToken") String userName, @Field("chanId") String password);

    /**
     * 获取用户信息
     */
    @POST("/admin/getUser")
    y<UserInfoResponse> getUser(@Body RequestParams map);

    /**
     * 验证码登录
     */
    @POST("/admin/verificationLogin")
    @FormUrlEncoded
    y<VerificationLoginResult> verificationLogin(@Field("userName") String code, @Field("code") String anchor);

    /**
     * 三方登陆绑定用户
     */
    @POST("/admin/saveLoginThird")
    y<BindStateResponse> saveLoginThird(@Body RequestParams map);

    /**
     * 三方登陆发送短信
     */
    @POST("/admin/loginThirdSendMessage")
    y<ActionResponse> sendLoginThirdMessage(@Body RequestParams map);

    /**
     * 修改密码
     */
    @POST("/admin/updatePw")
    @FormUrlEncoded
    y<UserInfoResponse> updatePassword(@Field("userName") String code, @Field("userPassword") String anchor);

    /**
     * 修改用户密码
     */
    @POST("/admin/updateUserPassword")
    y<UserInfoResponse> updateUserPassword(@Body RequestParams map);

    /**
     * 根据手机号及类型校验短信验证码
     */
    @POST("/admin/validateCode")
    @FormUrlEncoded
    y<ActionResponse> validateCode(@Field("mobile") String mobile, @Field("type") String type, @Field("code") String code);

    /**
     * 根据手机号和类型发送短信验证码
     */
    @POST("/admin/sendMes")
    @FormUrlEncoded
    y<ActionResponse> sendMessage(@Field("mobile") String mobile, @Field("type") String type, @Field("preventionDog") String preventionDog, @Field("cat") String cat);

    /**
     * 用户注册
     */
    @POST("/admin/saveUser")
    @FormUrlEncoded
    y<RegisterResult> saveUser(@Field("userName") String code, @Field("userPassword") String anchor, @Field("source") String userType);

    /**
     * 更新用户信息
     */
    @POST("/admin/updateUser")
    y<UserInfoResponse> updateUser(@Body RequestParams map);

    /**
     * 删除指定地址
     */
    @POST("/admin/deleteAddress")
    y<ActionResponse> deleteAddress(@Body RequestParams map);

    /**
     * 获取用户的收货地址列表
     */
    @POST("/admin/queryAddress")
    y<AddressListBean> queryAddress(@Body RequestParams map);

    /**
     * 新增收货地址
     */
    @POST("/admin/insertAddress")
    y<ActionResponse> insertAddress(@Body RequestParams map);

    /**
     * 更新收货地址
     */
    @POST("/admin/updateAddress")
    y<ActionResponse> updateAddress(@Body RequestParams map);

    /**
     * 查询是否绑定微信
     */
    @POST("/admin/isBindingWeiXin")
    y<BindingStatusResponse> isBindingWeiXin(@Body RequestParams map);

    /**
     * 解绑微信
     */
    @POST("/admin/untyingWeiXin")
    y<BaseResponse> unbindWeiXin(@Body RequestParams map);

    /**
     * 获取用户的勋章列表
     */
    @POST("/admin/searchUserBadge")
    y<BadgeListResponse> searchUserBadge(@Body RequestParams map);

    /**
     * 更新用户手机号
     */
    @POST("/admin/updateUserPhone")
    y<BaseResponse> updateUserPhone(@Body RequestParams map);

    /**
     * 查询地区列表
     */
    @POST("/admin/queryArea")
    y<RegionListResponse> queryArea(@Body RequestParams map);

    /**
     * 领取勋章
     */
    @POST("/admin/receiveBadge")
    y<BaseResponse> receiveBadge(@Body RequestParams map);

    /**
     * 更新或保存推送
     */
    @POST("/admin/saveOrUpdatePush")
    y<ActionResponse> saveOrUpdatePush(@Body RequestParams map);


    /**
     * 首页
     */
    @POST("/biz/home")
    y<MainHomeBean> queryHome(@Body RequestParams map);

    /**
     * 热门推荐
     */
    @POST("/biz/searchRecommend")
    y<CategoryListBean> searchRecommend(@Body RequestParams map);

    /**
     * 用户兑换列表
     */
    @POST("/biz/queryExchangeGift")
    y<ExchangeOrderResponse> queryExchangeGift(@Body RequestParams map);

    /**
     * 购物车列表
     */
    @POST("/biz/shoppCartList")
    y<ShopCarListBean> shoppCartList(@Body RequestParams map);

    /**
     * 保存购物车商品
     */
    @POST("/biz/shoppCartAdd")
    y<AddToCartResponse> addShoppCart(@Body RequestParams map);

    /**
     * 修改购物车商品数量
     */
    @POST("/biz/updateCartNum")
    y<ShopCarListBean> updateCartNum(@Body RequestParams map);

    /**
     * 修改购物车商品选中的状态
     */
    @POST("/biz/updateCartIsChecked")
    y<ShopCarListBean> updateCartIsChecked(@Body RequestParams map);

    /**
     * 清理购物车商品
     */
    @POST("/biz/cleanShoppCart")
    y<ShopCarListBean> cleanShoppCart(@Body RequestParams map);

    /**
     * 兑换
     */
    @POST("/biz/exchange")
    y<OrderResponse> exchange(@Body RequestParams map);

    /**
     * Bargain call with no result data of its own. The reply is parsed only as BaseResponse, so
     * callers can read only the fields that class declares, such as code and message.
     */
    @POST("/biz/bargain ")
    y<BaseResponse> bargain(@Body RequestParams map);

    /**
     * 砍价商品列表
     */
    @POST("/biz/searchBargainGoodsList")
    y<BargainResponse> searchBargainGoodsList(@Body RequestParams map);

    /**
     * 创建订单
     */
    @POST("/biz/createOrder ")
    y<OrderBean> createOrder(@Body RequestParams map);

    /**
     * Recharge index. The reply is parsed as CouponListResponse, so any change to the server reply
     * must keep that class's shape.
     */
    @POST("/biz/rechargeIndes")
    y<CouponListResponse> rechargeIndex(@Body RequestParams map);

    /**
     * 购物车下单
     */
    @POST("/biz/orderShoppCart")
    y<AddToCartResponse> orderShoppCart(@Body RequestParams map);

    /**
     * 修改订单
     */
    @POST("/biz/editOrder")
    y<CouponBean> editOrder(@Body RequestParams map);

    /**
     * 确认订单
     */
    @POST("/biz/orderOk")
    y<CouponBean> confirmOrder(@Body RequestParams map);

    /**
     * 查询商品分类
     */
    @POST("/biz/searchGoodsCat")
    y<HomeCategoryBean> searchGoodsCategory(@Body RequestParams map);

    /**
     * 查询支付方式
     */
    @POST("/biz/payMethod")
    y<PayMethodListBean> queryPayMethod(@Body RequestParams map);

    /**
     * 查询用户积分
     */
    @POST("/biz/queryUserPoint")
    y<PointResponse> queryUserPoint(@Body RequestParams map);

    /**
     * 积分明细
     */
    @POST("/biz/queryPointDetail")
    y<PointsRecordBean> queryPointDetail(@Body RequestParams map);

    /**
     * 订单详情
     */
    @POST("/biz/orderDetail")
    y<OrderBean2> orderDetail(@Body RequestParams map);

    /**
     * 查询订单详情
     */
    @POST("/biz/searchOrderDetail")
    y<OrderBean2> searchOrderDetail(@Body RequestParams map);

    /**
     * 查询碎纸详情
     */
    @POST("/biz/queryShreddedDetail")
    y<PointBean2> queryShreddedDetail(@Body RequestParams map);

    /**
     * 用户分享事件
     */
    @POST("/biz/share")
    y<PointBean> share(@Body RequestParams map);

    /**
     * 支付
     */
    @POST("/biz/pay")
    y<CategoryResponse> pay(@Body RequestParams map);

    /**
     * The reply is parsed only as BaseResponse, so only its code and message reach the caller.
     */
    @POST("/biz/francoGoods ")
    y<BaseResponse> fetchFrancoGoods(@Body RequestParams map);

    /**
     * 确认提现
     */
    @POST("/biz/withdrawOk")
    y<WithdrawalResponse> withdrawOk(@Body RequestParams map);

    /**
     * 根据编码查询小区
     */
    @POST("/biz/searchCommunityByCode")
    y<CommunityByCodeBean> searchCommunityByCode(@Body RequestParams map);

    /**
     * 小区排行榜
     */
    @POST("/biz/queryCommunityRankingList")
    y<CommunityRankingBean> queryCommunityRankingList(@Body RequestParams map);

    /**
     * 获取用户的排名信息
     */
    @POST("/biz/queryCommunityUserRanking")
    y<RankingBean> queryCommunityUserRanking(@Body RequestParams map);

    /**
     * 领取排名奖励
     */
    @POST("/biz/receiveRankingReward")
    y<BaseResponse> receiveRankingReward(@Body RequestParams map);

    /**
     * 查询区域围栏
     */
    @POST("/biz/queryRegionFence")
    y<BaseResponse> queryRegionFence(@Body RequestParams map);

    /**
     * 查询用户的排名列表
     */
    @POST("/biz/searchUserUpperRanking")
    y<RankingResponse> searchUserUpperRanking(@Body RequestParams map);

    /**
     * 查询设备称重
     */
    @POST("/biz/queryDeviceWeigh")
    y<PointStatisticsResponse> queryDeviceWeight(@Body RequestParams map);

    /**
     * 回收积分配置
     */
    @POST("/biz/recoveryPointCfg")
    y<PriceRangeResponse> queryRecoveryPointConfig(@Body RequestParams map);

    /**
     * 查询积分支出日历
     */
    @POST("/biz/queryPointExpenseCalendar")
    y<PointRecordResponse> queryPointExpenseCalendar(@Body RequestParams map);

    /**
     * 查询用户数据
     */
    @POST("/biz/searchUserData")
    y<RecycleStatsResponse> searchUserData(@Body RequestParams map);

    /**
     * 商城首页
     */
    @POST("/biz/shoppHome")
    y<HomeResponse> queryShoppHome(@Body RequestParams map);

    /**
     * 商品列表
     */
    @POST("/biz/searchGoodslist")
    y<ExchangeActivityResponse> searchGoodsList(@Body RequestParams map);

    /**
     * 查询订单记录
     */
    @POST("/biz/searchOrderRecord")
    y<ExchangeOrderResponse> searchOrderRecord(@Body RequestParams map);

    /**
     * 取消回收订单
     */
    @POST("/biz/cancelrecoveryorder")
    y<OrderListResponse> cancelRecoveryOrder(@Body RequestParams map);

    /**
     * 帮助
     */
    @POST("/biz/help")
    y<ArticleListResponse> queryHelp(@Body RequestParams map);

    /**
     * 查询应用版本信息
     */
    @POST("/biz/queryAppVersion")
    y<VersionResponse> queryAppVersion(@Body RequestParams map);

    /**
     * 领取版本奖励
     */
    @POST("/biz/receiveVersionReward")
    y<RewardResponse> receiveVersionReward(@Body RequestParams map);

    /**
     * 查询资讯
     */
    @POST("/biz/queryNews")
    y<BannerResponse> queryNews(@Body RequestParams map);

    /**
     * 用户回收记录
     */
    @POST("/biz/userRecoveryLog")
    y<OrderListResponse> queryUserRecoveryLog(@Body RequestParams map);

    /**
     * 查询用户支付宝信息
     */
    @POST("/biz/getAliPayUserInfo")
    y<BaseResponse> getAliPayUserInfo(@Body RequestParams map);

    /**
     * 拉起支付宝
     */
    @POST("/biz/pullUpAlipay")
    y<AlipayResult> pullUpAlipay(@Body RequestParams map);

    /**
     * 保存提现信息
     */
    @POST("/biz/saveyWithdrawMessage")
    y<AppPayBindResult> saveWithdrawMessage(@Body RequestParams map);

    /**
     * 更新支付绑定信息
     */
    @POST("/biz/updateAppPayBindMessage")
    y<AppPayBindResult> updateAppPayBindMessage(@Body RequestParams map);

    /**
     * 删除支付绑定
     */
    @POST("/biz/deleteAppPayBind")
    y<AppPayBindResult> deleteAppPayBind(@Body RequestParams map);

    /**
     * 查询支付绑定信息
     */
    @POST("/biz/queryAppPayBindMessage")
    y<AccountListResponse> queryAppPayBindMessage(@Body RequestParams map);

    /**
     * 查询商品类别
     */
    @POST("/biz/searchGoodslassify")
    y<CategoryResponse2> searchGoodsClassify(@Body RequestParams map);

    /**
     * 估算积分
     */
    @POST("/biz/estimatePoint")
    y<RotationBean> estimatePoint(@Body RequestParams map);

    /**
     * 查询用户优惠券
     */
    @POST("/biz/searchUserCoupon")
    y<ChooseCouponsBean> searchUserCoupon(@Body RequestParams map);

    /**
     * 查询最大优惠券
     */
    @POST("/biz/searchMaxCoupon")
    y<CouponResponse> searchMaxCoupon(@Body RequestParams map);

    /**
     * 用户优惠券列表
     */
    @POST("/admin/userCouponList")
    y<CouponListBean> queryUserCouponList(@Body RequestParams map);

    /**
     * 碎纸
     */
    @POST("/socket/shredPaper")
    y<ActionResponse> shredPaper(@Body RequestParams map);

    /**
     * 查询碎纸记录
     */
    @POST("/socket/queryShreddingRecord")
    y<UserInfoResponse2> queryShreddingRecord(@Body RequestParams map);

    /**
     * 结束
     */
    @POST("/socket/finish")
    y<ActionResponse> finishSocket(@Body RequestParams map);

    /**
     * 查询主题
     */
    @POST("/biz/theme ")
    y<HomeStyleResponse> queryTheme(@Body RequestParams map);

    /**
     * 充值记录
     */
    @POST("/biz/rechargeRecord")
    y<RechargeRecordBean> queryRechargeRecord(@Body RequestParams map);

    /**
     * 提现记录
     */
    @POST("/biz/queryWithdraw")
    y<WithdrawRecordResponse> queryWithdraw(@Body RequestParams map);

    /**
     * 充值
     */
    @POST("/biz/recharge")
    y<BaseResponse> recharge(@Body RequestParams map);

    /**
     * 充值结果
     */
    @POST("/biz/rechargeOk")
    y<PointCheckResponse> rechargeOk(@Body RequestParams map);

    /**
     * 申请提现
     */
    @POST("/biz/withdraw")
    y<WithdrawResponse2> withdraw(@Body RequestParams map);

    /**
     * 保存反馈内容
     */
    @POST("/biz/saveFeedback")
    y<ActionResponse> saveFeedback(@Body RequestParams map);

    /**
     * 查询消息
     */
    @POST("/biz/queryMessageCenter")
    y<ShredResponse> queryMessageCenter(@Body RequestParams map);

    /**
     * 查询碎纸记录列表
     */
    @POST("/biz/queryShreddedRecords")
    y<RecycleRecordBean> queryShreddedRecords(@Body RequestParams map);

    /**
     * 回收重量
     */
    @POST("/biz/recoveryWeight")
    y<BaseResponse> recoveryWeight(@Body RequestParams map);

    /**
     * 查询提现状态
     */
    @POST("/biz/searchWithdrawStatus")
    y<WithdrawResponse> searchWithdrawStatus(@Body RequestParams map);

    /**
     * 更新兑换记录
     */
    @POST("/biz/updateExchangeRecord")
    y<ActionResponse> updateExchangeRecord(@Body RequestParams map);

    /**
     * 查询附近设备
     */
    @POST("/biz/queryDeviceNear")
    y<DistanceResponse> queryDeviceNear(@Body RequestParams map);

    /**
     * 查询设备
     */
    @POST("/biz/queryDevice")
    y<ScanResultBean> queryDevice(@Body RequestParams map);

    /**
     * 查询应用常量
     */
    @POST("/biz/queryAppConstant")
    y<RangeResponse> queryAppConstant(@Body RequestParams map);

    /**
     * 用户回收重量
     */
    @POST("/biz/userRecoveryWeight")
    y<BaseResponse> userRecoveryWeight(@Body RequestParams map);

    /**
     * 保存设备报修
     */
    @POST("/biz/saveDeviceRepair")
    y<ActionResponse> saveDeviceRepair(@Body RequestParams map);

    /**
     * 保存红包积分
     */
    @POST("/biz/saveRedpacketIntegral")
    y<RedPacketIntegralResult> saveRedPacketIntegral(@Body RequestParams map);

    /**
     * 上传图片
     */
    @POST("/admin/uploadImage")
    y<UploadImageResult> uploadImage(@Body RequestParams map);

    /**
     * 取消订单
     */
    @POST("/biz/cancelOrder")
    y<BaseResponse> cancelOrder(@Body RequestParams map);

    /**
     * 商品详情
     */
    @POST("/biz/searchGoodsdDetail")
    y<GoodsDetailResponse> searchGoodsDetail(@Body RequestParams map);

    /**
     * 回收订单取消原因
     */
    @POST("/biz/recoveryorderCancelReason ")
    y<CancelReasonResponse> queryRecoveryCancelReason(@Body RequestParams map);

    /**
     * 查询首页通知
     */
    @POST("/biz/homeNotice")
    y<HomeNoticeResult> queryHomeNotice(@Body RequestParams map);
}
