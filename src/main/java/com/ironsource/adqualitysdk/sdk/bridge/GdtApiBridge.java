/*
 * Exposes chosen classes and accessors of the com.qq.e ad SDK to the BridgeBase machinery by name.
 * resolveClass maps a name to a Class in two stages: a switch on the name's hash confirmed by
 * equality with a decoded string, then a switch from the resulting index to a class.
 * createHandlers builds a name-keyed map of BridgeFunction objects. Each one calls a package-level
 * static accessor, which calls a private getter that invokes the SDK method. Every static method
 * also steps the shared branchSeed/branchCounter pair, and their parity chooses which path a call
 * takes.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.qq.e.ads.ADActivity;
import com.qq.e.ads.DialogActivity;
import com.qq.e.ads.LandscapeADActivity;
import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.PortraitADActivity;
import com.qq.e.ads.RewardvideoLandscapeADActivity;
import com.qq.e.ads.RewardvideoPortraitADActivity;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.adevent.ADEvent;
import com.qq.e.comm.adevent.ADListener;
import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.IGDTAdManager;
import com.qq.e.comm.managers.status.APPStatus;
import com.qq.e.comm.managers.status.SDKStatus;
import com.qq.e.comm.pi.ACTD;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The helpers are all static. An instance is needed only for the BridgeBase overrides
 * getSdkVersion, resolveClass and createHandlers.
 */
public final class GdtApiBridge extends BridgeBase {
 // State shuffled on every call to pick between equivalent branches.
 private static int branchSeed = 1;
 /**
  * Both counters are always stored modulo 128, so they stay in 0..127. Many methods read one
  * counter and write the other, so the order of calls across the class decides which parity later
  * calls see.
  */
 private static int branchCounter = 0;
 // Encoded character table and keys used to decode the lookup strings.
 private static char[] encodedChars = new char[]{};
 /**
  * decode multiplies charKey by each character position; the cast to char keeps only the low 16
  * bits of that product.
  */
 private static long charKey = 6719847476796531221L;
 /**
  * decodeKeyed uses stringKey both when expanding its buffer and in its per-position XOR.
  */
 private static long stringKey = 8449335997157097202L;

 /**
  * Reads branchSeed and writes branchCounter, then reads branchCounter back; the value is handed
  * back when that second sum is odd.
  */
 static int rewardTypeOf(RewardVideoAD ad) {
  int step = branchSeed + 7;
  branchCounter = step % 128;
  int parity = step % 2;
  // Delegates to getRewardType, which itself advances the counters before this method computes
  // next.
  int rewardType = getRewardType(ad);
  int next = branchCounter + 91;
  branchSeed = next % 128;
  // Worked example from the initial state branchSeed = 1: step 8, branchCounter 8, getRewardType
  // then sets branchSeed to 15, next = 8 + 91 = 99, which is odd, so the reward type is returned.
  if ((next % 2 == 0 ? 64 : 16) == 16) {
   return rewardType;
  }
  try {
   throw null;
  } catch (Throwable e) {
   throw e;
  }
 }

 /**
  * Backs the handler that takes no arguments. Both branches obtain the manager through
  * getAdManager, which reads GDTAdSdk.getGDTAdManger().
  */
 static IGDTAdManager adManager() {
  int step = branchSeed + 29;
  branchCounter = step % 128;
  int parity = step % 2;
  IGDTAdManager manager;
  // An even step (branchSeed + 29) selects the first branch.
  if ((parity != 0 ? 0 : 1) != 0) {
   manager = getAdManager();
  } else {
   manager = getAdManager();
   try {
    int trap = 26 / 0;
   } catch (Throwable e) {
    throw e;
   }
  }
  int next = branchCounter + 41;
  branchSeed = next % 128;
  // The manager is returned directly when branchCounter + 41 is odd, which means branchCounter is
  // even.
  if ((next % 2 != 0 ? 0 : 1) != 0) {
   try {
    int trap = 63 / 0;
    return manager;
   } catch (Throwable e) {
    throw e;
   }
  }
  return manager;
 }

 /**
  * step and next both add an odd constant to the same branchCounter, so they share parity. With
  * branchCounter 8, step is 93 and next is 11; next is odd, so the map is returned.
  */
 static Map extraInfoOf(LiteAbstractAD ad) {
  int step = branchCounter + 85;
  branchSeed = step % 128;
  int parity = step % 2;
  // getExtraInfo rewrites branchSeed, but next reads branchCounter, so that write does not affect
  // the test below.
  Map<String, Object> extraInfo = getExtraInfo(ad);
  int next = branchCounter + 3;
  branchSeed = next % 128;
  if ((next % 2 == 0 ? 60 : 1) != 60) {
   return extraInfo;
  }
  try {
   int trap = 88 / 0;
   return extraInfo;
  } catch (Throwable e) {
   throw e;
  }
 }

 /**
  * Unlike the accessors around it, this one reads branchSeed and writes branchCounter. The map is
  * returned when branchSeed + 93 is even, that is, when branchSeed is odd. For example, seed 99
  * gives 192, which is even.
  */
 static Map extrasOf(RewardVideoAD ad) {
  int step = branchSeed + 61;
  branchCounter = step % 128;
  int parity = step % 2;
  Map<String, String> extras = getExtras(ad);
  int next = branchSeed + 93;
  branchCounter = next % 128;
  if ((next % 2 != 0 ? 1 : 0) != 0) {
   try {
    int trap = 71 / 0;
    return extras;
   } catch (Throwable e) {
    throw e;
   }
  }
  return extras;
 }

 /**
  * appIdOf returns the id when branchCounter + 11 is odd, so an even branchCounter is needed.
  */
 static String appIdOf(APPStatus status) {
  int step = branchCounter + 39;
  branchSeed = step % 128;
  int parity = step % 2;
  // A null status reaches getAppId unchanged, and status.getAPPID() then throws
  // NullPointerException.
  String appId = getAppId(status);
  int next = branchCounter + 11;
  branchSeed = next % 128;
  if ((next % 2 == 0 ? 1 : 0) != 0) {
   try {
    int trap = 56 / 0;
    return appId;
   } catch (Throwable e) {
    throw e;
   }
  }
  return appId;
 }

 /**
  * An odd step (branchCounter + 47, so branchCounter even) returns getExt's map directly. getExt
  * has parity checks of its own.
  */
 static Map extOf(UnifiedInterstitialAD ad) {
  int step = branchCounter + 47;
  branchSeed = step % 128;
  if ((step % 2 == 0 ? 26 : 36) != 26) {
   return getExt(ad);
  }
  getExt(ad);
  try {
   ((GdtApiBridge) null).superHashCode();
   throw null;
  } catch (Throwable e) {
   throw e;
  }
 }

 /**
  * The bundle id is handed to BridgeBase unchanged; this class keeps no instance fields.
  */
 public GdtApiBridge(String bundleId) {
  super(bundleId);
 }

 /**
  * Reports the integration version string of the com.qq.e SDK via SDKStatus. Both branches make
  * the same call; an odd branchCounter + 65 takes the first.
  */
 @Override
 public final String getSdkVersion() {
  int step = branchCounter + 65;
  branchSeed = step % 128;
  String integrationSDKVersion;
  if ((step % 2 == 0 ? 64 : 91) != 64) {
   integrationSDKVersion = SDKStatus.getIntegrationSDKVersion();
  } else {
   integrationSDKVersion = SDKStatus.getIntegrationSDKVersion();
   try {
    int trap = 33 / 0;
   } catch (Throwable e) {
    throw e;
   }
  }
  return integrationSDKVersion;
 }

 /**
  * The first switch turns the name into an index; a name whose hash is not listed, or whose text
  * differs from the decoded string, ends as -1. The second switch maps the index to a class, with
  * null for anything unlisted.
  */
 @Override
 final Class resolveClass(String name) {
  // The hash only narrows the choice to one candidate. The equals check after it means a different
  // string with a colliding hash still yields -1.
  int hashCode = name.hashCode();
  // Starting at 20 matters: the -427681737 case breaks on a match without assigning, so that name
  // resolves to ADEvent.
  int index = 20;
  switch (hashCode) {
   case -1950656211:
    {
     int length = 18 - (byte) KeyEvent.getModifierMetaStateMask();
     int offset = TextUtils.getOffsetAfter("", 0) + 82;
     float scrollFriction = ViewConfiguration.getScrollFriction();
     if ((name.equals(decode(length, offset,
       (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 29168)).intern())
       ? 76 : 75) != 75) {
      index = 5;
      break;
     }
     index = -1;
     break;
    }
   case -1537668511:
    if (name.equals(decodeKeyed("", ViewConfiguration.getTapTimeout() >> 16).intern())) {
     index = 13;
     break;
    }
    index = -1;
    break;
   case -1192770783:
    if (name.equals(decode(30 - Color.red(0), (KeyEvent.getMaxKeyCode() >> 16) + 101, (char) Color.green(0))
      .intern())) {
     int step = branchCounter + 7;
     branchSeed = step % 128;
     int parity = step % 2;
     index = 9;
     break;
    }
    index = -1;
    break;
   case -1125491209:
    if (name.equals(decodeKeyed("", Color.green(0)).intern())) {
     int step = branchCounter + 125;
     branchSeed = step % 128;
     int parity = step % 2;
     index = 25;
     break;
    }
    index = -1;
    break;
   case -1040623465:
    {
     long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
     if (name.equals(decode(15 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
       View.getDefaultSize(0, 0) + 41, (char) (-1 - TextUtils.lastIndexOf("", '0', 0))).intern())) {
      index = 3;
      break;
     }
     index = -1;
     break;
    }
   case -839956733:
    {
     long elapsedRealtime = SystemClock.elapsedRealtime();
     if ((name.equals(decode(18 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
       View.MeasureSpec.getMode(0) + 264, (char) TextUtils.getOffsetBefore("", 0)).intern()) ? 0
       : 1) != 0) {
      index = -1;
      break;
     }
     index = 18;
     break;
    }
   case -570955421:
    if (name.equals(decode(21 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
      230 - ExpandableListView.getPackedPositionChild(0L), (char) View.getDefaultSize(0, 0)).intern())) {
     index = 16;
     break;
    }
    index = -1;
    break;
   case -427681737:
    if (name.equals(decodeKeyed("", -1 - ImageFormat.getBitsPerPixel(0)).intern())) {
     // Index stays 20 here, so the second switch returns ADEvent.class.
     break;
    }
    index = -1;
    break;
   case -358530385:
    if (name.equals(decode(AndroidCharacter.getMirror('0') - 36,
      252 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
      (char) (-16777216 - Color.rgb(0, 0, 0))).intern())) {
     index = 17;
     break;
    }
    index = -1;
    break;
   case -311779863:
    if (name.equals(decodeKeyed("", ViewConfiguration.getFadingEdgeLength() >> 16).intern())) {
     index = 10;
     break;
    }
    index = -1;
    break;
   case -301299368:
    {
     float minVolume = AudioTrack.getMinVolume();
     if ((!name.equals(decodeKeyed("",
       minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1).intern()) ? 23 : 1) != 23) {
      index = 22;
      break;
     }
     index = -1;
     break;
    }
   case -287046183:
    if (name.equals(decode(28 - ImageFormat.getBitsPerPixel(0), 131 - View.MeasureSpec.makeMeasureSpec(0, 0),
      (char) ((KeyEvent.getMaxKeyCode() >> 16) + 65128)).intern())) {
     int step = branchSeed + 123;
     branchCounter = step % 128;
     // The index depends on parity. An even step gives 11 (RewardvideoPortraitADActivity); an odd
     // step gives 118, which no case lists, so null is returned.
     index = step % 2 != 0 ? 118 : 11;
     break;
    }
    index = -1;
    break;
   case -207731435:
    if (name.equals(decodeKeyed("", android.os.Process.myPid() >> 22).intern())) {
     int step = branchCounter + 11;
     branchSeed = step % 128;
     // step is branchCounter + 11. When step is odd the index is 8 and PortraitADActivity is
     // returned; when it is even, 77 falls to the default and null is returned.
     index = step % 2 == 0 ? 77 : 8;
     break;
    }
    index = -1;
    break;
   case 2003474:
    if (name.equals(decodeKeyed("", TextUtils.indexOf("", '0', 0, 0) + 1).intern())) {
     index = 23;
     break;
    }
    index = -1;
    break;
   case 167349330:
    {
     int length = 10 - TextUtils.indexOf("", "", 0);
     long elapsedRealtime = SystemClock.elapsedRealtime();
     if (name.equals(decode(length, 9 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
       (char) ((ViewConfiguration.getTapTimeout() >> 16) + 54448)).intern())) {
      int step = branchSeed + 125;
      branchCounter = step % 128;
      int parity = step % 2;
      index = 1;
      break;
     }
     index = -1;
     break;
    }
   case 555831221:
    {
     long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
     if (name.equals(decodeKeyed("",
       (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1).intern())) {
      index = 19;
      break;
     }
     index = -1;
     break;
    }
   case 796884557:
    if ((name.equals(decodeKeyed("", android.os.Process.getGidForName("") + 1).intern()) ? 30 : 19) != 19) {
     int step = branchSeed + 37;
     branchCounter = step % 128;
     // An even step gives 7 and PortraitADActivity; an odd step gives 91, which yields null.
     index = step % 2 != 0 ? 91 : 7;
     break;
    }
    index = -1;
    break;
   case 814717722:
    if (name.equals(decode(TextUtils.getTrimmedLength("") + 23, (android.os.Process.myPid() >> 22) + 18,
      (char) View.MeasureSpec.getMode(0)).intern())) {
     index = 2;
     break;
    }
    index = -1;
    break;
   case 937653587:
    if (name.equals(decodeKeyed("", ViewConfiguration.getPressedStateDuration() >> 16).intern())) {
     index = 21;
     break;
    }
    index = -1;
    break;
   case 1265986405:
    {
     int priority = android.os.Process.getThreadPriority(0) + 20;
     // Index is preset to 6 before the comparison and is kept on a match, giving
     // LandscapeADActivity.
     index = 6;
     if ((name.equals(decodeKeyed("", priority >> 6).intern()) ? 54 : 70) != 54) {
      index = -1;
      break;
     }
     int step = branchSeed + 95;
     branchCounter = step % 128;
     int parity = step % 2;
     break;
    }
   case 1305853839:
    {
     long uptimeMillis = SystemClock.uptimeMillis();
     if ((name.equals(decodeKeyed("",
       1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)).intern()) ? 1 : 0) != 1) {
      index = -1;
      break;
     }
     index = 15;
     break;
    }
   case 1336889139:
    {
     int length = 13 - TextUtils.lastIndexOf("", '0');
     long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
     if (name.equals(decode(length, (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 280,
       (char) Color.red(0)).intern())) {
      index = 24;
      break;
     }
     index = -1;
     break;
    }
   case 1773421109:
    {
     float pointLength = PointF.length(0.0F, 0.0F);
     long uptimeMillis = SystemClock.uptimeMillis();
     if (name.equals(decode((pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 29,
       203 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
       (char) (26594 - TextUtils.getOffsetBefore("", 0))).intern())) {
      index = 14;
      break;
     }
     index = -1;
     break;
    }
   case 1874129984:
    if ((name.equals(decode((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 8,
      ViewConfiguration.getScrollDefaultDelay() >> 16,
      (char) ExpandableListView.getPackedPositionType(0L)).intern()) ? 0 : 1) != 0) {
     index = -1;
     break;
    }
    index = 0;
    break;
   case 1958130193:
    {
     int length = TextUtils.lastIndexOf("", '0', 0) + 43;
     long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
     long elapsedRealtime = SystemClock.elapsedRealtime();
     if (name.equals(decode(length,
       (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 159,
       (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1)).intern())) {
      int step = branchSeed + 27;
      branchCounter = step % 128;
      // An even step yields 12 (RewardvideoPortraitADActivity); an odd step yields 93 and null.
      index = step % 2 != 0 ? 93 : 12;
      break;
     }
     index = -1;
     break;
    }
   case 2111488863:
    if (name.equals(decode(TextUtils.getTrimmedLength("") + 27, TextUtils.lastIndexOf("", '0', 0, 0) + 56,
      (char) (TextUtils.indexOf("", '0', 0) + 36537)).intern())) {
     index = 4;
     break;
    }
    index = -1;
    break;
   // Any hash not listed above resolves to null through index -1.
   default:
    index = -1;
    break;
  }

  // Indices 1–12 come in pairs, so two distinct names resolve to each of the six activity classes.
  switch (index) {
   case 0:
    return GDTAdSdk.class;
   case 1:
   case 2:
    return ADActivity.class;
   case 3:
   case 4:
    return DialogActivity.class;
   case 5:
   case 6:
    {
     Class<LandscapeADActivity> type = LandscapeADActivity.class;
     int step = branchSeed + 13;
     branchCounter = step % 128;
     // LandscapeADActivity is returned only when branchSeed + 13 is even.
     if ((step % 2 != 0 ? 26 : 15) == 15) {
      return type;
     }
     try {
      throw null;
     } catch (Throwable e) {
      throw e;
     }
    }
   case 7:
   case 8:
    return PortraitADActivity.class;
   case 9:
   case 10:
    {
     // The counter update here has no effect on the result; the class is always returned.
     Class<RewardvideoLandscapeADActivity> type = RewardvideoLandscapeADActivity.class;
     int step = branchSeed + 33;
     branchCounter = step % 128;
     int parity = step % 2;
     return type;
    }
   case 11:
   case 12:
    return RewardvideoPortraitADActivity.class;
   case 13:
    return UnifiedInterstitialAD.class;
   case 14:
    return UnifiedInterstitialADListener.class;
   case 15:
    return RewardVideoAD.class;
   case 16:
    return RewardVideoADListener.class;
   case 17:
    return LoadAdParams.class;
   case 18:
    return UnifiedBannerView.class;
   case 19:
    return UnifiedBannerADListener.class;
   case 20:
    return ADEvent.class;
   case 21:
    return APPStatus.class;
   case 22:
    return RewardVideoAD.ADListenerAdapter.class;
   case 23:
    return ACTD.class;
   case 24:
    return LiteAbstractAD.class;
   case 25:
    return ADListener.class;
   // Both -1 and the parity-chosen values such as 77, 91, 93 and 118 land here, so callers must
   // handle a null class.
   default:
    return null;
  }
 }

 /**
  * Builds a new HashMap on each call with six entries. Keys are decoded when the map is built, and
  * if two keys decode to the same string, the later put replaces the earlier entry.
  */
 @Override
 final Map<String, BridgeBase.BridgeFunction> createHandlers() {
  Map<String, BridgeBase.BridgeFunction> handlers = new HashMap<>();
  float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
  handlers.put(decode((fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 14,
    Color.rgb(0, 0, 0) + 16777511, (char) (-1 - TextUtils.indexOf("", '0'))).intern(), new BridgeBase.BridgeFunction() {
   @Override
   public final Object invoke(List<Object> args, Callback callback) {
    return GdtApiBridge.adManager();
   }
  });
  int length = TextUtils.indexOf("", "", 0) + 8;
  long uptimeMillis = SystemClock.uptimeMillis();
  long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
  handlers.put(decode(length, (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 308,
    (char) (1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1))).intern(),
    new BridgeBase.BridgeFunction() {
   @Override
   public final Object invoke(List<Object> args, Callback callback) {
    // Every handler that takes an argument uses only args.get(0). An empty list throws
    // IndexOutOfBoundsException, a wrong type throws ClassCastException, and a null element passes
    // the cast but fails inside the getter.
    return GdtApiBridge.appIdOf((APPStatus) args.get(0));
   }
  });
  long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
  handlers.put(decodeKeyed("",
    (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1) - 1).intern(), new BridgeBase.BridgeFunction() {
   @Override
   public final Object invoke(List<Object> args, Callback callback) {
    return GdtApiBridge.extraInfoOf((LiteAbstractAD) args.get(0));
   }
  });
  handlers.put(decodeKeyed("", View.MeasureSpec.getMode(0)).intern(), new BridgeBase.BridgeFunction() {
   @Override
   public final Object invoke(List<Object> args, Callback callback) {
    // The int from rewardTypeOf is boxed to Integer, because invoke returns Object.
    return GdtApiBridge.rewardTypeOf((RewardVideoAD) args.get(0));
   }
  });
  handlers.put(decode((ViewConfiguration.getWindowTouchSlop() >> 8) + 15, 316 - TextUtils.lastIndexOf("", '0'),
    (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern(), new BridgeBase.BridgeFunction() {
   @Override
   public final Object invoke(List<Object> args, Callback callback) {
    return GdtApiBridge.extrasOf((RewardVideoAD) args.get(0));
   }
  });
  handlers.put(decode(17 - ExpandableListView.getPackedPositionChild(0L), TextUtils.lastIndexOf("", '0', 0, 0) + 333,
    (char) (View.resolveSize(0, 0) + 46486)).intern(), new BridgeBase.BridgeFunction() {
   @Override
   public final Object invoke(List<Object> args, Callback callback) {
    return GdtApiBridge.extOf((UnifiedInterstitialAD) args.get(0));
   }
  });
  // The map is returned when branchCounter + 115 is odd, that is, when branchCounter is even.
  int step = branchCounter + 115;
  branchSeed = step % 128;
  if ((step % 2 == 0 ? 45 : 29) != 45) {
   return handlers;
  }
  try {
   int trap = 33 / 0;
   return handlers;
  } catch (Throwable e) {
   throw e;
  }
 }

 /**
  * Reads branchCounter to set branchSeed, then tests branchSeed + 69; the manager is returned when
  * that sum is even. With branchCounter 8, branchSeed becomes 99 and next is 168, so it returns.
  */
 private static IGDTAdManager getAdManager() {
  int step = branchCounter + 91;
  branchSeed = step % 128;
  int parity = step % 2;
  IGDTAdManager manager = GDTAdSdk.getGDTAdManger();
  int next = branchSeed + 69;
  branchCounter = next % 128;
  if ((next % 2 != 0 ? 1 : 0) != 1) {
   return manager;
  }
  try {
   ((GdtApiBridge) null).superHashCode();
   throw null;
  } catch (Throwable e) {
   throw e;
  }
 }

 /**
  * Both sums read the same branchSeed, since only branchCounter is written in between. The id is
  * returned when branchSeed + 103 is even, that is, when branchSeed is odd.
  */
 private static String getAppId(APPStatus status) {
  int step = branchSeed + 59;
  branchCounter = step % 128;
  int parity = step % 2;
  String appId = status.getAPPID();
  int next = branchSeed + 103;
  branchCounter = next % 128;
  if ((next % 2 != 0 ? 57 : 3) == 3) {
   return appId;
  }
  try {
   ((GdtApiBridge) null).superHashCode();
   throw null;
  } catch (Throwable e) {
   throw e;
  }
 }

 /**
  * step = branchCounter + 81 is odd exactly when branchCounter is even, and that case returns
  * ad.getExtraInfo() at once.
  */
 private static Map<String, Object> getExtraInfo(LiteAbstractAD ad) {
  int step = branchCounter + 81;
  branchSeed = step % 128;
  if ((step % 2 == 0 ? 0 : 1) == 1) {
   return ad.getExtraInfo();
  }
  ad.getExtraInfo();
  try {
   ((GdtApiBridge) null).superHashCode();
   throw null;
  } catch (Throwable e) {
   throw e;
  }
 }

 /**
  * Returns ad.getRewardAdType() when branchCounter + 7 is odd; the step written to branchSeed does
  * not change that test.
  */
 private static int getRewardType(RewardVideoAD ad) {
  int step = branchCounter + 97;
  branchSeed = step % 128;
  int parity = step % 2;
  int rewardAdType = ad.getRewardAdType();
  int next = branchCounter + 7;
  branchSeed = next % 128;
  if ((next % 2 == 0 ? 24 : 56) == 56) {
   return rewardAdType;
  }
  try {
   ((GdtApiBridge) null).superHashCode();
   throw null;
  } catch (Throwable e) {
   throw e;
  }
 }

 /**
  * The only getter with no parity test, so it always returns. ad.getExts() comes back as a raw
  * Map, and the String key and value types are not checked at runtime.
  */
 private static Map<String, String> getExtras(RewardVideoAD ad) {
  int step = branchCounter + 53;
  branchSeed = step % 128;
  int parity = step % 2;
  Map exts = ad.getExts();
  int next = branchSeed + 97;
  branchCounter = next % 128;
  int nextParity = next % 2;
  return exts;
 }

 /**
  * Both tests add an odd constant (35, then 101) to the same branchCounter, so both pass together
  * when branchCounter is even, and the map is returned.
  */
 private static Map getExt(UnifiedInterstitialAD ad) {
  int step = branchCounter + 35;
  branchSeed = step % 128;
  int even = step % 2 == 0 ? 1 : 0;
  Map ext = ad.getExt();
  if (even == 1) {
   try {
    int trap = 29 / 0;
   } catch (Throwable e) {
    throw e;
   }
  }
  int next = branchCounter + 101;
  branchSeed = next % 128;
  if ((next % 2 == 0 ? 36 : 63) == 63) {
   return ext;
  }
  try {
   ((GdtApiBridge) null).superHashCode();
   throw null;
  } catch (Throwable e) {
   throw e;
  }
 }

 // Decodes a string of the given length from the shared character table.
 private static String decode(int length, int offset, char mask) {
  // An empty table returns the empty string before the lock is taken.
  if (encodedChars.length == 0) return "";
  String result;
  // The loop position lives in the static DecodeState.index, so the lock keeps two threads from
  // sharing one position.
  synchronized (DecodeState.lock) {
   // offset + length must not exceed encodedChars.length, or the read below throws
   // ArrayIndexOutOfBoundsException.
   char[] chars = new char[length];
   DecodeState.index = 0;
   while (DecodeState.index < length) {
    // The product of position and charKey is a long. The XOR is done in long arithmetic and then
    // narrowed to the low 16 bits.
    chars[DecodeState.index] = (char) (int) (encodedChars[DecodeState.index + offset] ^ DecodeState.index * charKey ^ mask);
    DecodeState.index++;
   }
   result = new String(chars);
  }
  return result;
 }

 // Decodes a keyed string; the first four characters of the expanded buffer hold the key stream.
 private static String decodeKeyed(String source, int seed) {
  // A null or empty source returns "" without taking the lock, so the null test on the next line
  // only runs for non-empty input.
  if (source == null || source.isEmpty()) return "";
  char[] chars = source == null ? null : source.toCharArray();
  String result;
  synchronized (ShuffleDecodeState.lock) {
   // The buffer comes from ShuffleDecodeState.expand, which uses stringKey, the characters and the
   // seed. Every later step works on that buffer, not on the source.
   char[] buffer = ShuffleDecodeState.expand(stringKey, chars, seed);
   ShuffleDecodeState.index = 4;
   while (ShuffleDecodeState.index < buffer.length) {
    ShuffleDecodeState.offset = ShuffleDecodeState.index - 4;
    // Positions 4 onward are rewritten in place. i % 4 is always 0..3, so the four key characters
    // are never changed by the loop and can be reused cyclically.
    buffer[ShuffleDecodeState.index] = (char) (int) (buffer[ShuffleDecodeState.index] ^ buffer[ShuffleDecodeState.index % 4] ^ ShuffleDecodeState.offset * stringKey);
    ShuffleDecodeState.index++;
   }
   // The four key characters are dropped from the result; only characters from position 4 onward
   // form the returned string.
   result = new String(buffer, 4, buffer.length - 4);
  }
  return result;
 }

 /**
  * No hashCode override appears in this class, so this returns the identity-style hash from the
  * superclass chain.
  */
 private int superHashCode() {
  return super.hashCode();
 }
}
