// Stand-in for Tencent AAI speech recognition SDK (not served; no speech service here): client settings, which
// have nothing to configure.
package com.tencent.aai.config;

public class ClientConfiguration {
    public static void setServerProtocolHttps(boolean https) {
    }

    public static void setMaxAudioRecognizeConcurrentNumber(int number) {
    }

    public static void setMaxRecognizeSliceConcurrentNumber(int number) {
    }
}
