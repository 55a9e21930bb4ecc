/*
 * Central table of the driver app's back-end endpoint URLs, grouped by path prefix: signup and
 * login under /android/driver/signup, waybill actions and queries under
 * /android/driver/waybillorder, and profile, bank card, vehicle, feedback and notification
 * settings under /android/driver/personage. Callers read these public static Strings directly. No
 * field except BASEURL is final, so code anywhere in the process can reassign an endpoint for
 * every later reader.
 */
package com.example.luyuntong.net;

public class NetUrls {
    /**
     * Only the host is final; every endpoint below is built from it once, when the class loads.
     * Changing BASEURL at runtime has no effect on the paths. The system property luyuntong.baseurl
     * overrides the given host (tests point it at the back-end replacement on loopback).
     */
    public static final String BASEURL = System.getProperty("luyuntong.baseurl", "https://api.freight-service.example/wlcyadmin");
    /**
     * Each endpoint is a plain concatenation: BASEURL has no trailing slash and every path starts
     * with '/', so exactly one separator results. For example, checklogin becomes the host value
     * followed by /android/driver/signup/phonecode/login.do.
     */
    public static String checklogin = BASEURL + "/android/driver/signup/phonecode/login.do";//校验手机号是否注册 (用于登录和注册)
    public static String weChatLogin = BASEURL + "/android/driver/signup/weChatLogin.do";//微信登录
    public static String bindingWeChatPhone = BASEURL + "/android/driver/signup/bindingWeChatPhone.do";//微信绑定手机
    public static String sendSmsCode = BASEURL + "/android/driver/signup/verification/code/send.do";//发送短信验证码
    public static String register = BASEURL + "/android/driver/signup/userinfo/register.do";//注册
    public static String registered = BASEURL + "/android/driver/signup/verification/registered/send.do";//校验注册时验证码
    public static String savePassword = BASEURL + "/android/driver/signup/savePassword.do";//密码设置，忘记密码

    /**
     * Password login sits beside the phone-code login above under the same signup prefix; only the
     * path segment after signup differs.
     */
    public static String passlogin = BASEURL + "/android/driver/signup/password/login.do";//密码登录

    /**
     * The waybill action URLs below are plain strings. Nothing in this class enforces an order
     * between them, such as calling ifsendout before confirmdeparture.
     */
    public static String confirmwaybillorder = BASEURL + "/android/driver/waybillorder/confirmwaybillorder.do";//确认运单
    public static String cancelwaybillorder = BASEURL + "/android/driver/waybillorder/cancelwaybillorder.do";//取消运输单
    public static String confirmdelivery = BASEURL + "/android/driver/waybillorder/confirmdelivery.do";//已揽货调用接口
    public static String ifsendout = BASEURL + "/android/driver/waybillorder/position/ifsendout.do";//查询是否可以开始发车
    public static String confirmdeparture = BASEURL + "/android/driver/waybillorder/confirmdeparture.do";//发车调用接口
    public static String canceldeparture = BASEURL + "/android/driver/waybillorder/canceldeparture.do";//取消发车
    public static String confirmcomplete = BASEURL + "/android/driver/waybillorder/confirmcomplete.do";//确认完成调用接口
    /**
     * These four list queries differ only in their final path segment and share the waybillorder
     * prefix with the actions above.
     */
    public static String stayreceiving = BASEURL + "/android/driver/waybillorder/stayreceiving.do";//待接货
    public static String haveinhand = BASEURL + "/android/driver/waybillorder/haveinhand.do";//进行中
    public static String completed = BASEURL + "/android/driver/waybillorder/completed.do";//已完成
    public static String whole = BASEURL + "/android/driver/waybillorder/whole.do";//全部
    public static String whetherOrNotRemainToBeEvaluated = BASEURL + "/android/driver/waybillorder/whetherOrNotRemainToBeEvaluated.do";//查询是否还有未被评价的运单
    public static String detailsInfo = BASEURL + "/android/driver/waybillorder/detailsInfo.do";//货单详情
    /**
     * Evaluation adds an extra tocargoowner segment under the waybillorder prefix.
     */
    public static String evaluate = BASEURL + "/android/driver/waybillorder/tocargoowner/evaluate.do";//提交货主评价

    /**
     * Lookup-data endpoints for vehicle energy type and colour live under the personage prefix
     * with the profile calls.
     */
    public static String accountDataCarEnergyInfo = BASEURL + "/android/driver/personage/accountDataCarEnergyInfo.do";//车辆能源类型数据
    public static String accountDataCarColorInfo = BASEURL + "/android/driver/personage/accountDataCarColorInfo.do";//车辆颜色数据

    public static String acquirePersonageAuthInfo = BASEURL + "/android/driver/personage/acquirePersonageAuthInfo.do";//获取司机认证数据
    public static String typeOfBankCard = BASEURL + "/android/driver/personage/typeOfBankCard.do";//获取银行及卡类型数据
    public static String operationVehicleTypeInfo = BASEURL + "/android/driver/personage/operationVehicleTypeInfo.do";//运营车辆类型数据
    public static String submitAcquirePersonageAuthInfo = BASEURL + "/android/driver/personage/submitAcquirePersonageAuthInfo.do";//提交司机认证信息
    public static String acquirePersonageInfo = BASEURL + "/android/driver/personage/acquirePersonageInfo.do";//获取司机信息数据
    public static String updAcquirePersonageInfo = BASEURL + "/android/driver/personage/updAcquirePersonageInfo.do";//修改司机信息数据
    /**
     * The path keeps a literal {userid} segment. Nothing here substitutes it, so any replacement
     * happens where the URL is used.
     */
    public static String headImage = BASEURL + "/android/driver/personage/headImage/{userid}/change.do";//修改头像
    public static String acquirePersonageBankInfo = BASEURL + "/android/driver/personage/acquirePersonageBankInfo.do";//查询银行卡信息
    public static String saveAcquirePersonageBankInfo = BASEURL + "/android/driver/personage/saveAcquirePersonageBankInfo.do";//保存银行卡信息
    public static String updAcquirePersonageBankInfo = BASEURL + "/android/driver/personage/updAcquirePersonageBankInfo.do";//提交修改银行卡信息
    public static String saveRegistrationOfVehiclesInfo = BASEURL + "/android/driver/personage/saveRegistrationOfVehiclesInfo.do";//保存车辆信息
    public static String registrationOfVehiclesInfo = BASEURL + "/android/driver/personage/registrationOfVehiclesInfo.do";//查询车辆信息
    public static String updatePassword = BASEURL + "/android/driver/personage/updatePassword.do";//修改密码
    public static String bindingPhoneCode = BASEURL + "/android/driver/personage/bindingPhoneCode.do";//更换绑定手机获取验证码
    public static String bindingPhone = BASEURL + "/android/driver/personage/bindingPhone.do";//更换绑定手机
    /**
     * The field name omits the Content suffix that the path segment opinionFeedbackContent.do
     * carries.
     */
    public static String opinionFeedback = BASEURL + "/android/driver/personage/opinionFeedbackContent.do";//意见反馈
    /**
     * Like headImage, this path carries a literal {userid} template segment.
     */
    public static String fileUrl = BASEURL + "/android/driver/personage/opinionFeedback/{userid}/fileUrl.do";//意见反馈图片
    public static String commonProblemInfo = BASEURL + "/android/driver/personage/commonProblemInfo.do";//常见问题
    public static String forMeEvaluationInfo = BASEURL + "/android/driver/personage/forMeEvaluationInfo.do";//给我的评价
    public static String myEvaluationInfo = BASEURL + "/android/driver/personage/myEvaluationInfo.do";//我的评价
    /**
     * These three settings calls query the current state, then set the do-not-disturb and
     * order-reminder options.
     */
    public static String clickToViewStatus = BASEURL + "/android/driver/personage/clickToViewStatus.do";//查询设置
    public static String helplessNumber = BASEURL + "/android/driver/personage/helplessNumber.do";//互不打扰设置
    public static String availNumber = BASEURL + "/android/driver/personage/availNumber.do";//有订单提醒设置

}
