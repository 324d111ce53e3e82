/*
 * Registers the screens of the "app" route group in a shared lookup table, so the ARouter library
 * can turn a string key into an Activity to start. The router hands its route map to loadInto,
 * which puts one RouteMeta under each key. Each RouteMeta carries the Activity class, a lower-case
 * path, the group name, an optional map from extra name to type code, and two trailing values that
 * are -1 and Integer.MIN_VALUE on every entry. Nothing is read back here; callers later look up
 * the same map by the exact key string.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ralvolor.business.ui.activity.GuideActivity;
import com.ralvolor.business.ui.activity.Login.ChangePAWActivity;
import com.ralvolor.business.ui.activity.Login.ForgetPassWordActivity;
import com.ralvolor.business.ui.activity.Login.LoginPawActivity;
import com.ralvolor.business.ui.activity.Login.QRCodeLoginActivity;
import com.ralvolor.business.ui.activity.Login.RegisterActivity;
import com.ralvolor.business.ui.activity.Login.SettingPawActivity;
import com.ralvolor.business.ui.activity.MainActivity;
import com.ralvolor.business.ui.activity.certification.AptitudesServerActivity;
import com.ralvolor.business.ui.activity.certification.CertificationSuccessActivity;
import com.ralvolor.business.ui.activity.certification.ChooseSiteActivity;
import com.ralvolor.business.ui.activity.certification.DoctorAffiliatesSearchActivity;
import com.ralvolor.business.ui.activity.certification.DoctorRegisterActivity;
import com.ralvolor.business.ui.activity.certification.OrganizationRegisterActivity;
import com.ralvolor.business.ui.activity.certification.StatusDoctorRegisterActivity;
import com.ralvolor.business.ui.activity.certification.StatusOrganizationRegisterActivity;
import com.ralvolor.business.ui.activity.certification.UpdateRecordCertificationActivity;
import com.ralvolor.business.ui.activity.doctor.MyDoctorActivity;
import com.ralvolor.business.ui.activity.me.AcreageActivity;
import com.ralvolor.business.ui.activity.me.AddSkillProjectActivity;
import com.ralvolor.business.ui.activity.me.DoctorDataActivity;
import com.ralvolor.business.ui.activity.me.DoctorIntroductionActivity;
import com.ralvolor.business.ui.activity.me.DoctorJobAgeActivity;
import com.ralvolor.business.ui.activity.me.DoctorPhotoActivity;
import com.ralvolor.business.ui.activity.me.EnvironmentActivity;
import com.ralvolor.business.ui.activity.me.EnvironmentPicDetailActivity;
import com.ralvolor.business.ui.activity.me.HeadSettingActivity;
import com.ralvolor.business.ui.activity.me.HonorPicListActivity;
import com.ralvolor.business.ui.activity.me.OrganizationDataActivity;
import com.ralvolor.business.ui.activity.me.SkillProjectActivity;
import com.ralvolor.business.ui.activity.me.StrictIndexActivity;
import com.ralvolor.business.ui.activity.order.ImportCodeConsumeActivity;
import com.ralvolor.business.ui.activity.order.QRCodeConsumeActivity;
import com.ralvolor.business.ui.activity.order.VerifyFailureActivity;
import com.ralvolor.business.ui.activity.order.VerifySuccessActivity;
import com.ralvolor.business.ui.activity.video.VideoPlayActivity;
import com.ralvolor.business.ui.activity.web.H5Activity;
import com.ralvolor.business.ui.activity.web.X5WebViewActivity;
import com.ralvolor.business.ui.activity.withdraw.AccountDetailsActivity;
import com.ralvolor.business.ui.activity.withdraw.AddAccountActivity;
import com.ralvolor.business.ui.activity.withdraw.AddAccountChoiceTypeActivity;
import com.ralvolor.business.ui.activity.withdraw.AddAccountVerifyMsgActivity;
import com.ralvolor.business.ui.activity.withdraw.DrawingsActivity;
import com.ralvolor.business.ui.activity.withdraw.WithDrawSettleListActivity;
import com.ralvolor.business.ui.activity.withdraw.WithdrawAccountActivity;
import com.ralvolor.business.ui.activity.withdraw.WithdrawDetailsActivity;
import com.ralvolor.business.ui.activity.withdraw.WithdrawHomeActivity;
import com.ralvolor.business.ui.activity.withdraw.WithdrawListRecordActivity;
import com.ralvolor.business.ui.activity.withdraw.WithdrawSuccessActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * The class has no fields, so each call to loadInto builds new RouteMeta objects and new parameter
 * maps rather than handing out shared ones.
 */
public class ARouter$$Group$$App implements IRouteGroup {
  /**
   * Writes 49 entries into the caller's map with put. An existing value under the same key is
   * replaced without any error, and a key written later by another group loaded into the same map
   * would win. The caller owns the map; this method only adds to it and never clears or reads it.
   * A null atlas makes the first put throw NullPointerException before any entry is added.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Every entry uses RouteType.ACTIVITY, so a lookup through this group always resolves to a
    // screen class. The key begins with "/App" while the stored path begins with "/app". String
    // keys compare case-sensitively, so a lookup in this map must use the key spelling, for
    // example "/App/ralvolor/Login/paw", to find the entry.
    atlas.put("/App/ralvolor/Login/paw", RouteMeta.build(RouteType.ACTIVITY, LoginPawActivity.class, "/app/ralvolor/login/paw", "app", null, -1, Integer.MIN_VALUE));
    // Passing null as the parameter map means the route declares no named extras, so nothing in
    // this table tells a caller what to send along with it.
    atlas.put("/App/ralvolor/Main", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/app/ralvolor/main", "app", null, -1, Integer.MIN_VALUE));
    // The key spells "WEB" in upper case while the path is "/app/ralvolor/web". The parameter map
    // ties each extra's name to an integer type code. The target reads "url" by that code, so
    // changing the name or the code here without changing the target breaks the hand-off. Each
    // double-brace HashMap is an anonymous subclass that keeps a reference to this group instance.
    atlas.put("/App/ralvolor/WEB", RouteMeta.build(RouteType.ACTIVITY, X5WebViewActivity.class, "/app/ralvolor/web", "app", new HashMap<String, Integer>() {{put("url", 8); }}, -1, Integer.MIN_VALUE));
    // Keys form a flat namespace. "/App/ralvolor/add/account" and the two longer keys below are
    // separate entries, not a parent and its children, because Map lookup does no prefix matching.
    atlas.put("/App/ralvolor/add/account", RouteMeta.build(RouteType.ACTIVITY, AddAccountActivity.class, "/app/ralvolor/add/account", "app", new HashMap<String, Integer>() {{put("type", 3); }}, -1, Integer.MIN_VALUE));
    // These two entries have their own Activity classes and, unlike "/App/ralvolor/add/account", a
    // null parameter map, so the "type" extra declared there does not carry over to them.
    atlas.put("/App/ralvolor/add/account/choice", RouteMeta.build(RouteType.ACTIVITY, AddAccountChoiceTypeActivity.class, "/app/ralvolor/add/account/choice", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/App/ralvolor/add/account/verify", RouteMeta.build(RouteType.ACTIVITY, AddAccountVerifyMsgActivity.class, "/app/ralvolor/add/account/verify", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/App/ralvolor/aptitudes/image", RouteMeta.build(RouteType.ACTIVITY, AptitudesServerActivity.class, "/app/ralvolor/aptitudes/image", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/App/ralvolor/certification/success", RouteMeta.build(RouteType.ACTIVITY, CertificationSuccessActivity.class, "/app/ralvolor/certification/success", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/App/ralvolor/change/paw", RouteMeta.build(RouteType.ACTIVITY, ChangePAWActivity.class, "/app/ralvolor/change/paw", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/App/ralvolor/choose/site", RouteMeta.build(RouteType.ACTIVITY, ChooseSiteActivity.class, "/app/ralvolor/choose/site", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/App/ralvolor/doctor/affiliates/search", RouteMeta.build(RouteType.ACTIVITY, DoctorAffiliatesSearchActivity.class, "/app/ralvolor/doctor/affiliates/search", "app", null, -1, Integer.MIN_VALUE));
    // The name and code pair is what the route records: "age" is registered under code 8, the same
    // code "url" uses on the web routes, so both are declared as the same kind of value.
    atlas.put("/App/ralvolor/doctor/age/job", RouteMeta.build(RouteType.ACTIVITY, DoctorJobAgeActivity.class, "/app/ralvolor/doctor/age/job", "app", new HashMap<String, Integer>() {{put("age", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/App/ralvolor/doctor/introduction", RouteMeta.build(RouteType.ACTIVITY, DoctorIntroductionActivity.class, "/app/ralvolor/doctor/introduction", "app", new HashMap<String, Integer>() {{put("Introduction", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/App/ralvolor/doctor/photo", RouteMeta.build(RouteType.ACTIVITY, DoctorPhotoActivity.class, "/app/ralvolor/doctor/photo", "app", null, -1, Integer.MIN_VALUE));
    // Code 9 is used here, on every "data" extra and on every "authInfoEntity" extra. A value sent
    // under these names must be of the one kind that code 9 stands for, which is a different code
    // from the 8 used for "url".
    atlas.put("/App/ralvolor/environment/detail", RouteMeta.build(RouteType.ACTIVITY, EnvironmentPicDetailActivity.class, "/app/ralvolor/environment/detail", "app", new HashMap<String, Integer>() {{put("data", 9); }}, -1, Integer.MIN_VALUE));
    atlas.put("/App/ralvolor/environment/pic", RouteMeta.build(RouteType.ACTIVITY, EnvironmentActivity.class, "/app/ralvolor/environment/pic", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/App/ralvolor/forget/paw", RouteMeta.build(RouteType.ACTIVITY, ForgetPassWordActivity.class, "/app/ralvolor/forget/paw", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/App/ralvolor/guide", RouteMeta.build(RouteType.ACTIVITY, GuideActivity.class, "/app/ralvolor/guide", "app", null, -1, Integer.MIN_VALUE));
    // A route may declare several extras; the h5 route expects both "title" and "url" under code
    // 8. A HashMap keeps no order, so the order in which they are written here carries no meaning.
    atlas.put("/App/ralvolor/h5", RouteMeta.build(RouteType.ACTIVITY, H5Activity.class, "/app/ralvolor/h5", "app", new HashMap<String, Integer>() {{put("title", 8); put("url", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/App/ralvolor/honor/pic", RouteMeta.build(RouteType.ACTIVITY, HonorPicListActivity.class, "/app/ralvolor/honor/pic", "app", new HashMap<String, Integer>() {{put("type", 3); }}, -1, Integer.MIN_VALUE));
    // The import-code and QR-code consume routes declare the identical pair "consumeCode" and
    // "id", both under code 8, so one caller can build the same extras for either screen and
    // change only the key.
    atlas.put("/App/ralvolor/import/code/consume", RouteMeta.build(RouteType.ACTIVITY, ImportCodeConsumeActivity.class, "/app/ralvolor/import/code/consume", "app", new HashMap<String, Integer>() {{put("consumeCode", 8); put("id", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/App/ralvolor/list/doctor", RouteMeta.build(RouteType.ACTIVITY, DoctorDataActivity.class, "/app/ralvolor/list/doctor", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/App/ralvolor/list/organization", RouteMeta.build(RouteType.ACTIVITY, OrganizationDataActivity.class, "/app/ralvolor/list/organization", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/App/ralvolor/my/doctor", RouteMeta.build(RouteType.ACTIVITY, MyDoctorActivity.class, "/app/ralvolor/my/doctor", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/App/ralvolor/organization/acreage", RouteMeta.build(RouteType.ACTIVITY, AcreageActivity.class, "/app/ralvolor/organization/acreage", "app", new HashMap<String, Integer>() {{put("Acreage", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/App/ralvolor/qr/code/consume", RouteMeta.build(RouteType.ACTIVITY, QRCodeConsumeActivity.class, "/app/ralvolor/qr/code/consume", "app", new HashMap<String, Integer>() {{put("consumeCode", 8); put("id", 8); }}, -1, Integer.MIN_VALUE));
    // Extra names are case-sensitive strings: "Introduction" and "Acreage" above keep an
    // upper-case first letter, while "identifier" and "event" here are all lower case, so a caller
    // sending "Event" would not match the declared name.
    atlas.put("/App/ralvolor/qrcode/login", RouteMeta.build(RouteType.ACTIVITY, QRCodeLoginActivity.class, "/app/ralvolor/qrcode/login", "app", new HashMap<String, Integer>() {{put("identifier", 8); put("event", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/App/ralvolor/register", RouteMeta.build(RouteType.ACTIVITY, RegisterActivity.class, "/app/ralvolor/register", "app", null, -1, Integer.MIN_VALUE));
    // The doctor and organization register routes share one extra, "authInfoEntity" at code 9, so
    // the same object can be handed to either registration screen.
    atlas.put("/App/ralvolor/register/doctor", RouteMeta.build(RouteType.ACTIVITY, DoctorRegisterActivity.class, "/app/ralvolor/register/doctor", "app", new HashMap<String, Integer>() {{put("authInfoEntity", 9); }}, -1, Integer.MIN_VALUE));
    atlas.put("/App/ralvolor/register/organization", RouteMeta.build(RouteType.ACTIVITY, OrganizationRegisterActivity.class, "/app/ralvolor/register/organization", "app", new HashMap<String, Integer>() {{put("authInfoEntity", 9); }}, -1, Integer.MIN_VALUE));
    // The name "id" is not bound to one code across the file. It is 3 on both status routes and on
    // the withdraw details and success routes, but 8 on the two consume routes and on verify
    // success. A caller must follow the code of the route it targets; for example,
    // "/App/ralvolor/withdraw/details" registers "id" under 3, while
    // "/App/ralvolor/verify/success" registers it under 8.
    atlas.put("/App/ralvolor/register/status/doctor", RouteMeta.build(RouteType.ACTIVITY, StatusDoctorRegisterActivity.class, "/app/ralvolor/register/status/doctor", "app", new HashMap<String, Integer>() {{put("authInfoEntity", 9); put("enterType", 3); put("id", 3); }}, -1, Integer.MIN_VALUE));
    // This is the only entry using code 0, for "isLook". Codes in this file run from 0 to 11, and
    // each one is fixed per route rather than per name.
    atlas.put("/App/ralvolor/register/status/organization", RouteMeta.build(RouteType.ACTIVITY, StatusOrganizationRegisterActivity.class, "/app/ralvolor/register/status/organization", "app", new HashMap<String, Integer>() {{put("authInfoEntity", 9); put("id", 3); put("isLook", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/App/ralvolor/setting/head", RouteMeta.build(RouteType.ACTIVITY, HeadSettingActivity.class, "/app/ralvolor/setting/head", "app", new HashMap<String, Integer>() {{put("headUrl", 8); }}, -1, Integer.MIN_VALUE));
    // One route may mix codes: "actionType" uses 3 and "phone" uses 8, so the caller must supply
    // each extra in the form its own code names.
    atlas.put("/App/ralvolor/setting/paw", RouteMeta.build(RouteType.ACTIVITY, SettingPawActivity.class, "/app/ralvolor/setting/paw", "app", new HashMap<String, Integer>() {{put("actionType", 3); put("phone", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/App/ralvolor/settle/list", RouteMeta.build(RouteType.ACTIVITY, WithDrawSettleListActivity.class, "/app/ralvolor/settle/list", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/App/ralvolor/skill/project", RouteMeta.build(RouteType.ACTIVITY, SkillProjectActivity.class, "/app/ralvolor/skill/project", "app", null, -1, Integer.MIN_VALUE));
    // Code 11 appears only here, for "selectData". It differs from the 9 used for "data"
    // elsewhere, so an object passed as "data" on other routes is not declared the same way on
    // this one.
    atlas.put("/App/ralvolor/skill/project/add", RouteMeta.build(RouteType.ACTIVITY, AddSkillProjectActivity.class, "/app/ralvolor/skill/project/add", "app", new HashMap<String, Integer>() {{put("selectData", 11); }}, -1, Integer.MIN_VALUE));
    atlas.put("/App/ralvolor/strict/index", RouteMeta.build(RouteType.ACTIVITY, StrictIndexActivity.class, "/app/ralvolor/strict/index", "app", new HashMap<String, Integer>() {{put("data", 9); }}, -1, Integer.MIN_VALUE));
    atlas.put("/App/ralvolor/update/record/certification", RouteMeta.build(RouteType.ACTIVITY, UpdateRecordCertificationActivity.class, "/app/ralvolor/update/record/certification", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/App/ralvolor/verify/failure", RouteMeta.build(RouteType.ACTIVITY, VerifyFailureActivity.class, "/app/ralvolor/verify/failure", "app", null, -1, Integer.MIN_VALUE));
    // Verify success declares an "id" at code 8, while verify failure on the line above declares
    // no extras, so only the success route lists a value to pass.
    atlas.put("/App/ralvolor/verify/success", RouteMeta.build(RouteType.ACTIVITY, VerifySuccessActivity.class, "/app/ralvolor/verify/success", "app", new HashMap<String, Integer>() {{put("id", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/App/ralvolor/video/play", RouteMeta.build(RouteType.ACTIVITY, VideoPlayActivity.class, "/app/ralvolor/video/play", "app", new HashMap<String, Integer>() {{put("videoPath", 8); put("title", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/App/ralvolor/withdraw/account", RouteMeta.build(RouteType.ACTIVITY, WithdrawAccountActivity.class, "/app/ralvolor/withdraw/account", "app", new HashMap<String, Integer>() {{put("entranceType", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/App/ralvolor/withdraw/account/details", RouteMeta.build(RouteType.ACTIVITY, AccountDetailsActivity.class, "/app/ralvolor/withdraw/account/details", "app", new HashMap<String, Integer>() {{put("data", 9); }}, -1, Integer.MIN_VALUE));
    atlas.put("/App/ralvolor/withdraw/details", RouteMeta.build(RouteType.ACTIVITY, WithdrawDetailsActivity.class, "/app/ralvolor/withdraw/details", "app", new HashMap<String, Integer>() {{put("id", 3); }}, -1, Integer.MIN_VALUE));
    // Code 7 appears only on "balance", so no other route in this group declares a value of the
    // same kind.
    atlas.put("/App/ralvolor/withdraw/drawings", RouteMeta.build(RouteType.ACTIVITY, DrawingsActivity.class, "/app/ralvolor/withdraw/drawings", "app", new HashMap<String, Integer>() {{put("balance", 7); }}, -1, Integer.MIN_VALUE));
    atlas.put("/App/ralvolor/withdraw/home", RouteMeta.build(RouteType.ACTIVITY, WithdrawHomeActivity.class, "/app/ralvolor/withdraw/home", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/App/ralvolor/withdraw/success", RouteMeta.build(RouteType.ACTIVITY, WithdrawSuccessActivity.class, "/app/ralvolor/withdraw/success", "app", new HashMap<String, Integer>() {{put("id", 3); }}, -1, Integer.MIN_VALUE));
    // The segment here is "withdrawlist" written as one word, so this entry must be requested by
    // that exact spelling; a lookup for "/App/ralvolor/withdraw/list/record" would find nothing.
    atlas.put("/App/ralvolor/withdrawlist/record", RouteMeta.build(RouteType.ACTIVITY, WithdrawListRecordActivity.class, "/app/ralvolor/withdrawlist/record", "app", null, -1, Integer.MIN_VALUE));
  }
}
