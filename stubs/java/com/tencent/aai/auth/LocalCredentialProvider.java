// Stand-in for Tencent AAI speech recognition SDK (not served; no speech service here): a credential from a local
// secret key.
package com.tencent.aai.auth;

public class LocalCredentialProvider extends AbsCredentialProvider {
    public LocalCredentialProvider(String secretKey) {
    }
}
