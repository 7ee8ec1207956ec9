// Stand-in for Tencent AAI speech recognition SDK (not served; no speech service here): the engine and result format of a request.
package com.tencent.aai.model.type;

public class AudioRecognizeTemplate {
    public final int engineModelType;
    public final int resType;
    public final int resTextFormat;

    public AudioRecognizeTemplate(int engineModelType, int resType, int resTextFormat) {
        this.engineModelType = engineModelType;
        this.resType = resType;
        this.resTextFormat = resTextFormat;
    }
}
