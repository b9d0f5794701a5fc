/*
 * A process-wide singleton that eagerly builds one shared instance of each app component when the
 * class is first loaded. Field initializers and the two instance initializer blocks run in the
 * order they appear, so every constructor call happens in a fixed sequence. The platform support
 * implementation is chosen once from the running SDK level.
 */
package app.imaging;

import android.os.Build;

import core.Session;

import com.google.android.gms.internal.ads.hm0;
import com.google.android.gms.internal.ads.hn0;
import com.google.android.gms.internal.ads.ju;
import com.google.android.gms.internal.ads.jw;
import com.google.android.gms.internal.ads.qt;
import com.google.android.gms.internal.ads.uq;
import com.google.android.gms.internal.ads.vm;
import com.google.android.gms.internal.ads.w50;

import storage.Store;

import networking.Network;

import adutil.ClockSource;
import adutil.PlatformSupport;
import adutil.PlatformSupportApi26;
import adutil.PlatformSupportApi28;
import adutil.PlatformSupportApi30;
import adutil.Tracker;

import encoding.Encoder;

import codecs.Codec;

public final class AppComponents {

    /**
     * Created during static initialization, so every field below is constructed on first access to
     * the class.
     */
    public static final AppComponents INSTANCE = new AppComponents();


    public final caching.Cache cache = new caching.Cache(16);


    public final Store store = new Store(18);


    public final Tracker tracker = new Tracker();


    public final vm buffer = new vm(0);


    /**
     * Checks run from the highest API level down, so a device on API 29 gets PlatformSupportApi28,
     * and anything below API 26 gets the base PlatformSupport.
     */
    public final PlatformSupport fileStore = Build.VERSION.SDK_INT >= 30
            ? new PlatformSupportApi30()
            : Build.VERSION.SDK_INT >= 28
            ? new PlatformSupportApi28()
            : Build.VERSION.SDK_INT >= 26
            ? new PlatformSupportApi26()
            : new PlatformSupport();


    public final Network network = new Network(3, 0);


    public final ju dispatcher = new ju();


    public final ClockSource clock = new ClockSource();


    public final hn0 parser = new hn0();


    /**
     * Refers to the scheduler's own singleton instead of creating a new one.
     */
    public final scheduling.Scheduler scheduler = scheduling.Scheduler.INSTANCE;


    public final registries.Registry registry = new registries.Registry(2);


    public final Encoder encoder = new Encoder(27);


    public final Codec codec = new Codec();


    public final hm0 resolver = new hm0(6);


    public final vm sink = new vm(0);


    public final uq monitor = new uq(7);


    public final Session session = new Session();


    public final holders.Holder holder = new holders.Holder();


    /**
     * A second, separate Store built with a different argument from store, so the two never share
     * state.
     */
    public final Store queue = new Store(17);


    // Created in this order but not kept.
    {
        new caching.Cache(17);
    }


    public final vm observer = new vm(0);


    public final providers.Provider provider = new providers.Provider(9);


    public final w50 bridge = new w50(7);


    // Created in this order but not kept.
    {
        new Encoder(16);
    }


    public final qt gate = new qt();


    public final timing.Timer timer = new timing.Timer();


    public final jw limiter = new jw();


    public final vm relay = new vm(0);

}
