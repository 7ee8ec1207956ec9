// Stand-in for Tencent AAI speech recognition SDK (not served; no speech service here): the credential type.
package com.tencent.aai.auth;

public abstract class AbsCredentialProvider {
}
