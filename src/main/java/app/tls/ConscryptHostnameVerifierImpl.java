/*
 * Exposes one shared ConscryptHostnameVerifier instance. The class declares no other members.
 */
package app.tls;

import org.conscrypt.ConscryptHostnameVerifier;

public final class ConscryptHostnameVerifierImpl implements ConscryptHostnameVerifier {
  public static final ConscryptHostnameVerifierImpl INSTANCE = new ConscryptHostnameVerifierImpl();
}
