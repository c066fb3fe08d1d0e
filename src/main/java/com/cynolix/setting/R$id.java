/*
 * Gathers int handles that other code reads by name. Every value begins 0x7f0a, is distinct within
 * the class, and rises strictly from one field to the next, from 0x7f0a0008 to 0x7f0a0624. The
 * values leave gaps, so no handle can be worked out from another by adding an offset. The fields
 * are static but not final, so they are not compile-time constants: readers fetch the current
 * value at run time and cannot use a field as a switch case label.
 */
package com.cynolix.setting;

/**
 * Only static fields live here, and the private constructor below means no instance is created, so
 * code reaches each handle through the class name.
 */
public final class R$id {
  private R$id() {}

  /**
   * Lowest value in the class. The next field jumps in the low half from 0x0008 to 0x007f, a step
   * of 119.
   */
  public static int CardViewScore = 0x7f0a0008;

  public static int banner = 0x7f0a007f;

  /**
   * Fields starting bt run from 0x7f0a0091 to 0x7f0a00fb, and their values keep rising in file
   * order. The step size varies: 0x7f0a0098 to 0x7f0a00a2 is a step of 10. Neighbours in the file
   * are not always neighbours in value.
   */
  public static int btAboutUpdate = 0x7f0a0091;

  public static int btAddWarranty = 0x7f0a0095;

  public static int btAppUpdateCancel = 0x7f0a0096;

  public static int btArgrementName = 0x7f0a0097;

  public static int btArgrementTime = 0x7f0a0098;

  public static int btCallPhone = 0x7f0a00a2;

  public static int btCallPhoneCancel = 0x7f0a00a3;

  public static int btDeviceInduce = 0x7f0a00b1;

  public static int btDisFinish = 0x7f0a00b4;

  public static int btFeedBackDeviceType = 0x7f0a00b6;

  public static int btFeedBackName = 0x7f0a00b7;

  public static int btHelp = 0x7f0a00be;

  public static int btHelpDeviceName = 0x7f0a00bf;

  public static int btHelpToFeedBack = 0x7f0a00c0;

  public static int btHelpToPhone = 0x7f0a00c1;

  public static int btIconCamera = 0x7f0a00c2;

  public static int btIconCancel = 0x7f0a00c3;

  public static int btIconPhone = 0x7f0a00c4;

  public static int btNeedUpdate = 0x7f0a00c9;

  public static int btNewFeedBack = 0x7f0a00ca;

  public static int btPermissionName = 0x7f0a00d2;

  public static int btPersimmion = 0x7f0a00d3;

  public static int btPrivacyName = 0x7f0a00d5;

  public static int btPrivacyTime = 0x7f0a00d6;

  public static int btPushDelete = 0x7f0a00d7;

  public static int btSave = 0x7f0a00db;

  public static int btScore = 0x7f0a00de;

  public static int btSettingContent = 0x7f0a00e0;

  public static int btSettingLogOut = 0x7f0a00e3;

  public static int btSettingTitle = 0x7f0a00e7;

  public static int btTitle = 0x7f0a00eb;

  public static int btToAbout = 0x7f0a00ec;

  public static int btToBuy = 0x7f0a00ed;

  public static int btToFeedBack = 0x7f0a00ee;

  public static int btToPhone = 0x7f0a00ef;

  public static int btToPushInfo = 0x7f0a00f0;

  public static int btToSetting = 0x7f0a00f1;

  public static int btToUserInfo = 0x7f0a00f2;

  public static int btTobuyJd = 0x7f0a00f4;

  public static int btTobuyTmall = 0x7f0a00f5;

  public static int btWarranty = 0x7f0a00f9;

  public static int btWarrantyContent = 0x7f0a00fa;

  public static int btWarrantyTitle = 0x7f0a00fb;

  /**
   * btnDetailClose and btnDetailClosed differ by one letter but hold the distinct values
   * 0x7f0a0101 and 0x7f0a0102. Using the wrong name still compiles and silently reads the other
   * handle.
   */
  public static int btnDetailClose = 0x7f0a0101;

  public static int btnDetailClosed = 0x7f0a0102;

  public static int btnDetailFeed = 0x7f0a0103;

  public static int cardViewFeedBackAccount = 0x7f0a010e;

  public static int cardViewFeedBackContent = 0x7f0a010f;

  /**
   * The four checkbox fields from here take the consecutive values 0x7f0a011c to 0x7f0a011f, and
   * then checkboxSysNotify skips ahead to 0x7f0a0123.
   */
  public static int checkboxApplog = 0x7f0a011c;

  public static int checkboxDarkMode = 0x7f0a011d;

  public static int checkboxDeviceNotify = 0x7f0a011e;

  public static int checkboxEmail = 0x7f0a011f;

  public static int checkboxSysNotify = 0x7f0a0123;

  public static int constraintLayoutFeedBack = 0x7f0a013c;

  public static int container = 0x7f0a013e;

  public static int detailFlexboxLayout = 0x7f0a015a;

  public static int edWarrantyInput = 0x7f0a0172;

  public static int edWarrantySn = 0x7f0a0173;

  public static int editFeedBackContent = 0x7f0a0174;

  public static int editTextUserPhone = 0x7f0a0178;

  public static int edit_query_region = 0x7f0a017a;

  public static int etSelect = 0x7f0a0185;

  public static int feedBackPlayView = 0x7f0a01bc;

  public static int flexboxLayout = 0x7f0a01ca;

  public static int frameLayout = 0x7f0a01d2;

  public static int item_image = 0x7f0a0203;

  /**
   * Fields starting iv run from 0x7f0a0205 to 0x7f0a029b, directly after item_image at 0x7f0a0203.
   */
  public static int ivAboutBilibili = 0x7f0a0205;

  public static int ivAboutDouyin = 0x7f0a0207;

  public static int ivAboutWeChat = 0x7f0a0208;

  public static int ivAboutXiaoHongshu = 0x7f0a0209;

  public static int ivAddCircle = 0x7f0a020a;

  public static int ivAddScan = 0x7f0a020e;

  public static int ivArgrementArrow = 0x7f0a0210;

  public static int ivArrow = 0x7f0a0211;

  public static int ivCancel = 0x7f0a021a;

  public static int ivClear = 0x7f0a021c;

  public static int ivClose = 0x7f0a021d;

  public static int ivDelete = 0x7f0a0223;

  public static int ivDevice = 0x7f0a0227;

  public static int ivDeviceBanner = 0x7f0a0228;

  public static int ivFeedBack = 0x7f0a0230;

  public static int ivFeedBackNewReply = 0x7f0a0231;

  /**
   * Java names are case-sensitive, so ivFeedBackVideo here (0x7f0a0232) and ivFeedbackVideo below
   * (0x7f0a0234) are separate handles with different values, even though their names differ only
   * in the case of one letter.
   */
  public static int ivFeedBackVideo = 0x7f0a0232;

  public static int ivFeedbackArrow = 0x7f0a0233;

  public static int ivFeedbackVideo = 0x7f0a0234;

  public static int ivHelpPrd = 0x7f0a023d;

  public static int ivIconService = 0x7f0a0243;

  public static int ivLanguageSelected = 0x7f0a0245;

  public static int ivLogo = 0x7f0a024c;

  public static int ivPrivacyArrow = 0x7f0a0261;

  public static int ivPushDetail = 0x7f0a0262;

  public static int ivPushIcon = 0x7f0a0263;

  public static int ivPushNotRead = 0x7f0a0264;

  public static int ivPushSetting = 0x7f0a0265;

  public static int ivRecords = 0x7f0a0266;

  public static int ivScoreThanks = 0x7f0a026e;

  public static int ivSettingAvatar = 0x7f0a0274;

  public static int ivSettingMedalBg = 0x7f0a0275;

  public static int ivSettingMedalWear = 0x7f0a0276;

  public static int ivShield = 0x7f0a0277;

  public static int ivVideoOff = 0x7f0a0290;

  public static int ivVideoPlay = 0x7f0a0291;

  public static int ivWarrantyChecked = 0x7f0a0293;

  public static int ivWarrantyDetailBg = 0x7f0a0294;

  public static int ivWarrantyInfo = 0x7f0a0295;

  public static int ivWarrantyPd = 0x7f0a0296;

  public static int ivWarrantyPicAdd = 0x7f0a0297;

  public static int ivWechatScanCode = 0x7f0a029b;

  public static int layoutBottom = 0x7f0a02a8;

  public static int llCallPhone = 0x7f0a02c1;

  public static int llFeedBackOp = 0x7f0a02c9;

  public static int llSettingHelp = 0x7f0a02d7;

  /**
   * The step from 0x7f0a02d7 above to 0x7f0a0386 here is 0xaf (175), the widest gap between
   * neighbouring values in the class.
   */
  public static int progressBarVideo = 0x7f0a0386;

  public static int progressbarWebView = 0x7f0a038b;

  /**
   * radioButtonDark through radioUnitNormal take six consecutive values, 0x7f0a038f to 0x7f0a0394,
   * and each one stays a separate handle.
   */
  public static int radioButtonDark = 0x7f0a038f;

  public static int radioButtonNormal = 0x7f0a0390;

  public static int radioGroupDarkMode = 0x7f0a0391;

  public static int radioGroupUnit = 0x7f0a0392;

  public static int radioUnitEnglish = 0x7f0a0393;

  public static int radioUnitNormal = 0x7f0a0394;

  /**
   * Fields starting recyclerView run from 0x7f0a03a5 to 0x7f0a03cb. The last four,
   * recyclerViewWarranty through recyclerViewWarrantyDialog, take the consecutive values
   * 0x7f0a03c8 to 0x7f0a03cb.
   */
  public static int recyclerViewAddImage = 0x7f0a03a5;

  public static int recyclerViewDetail = 0x7f0a03a9;

  public static int recyclerViewFeedBack = 0x7f0a03af;

  public static int recyclerViewFeedDetail = 0x7f0a03b1;

  public static int recyclerViewHelper = 0x7f0a03b5;

  public static int recyclerViewLanguage = 0x7f0a03b7;

  public static int recyclerViewLanguageQuick = 0x7f0a03b8;

  public static int recyclerViewMediaEdit = 0x7f0a03bb;

  public static int recyclerViewMoreSetting = 0x7f0a03be;

  public static int recyclerViewPermission = 0x7f0a03bf;

  public static int recyclerViewPrivacy = 0x7f0a03c0;

  public static int recyclerViewPushInfo = 0x7f0a03c1;

  public static int recyclerViewSecure = 0x7f0a03c4;

  public static int recyclerViewSetting = 0x7f0a03c5;

  public static int recyclerViewWarranty = 0x7f0a03c8;

  public static int recyclerViewWarrantyAdd = 0x7f0a03c9;

  public static int recyclerViewWarrantyDevice = 0x7f0a03ca;

  public static int recyclerViewWarrantyDialog = 0x7f0a03cb;

  /**
   * Fields starting rl run from 0x7f0a03de to 0x7f0a03fe, still in rising order.
   */
  public static int rlArgrement = 0x7f0a03de;

  public static int rlCallPhone = 0x7f0a03df;

  public static int rlDevice = 0x7f0a03e3;

  public static int rlDeviceManMassage = 0x7f0a03e4;

  public static int rlDeviceNotify = 0x7f0a03e5;

  public static int rlNotifyEnable = 0x7f0a03f5;

  public static int rlPrivacy = 0x7f0a03f6;

  public static int rlPushEmail = 0x7f0a03f7;

  public static int rlPushInfo = 0x7f0a03f8;

  public static int rlPushNotify = 0x7f0a03f9;

  public static int rlSettingAvatar = 0x7f0a03fe;

  /**
   * This field and the two after it sit at 0x7f0a046c, 0x7f0a046d and 0x7f0a046f, after a gap of
   * 0x6e (110) from 0x7f0a03fe.
   */
  public static int swipeRefreshPushInfo = 0x7f0a046c;

  public static int swipeRevealLayoutPush = 0x7f0a046d;

  public static int tabLayoutPushInfo = 0x7f0a046f;

  /**
   * Fields starting tv form the largest run, from 0x7f0a04cc to 0x7f0a05ce.
   */
  public static int tvAboutCopyright = 0x7f0a04cc;

  public static int tvAboutCopyrightSub = 0x7f0a04cd;

  public static int tvAppName = 0x7f0a04d4;

  public static int tvAppNo = 0x7f0a04d5;

  public static int tvAppNoArrow = 0x7f0a04d6;

  public static int tvAppVersion = 0x7f0a04da;

  public static int tvCallNumber = 0x7f0a04e2;

  public static int tvCallPhoneLoc = 0x7f0a04e3;

  public static int tvCallPhoneNumber = 0x7f0a04e4;

  public static int tvCallServiceTime = 0x7f0a04e5;

  public static int tvContentTitle = 0x7f0a04ee;

  public static int tvCurrentTitle = 0x7f0a04f2;

  public static int tvDarkModeSys = 0x7f0a04f4;

  public static int tvDarkModeSysSub = 0x7f0a04f5;

  public static int tvDetailTitle = 0x7f0a04fe;

  public static int tvDetailValue = 0x7f0a04ff;

  public static int tvDeviceMsg = 0x7f0a0507;

  public static int tvDeviceMsgSub = 0x7f0a0508;

  public static int tvDeviceName = 0x7f0a0509;

  public static int tvDeviceToken = 0x7f0a050e;

  public static int tvDeviceType = 0x7f0a050f;

  public static int tvElectronic = 0x7f0a051e;

  public static int tvElectronicExpire = 0x7f0a051f;

  public static int tvElectronicStatus = 0x7f0a0520;

  public static int tvEmptyMsg = 0x7f0a0522;

  public static int tvExpireTitle = 0x7f0a0523;

  /**
   * From here through tvFeedbackType, ten fields take the consecutive values 0x7f0a0525 to
   * 0x7f0a052e. Names that differ only in the case of B, such as tvFeedBackSumbit and
   * tvFeedbackAccountTitle, are separate fields.
   */
  public static int tvFeedBackStatus = 0x7f0a0525;

  public static int tvFeedBackSumbit = 0x7f0a0526;

  public static int tvFeedbackAccountTitle = 0x7f0a0527;

  public static int tvFeedbackContent = 0x7f0a0528;

  public static int tvFeedbackCustomContent = 0x7f0a0529;

  public static int tvFeedbackDate = 0x7f0a052a;

  public static int tvFeedbackListTitle = 0x7f0a052b;

  public static int tvFeedbackTime = 0x7f0a052c;

  public static int tvFeedbackTitle = 0x7f0a052d;

  public static int tvFeedbackType = 0x7f0a052e;

  public static int tvHelp = 0x7f0a053c;

  public static int tvHelpQuestion = 0x7f0a053d;

  public static int tvHelpQuestionSub = 0x7f0a053e;

  public static int tvHistoryTitle = 0x7f0a0540;

  public static int tvHotLineTitle = 0x7f0a0544;

  public static int tvLanguagePrompt = 0x7f0a0547;

  public static int tvLocName = 0x7f0a054b;

  public static int tvLog = 0x7f0a054d;

  public static int tvMechanical = 0x7f0a055d;

  public static int tvMechanicalExpire = 0x7f0a055e;

  public static int tvMechanicalStatus = 0x7f0a055f;

  public static int tvMediaCount = 0x7f0a0560;

  public static int tvModeSelectTitle = 0x7f0a056a;

  public static int tvMusicListTitle = 0x7f0a056c;

  public static int tvMusicMax = 0x7f0a056d;

  public static int tvMusicProgress = 0x7f0a056e;

  public static int tvNotifyEnable = 0x7f0a0573;

  public static int tvPermissionDescription = 0x7f0a0578;

  public static int tvPermissionGranted = 0x7f0a0579;

  public static int tvPhonePrompt = 0x7f0a057b;

  public static int tvPrivacyPromot = 0x7f0a057e;

  public static int tvPrivacyUpdateContent = 0x7f0a0580;

  /**
   * tvPushContent through tvPushTitle take ten consecutive values, 0x7f0a0583 to 0x7f0a058c.
   */
  public static int tvPushContent = 0x7f0a0583;

  public static int tvPushDetailContent = 0x7f0a0584;

  public static int tvPushDetailTime = 0x7f0a0585;

  public static int tvPushDetailTitle = 0x7f0a0586;

  public static int tvPushEmail = 0x7f0a0587;

  public static int tvPushEmailSub = 0x7f0a0588;

  public static int tvPushMsg = 0x7f0a0589;

  public static int tvPushMsgSub = 0x7f0a058a;

  public static int tvPushTime = 0x7f0a058b;

  public static int tvPushTitle = 0x7f0a058c;

  public static int tvRegionCode = 0x7f0a058e;

  public static int tvRegionEmpty = 0x7f0a058f;

  public static int tvRegionName = 0x7f0a0590;

  public static int tvScoreTitle = 0x7f0a0596;

  public static int tvSelectedName = 0x7f0a0599;

  public static int tvServiceFeedbackDate = 0x7f0a059a;

  /**
   * This name and the next break the alphabetical order of the names around them. Their values
   * still continue the rise, 0x7f0a059a above to 0x7f0a05a1 here, so declaration order follows the
   * values, not the names.
   */
  public static int tvJalralorWechat = 0x7f0a05a1;

  public static int tvJalralorWechatSub = 0x7f0a05a2;

  public static int tvThirdAuthInfo = 0x7f0a05af;

  public static int tvTitle = 0x7f0a05b4;

  public static int tvToFeedBack = 0x7f0a05b5;

  public static int tvUserCreateTime = 0x7f0a05bb;

  public static int tvUserInfo = 0x7f0a05bc;

  public static int tvWarrantyContent = 0x7f0a05c8;

  public static int tvWarrantyCount = 0x7f0a05c9;

  public static int tvWarrantyDeviceName = 0x7f0a05ca;

  public static int tvWarrantyInfo = 0x7f0a05cb;

  public static int tvWarrantyTipsContent = 0x7f0a05cc;

  public static int tvWechatSubContent = 0x7f0a05ce;

  /**
   * Fields starting view or web close the class, running from 0x7f0a0607 to 0x7f0a0624.
   */
  public static int viewDarkBg = 0x7f0a0607;

  public static int viewDividerAgreement = 0x7f0a0609;

  public static int viewDividerPrivacy = 0x7f0a060a;

  public static int viewPlaceholder = 0x7f0a060e;

  public static int vpPushInfo = 0x7f0a061e;

  public static int webView = 0x7f0a0621;

  public static int webViewHelp = 0x7f0a0623;

  /**
   * Highest value in the class. Any handle added here must take a value not already used in this
   * class, or two names would resolve to the same handle.
   */
  public static int webViewLoading = 0x7f0a0624;
}
