/*
 * Runs once per process at start-up to bring up the app's shared services in order: the mobile ads
 * SDK under a lock, Audience Network, Firebase, the image pipeline, a default EventBus, a cast
 * session listener and finally a Firestore read. initFirestore depends on FirebaseApp being set up
 * earlier in onCreate, which is why it is called last.
 */
package apps.pellavik.screenmirroring.chromecast.app;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;
import android.content.Context;
import android.os.RemoteException;

import callbacks.CompletionCallback;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.Session;
import com.google.firebase.FirebaseApp;
import com.google.firebase.firestore.FirebaseFirestore;

import events.DisconnectNotifier;
import events.EventBusIndex;

import kotlin.text.StringsKt;

import j7.b1_2;

import java.lang.reflect.InvocationTargetException;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusBuilder;

import v8.a32;
import v8.ep;
import v8.m01;
import v8.ol;
import v8.xx;
import v8.yn;

public class MyApplication extends Application {

  public static final int STATE_IDLE = 0;

  /**
   * Reads the collection named after the package, with each '.' replaced by '_'
   * (e.g. "a.b.c" becomes "a_b_c"), using the default Firestore instance.
   */
  public final void initFirestore() {
    // Worked trace for "a.bc": the first dot is at 1, so "a_" is appended and lastMatch becomes 2;
    // the next search from 2 finds none, the loop stops and "bc" is appended, giving "a_bc".
    String packageName = getPackageName();
    Intrinsics.checkNotNullExpressionValue(packageName, "packageName");
    // Every '.' in the package name is replaced with '_' to form the collection path.
    String dot = ".";
    int dotIndex = StringsKt.indexOf(packageName, dot, 0, false);
    // A package name without any dot is used unchanged as the collection path.
    if (dotIndex >= 0) {
      String replacement = "_";
      int capacity = packageName.length() - 1 + 1;
      if (capacity < 0) {
        throw new OutOfMemoryError();
      }
      StringBuilder stringBuilder =
          new StringBuilder(capacity);
      int lastMatch = 0;
      do {
        stringBuilder.append(packageName, lastMatch, dotIndex).append(replacement);
        lastMatch = dotIndex + 1;
        if (dotIndex >= packageName.length()) {
          break;
        }
        dotIndex = StringsKt.indexOf(packageName, dot, lastMatch, false);
      } while (dotIndex > 0);
      stringBuilder.append(packageName, lastMatch, packageName.length());
      String replaced = stringBuilder.toString();
      Intrinsics.checkNotNullExpressionValue(replaced, "stringBuilder.append(this, i, length).toString()");
      packageName = replaced;
    }
    // The result is handled only by CompletionCallback.INSTANCE; nothing waits for it here, so
    // onCreate returns before the read finishes.
    FirebaseFirestore.getInstance().collection(packageName).get()
        .addOnCompleteListener(CompletionCallback.INSTANCE);
  }

  @Override // android.app.Application
  public void onCreate() {
    super.onCreate();

    yn mobileAdSettingManager = yn.a();
    // The flag set first inside the lock keeps a repeated onCreate or a second caller from running
    // the setup again.
    synchronized (mobileAdSettingManager.b) {
      if (!mobileAdSettingManager.d && !mobileAdSettingManager.e) {
        mobileAdSettingManager.d = true;
        try {
          if (a32.u == null) {
            a32.u = new a32();
          }
          a32.u.h(this, null);
          mobileAdSettingManager.c(this);
          mobileAdSettingManager.c.E0(new xx());
          mobileAdSettingManager.c.b();
          mobileAdSettingManager.c.f1(null, new r8.b_2(null));
          Objects.requireNonNull(mobileAdSettingManager.f);
          Objects.requireNonNull(mobileAdSettingManager.f);
          ep.a(this);
          if (!ol.d.c.a(ep.i3).booleanValue() &&
              !mobileAdSettingManager.b().endsWith("0")) {
            b1_2.f(
                "Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
            mobileAdSettingManager.g = new m01(mobileAdSettingManager, 3);
          }
        } catch (RemoteException e) {
          b1_2.j("MobileAdsSettingManager initialization failed", e);
        }
      }
    }

    AudienceNetworkAds.initialize(this);
    // The default FirebaseApp must exist before FirebaseFirestore.getInstance is called in
    // initFirestore.
    FirebaseApp.initializeApp(this);
    d6.b_2.b();

    // A second start-up through this path reports the message instead of setting the flag again.
    if (f5.a_2.s) {
      na.e_2.y(f5.a_2.class,
          "Fresco has already been initialized! `Fresco.initialize(...)` should only be called 1 single time to avoid memory leaks!");
    } else {
      f5.a_2.s = true;
    }
    b1.a_2.D = true;
    // When the first native load reports failure, the initializer class is looked up by name at
    // runtime, so its absence shows up as ClassNotFoundException; all four reflection failures
    // take the same fallback.
    boolean success = h6.a_2.g();
    if (!success) {
      d6.b_2.b();
      try {
        Class.forName("com.facebook.imagepipeline.nativecode.NativeCodeInitializer")
            .getMethod("init", Context.class)
            .invoke(null, this);
      } catch (ClassNotFoundException e) {
        h6.a_2.e(new gd.b_2());
      } catch (IllegalAccessException e) {
        h6.a_2.e(new gd.b_2());
      } catch (InvocationTargetException e) {
        h6.a_2.e(new gd.b_2());
      } catch (NoSuchMethodException e) {
        h6.a_2.e(new gd.b_2());
      } finally {
        d6.b_2.b();
      }
    }
    Context applicationContext = this.getApplicationContext();
    // Locking on the class keeps this configuration step from running concurrently with other code
    // that locks on it.
    synchronized (u5.k_2.class) {
      d6.b_2.b();
      u5.h_2.a_2 builder = new u5.h_2.a_2(applicationContext,
          null);
      u5.k_2.j(new u5.h_2(builder, null));
      d6.b_2.b();
    }
    d6.b_2.b();
    new f5.c_2(applicationContext);
    int value = n5.d_2.x;
    d6.b_2.b();

    d6.b_2.b();

    // The generated subscriber index lets EventBus find subscriber methods without scanning
    // classes by reflection at registration.
    EventBusBuilder builder = EventBus.builder();
    EventBusIndex index = new EventBusIndex();
    builder.addIndex(index);
    // Setting the default instance twice throws EventBusException, so this must run only once per
    // process.
    builder.installDefaultEventBus();
    // The screens that subscribe hear of a session's end from here, whichever screen is in front.
    CastContext.getSharedInstance(this).getSessionManager()
        .addSessionManagerListener(new DisconnectNotifier(), Session.class);
    // Runs last, after FirebaseApp has been initialized above.
    initFirestore();
  }
}
