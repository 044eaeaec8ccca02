package security;

import java.security.cert.X509Certificate;

/**
 * Интерфейс для преобразования сертификатов.
 */
public interface CertificateTransformer
{
    /**
     * Возвращает {@link X509Certificate X.509 сертификат},
     * полученный на основе предоставленного.
     *
     * @param cert Сертификат, который используется в качестве прототипа.
     *
     * @return Полученный {@link X509Certificate X.509 сертификат}.
     */
    X509Certificate transform
    (
            X509Certificate cert
    );
}
