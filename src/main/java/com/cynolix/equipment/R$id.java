/*
 * Holds view id values as static int fields, one per id name, listed so that the values ascend
 * from 0x7f0a000b to 0x7f0a061b with no value repeated. Because the fields are not final, Java
 * does not treat them as compile-time constants: they cannot appear as switch case labels, reads
 * are not inlined into calling classes, and any code can overwrite a value at run time. The
 * private constructor leaves static access as the only way to use the class.
 */
package com.cynolix.equipment;

public final class R$id {
  /**
   * Names that begin with an uppercase letter sort before lowercase ones, so LottieAnimationView
   * and NestedScrollViewUpdateContent hold the two lowest values here.
   */
  public static int LottieAnimationView = 0x7f0a000b;

  public static int NestedScrollViewUpdateContent = 0x7f0a000f;

  public static int addDeviceViewEmpty = 0x7f0a0050;

  public static int back_img = 0x7f0a007d;

  public static int bgRecyclerViewDeviceType = 0x7f0a0087;

  /**
   * The bt-prefixed names run from btAddDevice at 0x7f0a0093 to btUnBind at 0x7f0a00f6, each with
   * its own value, so no two of them can match the same view.
   */
  public static int btAddDevice = 0x7f0a0093;

  public static int btAddEmpty = 0x7f0a0094;

  public static int btAppUpdateCancel = 0x7f0a0096;

  public static int btBleFailedRetry = 0x7f0a009f;

  public static int btCancel = 0x7f0a00a4;

  public static int btContent = 0x7f0a00a9;

  public static int btContinueOta = 0x7f0a00aa;

  public static int btDeviceTypeName = 0x7f0a00b3;

  public static int btDisFinish = 0x7f0a00b4;

  public static int btEnableBluetooth = 0x7f0a00b5;

  public static int btNotAddDevice = 0x7f0a00cb;

  public static int btNotFindRetry = 0x7f0a00cc;

  public static int btOtaCancel = 0x7f0a00ce;

  public static int btReconnect = 0x7f0a00d8;

  public static int btScanConnect = 0x7f0a00dd;

  public static int btToWifi = 0x7f0a00f3;

  public static int btUnBind = 0x7f0a00f6;

  /**
   * btnCancel and btnConfirm follow every bt entry because a lowercase n sorts after any capital
   * letter, which gives them 0x7f0a00ff and 0x7f0a0100.
   */
  public static int btnCancel = 0x7f0a00ff;

  public static int btnConfirm = 0x7f0a0100;

  public static int checkboxSysNotify = 0x7f0a0123;

  public static int deviceBanner = 0x7f0a015b;

  public static int etNickName = 0x7f0a0184;

  public static int flush_btn = 0x7f0a01cd;

  public static int img_btn = 0x7f0a01fc;

  public static int ivAboutDevicePd = 0x7f0a0206;

  public static int ivAddDeviceBle = 0x7f0a020b;

  public static int ivAddDevicePrd = 0x7f0a020c;

  public static int ivAddDeviceSelected = 0x7f0a020d;

  public static int ivArrow = 0x7f0a0211;

  public static int ivBatteryCharge = 0x7f0a0214;

  public static int ivBg = 0x7f0a0215;

  public static int ivBgWifiFailed = 0x7f0a0217;

  public static int ivBleConnectFinish = 0x7f0a0219;

  public static int ivCancel = 0x7f0a021a;

  public static int ivConnectPrd = 0x7f0a0221;

  public static int ivConnectStates = 0x7f0a0222;

  public static int ivDeviceBanner = 0x7f0a0228;

  public static int ivDeviceHelp = 0x7f0a0229;

  public static int ivDeviceInfoPrd = 0x7f0a022a;

  public static int ivDeviceScan = 0x7f0a022b;

  public static int ivDeviceSelected = 0x7f0a022c;

  public static int ivFindDevicePrd = 0x7f0a0236;

  public static int ivMoreOta = 0x7f0a025a;

  public static int ivOtaArrow = 0x7f0a025c;

  public static int ivOtaStop = 0x7f0a025d;

  public static int ivReset = 0x7f0a0269;

  public static int ivScanIcon = 0x7f0a026b;

  public static int ivScanPrd = 0x7f0a026c;

  public static int ivScanPrdCircle = 0x7f0a026d;

  public static int ivSelectDeviceBg = 0x7f0a026f;

  public static int ivSelectDevicePrd = 0x7f0a0270;

  public static int ivSelectDeviceState = 0x7f0a0271;

  /**
   * iv_battery comes after ivSelectDeviceState (0x7f0a02a1 versus 0x7f0a0271) because the
   * underscore sorts after capital letters; tv_cancel, tv_confirm and tv_content near the end
   * follow the tv entries for the same reason.
   */
  public static int iv_battery = 0x7f0a02a1;

  public static int layoutBleFailed = 0x7f0a02a7;

  public static int llStopOtaTips = 0x7f0a02d8;

  public static int lottieAnimationViewScan = 0x7f0a02ef;

  public static int lottieReconnect = 0x7f0a02f2;

  public static int lottieViewConDevice = 0x7f0a02f3;

  public static int nestedScrollView = 0x7f0a0344;

  public static int progress_ota = 0x7f0a038a;

  public static int recyclerViewAddDevice = 0x7f0a03a4;

  public static int recyclerViewDevice = 0x7f0a03aa;

  public static int recyclerViewDeviceList = 0x7f0a03ab;

  public static int recyclerViewDeviceType = 0x7f0a03ac;

  public static int recyclerViewScanDevice = 0x7f0a03c3;

  public static int rim = 0x7f0a03d9;

  public static int rlAddDevice = 0x7f0a03db;

  public static int rlAddDeviceEnableBle = 0x7f0a03dc;

  public static int rlDeviceTitle = 0x7f0a03e6;

  public static int rlEmpty = 0x7f0a03ea;

  public static int rlScanBottom = 0x7f0a03fb;

  public static int rlTop = 0x7f0a0406;

  public static int tvAddDevice = 0x7f0a04cf;

  public static int tvAddDeviceName = 0x7f0a04d0;

  public static int tvAddDeviceSub = 0x7f0a04d1;

  public static int tvAppUpdateForceTitle = 0x7f0a04d8;

  public static int tvAppUpdateTitle = 0x7f0a04d9;

  public static int tvCancelOtaTip1 = 0x7f0a04e6;

  public static int tvCancelOtaTip2 = 0x7f0a04e7;

  public static int tvConnectDeviceName = 0x7f0a04eb;

  public static int tvConnectDeviceTitle = 0x7f0a04ec;

  public static int tvConnectStatus = 0x7f0a04ed;

  public static int tvCount = 0x7f0a04ef;

  public static int tvCurrentVersion = 0x7f0a04f3;

  public static int tvDeviceBleName = 0x7f0a0501;

  public static int tvDeviceGreet = 0x7f0a0502;

  public static int tvDeviceIp = 0x7f0a0505;

  public static int tvDeviceMac = 0x7f0a0506;

  public static int tvDeviceName = 0x7f0a0509;

  public static int tvDeviceNameTitle = 0x7f0a050a;

  public static int tvDeviceNo = 0x7f0a050b;

  public static int tvDeviceSeriseName = 0x7f0a050c;

  public static int tvDeviceSn = 0x7f0a050d;

  public static int tvDeviceType = 0x7f0a050f;

  public static int tvDeviceTypeName = 0x7f0a0510;

  public static int tvDeviceUserName = 0x7f0a0511;

  public static int tvDeviceVersion = 0x7f0a0512;

  public static int tvFindDeviceName = 0x7f0a0533;

  public static int tvIpTitle = 0x7f0a0546;

  public static int tvLastVersion = 0x7f0a0548;

  public static int tvMacTitle = 0x7f0a0550;

  public static int tvOtaProgress = 0x7f0a0576;

  public static int tvOtaStopPrompt = 0x7f0a0577;

  public static int tvResetContent = 0x7f0a0591;

  public static int tvScanDeviceTips = 0x7f0a0593;

  public static int tvScanTips = 0x7f0a0595;

  public static int tvSettingTitle = 0x7f0a059e;

  public static int tvSettingValue = 0x7f0a059f;

  public static int tvShare = 0x7f0a05a0;

  public static int tvSub = 0x7f0a05a9;

  public static int tvTitle = 0x7f0a05b4;

  public static int tvUpdateContent = 0x7f0a05ba;

  public static int tvVersionTitle = 0x7f0a05be;

  public static int tvWifiFailedReason = 0x7f0a05cf;

  public static int tvWifiFailedTopTitle = 0x7f0a05d0;

  public static int tv_cancel = 0x7f0a05d3;

  public static int tv_confirm = 0x7f0a05d5;

  public static int tv_content = 0x7f0a05d6;

  /**
   * A lookup such as findViewById(viewClick) matches only a view whose layout carries the same
   * value, 0x7f0a0606; if a number here changes without the layouts changing too, such lookups
   * return null.
   */
  public static int viewClick = 0x7f0a0606;

  public static int viewSpace = 0x7f0a0612;

  public static int viewSpace1 = 0x7f0a0613;

  public static int viewfinderView = 0x7f0a061b;

  /**
   * Private, so no instance is ever created; the class serves only as a namespace for the static
   * ids.
   */
  private R$id() {}
}
