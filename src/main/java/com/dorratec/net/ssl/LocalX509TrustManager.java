/*
 * Checks a server certificate chain in two stages. First, every trust manager from the platform's
 * default X509 factory must accept the chain. Then the chain's first certificate is compared with
 * a certificate parsed from the bytes given at construction, and its public key, subject name and
 * issuer name must all match. Any mismatch ends the check with a CertificateException.
 */
package com.dorratec.net.ssl;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class LocalX509TrustManager implements X509TrustManager {

    /**
     * Encoded certificate that CertificateFactory reads, as DER or Base64 PEM. It is parsed again
     * on every server check. The reference is stored as given, so later changes to the caller's
     * array change what is compared.
     */
    private final byte[] mCertData;

    public LocalX509TrustManager(byte[] certDara) {
        mCertData = certDara;
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {

    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        if (chain == null) {
            throw new CertificateException(
                    "checkServerTrusted: X509Certificate chain == null");
        }
        if (!(chain.length > 0)) {
            throw new CertificateException(
                    "checkServerTrusted: X509Certificate chain.length < 1");
        }
        // The exact string "ECDHE_RSA" is required, so a null or any other authType is rejected
        // before any chain validation runs.
        if (!(authType != null && authType.equals("ECDHE_RSA"))) {
            throw new CertificateException(
                    "checkServerTrusted: AuthType is not ECDHE_RSA");
        }
        try {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance("X509");
            // A null KeyStore makes the factory use the platform's default trust store, so the
            // chain must also lead to a root trusted by the system.
            tmf.init((KeyStore) null);

            // A rejecting platform manager throws CertificateException, which leaves this method
            // at once; the comparison below runs only after all of them accept.
            for (TrustManager trustManager : tmf.getTrustManagers()) {
                ((X509TrustManager) trustManager).checkServerTrusted(chain,
                        authType);
            }
        } catch (NoSuchAlgorithmException | KeyStoreException e) {
            e.printStackTrace();
        }

        //获取一份证书
        CertificateFactory cf = CertificateFactory.getInstance("X.509");
        InputStream is = new ByteArrayInputStream(mCertData);

        // Parsing throws CertificateException if the stored bytes are not a readable certificate.
        X509Certificate cert = (X509Certificate) cf.generateCertificate(is); // 本地证书对象
        try {
            is.close();
        } catch (IOException e) {
            // 忽略关闭异常
        }

        //比较公钥、主题、发行人
        String pk = new BigInteger(1, cert.getPublicKey().getEncoded())
                .toString(16);
        String subject = cert.getSubjectDN().getName();
        String issuer = cert.getIssuerDN().getName();

        //对比
        X509Certificate remoteCert = chain[0]; // 服务器证书
        // Both keys go through the same unsigned hex conversion, so equal encodings give equal
        // strings; for example, leading bytes 0x30 0x82 become "3082".
        Key publicKey = remoteCert.getPublicKey();
        String spk = new BigInteger(1, publicKey.getEncoded()).toString(16);
        if (!pk.equals(spk)) {
            throw new CertificateException(
                    "server's PublicKey is not equals to client's PublicKey");
        }

        // Subject and issuer are compared as exact distinguished-name text, so any difference in
        // spelling or attribute order fails the check.
        if (!subject.equals(remoteCert.getSubjectDN().getName())) {
            throw new CertificateException(
                    "server's subject is not equals to client's subject");
        }

        if (!issuer.equals(remoteCert.getIssuerDN().getName())) {
            throw new CertificateException(
                    "server's issuser is not equals to client's issuser");
        }
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        // An empty array means no certificate authorities are advertised to the peer.
        return new X509Certificate[0];
    }
}
