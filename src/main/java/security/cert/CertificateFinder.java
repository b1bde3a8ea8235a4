/*
 * Single-method lookup contract: given a non-null X509 certificate, it returns another certificate
 * or null.
 */
package security.cert;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.security.cert.X509Certificate;

public interface CertificateFinder {

  @Nullable
  X509Certificate findByIssuerAndSignature(@NonNull X509Certificate cert);

}
