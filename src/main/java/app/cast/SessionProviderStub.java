/*
 * Binder stub for the ISessionProvider descriptor that answers each transaction code from the
 * wrapped l_2. Code 1 reads a name and replies with the session's j() wrapper, or null. Code 2
 * writes the boolean as 1 or 0. Code 3 writes the provider's b string. Code 4 writes a fixed int.
 * Any other code returns false and is left unhandled.
 */
package app.cast;

import android.os.Parcel;

import app.cast.i_2;
import app.cast.l_2;

public final class SessionProviderStub extends y8.b_2 {
  public final l_2 provider;

  public SessionProviderStub(l_2 provider) {
    super("com.google.android.gms.cast.framework.ISessionProvider", 1);
    this.provider = provider;
  }

  @Override
  public final boolean J2(int code, Parcel data, Parcel reply, int flags) {
    switch (code) {
      case 1:
        String name = data.readString();
        i_2 session = provider.a(name);
        r8.a_2 wrapper = session == null ? null : session.j();
        reply.writeNoException();
        z8.x_2.d(reply, wrapper);
        return true;
      case 2:
        boolean hasSession = provider.b();
        reply.writeNoException();
        int unusedFlag = z8.x_2.a;
        reply.writeInt(hasSession ? 1 : 0);
        return true;
      case 3:
        String identifier = provider.b;
        reply.writeNoException();
        reply.writeString(identifier);
        return true;
      case 4:
        int version = 12451000;
        reply.writeNoException();
        reply.writeInt(version);
        return true;
      default:
        return false;
    }
  }

}
