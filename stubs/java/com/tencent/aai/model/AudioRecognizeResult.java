// Stand-in for Tencent AAI speech recognition SDK (not served; no speech service here): a recognized text (never produced here).
package com.tencent.aai.model;

public class AudioRecognizeResult {
    private String text;
    private String voiceId;

    public String getText() {
        return text;
    }

    public String getVoiceId() {
        return voiceId;
    }
}
